package tr.com.sytavex.grooz.vpnapp

import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.converter.gson.GsonConverterFactory
import tr.com.sytavex.grooz.groozlogin.data.local.GroozDataStore
import tr.com.sytavex.grooz.groozlogin.data.local.getDataStore
import tr.com.sytavex.grooz.groozlogin.di.RemoteModule
import tr.com.sytavex.grooz.vpnapp.TestSupport.launchHome
import tr.com.sytavex.grooz.vpnapp.TestSupport.waitUntil

/** Job 9: the anonymous session of the first start, and MyInterceptor's recovery from a stale session. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = GroozDataStore(app.getDataStore())

    private fun <T> stored(value: GroozDataStore.() -> Flow<T>) = runBlocking { store.value().first() }

    /** GET account through the app's own client, built the way RemoteModule builds it; the e-mail it answers. */
    private fun accountEmail(): String? = runBlocking {
        val client = RemoteModule.provideOkhttpClient(app, RemoteModule.provideInterceptor(app, store))
        val api = RemoteModule.provideLoginAPI(RemoteModule.provideRetrofit(GsonConverterFactory.create(), client))
        api.getAzulaUser().body()?.email
    }

    /** Home reached, and the tokens of the anonymous sign-in stored. */
    private fun startAnonymous(): String {
        launchHome()
        waitUntil { stored { getUserRefreshToken() } != null }
        return stored { getUserEmail() }!!
    }

    @Test
    fun firstStartHoldsAnAnonymousSessionTheServerKnows() {
        val email = startAnonymous()
        assertEquals(stored { getSessionUUID() } + "@anon.example", email)
        val token = stored { getUserAccessToken() }
        assertEquals(email, accountEmail())
        assertEquals(token, stored { getUserAccessToken() })
    }

    @Test
    fun staleAccessTokenIsRefreshedAndTheRequestRetried() {
        val email = startAnonymous()
        val refresh = stored { getUserRefreshToken() }!!
        runBlocking { store.saveAccessTokens("stale", refresh, 0, 0) }
        assertEquals(email, accountEmail())
        assertNotEquals("stale", stored { getUserAccessToken() })
        assertNotEquals(refresh, stored { getUserRefreshToken() })
    }

    @Test
    fun refusedRefreshFallsBackToTheSessionUuidThenToRegistration() {
        val email = startAnonymous()
        runBlocking { store.saveAccessTokens("stale", "stale", 0, 0) }
        assertEquals(email, accountEmail())

        // a session UUID the server has never seen: a new anonymous account is registered for it
        val uuid = UUID.randomUUID().toString()
        runBlocking { store.saveUUID(uuid); store.saveAccessTokens("stale", "stale", 0, 0) }
        assertEquals("$uuid@anon.example", accountEmail())
        assertEquals("$uuid@anon.example", stored { getUserEmail() })
    }
}
