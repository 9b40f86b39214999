package tr.com.sytavex.grooz.vpnapp

import android.app.Activity
import android.app.Service
import android.os.Looper
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.adapty.Adapty
import com.applovin.mediation.ads.MaxFullscreenAd
import com.facebook.AccessToken
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import localapi.LocalApiServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import tr.com.sytavex.grooz.groozlogin.data.local.getDataStore
import tr.com.sytavex.grooz.groozlogin.data.model.LoginUserResponse
import tr.com.sytavex.grooz.groozlogin.utils.azula.AzulaCallback
import tr.com.sytavex.grooz.vpnapp.ui.MainActivity
import tr.com.sytavex.grooz.vpnapp.ui.servers.ServersListFragment
import tr.com.sytavex.grooz.vpnapp.ui.view.ServerInfo

/** The local API stand-in, shared by every test of this JVM, and the app started the way Android starts it. */
object TestSupport {
    /**
     * Lazy, so one server serves the whole JVM. Its base URL goes into the system properties
     * before the first launch, because launchHome touches server first.
     */
    val server: LocalApiServer by lazy {
        LocalApiServer.start().also {
            System.setProperty("grooz.vpnApi", it.baseUrl())
            System.setProperty("grooz.authApi", it.baseUrl())
        }
    }

    /**
     * Shared across tests until stopServices clears it; waitUntil reuses a running service of the
     * same class.
     */
    private val services = mutableListOf<ServiceController<out Service>>()
    /**
     * Counts every start command across all services, so each startId is new.
     */
    private var starts = 0

    /**
     * Launcher intent from the package manager into its activity; returns once the splash has reached home.
     * State that outlives a Robolectric test (the one DataStore, the stand-ins' test hooks) starts clean;
     * [prepare] runs before the launch.
     */
    fun launchHome(prepare: () -> Unit = {}): ActivityController<MainActivity> {
        server
        val app = RuntimeEnvironment.getApplication()
        // The app's one DataStore outlives the test, so it is emptied before each launch.
        runBlocking { app.getDataStore().edit { it.clear() } }
        Adapty.testPurchases.clear()
        MaxFullscreenAd.failLoadsWith = null
        AccessToken.setCurrentAccessToken(null)
        prepare()
        // Robolectric does not start manifest providers itself. This runs the androidx-startup
        // initializers under the authority they are registered with.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<out Activity>
        // The launcher activity is taken from the manifest; the cast assumes it is MainActivity.
        val controller = Robolectric.buildActivity(cls, launch).setup() as ActivityController<MainActivity>
        // Compared by simple name; the home fragment's class is not referenced here.
        waitUntil { controller.get().currentFragment()?.javaClass?.simpleName == "HomeFragment" }
        return controller
    }

    /** The shown destination of type [T], a bottom sheet included (those are never the primary one). */
    inline fun <reified T : Fragment> MainActivity.destination(): T? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /** Home's server card -> server list -> the first (free) row; returns home's root once the card shows it. */
    fun MainActivity.chooseFreeServer(): View {
        val root = window.decorView
        root.findViewById<View>(R.id.serverInfoCard).performClick()
        var row: View? = null
        waitUntil {
            // The first row has no view holder until the list is laid out, so it is looked up
            // again on each round.
            row = destination<ServersListFragment>()?.dialog?.findViewById<RecyclerView>(R.id.serverList)
                ?.findViewHolderForAdapterPosition(0)?.itemView
            row != null
        }
        row!!.performClick()
        // Waits until the card shows the chosen server, which is expected to be Germany.
        waitUntil { root.findViewById<ServerInfo>(R.id.serverInfo).title == "Germany" }
        return root
    }

    fun MainActivity.currentFragment(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Runs the main looper (and its clock) while background work finishes, until the condition holds; a service
     * the app started is run as Android would run it.
     */
    fun waitUntil(timeoutMillis: Long = 15_000, condition: () -> Boolean) {
        // The timeout is wall-clock time. The looper's clock runs 20 ms per round, so it moves
        // faster than real time.
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            // Robolectric only records startService calls. Each round delivers at most one of
            // them, creating the service once and keeping it.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedService?.let { intent ->
                val running = services.firstOrNull { it.get().javaClass.name == intent.component!!.className }
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(intent.component!!.className) as Class<out Service>
                (running?.withIntent(intent) ?: Robolectric.buildService(cls, intent).create().also { services += it })
                    .startCommand(0, ++starts)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Gives background threads real time to finish between looper runs.
            Thread.sleep(5)
        }
    }

    /** Lets [millis] of the app's clock pass, running what falls due. */
    fun passTime(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Stops the services the app started; their static state would outlive the test. Call from @After. */
    fun stopServices() {
        services.forEach { it.destroy() }
        services.clear()
    }
}

/** The results a sign-in reports to its caller, each marked when it arrived off the main thread. */
class SignInResults : AzulaCallback {
    /**
     * Results may arrive from other threads while the test reads the list.
     */
    val seen = CopyOnWriteArrayList<String>()

    private fun add(result: String) {
        seen += if (Looper.myLooper() == Looper.getMainLooper()) result else "$result off the main thread"
    }

    override fun onSuccess(user: LoginUserResponse) = add("success")
    override fun onError(e: String) = add("error")
    /**
     * Logout results are not recorded; only sign-in results are counted.
     */
    override fun onLogoutSuccess() {}
    override fun onLogoutError(e: Exception) {}

    /** Waits for the next result, then a while longer for any that should not come. */
    fun next(): List<String> {
        // Only the results after this count are returned, so earlier ones do not count.
        val count = seen.size
        TestSupport.waitUntil { seen.size > count }
        val end = System.currentTimeMillis() + 500
        // Keeps the looper running for 500 ms of wall-clock time, so a late duplicate still shows
        // up.
        TestSupport.waitUntil { System.currentTimeMillis() > end }
        return seen.drop(count)
    }
}
