package com.google.common.collect;

/**
 * Forwards to FilteredSetMultimap's unfiltered and returns its result unchanged.
 */
public final class FilteredSetMultimapDefaults<K, V> {

  /**
   * There is no null check here, so a null self throws NullPointerException on the call.
   */
  public static Multimap unfiltered(FilteredSetMultimap self) {
    return self.unfiltered();
  }
}
