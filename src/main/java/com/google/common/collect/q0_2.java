package com.google.common.collect;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;

/**
 * Static forwarders from SetMultimap calls to its _2 methods; results pass through unchanged.
 */
public final class q0_2<K, V> {

  public static Collection a(SetMultimap self) {
    return self.entries_2();
  }

  public static Collection b(SetMultimap self, Object key) {
      return self.get_2(key);
  }

  @CanIgnoreReturnValue
  public static Collection c(SetMultimap self, Object key) {
      return self.removeAll_2(key);
  }

  @CanIgnoreReturnValue
  public static Collection d(SetMultimap self, Object key, Iterable values) {
        return self.replaceValues_2(key, values);
  }
}
