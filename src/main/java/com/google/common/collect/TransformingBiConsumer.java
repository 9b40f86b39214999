/*
 * BiConsumer whose accept routes to one of four static helpers by the kind fixed at construction.
 * Kinds 0, 1 and 2 cast the stored objects to a Function and a ToIntFunction and the first
 * argument to a Multiset, then call ImmutableMultiset.b, ImmutableSortedMultiset.f or Multisets.b.
 * Any other kind passes a TransformedEntriesMap, a BiConsumer and both arguments to
 * Maps.TransformedEntriesMap.a. andThen uses the interface default in every branch.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer;
import j$.util.function.Function;
import j$.util.function.ToIntFunction;

public final class TransformingBiConsumer implements BiConsumer {
   public final int a;
   public final Object b;
   public final Object c;

   @Override
   public final void accept(Object object, Object object2) {
      switch(this.a) {
         case 0:
            ImmutableMultiset.b((Function)this.b, (ToIntFunction)this.c, (Multiset)object, object2);
            break;
         case 1:
            ImmutableSortedMultiset.f((Function)this.b, (ToIntFunction)this.c, (Multiset)object, object2);
            break;
         case 2:
            Multisets.b((Function)this.b, (ToIntFunction)this.c, (Multiset)object, object2);
            break;
         default:
            Maps.TransformedEntriesMap.a((Maps.TransformedEntriesMap)this.b, (BiConsumer)this.c, object, object2);
      }
   }

   public TransformingBiConsumer(Object first, Object second, int kind) {
      this.a = kind;
      this.b = first;
      this.c = second;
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
