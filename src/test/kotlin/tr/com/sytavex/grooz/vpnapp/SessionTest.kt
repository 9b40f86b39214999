/*
 * Covers the anonymous session started on first launch and how the app's HTTP client recovers when
 * stored tokens go stale. Most tests launch home, which clears the app's DataStore, then wait
 * until the sign-in has stored its tokens. They read stored values through one GroozDataStore over
 * that same DataStore, overwrite tokens to force each recovery path, and call the account endpoint
 * through a client built as RemoteModule builds it. The checks compare the e-mail the server
 * answers with the tokens left in the store. The last two tests drive the use cases and the
 * safe-call helper directly against a slowed store and forged HTTP errors.
 */
package tr.com.sytavex.grooz.vpnapp

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import okhttp3.ResponseBody.Companion.toResponseBody
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory
import tr.com.sytavex.grooz.basegrooz.ResourceAlt
import tr.com.sytavex.grooz.basegrooz.ResourceError
import tr.com.sytavex.grooz.groozlogin.data.local.GroozDataStore
import tr.com.sytavex.grooz.groozlogin.data.local.getDataStore
import tr.com.sytavex.grooz.groozlogin.data.remote.SafeApiCallForInterceptor
import tr.com.sytavex.grooz.groozlogin.data.repository.LoginUserRepositoryImpl
import tr.com.sytavex.grooz.groozlogin.di.RemoteModule
import tr.com.sytavex.grooz.groozlogin.domain.use_case.AnonymousUseCase
import tr.com.sytavex.grooz.groozlogin.domain.use_case.LoginUserUseCase
import tr.com.sytavex.grooz.groozlogin.utils.GroozLogin
import tr.com.sytavex.grooz.vpnapp.TestSupport.launchHome
import tr.com.sytavex.grooz.vpnapp.TestSupport.waitUntil

/** Job 9: the anonymous session of the first start, and MyInterceptor's recovery from a stale session. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Wraps app.getDataStore(), the store launchHome clears, so the test sees what the app wrote
     * and the app sees the tokens the test overwrites.
     */
    private val store = GroozDataStore(app.getDataStore())

    /**
     * Runs a flow getter on the store and blocks for its first value, so stored { getUserEmail() }
     * gives the e-mail stored at that moment.
     */
    private fun <T> stored(value: GroozDataStore.() -> Flow<T>) = runBlocking { store.value().first() }

    /** The auth API on the app's own client, built the way RemoteModule builds it. */
    private fun loginApi() = RemoteModule.provideLoginAPI(RemoteModule.provideRetrofit(GsonConverterFactory.create(),
        RemoteModule.provideOkhttpClient(app, RemoteModule.provideInterceptor(app, store))))

    /** GET account; the e-mail it answers. */
    private fun accountEmail(): String? = runBlocking { loginApi().getAzulaUser().body()?.email }

    /** Home reached, and the tokens of the anonymous sign-in stored. */
    private fun startAnonymous(): String {
        launchHome()
        // A stored refresh token marks the end of the anonymous sign-in, and the e-mail is read
        // only after it, so the !! holds once the sign-in has saved both.
        waitUntil { stored { getUserRefreshToken() } != null }
        return stored { getUserEmail() }!!
    }

    @Test
    fun firstStartHoldsAnAnonymousSessionTheServerKnows() {
        val email = startAnonymous()
        assertEquals(stored { getSessionUUID() } + "@anon.example", email)
        val token = stored { getUserAccessToken() }
        assertEquals(email, accountEmail())
        // The access token is unchanged after the call, so a fresh token passes the interceptor
        // without a refresh.
        assertEquals(token, stored { getUserAccessToken() })
    }

    @Test
    fun staleAccessTokenIsRefreshedAndTheRequestRetried() {
        val email = startAnonymous()
        val refresh = stored { getUserRefreshToken() }!!
        // Only the access token goes stale, so the interceptor must use the kept refresh token;
        // the two checks below show that a refresh replaces both tokens.
        runBlocking { store.saveAccessTokens("stale", refresh, 0, 0) }
        assertEquals(email, accountEmail())
        assertNotEquals("stale", stored { getUserAccessToken() })
        assertNotEquals(refresh, stored { getUserRefreshToken() })
    }

    @Test
    fun refusedRefreshFallsBackToTheSessionUuidThenToRegistration() {
        val email = startAnonymous()
        // With both tokens stale the refresh is refused, and the interceptor signs in again with
        // the stored session UUID, giving back the same account.
        runBlocking { store.saveAccessTokens("stale", "stale", 0, 0) }
        assertEquals(email, accountEmail())

        // a session UUID the server has never seen: a new anonymous account is registered for it
        val uuid = UUID.randomUUID().toString()
        // The server has never seen this UUID, so the fallback registers it, and both the answer
        // and the stored e-mail switch to the new address.
        runBlocking { store.saveUUID(uuid); store.saveAccessTokens("stale", "stale", 0, 0) }
        assertEquals("$uuid@anon.example", accountEmail())
        assertEquals("$uuid@anon.example", stored { getUserEmail() })
    }

    @Test
    fun anonymousSignInReportsOnceOnTheMainThread() {
        val activity = launchHome().get()
        // Empty tokens leave no session for loginWithAnony to reuse.
        runBlocking { store.saveAccessTokens("", "", 0, 0) }
        val results = SignInResults()
        GroozLogin(activity).apply {
            setupGroozLogin(activity, activity, null, results)
            loginWithAnony()
        }
        // next() waits for the first result and then 500 ms more, so exactly ["success"] means one
        // report and no "off the main thread" mark.
        assertEquals(listOf("success"), results.next())
    }

    /** The app's store, each write taking a while, as on a slow disk. */
    private class SlowStore(private val store: DataStore<Preferences>) : DataStore<Preferences> by store {
        override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
            // Each write waits 300 ms, so a use case that reported success before its tokens were
            // written would fail the check below.
            delay(300)
            return store.updateData(transform)
        }
    }

    @Test
    fun signInsReportSuccessOnceTheTokensAreStored() {
        // Launches the app so the store starts clean and the local server is running before the
        // APIs are built.
        startAnonymous()
        val slow = GroozDataStore(SlowStore(app.getDataStore()))
        val repository = LoginUserRepositoryImpl(loginApi())
        for (login in listOf(AnonymousUseCase(repository, slow).loginAnony(),
            runBlocking { LoginUserUseCase(repository, slow).getGoogleLoginUser("google-id-token:ada@example.com", null) })) {
            // Skips Loading values; an error result fails the cast with ClassCastException.
            val success = runBlocking { login.first { it !is ResourceAlt.Loading } } as ResourceAlt.Success
            // Read right after Success, so the token must already be stored, despite the slow
            // write.
            assertEquals(success.data.accessToken, stored { getUserAccessToken() })
        }
    }

    @Test
    fun refusedCallsCarryTheServersMessage() {
        fun refused(code: Int) = runBlocking {
            // The interface's own safeApiCall is reached through an empty anonymous
            // implementation.
            object : SafeApiCallForInterceptor {}.safeApiCall<Any> {
                throw HttpException(Response.error<Any>(code, "invalid refresh token".toResponseBody()))
            }
        }
        // The status picks the error type: 400 gives BadRequestError and 500 gives
        // HttpExceptionError, each carrying the response body as its message.
        assertEquals(ResourceError.BadRequestError("invalid refresh token"), refused(400))
        assertEquals(ResourceError.HttpExceptionError("invalid refresh token"), refused(500))
    }
}
