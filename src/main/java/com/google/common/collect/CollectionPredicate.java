/*
 * A Predicate over a stored collection c. Mode 0 tests an object with
 * Collections2.FilteredCollection.a(c, obj), and any other mode uses c.contains(obj). and, negate
 * and or fall to the interface defaults.
 */
package com.google.common.collect;

import j$.util.function.Predicate;

import java.util.Collection;

public final class CollectionPredicate implements Predicate {
    // selects which bundled predicate body this instance runs
    public final int b;
    /**
     * Held by reference, so changes made to the collection after construction change what test
     * returns.
     */
    public final Collection c;

    public CollectionPredicate(Collection collection, int i) {
        this.b = i;
        this.c = collection;
    }

    @Override
    public Predicate and(Predicate predicate) {
        switch (this.b) {
            case 0:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public Predicate negate() {
        switch (this.b) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public Predicate or(Predicate predicate) {
        switch (this.b) {
            case 0:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.b) {
            case 0:
                return Collections2.FilteredCollection.a(this.c, obj);
            default:
                // How contains treats null or equality comes from the collection's own type.
                return this.c.contains(obj);
        }
    }
}
