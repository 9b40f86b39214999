/*
 * BiConsumer that receives a key and a value and passes both, with a stored single-argument
 * Consumer, to a static helper chosen by kind. Kinds 0, 1 and 2 use ImmutableMapKeySet,
 * ImmutableMapValues and Maps.KeySet, and kind 3 or any other value uses Maps.Values. andThen
 * returns the interface default regardless of the kind.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer;
import j$.util.function.Consumer;

public final class MapViewForEachConsumer implements BiConsumer {
   public final int a;
   public final Consumer b;

   @Override
   public final void accept(Object object, Object object2) {
      switch(this.a) {
         case 0:
            ImmutableMapKeySet.a(this.b, object, object2);
            break;
         case 1:
            ImmutableMapValues.a(this.b, object, object2);
            break;
         case 2:
            Maps.KeySet.a(this.b, object, object2);
            break;
         default:
            Maps.Values.a(this.b, object, object2);
      }
   }

   public MapViewForEachConsumer(Consumer consumer, int kind) {
      this.a = kind;
      this.b = consumer;
   }

   @Override
   public BiConsumer andThen(BiConsumer biConsumer) {
      switch(this.a) {
         case 0:
            return BiConsumer.super.andThen(biConsumer);
         case 1:
            return BiConsumer.super.andThen(biConsumer);
         case 2:
            return BiConsumer.super.andThen(biConsumer);
         default:
            return BiConsumer.super.andThen(biConsumer);
      }
   }
}
