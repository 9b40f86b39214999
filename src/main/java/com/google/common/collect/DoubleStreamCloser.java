/*
 * Wraps a DoubleStream so that running this Runnable closes it; every kind value takes the single
 * default branch, so b has no effect.
 */
package com.google.common.collect;

import j$.util.stream.DoubleStream;

public final class DoubleStreamCloser implements Runnable {
  // selects which stream-closing body this instance runs
  public final int b;
  public final DoubleStream c;

  public DoubleStreamCloser(DoubleStream doubleStream, int i) {
    this.b = i;
    this.c = doubleStream;
  }

  @Override // java.lang.Runnable
  public final void run() {
      switch (this.b) {
          default:
              this.c.close();
              return;
      }
  }
}
