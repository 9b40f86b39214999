/*
 * Static forwarder that returns the element set of the SortedMultisetBridge passed in.
 */
package com.google.common.collect;

import java.util.Set;

public final class SortedMultisetBridgeDefaults<E> {

  public static Set elementSet(SortedMultisetBridge self) {
    return self.elementSet();
  }
}
