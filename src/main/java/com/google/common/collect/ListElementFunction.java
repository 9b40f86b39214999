/*
 * IntFunction that maps an index to the element at that position of the stored ImmutableList; an
 * out-of-range index fails in get, and the kind changes nothing.
 */
package com.google.common.collect;

import j$.util.function.IntFunction;

public final class ListElementFunction implements IntFunction {
    // selects which bundled function body this instance runs
    public final int a;
    public final ImmutableList b;

    public ListElementFunction(ImmutableList immutableList, int i) {
        this.a = i;
        this.b = immutableList;
    }

    @Override
    public final Object apply(int i) {
        switch (this.a) {
            default:
                return this.b.get(i);

        }
    }
}
