/*
 * ToIntFunction with two shared instances: b (kind 0) sends each object to ImmutableMultiset.d,
 * while c (kind 1) and any other kind send it to ImmutableSortedMultiset.i.
 */
package com.google.common.collect;

import j$.util.function.ToIntFunction;

public final class MultisetCountFunction implements ToIntFunction {
   public static final MultisetCountFunction b = new MultisetCountFunction(0);
   public static final MultisetCountFunction c = new MultisetCountFunction(1);
   public final int a;

   public MultisetCountFunction(int kind) {
      this.a = kind;
   }

   @Override
   public final int applyAsInt(Object object) {
      switch(this.a) {
         case 0:
            return ImmutableMultiset.d(object);
         default:
            return ImmutableSortedMultiset.i(object);
      }
   }
}
