/*
 * Runnable that closes the IntStream given at construction; every kind value reaches the same
 * close call.
 */
package com.google.common.collect;

import j$.util.stream.IntStream;

public final class IntStreamCloser implements Runnable {
   public final int b;
   public final IntStream c;

   @Override
   public final void run() {
      switch(this.b) {
         default:
            this.c.close();
      }
   }

   public IntStreamCloser(IntStream intStream, int kind) {
      this.b = kind;
      this.c = intStream;
   }
}
