package com.google.common.collect;

import j$.util.function.BiConsumer;

/**
 * A shared BiConsumer used as an accumulator: the first argument is the mutable container, the
 * second the element to add.
 */
public final class q_2 implements BiConsumer {
  /**
   * Fields b through i hold kinds 0 through 7, one per container type; reuse them instead of
   * creating new instances.
   */
  public static final q_2 b = new q_2(0);
  public static final q_2 c = new q_2(1);
  public static final q_2 d = new q_2(2);
  public static final q_2 e = new q_2(3);
  public static final q_2 f = new q_2(4);
  public static final q_2 g = new q_2(5);
  public static final q_2 h = new q_2(6);
  public static final q_2 i = new q_2(7);
  // selects which accumulating body this instance runs
  public final int a;

  public q_2(int kind) {
    this.a = kind;
  }

  @Override // j$.util.function.BiConsumer
  public final void accept(Object obj, Object obj2) {
        // Each case casts the container to the type tied to its kind, so pairing a constant with
        // the wrong container throws ClassCastException.
        switch (this.a) {
            case 0: {
                ((TopKSelector) obj).offer(obj2);
                return;
            }
            // Kinds 1 and 2 both take a MoreCollectors.ToOptionalState, but kind 2 goes through
            // MoreCollectors.a instead of add.
            case 1: {
                ((MoreCollectors.ToOptionalState) obj).add(obj2);
                return;
            }
            case 2: {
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
            // Every kind from 7 upward adds a Range to an ImmutableRangeSet.Builder.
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
