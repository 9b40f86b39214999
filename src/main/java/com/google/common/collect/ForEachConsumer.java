/*
 * Bundles seven per-element callbacks in one Consumer class. The constructor stores a kind plus
 * two captured objects, and accept casts those objects to the types its case expects. It then
 * hands them, with the element, to a static helper. The helper is fixed at construction, and kind
 * 6 and any value outside 0 to 5 take the default branch. andThen returns the interface default
 * whatever the kind.
 */
package com.google.common.collect;

import com.google.common.base.Predicate;

import j$.util.function.BiConsumer;
import j$.util.function.Consumer;
import j$.util.function.Function;

public final class ForEachConsumer implements Consumer {
  // selects which bundled consumer body this instance runs
  public final int b;
  public final Object c;
  public final Object d;

  /**
   * Argument order matters: most cases read c as the owning view or predicate and d as the
   * callback or function, but kind 4 reads c as the Consumer and d as the function.
   */
  public ForEachConsumer(Object obj, Object obj2, int i) {
    this.b = i;
    this.c = obj;
    this.d = obj2;
  }

  @Override // j$.util.function.Consumer
  public final void accept(Object obj) {
    switch (this.b) {
      case 0:
        CollectSpliterators$1FlatMapSpliterator.a((CollectSpliterators$1FlatMapSpliterator) this.c, (Function) this.d, obj);
        return;
      case 1:
        Collections2.FilteredCollection.b((Collections2.FilteredCollection) this.c, (Consumer) this.d, obj);
        return;
      case 2:
        Collections2.TransformedCollection.b((Collections2.TransformedCollection) this.c, (Consumer) this.d, obj);
        return;
      case 3:
        Iterables$4.a((Predicate) this.c, (Consumer) this.d, obj);
        return;
      case 4:
        Iterables$5.a((Consumer) this.c, (com.google.common.base.Function) this.d, obj);
        return;
      case 5:
        Maps.AsMapView.a((Maps.AsMapView) this.c, (BiConsumer) this.d, obj);
        return;
      default:
        Maps.NavigableAsMapView.b((Maps.NavigableAsMapView) this.c, (BiConsumer) this.d, obj);
        return;
    }
  }

  @Override // j$.util.function.Consumer
  public Consumer andThen(Consumer consumer) {
      switch (this.b) {
          case 0:
              return Consumer.super.andThen(consumer);
          case 1:
              return Consumer.super.andThen(consumer);
          case 2:
              return Consumer.super.andThen(consumer);
          case 3:
              return Consumer.super.andThen(consumer);
          case 4:
              return Consumer.super.andThen(consumer);
          case 5:
              return Consumer.super.andThen(consumer);
          default:
              return Consumer.super.andThen(consumer);
      }
  }
}
