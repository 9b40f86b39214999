/*
 * Captures a bar, a menu view, an offset and an animate flag so that the view's horizontal
 * translation can be set later from bar.d, either inline or posted to the view.
 */
package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class MenuTranslationRunnable implements Runnable {
    public final BottomAppBar bar;
    public final ActionMenuView view;
    public final int offset;
    public final boolean animate;

    public MenuTranslationRunnable(BottomAppBar bar, ActionMenuView view, int offset, boolean animate) {
        this.bar = bar;
        this.view = view;
        this.offset = offset;
        this.animate = animate;
    }

    @Override
    public void run() {
        view.setTranslationX(bar.d(view, offset, animate));
    }
}
