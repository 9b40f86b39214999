// Stand-in for the Facebook SDK's com.facebook.appevents.AppEventsLogger: no events service to report to.
package com.facebook.appevents;

import android.app.Application;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

public final class AppEventsLogger {
    public static void activateApp(Application application) {
        if (!FacebookSdk.isInitialized()) throw new FacebookException("The Facebook SDK has not been initialized");
    }
}
