/*
 * A BiConsumer that adds the second argument to the accumulator given first, with mode a choosing
 * the accumulator. The choices are a TopKSelector offer, a MoreCollectors.ToOptionalState add or
 * the static MoreCollectors.a, or a Sets.Accumulator of enums. They also include an
 * ImmutableSortedSet, ImmutableList or ImmutableSet builder, or an ImmutableRangeSet builder
 * taking Ranges. The eight shared instances b to i hold modes 0 to 7 in that order, and andThen
 * gives the interface default in every mode.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer;

public final class CollectorAccumulator implements BiConsumer {
  /**
   * One shared instance per mode: for example, f is mode 4 and adds to an
   * ImmutableSortedSet.Builder, while i is mode 7, the ImmutableRangeSet.Builder branch.
   */
  public static final CollectorAccumulator b = new CollectorAccumulator(0);
  public static final CollectorAccumulator c = new CollectorAccumulator(1);
  public static final CollectorAccumulator d = new CollectorAccumulator(2);
  public static final CollectorAccumulator e = new CollectorAccumulator(3);
  public static final CollectorAccumulator f = new CollectorAccumulator(4);
  public static final CollectorAccumulator g = new CollectorAccumulator(5);
  public static final CollectorAccumulator h = new CollectorAccumulator(6);
  public static final CollectorAccumulator i = new CollectorAccumulator(7);
  // selects which accumulating body this instance runs
  public final int a;

  public CollectorAccumulator(int kind) {
    this.a = kind;
  }

  @Override // j$.util.function.BiConsumer
  public final void accept(Object obj, Object obj2) {
        // Both arguments are cast to the types of the chosen branch, so a mismatched accumulator
        // or element throws ClassCastException.
        switch (this.a) {
            case 0: {
                ((TopKSelector) obj).offer(obj2);
                return;
            }
            case 1: {
                ((MoreCollectors.ToOptionalState) obj).add(obj2);
                return;
            }
            case 2: {
                // Mode 2 takes the same ToOptionalState as mode 1 but hands it to MoreCollectors.a
                // instead of calling add.
                MoreCollectors.a((MoreCollectors.ToOptionalState) obj, obj2);
                return;
            }
            case 3: {
                ((Sets.Accumulator) obj).add((Enum) obj2);
                return;
            }
            case 4: {
                ((ImmutableSortedSet.Builder) obj).add(obj2);
                return;
            }
            case 5: {
                ((ImmutableList.Builder) obj).add(obj2);
                return;
            }
            case 6: {
                ((ImmutableSet.Builder) obj).add(obj2);
                return;
            }
            default: {
                ((ImmutableRangeSet.Builder) obj).add((Range) obj2);
                return;
            }
        }
  }

  @Override // j$.util.function.BiConsumer
  public BiConsumer andThen(BiConsumer biConsumer) {
        switch (this.a) {
            case 0: {
                return BiConsumer.super.andThen(biConsumer);
            }
            case 1: {
                return BiConsumer.super.andThen(biConsumer);
            }
            case 2: {
                return BiConsumer.super.andThen(biConsumer);
            }
            case 3: {
                return BiConsumer.super.andThen(biConsumer);
            }
            case 4: {
                return BiConsumer.super.andThen(biConsumer);
            }
            case 5: {
                return BiConsumer.super.andThen(biConsumer);
            }
            case 6: {
                return BiConsumer.super.andThen(biConsumer);
            }
            default: {
                return BiConsumer.super.andThen(biConsumer);
            }
        }
  }
}
