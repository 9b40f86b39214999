/*
 * A single View.OnClickListener that carries two objects and a mode. Each click passes the target,
 * the argument and the clicked view to one of three static handlers.
 */
package app.callbacks;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import tr.com.sytavex.grooz.vpnapp.domain.model.Server;
import tr.com.sytavex.grooz.vpnapp.ui.servers.ServerAdapter;

public final class NavigationClickListener implements View.OnClickListener {
    // Selects which action runs on click.
    public final int mode;

    public final Object target;
    public final Object argument;

    public NavigationClickListener(Object target, Object argument, int mode) {
        this.mode = mode;

        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 need a NavController and an AppBarConfiguration and go to NavigationUI.b
        // and NavigationUI.a respectively. Any other mode, not just 2, treats the objects as a
        // ServerAdapter and a Server.
        switch (mode) {
            case 0:
                NavigationUI.b((NavController) target, (AppBarConfiguration) argument, view);
                break;
            case 1:
                NavigationUI.a((NavController) target, (AppBarConfiguration) argument, view);
                break;
            default:
                ServerAdapter.onItemClicked((ServerAdapter) target, (Server) argument, view);
                break;
        }
    }
}
