/*
 * Each helper calls get, replaceValues or removeAll on the multimap it receives and returns that
 * call's result as is. Each pair of helpers differs only in declaring the result as Collection or
 * as Set.
 */
package com.google.common.collect;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Set;

/**
 * Static forwarders to the SortedSetMultimap methods.
 */
public final class SortedSetMultimapDefaults<K, V> {

  public static Collection a(SortedSetMultimap self, Object key) {
    return self.get(key);
  }


  public static Set b(SortedSetMultimap self, Object key) {
    return self.get(key);
  }

  /**
   * Callers may ignore the returned values when they only want the multimap changed.
   */
  @CanIgnoreReturnValue
  public static Set f(SortedSetMultimap self, Object key, Iterable values) {
        return self.replaceValues(key, values);
  }

  @CanIgnoreReturnValue
  public static Set d(SortedSetMultimap self, Object key) {
        return self.removeAll(key);
    }

  @CanIgnoreReturnValue
  public static Collection e(SortedSetMultimap self, Object key, Iterable values) {
      return self.replaceValues(key, values);
  }

  @CanIgnoreReturnValue
  public static Collection c(SortedSetMultimap self, Object key) {
        return self.removeAll(key);
    }
}
