/*
 * Animator listener that holds a BottomAppBar and overrides only the start callback; the cancel,
 * end and repeat callbacks keep AnimatorListenerAdapter's empty defaults.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarStartListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomBarStartListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        throw null;
    }
}
