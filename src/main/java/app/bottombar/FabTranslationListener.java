/*
 * When its a callback receives a FloatingActionButton, it shifts the button horizontally by the
 * value bar.e returns for the stored index. It then calls fab.m with a second callback, whose b
 * method hands the bar to BottomAppBar.a.
 */
package app.bottombar;

import androidx.annotation.NonNull;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabTranslationListener extends FloatingActionButton.a_2 {
    public final BottomAppBar bar;
    public final int index;

    public FabTranslationListener(BottomAppBar bar, int index) {
        this.bar = bar;
        this.index = index;
    }

    @Override
    public void a(@NonNull FloatingActionButton fab) {
        fab.setTranslationX(bar.e(index));
        fab.m(new FloatingActionButton.a_2() {
            @Override
            public void b(FloatingActionButton fab) {
                BottomAppBar.a(bar);
            }
        }, true);
    }
}
