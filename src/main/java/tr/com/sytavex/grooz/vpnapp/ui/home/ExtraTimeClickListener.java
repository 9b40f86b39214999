/*
 * One click listener class serves three ExtraTimeBottomSheet buttons: the kind fixed at
 * construction picks which static sheet handler gets the sheet and the clicked view.
 */
package tr.com.sytavex.grooz.vpnapp.ui.home;

public final class ExtraTimeClickListener implements android.view.View.OnClickListener {
    public final ExtraTimeBottomSheet sheet;
    public final int kind;

    public ExtraTimeClickListener(ExtraTimeBottomSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0: ExtraTimeBottomSheet.onDismissClick(this.sheet, view);
                break;
            case 1: ExtraTimeBottomSheet.onWatchAdsClick(this.sheet, view);
                break;
            // Every kind other than 0 or 1 lands here and acts as the upgrade button.
            default: ExtraTimeBottomSheet.onUpgradeClick(this.sheet, view);
                break;
        }
    }
}
