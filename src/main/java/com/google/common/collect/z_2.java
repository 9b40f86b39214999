package com.google.common.collect;

import j$.util.function.ToIntFunction;

/**
 * Shared instances: b uses the ImmutableMultiset helper, c the ImmutableSortedMultiset one; any
 * code other than 0 picks the latter.
 */
public final class z_2 implements ToIntFunction {
   public static final z_2 b = new z_2(0);
   public static final z_2 c = new z_2(1);
   public final int a;

   public z_2(int kind) {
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
