/*
 * Function that, for each input, passes the stored function and the input to a static helper and
 * returns that helper's result unchanged. Kinds 0 and 1 use ImmutableListMultimap helpers, and
 * kind 2 or any other value uses ImmutableSetMultimap helpers. andThen and compose ignore the kind
 * and return the interface defaults, which run this apply before the given function (andThen) or
 * after it (compose).
 */
package com.google.common.collect;

import j$.util.function.Function;

public final class MultimapCollectorFunction implements Function {
    // selects which bundled function body this instance runs
    public final int b;
    public final Function c;

    public MultimapCollectorFunction(Function function, int i) {
        this.b = i;
        this.c = function;
    }

    @Override
    public Function andThen(Function function) {
        switch (this.b) {
            case 0: {
                return Function.super.andThen(function);
            }
            case 1: {
                return Function.super.andThen(function);
            }
            case 2: {
                return Function.super.andThen(function);
            }
            default: {
                return Function.super.andThen(function);
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.b) {
            case 0: {
                // Kinds 0 and 1 reach different helpers, e and g, with identical arguments, just
                // as kinds 2 and 3 reach g and e on ImmutableSetMultimap, so swapping the kinds
                // within a pair changes which helper runs.
                return ImmutableListMultimap.e(this.c, obj);
            }
            case 1: {
                return ImmutableListMultimap.g(this.c, obj);
            }
            case 2: {
                return ImmutableSetMultimap.g(this.c, obj);
            }
            default: {
                return ImmutableSetMultimap.e(this.c, obj);
            }
        }
    }

    @Override
    public Function compose(Function function) {
        switch (this.b) {
            case 0: {
                return Function.super.compose(function);
            }
            case 1: {
                return Function.super.compose(function);
            }
            case 2: {
                return Function.super.compose(function);
            }
            default: {
                return Function.super.compose(function);

            }
        }
    }
}
