/*
 * Predicate that tests elements on behalf of a collection view: test passes the stored view, the
 * stored predicate and the element to a static helper picked by kind, and returns its boolean. The
 * helpers live on Collections2.FilteredCollection, Collections2.TransformedCollection,
 * Lists.TransformingRandomAccessList and Lists.TransformingSequentialList. and, negate and or
 * ignore the kind and return the interface defaults.
 */
package com.google.common.collect;

import j$.util.function.Predicate;

import java.util.AbstractCollection;

public final class RemoveIfPredicate implements Predicate {
  // selects which bundled predicate body this instance runs
  public final int b;
  public final Predicate c;
  public final Object d;

  /**
   * The collection is stored in d and the predicate in c; test casts d to the view type its case
   * needs, so a collection that does not match the kind fails with ClassCastException.
   */
  public RemoveIfPredicate(AbstractCollection abstractC, Predicate predicate, int i) {
    this.b = i;
    this.d = abstractC;
    this.c = predicate;
  }

  /**
   * The composed predicate still calls this test, so the helper chosen by the kind keeps deciding
   * each element.
   */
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
            default: {
                return Predicate.super.and(predicate);
            }
        }
  }
  @Override
  public Predicate negate() {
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
            default: {
                return Predicate.super.or(predicate);
            }
        }
    }
  @Override
  public final boolean test(Object obj) {
    switch (this.b) {
        case 0:
            return Collections2.FilteredCollection.c((Collections2.FilteredCollection) this.d, this.c, obj);
            case 1:
                return Collections2.TransformedCollection.a((Collections2.TransformedCollection) this.d, this.c, obj);
                case 2:
                    return Lists.TransformingRandomAccessList.a((Lists.TransformingRandomAccessList) this.d, this.c, obj);
                    default:
                        // Kind 3 and any value outside 0 to 2 reach the sequential-list helper.
                        return Lists.TransformingSequentialList.a((Lists.TransformingSequentialList) this.d, this.c, obj);
    }

  }
}
