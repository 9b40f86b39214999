/*
 * LongBinaryOperator that adds its arguments; the shared instances b (kind 0) and c (kind 1) give
 * the same sum, which wraps on overflow, so Long.MAX_VALUE plus 1 gives Long.MIN_VALUE.
 */
package com.google.common.util.concurrent;

import j$.util.function.LongBinaryOperator;

public final class LongSumOperator implements LongBinaryOperator {
   public static final LongSumOperator b = new LongSumOperator(0);
   public static final LongSumOperator c = new LongSumOperator(1);
   public final int a;

   public LongSumOperator(int kind) {
      this.a = kind;
   }

   @Override
   public final long applyAsLong(long x, long left) {
      switch(this.a) {
         case 0:
            return x + left;
         default:
            return x + left;
      }
   }
}
