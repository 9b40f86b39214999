/*
 * Predicate over a stored Set: test picks by kind either a static helper on Sets$1 or Sets$3 or a
 * direct contains check on the set, and returns that boolean unchanged. and, negate and or return
 * the interface defaults whatever the kind, each built on this test.
 */
package com.google.common.collect;

import j$.util.function.Predicate;

import java.util.Set;

public final class SetMembershipPredicate implements Predicate {
    // selects which bundled predicate body this instance runs
    public final int b;
    public final Set c;

    /**
     * Any kind outside 0 to 2 behaves like kind 3.
     */
    public SetMembershipPredicate(Set set, int i) {
        this.b = i;
        this.c = set;
    }

    @Override
    public Predicate and(Predicate predicate) {
        switch (this.b) {
            case 0: {
                return Predicate.super.and(predicate);
            }
            case 1: {
                return Predicate.super.and(predicate);
            }
            case 2: {
                return Predicate.super.and(predicate);
            }
            case 3: {
                return Predicate.super.and(predicate);
            }
            default: {
                return Predicate.super.and(predicate);
            }
        }
    }
    @Override
    public Predicate negate() {
        // The negation flips whichever branch test takes; for kind 3 it accepts exactly the
        // elements the set does not contain.
        switch (this.b) {
            case 0: {
                return Predicate.super.negate();
            }
            case 1: {
                return Predicate.super.negate();
            }
            case 2: {
                return Predicate.super.negate();
            }
            case 3: {
                return Predicate.super.negate();
            }
            default: {
                return Predicate.super.negate();
            }
        }
    }
    @Override
    public Predicate or(Predicate predicate) {
        switch (this.b) {
            case 0: {
                return Predicate.super.or(predicate);
            }
            case 1: {
                return Predicate.super.or(predicate);
            }
            case 2: {
                return Predicate.super.or(predicate);
            }
            case 3: {
                return Predicate.super.or(predicate);
            }
            default: {
                return Predicate.super.or(predicate);
            }
        }
    }
    @Override
    public final boolean test(Object obj) {
        switch (this.b) {
            case 0:
                return Sets$1.a(this.c, obj);
            case 1:
                // Kinds 1 and 2 pass the same set and element to different helpers, a and b.
                return Sets$3.a(this.c, obj);
            case 2:
                return Sets$3.b(this.c, obj);
            // Case 3 has no body and falls through, so it shares the default contains check.
            case 3:
            default:
                return this.c.contains(obj);
        }
    }
}
