package com.google.common.collect;

import java.util.Set;
import java.util.SortedSet;

/**
 * Both helpers return the same elementSet result, typed as Set or SortedSet.
 */
public final class SortedMultisetDefaults<E> {

  public static Set a(SortedMultiset self) {
    return self.elementSet();
  }

  /**
   * Makes the same call as a; only the declared return type is narrower.
   */
  public static SortedSet b(SortedMultiset self) {
    return self.elementSet();
  }
}
