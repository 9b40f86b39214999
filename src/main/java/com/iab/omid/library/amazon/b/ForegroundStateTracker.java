package com.iab.omid.library.amazon.b;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

/**
 * Process-wide singleton tracking whether the app is in the background and pushing foreground
 * state to every ad session. Field b is the started flag, c the background flag, d the listener.
 */
public class ForegroundStateTracker implements Application.ActivityLifecycleCallbacks {

    @SuppressLint("StaticFieldLeak")
    private static ForegroundStateTracker a = new ForegroundStateTracker();

    private boolean b;

    private boolean c;

    private a_2 d;

    public interface a_2 {
        void a(boolean foreground);
    }

    public static ForegroundStateTracker a() {
        return a;
    }

    private ForegroundStateTracker() {
    }

    /**
     * Acts only on a real change; while not started it records the state but notifies no session
     * or listener.
     */
    private void a(boolean background) {
        if (this.c != background) {
            this.c = background;
            if (this.b) {
                e();
                if (this.d != null) {
                    // The listener gets the foreground flag, the inverse of background.
                    this.d.a(!background);
                }
            }
        }
    }

    private void e() {
        // Sessions receive the foreground flag, the inverse of the stored background state.
        boolean foreground = !this.c;
        for (com.iab.omid.library.amazon.adsession.a_2 adSession : com.iab.omid.library.amazon.b.a_2.a().b()) {
            adSession.getAdSessionStatePublisher().a(foreground);
        }
    }

    /**
     * Only an Application can register lifecycle callbacks; any other context is ignored without
     * error.
     */
    public void a(@NonNull Context context) {
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
    }

    public void a(a_2 listener) {
        this.d = listener;
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public void onActivityStarted(Activity activity) {
        // Starting any activity counts as foreground.
        a(false);
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
        // Background only when the process is not in the foreground and no active ad view holds window focus.
        boolean notForeground = d().importance != 100;
        boolean noFocusedAdView = true;
        for (com.iab.omid.library.amazon.adsession.a_2 adSession : com.iab.omid.library.amazon.b.a_2.a().c()) {
            if (adSession.f()) {
                View view = adSession.e();
                if (view != null && view.hasWindowFocus()) {
                    noFocusedAdView = false;
                }
            }
        }
        // One focused ad view keeps the state foreground even when the process is not.
        a(notForeground && noFocusedAdView);
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Marks started, resets to foreground and pushes that state to sessions at once, since
     * a(boolean) would not fire if the flag was already false.
     */
    public void b() {
        this.b = true;
        this.c = false;
        e();
    }

    /**
     * Stopping clears the listener too; call a(listener) again after the next start.
     */
    public void c() {
        this.b = false;
        this.c = false;
        this.d = null;
    }

    @RequiresApi(api = 16)
    @VisibleForTesting
    public ActivityManager.RunningAppProcessInfo d() {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        return runningAppProcessInfo;
    }
}
