/*
 * Runs one of three install-related jobs chosen by the task type, reading its inputs from three
 * untyped fields whose meaning depends on that type. Type 0 applies a bundle to the asset pack
 * session and, when that reports a change, posts a state dispatch and notifies the service. Type 1
 * either emulates an install when every requested split already has a verified file, or copies the
 * split APKs into an unverified directory under a file lock, verifies them and moves them into the
 * verified directory, reporting through the install callback. Any other type turns local APK files
 * into intents and starts a simulated download.
 */
package app.split;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import apksig.ApkSignatureV2Verifier;
import apksig.SplitSession;
import core.SplitVerifier;
import splitcompat.SplitCompatLoader;
import app.split.SplitStorage;
import splitinstall.InstallCallback;
import splitinstall.SessionState;
import testing.DownloadSimulation;
import testing.LocalTestingManager;

/**
 * The three Object fields are cast back inside run() according to the task type, so a caller must
 * pass objects of the types that type expects or run() throws ClassCastException.
 */
public final class SplitInstallTask implements Runnable {
  public final int taskType;
  public final Object extra;
  public final Object owner;
  public final Object callback;

  /**
   * Builds a type 1 task: the session goes to extra, the list of split intents to owner and the
   * callback to callback.
   */
  public SplitInstallTask(SplitSession session, List verifiedIntents, InstallCallback callback) {
    this.taskType = 1;
    this.extra = session;
    this.owner = verifiedIntents;
    this.callback = callback;
  }

  /**
   * The argument order owner, callback, extra differs from the field order. For type 0 these are a
   * PackManager, a Bundle and an AssetPackState; for types other than 0 and 1 they are a
   * LocalTestingManager, a List of APK files and a List passed on to the simulation.
   */
  public SplitInstallTask(Object owner, Object callback, Object extra, int taskType) {
    this.taskType = taskType;
    this.owner = owner;
    this.callback = callback;
    this.extra = extra;
  }

  @Override
  public void run() {
    switch (this.taskType) {
      case 0: {
        PackManager packManager = (PackManager) this.owner;
        Bundle bundle = (Bundle) this.callback;
        AssetPackState assetPackState = (AssetPackState) this.extra;
        SessionManager sessionManager = packManager.sessionManager;
        Objects.requireNonNull(sessionManager);
        // Mode 0 of the session update runs under the session manager's lock; only a true result
        // posts a type 1 SplitTaskRunnable, which dispatches the pack state on the handler's
        // thread, followed by a service notification.
        if ((Boolean) sessionManager.runLocked(new SessionUpdate(sessionManager, bundle, 0))) {
          packManager.handler.post(new SplitTaskRunnable(packManager, assetPackState, 1));
          ((AssetPackService) packManager.serviceProvider.get()).notifyStateUpdated();
        }
        return;
      }
      case 1: {
        boolean allVerified;
        try {
          SplitVerifier verifier = ((SplitSession) this.extra).verifier;
          List intents = (List) this.owner;
          Objects.requireNonNull(verifier);
          // Starts true, so an empty intent list counts as all verified and goes straight to
          // emulation.
          allVerified = true;
          for (Intent intent : (List<Intent>) intents) {
            String stringExtra = intent.getStringExtra("split_id");
            // Stops at the first split id whose verified file is missing; one missing file sends
            // the whole batch down the copy path.
            if (!verifier.splitFiles.verifiedSplitFile(stringExtra).exists()) {
              allVerified = false;
              break;
            }
          }
        } catch (Exception e) {
          Log.e("SplitCompat", "Error checking verified files.", e);
          ((InstallCallback) this.callback).onError(-11);
          return;
        }
        if (allVerified) {
          // Every split is already verified, so only emulate the install.
          SplitSession splitSession = (SplitSession) this.extra;
          InstallCallback installCallback = (InstallCallback) this.callback;
          boolean installed;
          try {
            // Loads the verified splits into the application context; a false return is handled
            // the same way as an exception.
            installed = SplitCompatLoader.install(ApkSignatureV2Verifier.getApplicationContextOrSelf(splitSession.context), true);
          } catch (Exception e) {
            Log.e("SplitCompat", "Error emulating splits.", e);
            installCallback.onError(-12);
            return;
          }
          if (!installed) {
            Log.e("SplitCompat", "Emulating splits failed.");
            installCallback.onError(-12);
            return;
          }
          Log.i("SplitCompat", "Splits installed.");
          installCallback.onSplitsInstalled();
          return;
        }
        SplitSession splitSession = (SplitSession) this.extra;
        List list = (List) this.owner;
        final InstallCallback installCallback = (InstallCallback) this.callback;
        Objects.requireNonNull(splitSession);
        Integer result;
        try {
          final SplitStorage splitFiles = splitSession.storage;
          Objects.requireNonNull(splitFiles);
          File lockDirectory = splitFiles.lockDirectory();
          File file = new File(lockDirectory, "lock.tmp");
          // The lock file serialises copying and verification; the channel is closed when this
          // block exits, whatever the outcome.
          try (FileChannel channel = new RandomAccessFile(file, "rw").getChannel()) {
            // Stays null when the lock cannot be taken, and in that case neither onSplitsVerified
            // nor onError is called.
            result = null;
            FileLock fileLock = null;
            try {
              // tryLock returns null when another process holds the lock and throws
              // OverlappingFileLockException when this process already holds it; both cases leave
              // fileLock null.
              fileLock = channel.tryLock();
            } catch (OverlappingFileLockException e) {
            }
            if (fileLock != null) {
              int status = 0;
              // Each failure sets a status and breaks out of this labelled block, skipping the
              // later steps while still reaching the lock release.
              copy: {
                try {
                  Log.i("SplitCompat", "Copying splits.");
                  for (Intent intent : (List<Intent>) list) {
                    String stringExtra = intent.getStringExtra("split_id");
                    AssetFileDescriptor descriptor = splitSession.context.getContentResolver()
                        .openAssetFileDescriptor(intent.getData(), "r");
                    File unverifiedCopy = SplitStorage.childFile(splitSession.storage.unverifiedDirectory(),
                        String.valueOf(stringExtra).concat(".apk"));
                    // Copies only when no verified file exists and the unverified copy is either
                    // missing or differs in length from the source. For example, a 1000-byte copy
                    // of a 1000-byte source is kept, while a 600-byte partial copy is overwritten.
                    if ((unverifiedCopy.exists() && unverifiedCopy.length() != descriptor.getLength() || !unverifiedCopy.exists())
                        && !splitSession.storage.verifiedSplitFile(stringExtra).exists()) {
                      try (InputStream ins = new BufferedInputStream(descriptor.createInputStream());
                           OutputStream fileOutputStream = new FileOutputStream(unverifiedCopy)) {
                        // Copies in 4096-byte chunks until read returns -1 or 0, after which both
                        // streams close.
                        byte[] bArr = new byte[4096];
                        while (true) {
                          int read = ins.read(bArr);
                          if (read <= 0) {
                            break;
                          }
                          fileOutputStream.write(bArr, 0, read);
                        }
                      }
                    } else {
                      // No copy stream took the descriptor over, so it is closed here.
                      descriptor.close();
                    }
                  }
                  Log.i("SplitCompat", "Splits copied.");
                } catch (Exception e2) {
                  Log.e("SplitCompat", "Error copying splits.", e2);
                  status = -13;
                  break copy;
                }
                File[] listFiles;
                try {
                  // Lists the directory again instead of reusing the copied names, so files left
                  // there from earlier runs are verified too.
                  listFiles = splitSession.storage.unverifiedDirectory().listFiles();
                } catch (IOException e) {
                  Log.e("SplitCompat", "Cannot access directory for unverified splits.", e);
                  status = -13;
                  break copy;
                }
                boolean verified;
                try {
                  // Version checks run only if the signature check passed.
                  verified = splitSession.verifier.verifySignatures(listFiles)
                      && splitSession.verifier.verifyVersions(listFiles);
                } catch (Exception e4) {
                  Log.e("SplitCompat", "Error verifying splits.", e4);
                  status = -11;
                  break copy;
                }
                if (!verified) {
                  Log.e("SplitCompat", "Split verification failed.");
                  status = -11;
                  break copy;
                }
                try {
                  File[] listFiles2 = splitSession.storage.unverifiedDirectory().listFiles();
                  // Files are sorted and then walked from last to first, and each one is made
                  // read-only before being renamed into the verified directory.
                  Arrays.sort(listFiles2);
                  int length = listFiles2.length;
                  while (--length >= 0) {
                    File file3 = listFiles2[length];
                    // The first call removes write permission for the owner only; the second
                    // removes it for everyone.
                    file3.setWritable(false, true);
                    file3.setWritable(false, false);
                    File file4 = listFiles2[length];
                    file4.renameTo(SplitStorage.childFile(splitSession.storage.verifiedDirectory(), file4.getName()));
                  }
                } catch (IOException e3) {
                  Log.e("SplitCompat", "Cannot write verified split.", e3);
                  status = -13;
                  break copy;
                }
                Log.i("SplitCompat", "Splits verified.");
              }
              // A status of 0 means every step succeeded; the lock is released only here, on the
              // path where it was acquired.
              result = status;
              fileLock.release();
            }
          }
        } catch (Exception e5) {
          Log.e("SplitCompat", "Error locking files.", e5);
          // Covers failure to create or lock the lock file, and any exception not handled inside
          // the block above.
          result = -13;
        }
        if (result != null) {
          if (result.intValue() == 0) {
            installCallback.onSplitsVerified();
          } else {
            installCallback.onError(result);
          }
        }
        return;
      }
      default: {
        final LocalTestingManager manager = (LocalTestingManager) this.owner;
        final List<File> apkFiles = (List<File>) this.callback;
        List list2 = (List) this.extra;
        Objects.requireNonNull(manager);
        ArrayList intents = new ArrayList<>();
        ArrayList moduleNames = new ArrayList<>();
        for (File apkFile : apkFiles) {
          // Each APK yields one intent whose split id is read from the file and whose module name
          // is derived from that split id; the module name is also collected separately.
          String splitNameFromFile = ApkSignatureV2Verifier.getSplitNameFromFile(apkFile);
          Uri fromFile = Uri.fromFile(apkFile);
          // Builds a VIEW intent that carries the file URI, the type the content resolver reports
          // for it, and read permission for the receiver.
          Intent intent2 = new Intent("android.intent.action.VIEW");
          intent2.setDataAndType(fromFile, manager.context.getContentResolver().getType(fromFile));
          intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          intent2.putExtra("module_name", LocalTestingManager.moduleNameOf(splitNameFromFile));
          intent2.putExtra("split_id", splitNameFromFile);
          intents.add(intent2);
          moduleNames.add(LocalTestingManager.moduleNameOf(ApkSignatureV2Verifier.getSplitNameFromFile(apkFile)));
        }
        // Without a current session state no simulation starts, and the intents built above are
        // dropped.
        final SessionState state = manager.getSessionState();
        if (state != null) {
          // The simulated download runs on the manager's executor, using the session's total byte
          // count.
          manager.executor.execute(new DownloadSimulation(manager, state.getTotalBytes(), intents, moduleNames, list2));
        }
        return;
      }
    }
  }
}
