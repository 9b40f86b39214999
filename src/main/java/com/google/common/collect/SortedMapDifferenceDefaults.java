package com.google.common.collect;

import java.util.Map;

/**
 * Static forwarders to the SortedMapDifference entry methods, each returning that
 * method's map.
 */
public final class SortedMapDifferenceDefaults<K, V> {

  public static Map b(SortedMapDifference self) {
    return self.entriesInCommon();
  }

  public static Map c(SortedMapDifference self) {
    return self.entriesOnlyOnLeft();
  }

  public static Map d(SortedMapDifference self) {
    return self.entriesOnlyOnRight();
  }

  /**
   * The letters do not follow declaration order: a is entriesDiffering, and b through d are the
   * other three.
   */
  public static Map a(SortedMapDifference self) {
      return self.entriesDiffering();
  }
}
