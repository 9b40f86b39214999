/*
 * Bulk RangeSet operations done one range at a time, in iteration order. addAll and removeAll call
 * add or remove for each range, while enclosesAll returns false at the first range not enclosed,
 * or true for an empty iterable.
 */
package com.google.common.collect;

import java.util.Iterator;

public final class RangeSetDefaults<C extends Comparable> {

  public static void addAll(RangeSet self, Iterable ranges) {
    Iterator it = ranges.iterator();
    while (it.hasNext()) {
      self.add((Range) it.next());
    }
  }

  // true when every range of the iterable is enclosed by the set
  public static boolean enclosesAll(RangeSet self, Iterable other) {
    Iterator it = other.iterator();
    while (it.hasNext()) {
      if (!self.encloses((Range) it.next())) {
            return false;
        }
      }
      return true;
  }

  public static void removeAll(RangeSet self, Iterable ranges) {
    Iterator it = ranges.iterator();
    while (it.hasNext()) {
      self.remove((Range) it.next());
    }
  }
}
