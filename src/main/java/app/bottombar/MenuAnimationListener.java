/*
 * Each instance serves one menu animation on a BottomAppBar and carries the menu view, offset and
 * animate flag that the final translation needs.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/** Reinflates a pending menu when the animation ends and then translates the menu view. */
public class MenuAnimationListener extends AnimatorListenerAdapter {
    public final ActionMenuView view;
    public final int offset;
    /**
     * Set by onAnimationCancel. Animator calls onAnimationEnd after a cancel too, so this flag
     * makes a cancelled run skip both the menu swap and the translation.
     */
    public boolean cancelled;
    public final boolean animate;
    public final BottomAppBar bar;

    public MenuAnimationListener(BottomAppBar bar, ActionMenuView view, int offset, boolean animate) {
        this.bar = bar;
        this.view = view;
        this.offset = offset;
        this.animate = animate;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            // bar.i holds a pending menu resource id, and zero means none is pending. The id is
            // captured here because the field is reset below, while the posting choice still needs
            // to know a swap happened.
            boolean replaceMenu = bar.i != 0;
            int pendingMenuId = bar.i;
            if (pendingMenuId != 0) {
                // Reset before inflating so the pending id is consumed only once, even if another
                // animation ends later.
                bar.i = 0;
                // Cleared first because inflateMenu adds items to the existing menu, so skipping
                // this would stack the new items onto the old ones.
                bar.getMenu().clear();
                bar.inflateMenu(pendingMenuId);
            }

            Runnable translateActionMenuView = new MenuTranslationRunnable(bar, view, offset, animate);

            // Post the translation when the menu was reinflated; otherwise apply it right away.
            if (replaceMenu) {
                view.post(translateActionMenuView);
            } else {
                translateActionMenuView.run();
            }
        }
    }
}
