package com.google.common.collect;

import java.util.Map;
import java.util.Set;

/**
 * Static forwarders to RowSortedTable's rowKeySet and rowMap.
 */
public final class RowSortedTableDefaults<R, C, V> {

  /**
   * a forwards to rowKeySet and b to rowMap, and each returns its result unchanged.
   */
  public static Set a(RowSortedTable self) {
    return self.rowKeySet();
  }

  public static Map b(RowSortedTable self) {
        return self.rowMap();
  }
}
