package com.google.common.collect;

import j$.util.function.Consumer;

import java.util.Map;

/**
 * A Consumer whose body is fixed at construction by b; any b other than 0 takes the second branch.
 */
public final class EntryElementConsumer implements Consumer {
  // selects which bundled consumer body this instance runs
  public final int b;
  public final Consumer c;

  public EntryElementConsumer(Consumer consumer, int i) {
    this.b = i;
    this.c = consumer;
  }

  @Override // j$.util.function.Consumer
  public final void accept(Object obj) {
    switch (this.b) {
        case 0:
            // Branch 0 casts to Map.Entry, so b must match the entry type the consumer is given.
            Multimaps.Keys.a(this.c, (Map.Entry) obj);
            return;
        default:
            // Hands the entry to MultisetDefaults.acceptOccurrences, which calls c once per occurrence of its element.
            MultisetDefaults.acceptOccurrences(this.c, (Multiset.Entry) obj);
            return;
    }
  }

  @Override // j$.util.function.Consumer
  public Consumer andThen(Consumer consumer) {
      // Both branches return the interface default, so b has no effect on composition.
      switch (this.b) {
        case 0:
          return Consumer.super.andThen(consumer);
          default:
              return Consumer.super.andThen(consumer);
      }
  }
}
