package com.google.common.collect;

import java.util.Map;
import java.util.Set;

/**
 * Static forwarders to the RowSortedTable methods with the _2 suffix.
 */
public final class p0_2<R, C, V> {

  public static Set a(RowSortedTable self) {
    return self.rowKeySet_2();
  }

  public static Map b(RowSortedTable self) {
        return self.rowMap_2();
  }
}
