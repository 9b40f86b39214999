package app.split;

import android.os.Bundle;

import tasks.Callback2;

/**
 * Callback for a module-completed notification. On error it reports completion and, while retries
 * are left, asks the owner to notify again with one retry fewer.
 */
public final class RetryNotifier extends TaskBase {

  public final SessionManager owner;

  public final int sessionId;
  public final String packName;
  public final int retriesLeft;

  public RetryNotifier(SessionManager owner,
                Callback2 completion,
                int sessionId,
                String packName,
                int retriesLeft) {
    super(owner, completion);

    this.owner = owner;

    this.sessionId = sessionId;
    this.packName = packName;
    this.retriesLeft = retriesLeft;
  }

  @Override
  public final void onError2(Bundle data) {
    // Completion is reported before any retry, so each failed attempt ends its own callback even
    // when another notification follows.
    owner.listeners.notifyCompleted(completion);

    int errorCode = data.getInt("error_code");
    SessionManager.logger.info("onError(%d), retrying notifyModuleCompleted...", errorCode);

    // The count drops by one per retry and stops at zero, so a start value of 3 allows at most
    // three further notifications.
    if (retriesLeft > 0) {
      owner.notifyModuleCompleted(sessionId, packName, retriesLeft - 1);
    }
  }
}
