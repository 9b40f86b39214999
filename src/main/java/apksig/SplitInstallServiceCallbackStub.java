/*
 * Decodes incoming binder transactions for the split-install callback interface and turns each one
 * into an update of the task held by the concrete subclass. For every recognised code the
 * arguments are read from the parcel in order, the subclass's task source is removed from its
 * manager's connection, and the event is logged through the shared InstallManager logger. Only
 * three paths also give the task an outcome: a start event in mode 1, a cancel event in mode 0,
 * and an error. The instance must be an InstallEventHolder when codes 2 or 4 arrive and an
 * InstallCallback for the other handled codes.
 */
package apksig;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import j1.InstallCallback;
import j1.InstallErrorException;
import j1.InstallEventHolder;
import j1.InstallManager;

public abstract class SplitInstallServiceCallbackStub extends BinderStub implements SplitInstallServiceCallback {

    /**
     * Hands the fixed interface descriptor to BinderStub; this class keeps no fields of its own,
     * so all task state lives in the subclass.
     */
    public SplitInstallServiceCallbackStub() {
        super("com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback");
    }

    // Each transaction is handled directly on the concrete callback subclass this stub is.
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        Bundle bundle;
        // Each handled case reads its arguments in the order they were written, with the session
        // id before the bundle where both are present, and returns true; a code with no case here,
        // such as 0 or 1, returns false.
        switch (code) {
            case 2: {
                int sessionId = data.readInt();
                bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                // This cast holds only when the instance is an InstallEventHolder; any other
                // subclass throws ClassCastException at this point.
                InstallEventHolder eventHolder = (InstallEventHolder) this;
                // In mode 1 the start event completes the task with the session id, so session 7
                // gives the task the result 7; in every other mode the task is only unregistered
                // and the event logged.
                switch (eventHolder.mode) {
                    case 1:
                        // Unregistering comes first in both branches, so the task leaves the
                        // pending set even when this event does not complete it.
                        eventHolder.manager.connection.removePendingTask(eventHolder.taskSource);
                        InstallManager.logger.info("onStartInstall(%d)", sessionId);
                        eventHolder.taskSource.trySetResult(sessionId);
                        return true;
                    default:
                        eventHolder.manager.connection.removePendingTask(eventHolder.taskSource);
                        InstallManager.logger.info("onStartInstall(%d)", sessionId);
                        return true;
                }
            }
            case 3: {
                int sessionId = data.readInt();
                bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                InstallCallback callback = (InstallCallback) this;
                // For InstallCallback the non-error events only unregister the task and log; among
                // these cases only code 6 sets an outcome on the task source.
                callback.manager.connection.removePendingTask(callback.taskSource);
                InstallManager.logger.info("onCompleteInstall(%d)", sessionId);
                return true;
            }
            case 4: {
                int sessionId = data.readInt();
                bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                InstallEventHolder eventHolder = (InstallEventHolder) this;
                // Cancel mirrors start with the modes swapped: mode 0 completes the task with a
                // null result, and any other mode only unregisters and logs.
                switch (eventHolder.mode) {
                    case 0:
                        eventHolder.manager.connection.removePendingTask(eventHolder.taskSource);
                        InstallManager.logger.info("onCancelInstall(%d)", sessionId);
                        eventHolder.taskSource.trySetResult(null);
                        return true;
                    default:
                        eventHolder.manager.connection.removePendingTask(eventHolder.taskSource);
                        InstallManager.logger.info("onCancelInstall(%d)", sessionId);
                        return true;
                }
            }
            case 5: {
                int sessionId = data.readInt();
                bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                InstallCallback callback = (InstallCallback) this;
                callback.manager.connection.removePendingTask(callback.taskSource);
                InstallManager.logger.info("onGetSession(%d)", sessionId);
                return true;
            }
            case 6: {
                // The error case carries no session id, only a bundle.
                bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                InstallCallback callback = (InstallCallback) this;
                callback.manager.connection.removePendingTask(callback.taskSource);
                // The code read under the key error_code is logged at error level and then used to
                // fail the task, so a bundle holding error_code 5 fails it with
                // InstallErrorException(5).
                int errorCode = bundle.getInt("error_code");
                InstallManager.logger.error("onError(%d)", errorCode);
                callback.taskSource.trySetException(new InstallErrorException(errorCode));
                return true;
            }
            case 7: {
                data.createTypedArrayList(Bundle.CREATOR);
                InstallCallback callback = (InstallCallback) this;
                callback.manager.connection.removePendingTask(callback.taskSource);
                InstallManager.logger.info("onGetSessionStates");
                return true;
            }
            case 8: {
                bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                InstallCallback callback = (InstallCallback) this;
                callback.manager.connection.removePendingTask(callback.taskSource);
                InstallManager.logger.info("onDeferredUninstall");
                return true;
            }
            case 9: {
                bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                InstallCallback callback = (InstallCallback) this;
                callback.manager.connection.removePendingTask(callback.taskSource);
                InstallManager.logger.info("onDeferredInstall");
                return true;
            }
            case 10: {
                bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                InstallCallback callback = (InstallCallback) this;
                callback.manager.connection.removePendingTask(callback.taskSource);
                InstallManager.logger.info("onGetSplitsForAppUpdate");
                return true;
            }
            case 11: {
                bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                InstallCallback callback = (InstallCallback) this;
                callback.manager.connection.removePendingTask(callback.taskSource);
                InstallManager.logger.info("onCompleteInstallForAppUpdate");
                return true;
            }
            case 12: {
                bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                InstallCallback callback = (InstallCallback) this;
                callback.manager.connection.removePendingTask(callback.taskSource);
                InstallManager.logger.info("onDeferredLanguageInstall");
                return true;
            }
            case 13: {
                bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                InstallCallback callback = (InstallCallback) this;
                callback.manager.connection.removePendingTask(callback.taskSource);
                InstallManager.logger.info("onDeferredLanguageUninstall");
                return true;
            }
            default:
                return false;
        }
    }
}
