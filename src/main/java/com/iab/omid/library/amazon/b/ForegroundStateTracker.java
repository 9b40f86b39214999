/*
 * An activity start marks the app foreground at once, while an activity stop recomputes background
 * from the process importance and from whether any active ad session's view holds window focus.
 * setBackground acts only on a real change and only after start. It then pushes the new state to
 * each ad session and to the optional listener. register must receive the Application context for
 * any callbacks to arrive; start resets to foreground and notifies, and stop silences
 * notifications and drops the listener.
 */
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
 * state to every ad session.
 */
public class ForegroundStateTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Created once when the class loads; getInstance always returns this same object.
     */
    @SuppressLint("StaticFieldLeak")
    private static ForegroundStateTracker instance = new ForegroundStateTracker();

    /**
     * Gates every notification from setBackground; false until start and again after stop.
     */
    private boolean started;

    /**
     * Starts false, so the tracker reports foreground until a stop event computes otherwise.
     */
    private boolean background;

    private ForegroundListener listener;

    public interface ForegroundListener {
        void onForegroundChanged(boolean foreground);
    }

    public static ForegroundStateTracker getInstance() {
        return instance;
    }

    private ForegroundStateTracker() {
    }

    /**
     * An equal value returns early, so repeated starts or stops notify nobody. Before start the
     * flag still updates silently, and start then overwrites it with false.
     */
    private void setBackground(boolean background) {
        if (this.background != background) {
            this.background = background;
            if (this.started) {
                notifySessions();
                if (this.listener != null) {
                    this.listener.onForegroundChanged(!background);
                }
            }
        }
    }

    private void notifySessions() {
        boolean foreground = !this.background;
        // Every session in the list returned by b() gets the same foreground value.
        for (com.iab.omid.library.amazon.adsession.a_2 adSession : com.iab.omid.library.amazon.b.a_2.a().b()) {
            adSession.getAdSessionStatePublisher().a(foreground);
        }
    }

    public void register(@NonNull Context context) {
        // Any other Context, such as an Activity, is ignored and no lifecycle callbacks arrive.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
    }

    public void setListener(ForegroundListener listener) {
        this.listener = listener;
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public void onActivityStarted(Activity activity) {
        setBackground(false);
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
        // Background only when the process is not in the foreground and no active ad view holds window focus.
        boolean notForeground = getRunningAppProcessInfo().importance != 100;
        // Starts true; one focused view in any active session is enough to keep the app in
        // foreground.
        boolean noFocusedAdView = true;
        for (com.iab.omid.library.amazon.adsession.a_2 adSession : com.iab.omid.library.amazon.b.a_2.a().c()) {
            // Only sessions for which f() is true are checked, and a null view counts as
            // unfocused.
            if (adSession.f()) {
                View view = adSession.e();
                if (view != null && view.hasWindowFocus()) {
                    noFocusedAdView = false;
                }
            }
        }
        // Example: importance 100 gives false whatever the views hold; importance 200 with no
        // focused ad view gives true and notifies if the state changed.
        setBackground(notForeground && noFocusedAdView);
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Marks started, resets to foreground and pushes that state to sessions at once, since
     * setBackground would not fire if the flag was already false.
     */
    public void start() {
        this.started = true;
        this.background = false;
        notifySessions();
    }

    /**
     * Stopping clears the listener too; call setListener again after the next start.
     */
    public void stop() {
        this.started = false;
        // With the flag back at false, the first stop after the next start is compared against
        // foreground.
        this.background = false;
        this.listener = null;
    }

    @RequiresApi(api = 16)
    @VisibleForTesting
    public ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo() {
        // getMyMemoryState fills the passed object in place, so each call builds a fresh one.
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        return runningAppProcessInfo;
    }
}
