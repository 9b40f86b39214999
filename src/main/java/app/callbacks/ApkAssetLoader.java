/*
 * Pairs one target object with a boolean so they can serve as a callback. call treats the target
 * as a String and returns ShadowArscApkAssets9.d's ApkAssets, while run treats it as a
 * CppAssetManager; the other method throws ClassCastException.
 */
package app.callbacks;

import android.content.res.ApkAssets;

import org.robolectric.res.android.CppAssetManager;
import org.robolectric.shadows.ShadowArscApkAssets9;
import org.robolectric.util.PerfStatsCollector;

public final class ApkAssetLoader implements
        hooks.Runners.Runner,
        PerfStatsCollector.ThrowingRunnable,
        ShadowArscApkAssets9.ApkAssetMaker {
    public final Object target;
    public final boolean flag;

    public ApkAssetLoader(Object target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    @Override
    public ApkAssets call() {
        return ShadowArscApkAssets9.d((String) target, flag);
    }

    @Override
    public void run() {
        CppAssetManager.a((CppAssetManager)target, flag);
    }
}
