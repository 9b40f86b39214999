/*
 * Animator listener bound to one BottomAppBar: each animation start increments the bar's h field,
 * and the end callback passes the bar to BottomAppBar.a and then sets the bar's c field to null.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarAnimationEndListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomBarAnimationEndListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.a(bar);
        bar.c = null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bar.h++;
    }
}
