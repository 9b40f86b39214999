package com.google.common.collect;

import java.util.Map;

/**
 * Static forwarders to the SortedMapDifference methods with the _2 suffix, each returning that
 * method's map.
 */
public final class s0_2<K, V> {

  public static Map b(SortedMapDifference self) {
    return self.entriesInCommon_2();
  }

  public static Map c(SortedMapDifference self) {
    return self.entriesOnlyOnLeft_2();
  }

  public static Map d(SortedMapDifference self) {
    return self.entriesOnlyOnRight_2();
  }

  public static Map a(SortedMapDifference self) {
      return self.entriesDiffering_2();
  }
}
