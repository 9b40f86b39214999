/*
 * Shared click listener for HomeFragment views: the kind fixed at construction selects which
 * static HomeFragment handler is called with the fragment and the clicked view.
 */
package tr.com.sytavex.grooz.vpnapp.ui.home;

public final class HomeClickListener implements android.view.View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public HomeClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0: HomeFragment.onConnectClick(this.fragment, view);
                break;
            case 1: HomeFragment.onServerCardClick(this.fragment, view);
                break;
            case 2: HomeFragment.onSettingsClick(this.fragment, view);
                break;
            case 3: HomeFragment.onMoreTimeClick(this.fragment, view);
                break;
            // Kind 3 and any value outside 0 to 3 both reach onMoreTimeClick, so two different
            // views can trigger the same action.
            default: HomeFragment.onMoreTimeClick(this.fragment, view);
                break;
        }
    }
}
