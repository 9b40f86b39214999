/*
 * Holds a Context for other providers and offers a lookup of the optional local_testing_dir entry
 * in the manifest meta-data.
 */
package app.split;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

public final class LocalTestingConfig {
  public final Context context;

  public LocalTestingConfig(Context context) {
    this.context = context;
  }

  /** Reads the "local_testing_dir" entry from the application's manifest meta-data, if any. */
  @Nullable
  public static String readLocalTestingDir(Context context) {
    Bundle metaData;
    try {
      metaData =
          context.getPackageManager()
              .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
              .metaData;
    } catch (PackageManager.NameNotFoundException e) {
      // An unknown package name gives null, the same result as a missing entry.
      return null;
    }
    // metaData is null when the application declares no meta-data at all.
    return metaData != null ? metaData.getString("local_testing_dir") : null;
  }
}
