package app.split;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import tasks.Task2;

/**
 * Runs one of two storage jobs: mode 0 cleans the pack folders and marks packs whose version is
 * not the current one as stale; any other mode scans the installed packs and reports their states.
 */
public final class StorageMaintenanceTask implements Runnable {

  public final Object payload;

  public final int mode;

  public StorageMaintenanceTask(Object payload, int mode) {
    this.mode = mode;
    this.payload = payload;
  }


  

  @Override
  public final void run() {
    switch (mode) {
        case 0 -> {
            SplitInfo splitInfo =(SplitInfo) payload;
            ArrayList<File> dirs = splitInfo.listPackDirs();

            for (File packDir : dirs) {
                // A null listing means the entry is not a readable directory, so it is skipped
                // before any deletion.
                if (packDir.listFiles() == null) {
                    continue;
                }

                // The version is read from the folder as it stands, before anything in it is
                // deleted.
                long packVersion = SplitInfo.readVersion(packDir, false);
                if (splitInfo.versionProvider.currentVersion() != packVersion) {
                    // The marker goes inside the folder named after the pack's own version, for
                    // example packDir/5/stale.tmp when the pack holds version 5 and the current
                    // version is 6.
                    File stalePackMarker = new File(new File(packDir, String.valueOf(packVersion)), "stale.tmp");
                    try {
                        stalePackMarker.createNewFile();
                    } catch (IOException e) {
                        // A failed marker write is only logged, and cleanup of the folder goes on.
                        SplitInfo.logger.info("Could not write staleness marker.");
                    }
                }

                // listFiles is called again because the new marker changes the contents; the
                // folder of the pack's own version, which holds the marker, is kept.
                for (File file : packDir.listFiles()) {
                    if (!file.getName().equals(String.valueOf(packVersion))) {
                        SplitInfo.delete(file);
                    }
                }
            }
        }
        default -> {
            ScanRequest task = (ScanRequest) payload;

            PackStateService onCompleteListener = (PackStateService) task.statesProvider.get();

            SplitInfo splitInfo = task.splitInfo;
            Objects.requireNonNull(splitInfo);

            Map states = new HashMap<>();


            Map<String, PackLocation> locations = new HashMap<>();

            // One IOException from a canonical path ends the whole scan, so packs after the
            // failing one are left out of the report.
            try {
                for (File dir : splitInfo.listPackDirs()) {
                    String path = splitInfo.findPackPath(dir.getName());
                    PackLocation location = null;
                    if (path != null) {
                        File assetsDir = new File(path, "assets");
                        // A pack path without an assets directory is logged and left out of the
                        // result.
                        if (!assetsDir.isDirectory()) {
                            SplitInfo.logger.info("Failed to find assets directory: %s", assetsDir);
                        } else {

                            String real = assetsDir.getCanonicalPath();

                            location = new PackLocation(0, path, real);

                        }
                    }
                    if (location != null) {
                        locations.put(dir.getName(), location);
                    }
                }
            } catch (IOException e) {
                SplitInfo.logger.info("Could not process directory while scanning installed packs: %s", e);
            }

            // Only packs with a resolved assets directory get a state entry, and findPackLocation
            // supplies that state.
            for (String name : locations.keySet()) {
                states.put(name, splitInfo.findPackLocation(name));
            }

            Task2 taskObj = onCompleteListener.createTask(states);

            Executor executor = (Executor) task.executorProvider.get();

            SplitInfo splitInfoInstance = task.splitInfo;
            Objects.requireNonNull(splitInfoInstance);

            // Both listeners run on an executor taken from the provider, so the success and
            // failure callbacks may run on different executors.
            taskObj.addOnSuccessListener(executor, new CompletionListener(splitInfoInstance));
            taskObj.addOnFailureListener((Executor) task.executorProvider.get(), ErrorLogger.LOGGER);
        }
    }
  }
}
