/*
 * Dialog show listener shared by two bottom sheets. The kind chosen at construction decides
 * whether the shown dialog is passed to the static ExtraTimeBottomSheet handler or the
 * ServersListFragment handler.
 */
package tr.com.sytavex.grooz.vpnapp.ui.home;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import tr.com.sytavex.grooz.vpnapp.ui.servers.ServersListFragment;

public final class OnShowDispatcher implements android.content.DialogInterface.OnShowListener {
    /**
     * Stored as Object and cast only in onShow, so a target whose type does not match kind throws
     * ClassCastException when the dialog appears.
     */
    public final Object target;
    public final int kind;

    public OnShowDispatcher(BottomSheetDialogFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0: target is an ExtraTimeBottomSheet, otherwise a ServersListFragment
    @Override
    public final void onShow(android.content.DialogInterface dialog) {
        switch (this.kind) {
            case 0: ExtraTimeBottomSheet.onDialogShow((ExtraTimeBottomSheet) this.target, dialog);
                break;
            default: ServersListFragment.onDialogShown((ServersListFragment) this.target, dialog);
                break;
        }
    }
}
