package com.google.common.util.concurrent;

import j$.util.function.LongBinaryOperator;

/**
 * Both kinds add the two operands.
 */
public final class e_2 implements LongBinaryOperator {
   public static final e_2 b = new e_2(0);
   public static final e_2 c = new e_2(1);
   public final int a;

   public e_2(int kind) {
      this.a = kind;
   }

   @Override
   public final long applyAsLong(long x, long left) {
      switch(this.a) {
         case 0:
            // Plain long addition wraps on overflow without an exception.
            return x + left;
         default:
            return x + left;
      }
   }
}
