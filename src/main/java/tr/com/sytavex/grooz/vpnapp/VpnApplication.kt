/*
 * Application entry point: after super.onCreate() it starts the ad SDK, then Facebook event
 * logging, Adapty and Amplitude, once per process start.
 */
package tr.com.sytavex.grooz.vpnapp

import android.app.Application
import com.adapty.Adapty
import com.amplitude.api.Amplitude
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import tr.com.sytavex.grooz.vpnapp.common.ads.AppOpenAds
import tr.com.sytavex.grooz.vpnapp.common.ads.MaxUtils
import tr.com.sytavex.grooz.vpnapp.common.helper.RemoteConfig

@HiltAndroidApp(Application::class)
class VpnApplication : Hilt_VpnApplication() {

    @Inject
    lateinit var remoteConfig: RemoteConfig


    override fun onCreate() {
        super.onCreate()

        // The app-open ad helper is created in the callback given to initSdk, not directly after
        // this call.
        MaxUtils.get().initSdk(applicationContext) {
            AppOpenAds.instance(applicationContext)
        }

        FacebookSdk.fullyInitialize();
        AppEventsLogger.activateApp(this);

        val api = "YOUR_ADAPTY_PUBLIC_SDK_KEY"

        Adapty.activate(applicationContext, api)
        // Foreground tracking is tied to this Application so Amplitude can follow when the app
        // moves between foreground and background.
        Amplitude.getInstance().initialize(
            applicationContext,
            "YOUR_AMPLITUDE_API_KEY"
        ).enableForegroundTracking(this)

    }
}
