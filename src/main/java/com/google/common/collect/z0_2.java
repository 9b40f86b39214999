package com.google.common.collect;

import j$.util.stream.Stream;

/**
 * Runnable whose only effect is closing the held stream, whatever the kind code.
 */
public final class z0_2 implements Runnable {
   public final int b;
   public final Stream c;

   public z0_2(Stream stream, int kind) {
      this.b = kind;
      this.c = stream;
   }

   @Override
   public final void run() {
      switch(this.b) {
         default:
            this.c.close();
      }
   }
}
