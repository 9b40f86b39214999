/*
 * Provides the merge step that combines two partial results of a reduction. Each instance carries
 * a fixed kind, and apply switches on it to cast both arguments to one accumulator type and merge
 * them. It merges either by calling combine on the left argument or by passing both to a static
 * helper. The 24 shared constants b through y hold kinds 0 to 23 in order, so callers can reuse
 * one instance per merge instead of building a new one. The kind is read on every call but never
 * changes after construction, and andThen does not depend on it.
 */
package com.google.common.collect;

import j$.util.function.BiFunction;
import j$.util.function.BinaryOperator;
import j$.util.function.Function;

public final class CollectorCombiner implements BinaryOperator {
    /**
     * Kind 0; each later constant takes the next number, ending with y at kind 23, which apply
     * handles in its default branch.
     */
    public static final CollectorCombiner b = new CollectorCombiner(0);
    public static final CollectorCombiner c = new CollectorCombiner(1);
    public static final CollectorCombiner d = new CollectorCombiner(2);
    public static final CollectorCombiner e = new CollectorCombiner(3);
    public static final CollectorCombiner f = new CollectorCombiner(4);
    public static final CollectorCombiner g = new CollectorCombiner(5);
    public static final CollectorCombiner h = new CollectorCombiner(6);
    public static final CollectorCombiner i = new CollectorCombiner(7);
    public static final CollectorCombiner j = new CollectorCombiner(8);
    public static final CollectorCombiner k = new CollectorCombiner(9);
    public static final CollectorCombiner l = new CollectorCombiner(10);
    public static final CollectorCombiner m = new CollectorCombiner(11);
    public static final CollectorCombiner n = new CollectorCombiner(12);
    public static final CollectorCombiner o = new CollectorCombiner(13);
    public static final CollectorCombiner p = new CollectorCombiner(14);
    public static final CollectorCombiner q = new CollectorCombiner(15);
    public static final CollectorCombiner r = new CollectorCombiner(16);
    public static final CollectorCombiner s = new CollectorCombiner(17);
    public static final CollectorCombiner t = new CollectorCombiner(18);
    public static final CollectorCombiner u = new CollectorCombiner(19);
    public static final CollectorCombiner v = new CollectorCombiner(20);
    public static final CollectorCombiner w = new CollectorCombiner(21);
    public static final CollectorCombiner x = new CollectorCombiner(22);
    public static final CollectorCombiner y = new CollectorCombiner(23);
    // selects which combining body this instance runs
    public final int a;

    /**
     * Any int is accepted here; a kind outside 0 to 22, including a negative one, reaches the
     * default branch of apply and so acts like constant y.
     */
    public CollectorCombiner(int kind) {
        this.a = kind;
    }

    @Override
    public BiFunction andThen(Function function) {
        // Every branch returns the interface default, so the result applies this merge first and
        // then the given function to its output, whatever the kind.
        switch (this.a) {
            case 0: {
                return BinaryOperator.super.andThen(function);
            }
            case 1: {
                return BinaryOperator.super.andThen(function);

            }
            case 2: {
                return BinaryOperator.super.andThen(function);

            }
            case 3: {
                return BinaryOperator.super.andThen(function);

            }
            case 4: {
                return BinaryOperator.super.andThen(function);

            }
            case 5: {
                return BinaryOperator.super.andThen(function);

            }
            case 6: {
                return BinaryOperator.super.andThen(function);

            }
            case 7: {
                return BinaryOperator.super.andThen(function);

            }
            case 8: {
                return BinaryOperator.super.andThen(function);

            }
            case 9: {
                return BinaryOperator.super.andThen(function);

            }
            case 10: {
                return BinaryOperator.super.andThen(function);

            }
            case 11: {
                return BinaryOperator.super.andThen(function);

            }
            case 12: {
                return BinaryOperator.super.andThen(function);

            }
            case 13: {
                return BinaryOperator.super.andThen(function);

            }
            case 14: {
                return BinaryOperator.super.andThen(function);

            }
            case 15: {
                return BinaryOperator.super.andThen(function);

            }
            case 16: {
                return BinaryOperator.super.andThen(function);

            }
            case 17: {
                return BinaryOperator.super.andThen(function);

            }
            case 18: {
                return BinaryOperator.super.andThen(function);

            }
            case 19: {
                return BinaryOperator.super.andThen(function);

            }
            case 20: {
                return BinaryOperator.super.andThen(function);

            }
            case 21: {
                return BinaryOperator.super.andThen(function);

            }
            case 22: {
                return BinaryOperator.super.andThen(function);

            }
            default: {
                return BinaryOperator.super.andThen(function);
            }
        }
    }
    @Override
    public final Object apply(Object obj, Object obj2) {
        // Each case casts both arguments to the type it expects, so handing a combiner
        // accumulators meant for another kind fails with ClassCastException before any merging
        // starts.
        switch (this.a) {
            case 0:
                // The merged value is whatever combine returns, so callers must continue with the
                // return value rather than rely on obj alone.
                return ((TopKSelector) obj).combine((TopKSelector) obj2);
            case 1:
                // Kinds 1 and 2 run the same combine on Maps.Accumulator, as kinds 3 and 4 do on
                // MoreCollectors.ToOptionalState; the shown bodies do not tell the two kinds of
                // each pair apart.
                return ((Maps.Accumulator) obj).combine((Maps.Accumulator) obj2);
            case 2:
                return ((Maps.Accumulator) obj).combine((Maps.Accumulator) obj2);
            case 3:
                return ((MoreCollectors.ToOptionalState) obj).combine((MoreCollectors.ToOptionalState) obj2);
            case 4:
                return ((MoreCollectors.ToOptionalState) obj).combine((MoreCollectors.ToOptionalState) obj2);
            case 5:
                return ((Sets.Accumulator) obj).combine((Sets.Accumulator) obj2);
            case 6:
                return ((ImmutableSortedMap.Builder) obj).combine((ImmutableSortedMap.Builder) obj2);
            case 7:
                return ((ImmutableBiMap.Builder) obj).combine((ImmutableBiMap.Builder) obj2);
            case 8:
                return ((ImmutableSortedSet.Builder) obj).combine((ImmutableSortedSet.Builder) obj2);
            case 9:
                return ((ImmutableRangeSet.Builder) obj).combine((ImmutableRangeSet.Builder) obj2);
            case 10:
                return ((ImmutableList.Builder) obj).combine((ImmutableList.Builder) obj2);
            case 11:
                return ((ImmutableSet.Builder) obj).combine((ImmutableSet.Builder) obj2);
            case 12:
                return ((ImmutableRangeMap.Builder) obj).combine((ImmutableRangeMap.Builder) obj2);
            case 13:
                return ((ImmutableMap.Builder) obj).combine((ImmutableMap.Builder) obj2);
            case 14:
                return ((ImmutableListMultimap.Builder) obj).combine((ImmutableListMultimap.Builder) obj2);
            case 15:
                // Kinds 15, 17 and 22 take both arguments as plain Multiset values and return what
                // a static helper yields, rather than calling combine on a builder.
                return ImmutableMultiset.a((Multiset) obj, (Multiset) obj2);
            case 16:
                return ((ImmutableSetMultimap.Builder) obj).combine((ImmutableSetMultimap.Builder) obj2);
            case 17:
                return ImmutableSortedMultiset.g((Multiset) obj, (Multiset) obj2);
            case 18:
                // Kind 18 casts to ImmutableTable.Builder but still merges through a static
                // helper, not an instance combine.
                return ImmutableTable.b((ImmutableTable.Builder) obj, (ImmutableTable.Builder) obj2);
            case 19:
                // Kind 19 passes both arguments uncast, so no cast can fail at this point; their
                // types are whatever Maps.d accepts.
                return Maps.d(obj, obj2);
            case 20:
                return Multimaps.b((Multimap) obj, (Multimap) obj2);
            case 21:
                return Multimaps.d((Multimap) obj, (Multimap) obj2);
            case 22:
                return Multisets.c((Multiset) obj, (Multiset) obj2);

            // Constant y and every kind not matched above land here, with both arguments passed
            // uncast to Tables.a.
            default:
                return Tables.a(obj, obj2);
        }
    }
}
