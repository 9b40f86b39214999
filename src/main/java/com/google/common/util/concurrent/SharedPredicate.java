/*
 * Predicate with two shared instances chosen by kind. c (kind 0) casts its argument to Long and
 * returns AtomicLongMap.a, while d (kind 1, like any nonzero kind) casts it to Path and returns
 * DocumentLoader.a. Passing the other type fails with ClassCastException. and, negate and or use
 * the interface defaults in each branch.
 */
package com.google.common.util.concurrent;

import j$.util.function.Predicate;

import java.nio.file.Path;

import org.robolectric.res.DocumentLoader;

public final class SharedPredicate implements Predicate {
   public static final SharedPredicate c = new SharedPredicate(0);
   public static final SharedPredicate d = new SharedPredicate(1);
   public final int b;

   public SharedPredicate(int kind) {
      this.b = kind;
   }

   @Override
   public Predicate and(Predicate predicate) {
      switch(this.b) {
         case 0:
            return Predicate.super.and(predicate);
         default:
            return Predicate.super.and(predicate);
      }
   }

   @Override
   public Predicate negate() {
      switch(this.b) {
         case 0:
            return Predicate.super.negate();
         default:
            return Predicate.super.negate();
      }
   }

   @Override
   public Predicate or(Predicate predicate) {
      switch(this.b) {
         case 0:
            return Predicate.super.or(predicate);
         default:
            return Predicate.super.or(predicate);
      }
   }

   @Override
   public final boolean test(Object object) {
      switch(this.b) {
         case 0:
            return AtomicLongMap.a((Long)object);
         default:
            return DocumentLoader.a((Path)object);
      }
   }
}
