package tr.com.sytavex.grooz.vpnapp

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import java.time.Duration
import localapi.LocalApiServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tr.com.sytavex.grooz.vpnapp.ui.MainActivity

/** The local API stand-in, shared by every test of this JVM, and the app started the way Android starts it. */
object TestSupport {
    val server: LocalApiServer by lazy {
        LocalApiServer.start().also {
            System.setProperty("grooz.vpnApi", it.baseUrl())
            System.setProperty("grooz.authApi", it.baseUrl())
        }
    }

    /** Launcher intent from the package manager into its activity; returns once the splash has reached home. */
    fun launchHome(): ActivityController<MainActivity> {
        server
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(cls, launch).setup() as ActivityController<MainActivity>
        waitUntil { controller.get().currentFragment()?.javaClass?.simpleName == "HomeFragment" }
        return controller
    }

    fun MainActivity.currentFragment(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Runs the main looper (and its clock) while background work finishes, until the condition holds. */
    fun waitUntil(timeoutMillis: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }
}
