/*
 * The multimap is taken as an explicit first argument instead of being the receiver. The two
 * forwarders that change it are marked CanIgnoreReturnValue, so calling them only for their effect
 * draws no ignored-result warning.
 */
package com.google.common.collect;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;

/**
 * Static forwarders to the SetMultimap methods; results pass through unchanged.
 */
public final class SetMultimapDefaults<K, V> {

  public static Collection a(SetMultimap self) {
    return self.entries();
  }

  public static Collection b(SetMultimap self, Object key) {
      return self.get(key);
  }

  @CanIgnoreReturnValue
  public static Collection c(SetMultimap self, Object key) {
      return self.removeAll(key);
  }

  @CanIgnoreReturnValue
  public static Collection d(SetMultimap self, Object key, Iterable values) {
        return self.replaceValues(key, values);
  }
}
