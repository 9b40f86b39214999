/*
 * A SessionTask whose execute() makes one remote call on target, chosen by kind: kind 0 casts
 * target to SessionManager and asks its SessionService for the state of sessionId, and any other
 * kind casts it to InstallManager and cancels that session. Responses go to a SessionCallback or
 * an InstallCallback built from target and callback, while superCallback is only handed to the
 * SessionTask constructor.
 */
package app.split;

import android.os.Bundle;
import android.os.RemoteException;

import apksig.SessionService;
import apksig.SessionTask;
import apksig.SplitInstallService;
import install.InstallCallback;
import install.InstallManager;
import tasks.Callback;

public final class SessionCallbackTask extends SessionTask {
  public final int kind;
  public final Object target;
  public final int sessionId;
  public final Callback callback;

  public SessionCallbackTask(Object target, Callback superCallback, int sessionId, Callback callback, int kind) {
    super(superCallback);
    this.kind = kind;
    this.target = target;
    this.sessionId = sessionId;
    this.callback = callback;
  }

  @Override
  public final void execute() {
    // Kind 0 notifies the session service; any other kind cancels an install.
    switch (this.kind) {
      case 0:
        try {
          // Only RemoteException is caught, so a target of the wrong type for this kind throws
          // ClassCastException out of execute().
          SessionManager manager = (SessionManager) this.target;
          SessionService sessionService = (SessionService) manager.component.service;
          String packageName = manager.packageName;
          Bundle bundle = new Bundle();
          // The session id travels inside the bundle here, whereas cancelInstall takes it as a
          // separate argument.
          bundle.putInt("session_id", this.sessionId);
          sessionService.notifySessionState(
              packageName,
              bundle,
              SessionManager.getCallbackFlags(),
              new SessionCallback(
                  (SessionManager) this.target, this.callback, 3));
        } catch (RemoteException e) {
          // A failed session notification is logged and reported to the callback, as a failed
          // cancel is below.
          SessionManager.logger.logError(e, "notifySessionFailed");
          this.callback.onError(new RuntimeException(e));
        }
        break;
      default:
        try {
          InstallManager manager = (InstallManager) this.target;
          SplitInstallService installService = (SplitInstallService) manager.component.service;
          String packageName = manager.packageName;
          Bundle bundle = new Bundle();
          // This bundle carries only the version entry, and it is the same for every cancel
          // whatever the session.
          bundle.putInt("playcore_version_code", 11003);
          installService.cancelInstall(
              packageName,
              this.sessionId,
              bundle,
              new InstallCallback(
                  (InstallManager) this.target, this.callback, 0));
        } catch (RemoteException e) {
          // A failed cancel both logs and reports the error to the callback, wrapped as a
          // RuntimeException.
          InstallManager.logger.logError(e, "cancelInstall(%d)", this.sessionId);
          this.callback.onError(new RuntimeException(e));
        }
        break;
    }
  }
}
