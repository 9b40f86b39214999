/*
 * A Runnable that closes what it holds: in modes 0 and 1, c is cast to LongStream and closed;
 * otherwise it is passed as a Stream array to Streams.b.
 */
package com.google.common.collect;

import j$.util.stream.LongStream;
import j$.util.stream.Stream;

public final class CloseHandler implements Runnable {
  // selects which stream-closing body this instance runs
  public final int b;
  public final Object c;

  public CloseHandler(Object obj, int i) {
    this.b = i;
    this.c = obj;
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.b) {
        case 0:
            ((LongStream) this.c).close();
            return;
            case 1:
                ((LongStream) this.c).close();
                return;
                default:
                    Streams.b((Stream[]) this.c);
                    return;
    }
  }
}
