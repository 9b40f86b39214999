/*
 * Runs one of ten small jobs selected by the task type, with target and payload cast to the types
 * that job expects. Type 0 applies a session update and then drains the extraction task queue,
 * handing each task to the handler for its class. Types 1 to 4 forward a pack state, a broadcast
 * intent or a version record, and type 5 removes installed splits from local storage. Type 6
 * reports a fixed session state to listeners, while types 7, 8 and every other value complete task
 * callbacks under their locks.
 */
package app.split;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import core.ListenerHandle;
import apksig.Logger;
import apksig.Registry;
import splitcompat.SplitCompatLoader;
import splitinstall.InstallRequest;
import splitinstall.LocalSessionService;
import splitinstall.SessionState;
import splitinstall.StateListenerRegistry;
import tasks.CompletionCallback;
import tasks.FailureCallback;
import tasks.FailureListener;
import tasks.PendingTask;
import tasks.SuccessCallback;
import tasks.SuccessListener;
import tasks.TaskEntry;

/**
 * <p>Runnable that performs one of several small tasks, selected by the task type.
 */
public final class SplitTaskRunnable implements Runnable {
  public final int taskType;
  public final Object target;
  public final Object payload;

  public SplitTaskRunnable(Object target, Object payload, int taskType) {
    this.taskType = taskType;
    this.target = target;
    this.payload = payload;
  }

  /**
   * Works like the first constructor but takes payload before target; the last argument is not
   * used and only tells the two signatures apart.
   */
  public SplitTaskRunnable(Object payload, Object target, int taskType, android.support.v4.media.a_2 marker) {
    this.taskType = taskType;
    this.payload = payload;
    this.target = target;
  }

  /**
   * Holds the callback's lock while calling the listener, so the listener cannot be swapped
   * mid-call; nothing happens when no listener is set.
   */
  private final void notifySuccess() {
    synchronized (((SuccessCallback) payload).lock) {
      SuccessListener listener = ((SuccessCallback) payload).listener;
      if (listener != null) {
        listener.onSuccess(((PendingTask) target).getResult());
      }
      return;
    }
  }

  @Override
  public void run() {
    switch (taskType) {
      case 0: {
        PackManager target = (PackManager) this.target;
        Bundle payload = (Bundle) this.payload;
        SessionManager sessionManager = target.sessionManager;
        Objects.requireNonNull(sessionManager);
        // Mode 1 of the session update; the extractor loop runs only when this reports true.
        if ((Boolean) sessionManager.runLocked(new SessionUpdate(sessionManager, payload, 1))) {
          ExtractorLoop loop = target.extractorLoop;
          Objects.requireNonNull(loop);
          Logger logger = ExtractorLoop.logger;
          logger.info("Run extractor loop");
          // compareAndSet lets only one thread drain the queue at a time; any other caller logs a
          // warning and returns at once.
          if (loop.looping.compareAndSet(false, true)) {
            while (true) {
              ExtractionTask task = null;
              try {
                task = loop.taskQueue.nextTask();
              } catch (ExtractionException e) {
                ExtractorLoop.logger.error("Error while getting next extraction task: %s", e.getMessage());
                // Only errors with a code of 0 or more are reported as session failures; the
                // default code of -1 is just logged.
                if (e.errorCode >= 0) {
                  ((AssetPackService) loop.serviceProvider.get()).notifySessionFailed(e.errorCode);
                  loop.failSession(e.errorCode, e);
                }
              }
              // A null task ends the loop, including after nextTask threw, because task then stays
              // null.
              if (task == null) {
                break;
              }
              try {
                // Each task goes to the handler for its class, and continue fetches the next one;
                // a task of an unknown class is logged and skipped.
                if (task instanceof ChunkExtractionTask) {
                  loop.chunkExtractor.handle((ChunkExtractionTask) task);
                  continue;
                }
                if (task instanceof SliceVerificationTask) {
                  loop.sliceVerifier.handle((SliceVerificationTask) task);
                  continue;
                }
                if (task instanceof SliceMergeTask) {
                  loop.sliceMerger.handle((SliceMergeTask) task);
                  continue;
                }
                if (task instanceof PackVersionTask) {
                  loop.versionHandler.handle((PackVersionTask) task);
                  continue;
                }
                if (task instanceof PackCleanupTask) {
                  loop.cleanupHandler.handle((PackCleanupTask) task);
                  continue;
                }
                if (task instanceof PackCompletionTask) {
                  loop.completionHandler.handle((PackCompletionTask) task);
                  continue;
                }
                ExtractorLoop.logger.error("Unknown task type: %s", task.getClass().getName());
              } catch (Exception e) {
                // A failing task fails only its own session, and the loop carries on with the next
                // task.
                ExtractorLoop.logger.error("Error during extraction task: %s", e.getMessage());
                ((AssetPackService) loop.serviceProvider.get()).notifySessionFailed(task.sessionId);
                loop.failSession(task.sessionId, e);
              }
            }
            // Clears the flag so a later run can start the loop again.
            loop.looping.set(false);
            return;
          }
          logger.warn("runLoop already looping; return");
        }
        return;
      }
      case 1: {
        ((PackManager) target).dispatchState((AssetPackState) payload);
        return;
      }
      case 2: {
        BroadcastDispatch target = (BroadcastDispatch) this.target;
        Intent payload = (Intent) this.payload;
        target.listener.handleIntent(target.context, payload);
        return;
      }
      case 3: {
        VersionWriter target = (VersionWriter) this.target;
        PackVersionTask payload = (PackVersionTask) this.payload;
        // Types 3 and 4 make the same record call, one from a version task and the other from a
        // completion task.
        target.storage.record((String) payload.packName, payload.versionCode, payload.versionTag);
        return;
      }
      case 4: {
        CompletionHandler target = (CompletionHandler) this.target;
        PackCompletionTask payload = (PackCompletionTask) this.payload;
        target.storage.record((String) payload.packName, payload.versionCode, payload.versionTag);
        return;
      }
      case 5: {
        try {
          SplitCompatLoader payload = (SplitCompatLoader) this.payload;
          Set target = (Set) this.target;
          payload.removeInstalledSplits(target);
        } catch (Exception e) {
          // Errors are logged and swallowed so this cleanup cannot break its caller.
          Log.e("SplitCompat", "Failed to remove from splitcompat storage split that is already installed", e);
        }
        return;
      }
      case 6: {
        StateListenerRegistry registry = ((LocalSessionService) this.payload).registry;
        InstallRequest target = (InstallRequest) this.target;
        List<String> moduleNames = target.moduleNames;
        List<String> languages = LocalSessionService.toLanguageTags(target.languages);
        Bundle bundle = new Bundle();
        // Uses fixed values: session 0, status 5, error 0, and zero bytes both in total and
        // downloaded.
        bundle.putInt("session_id", 0);
        bundle.putInt("status", 5);
        bundle.putInt("error_code", 0);
        // Empty module or language lists leave their keys out of the bundle rather than storing
        // empty lists.
        if (!moduleNames.isEmpty()) {
          bundle.putStringArrayList("module_names", new ArrayList<>(moduleNames));
        }
        if (!languages.isEmpty()) {
          bundle.putStringArrayList("languages", new ArrayList<>(languages));
        }
        bundle.putLong("total_bytes_to_download", 0L);
        bundle.putLong("bytes_downloaded", 0L);
        registry.notifyListeners(SessionState.fromBundle(bundle));
        return;
      }
      case 7: {
        CompletionCallback payload = (CompletionCallback) this.payload;

        // Locks the callback first and the registry inside it, then removes the callback's entry
        // from the registry's listener list.
        synchronized (payload.lock) {
          ListenerHandle handle = payload.listener;
          if (handle != null) {
            Registry registry = handle.registry;
            TaskEntry entry = handle.listener;
            synchronized (registry.lock) {
              registry.listeners.remove(entry);
            }
          }
          return;
        }
      }
      case 8: {
        FailureCallback payload = (FailureCallback) this.payload;

        synchronized (payload.lock) {
          FailureListener listener = payload.listener;
          if (listener != null) {
            PendingTask target = (PendingTask) this.target;
            Exception exception;
            // Reads the task's exception under the task's own lock, but calls onFailure after
            // releasing that lock, while still holding the callback lock.
            synchronized (target.lock) {
              exception = target.exception;
            }
            listener.onFailure(exception);
          }
          return;
        }
      }
      default: {
        // Any type outside 0 to 8 delivers the task result to the success listener.
        notifySuccess();
        return;
      }
    }
  }
}
