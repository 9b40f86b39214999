/*
 * Runnable that closes its stored stream when run; every kind value reaches the default branch, so
 * each instance closes it.
 */
package com.google.common.collect;

import j$.util.stream.Stream;

public final class StreamCloser implements Runnable {
   public final int b;
   public final Stream c;

   public StreamCloser(Stream stream, int kind) {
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
