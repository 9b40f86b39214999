/*
 * LongUnaryOperator that fixes a LongBinaryOperator and an operand so a single long can be
 * updated. applyAsLong passes the operator, the operand and the incoming value to AtomicLongMap.b
 * for kind 0 and to AtomicLongMap.e for any other kind. andThen and compose use the interface
 * defaults in both branches.
 */
package com.google.common.util.concurrent;

import j$.util.function.LongBinaryOperator;
import j$.util.function.LongUnaryOperator;

public final class AtomicLongMapUpdater implements LongUnaryOperator {
   public final int a;
   public final LongBinaryOperator b;
   /**
    * Captured at construction and passed on every call, ahead of the incoming value.
    */
   public final long c;

   public AtomicLongMapUpdater(LongBinaryOperator longBinaryOperator, long operand, int kind) {
      this.a = kind;
      this.b = longBinaryOperator;
      this.c = operand;
   }

   @Override
   public LongUnaryOperator andThen(LongUnaryOperator longUnaryOperator) {
      switch(this.a) {
         case 0:
            return LongUnaryOperator.super.andThen(longUnaryOperator);
         default:
            return LongUnaryOperator.super.andThen(longUnaryOperator);
      }
   }

   @Override
   public final long applyAsLong(long right) {
      switch(this.a) {
         case 0:
            return AtomicLongMap.b(this.b, this.c, right);
         default:
            return AtomicLongMap.e(this.b, this.c, right);
      }
   }

   @Override
   public LongUnaryOperator compose(LongUnaryOperator longUnaryOperator) {
      switch(this.a) {
         case 0:
            return LongUnaryOperator.super.compose(longUnaryOperator);
         default:
            return LongUnaryOperator.super.compose(longUnaryOperator);
      }
   }
}
