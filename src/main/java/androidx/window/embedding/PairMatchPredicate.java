/*
 * A Predicate on android.util.Pair values that holds an EmbeddingAdapter, a rule set and a mode b.
 * test passes all three to EmbeddingAdapter.d when b is 0 and to EmbeddingAdapter.c for any other
 * b. and, negate and or give the interface defaults whatever the mode.
 */
package androidx.window.embedding;

import android.util.Pair;

import j$.util.function.Predicate;

import java.util.Set;

/**
 * A {@link Predicate} over {@link Pair pairs} that delegates the check to {@link EmbeddingAdapter}.
 */
public final class PairMatchPredicate implements Predicate {

    /**
     * The mode is 0 or anything else, and only test depends on it.
     */
    public final int b;
    public final EmbeddingAdapter c;
    public final Set d;

    public PairMatchPredicate(EmbeddingAdapter adapter, Set rules, int mode) {
        b = mode;
        c = adapter;
        d = rules;
    }

    @Override
    public Predicate and(Predicate predicate) {
        switch (b) {
            case 0:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public Predicate negate() {
        switch (b) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public Predicate or(Predicate predicate) {
        switch (b) {
            case 0:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override
    public final boolean test(Object o) {
        switch (b) {
            case 0:
                // The argument is cast to Pair, so any other type throws ClassCastException.
                return EmbeddingAdapter.d(c, d, (Pair) o);
            default:
                return EmbeddingAdapter.c(c, d, (Pair) o);
        }
    }
}
