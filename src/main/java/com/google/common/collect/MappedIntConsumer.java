/*
 * IntConsumer that forwards each int it receives, together with the stored Consumer and
 * IntFunction, to a static helper on CollectSpliterators$1WithCharacteristics. Kind 0 uses helper
 * b and any other kind uses helper a, so the helper is fixed at construction. andThen returns the
 * interface default regardless of the kind.
 */
package com.google.common.collect;

import j$.util.function.Consumer;
import j$.util.function.IntConsumer;
import j$.util.function.IntFunction;

public final class MappedIntConsumer implements IntConsumer {
  // selects which bundled consumer body this instance runs
  public final int b;
  public final Consumer c;
  public final IntFunction d;

  public MappedIntConsumer(Consumer consumer, IntFunction intFunction, int i) {
    this.b = i;
    this.c = consumer;
    this.d = intFunction;
  }

  @Override // j$.util.function.IntConsumer
  public final void accept(int i) {
    switch (this.b) {
      case 0:
        CollectSpliterators$1WithCharacteristics.b(this.c, this.d, i);
        return;
      default:
        CollectSpliterators$1WithCharacteristics.a(this.c, this.d, i);
        return;
    }
  }

  @Override
  public IntConsumer andThen(IntConsumer intConsumer) {
    switch (this.b) {
      case 0:
        return IntConsumer.super.andThen(intConsumer);
      default:
        return IntConsumer.super.andThen(intConsumer);
    }
  }
}
