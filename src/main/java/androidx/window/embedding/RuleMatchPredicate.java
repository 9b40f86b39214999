/*
 * A Predicate whose test hands the stored value and the tested object to one of three static
 * EmbeddingAdapter methods, chosen by mode b: a for 0, e for 1, and b for any other mode. and,
 * negate and or give the interface defaults in every mode.
 */
package androidx.window.embedding;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowMetrics;

import j$.util.function.Predicate;

import java.util.Set;

/** A {@link Predicate} that delegates the check to {@link EmbeddingAdapter}, chosen by mode. */
public final class RuleMatchPredicate implements Predicate {

    public final int b;
    /**
     * Holds a Set for modes 0 and 1 and a SplitRule otherwise; the constructor does not check that
     * value and mode agree.
     */
    public final Object c;

    public RuleMatchPredicate(Object value, int mode) {
        b = mode;
        c = value;
    }

    @Override
    public Predicate and(Predicate predicate) {
        switch (b) {
            case 0:
                return Predicate.super.and(predicate);
            case 1:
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
            case 1:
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
            case 1:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override
    public final boolean test(Object object) {
        // The tested object must be an Activity in mode 0, an Intent in mode 1 and a WindowMetrics
        // otherwise, or the casts throw ClassCastException.
        switch (b) {
            case 0:
                return EmbeddingAdapter.a((Set) c, (Activity) object);
            case 1:
                return EmbeddingAdapter.e((Set) c, (Intent) object);
            default:
                return EmbeddingAdapter.b((SplitRule) c, (WindowMetrics) object);
        }
    }
}
