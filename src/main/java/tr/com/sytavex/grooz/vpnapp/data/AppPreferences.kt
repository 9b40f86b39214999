/*
 * Keeps the app's persisted settings (last server id, earn-minute time, rate-us count, login flag
 * and premium flag) in a Preferences DataStore. Each value is read as a Flow that re-emits on
 * every store change and falls back to a default when its key is absent. Each setter starts its
 * edit on a private IO coroutine scope and returns before the write lands.
 */
package tr.com.sytavex.grooz.vpnapp.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tr.com.sytavex.grooz.vpnapp.domain.model.Server

class AppPreferences @Inject constructor(
    private val dataStore: DataStore<Preferences>,
) {

    // VPN Config
    val lastVpnConfig: Flow<String?>
        get() = dataStore.data.map { it[lastVpnServer] }

    /**
     * Only the server's id is stored, so lastVpnConfig later emits that id string, or null if no
     * server was ever saved.
     */
    fun setLastVpnConfig(value: Server) {
        // Because the setter returns at once, a read made right after it may still see the old
        // value until the edit completes.
        scope.launch {
            dataStore.edit { prefs -> prefs[lastVpnServer] = value.id }
        }
    }

    // Earn Minute Time
    val earnMinuteTime: Flow<Int>
        get() = dataStore.data.map { it[earnMinuteTimeKey] ?: 30 }

    /**
     * Until this is first called, earnMinuteTime reports 30.
     */
    fun setEarnMinuteTime(value: Int) {
        scope.launch {
            dataStore.edit { prefs -> prefs[earnMinuteTimeKey] = value }
        }
    }

    // Rate US
    val rateUsCount: Flow<Int>
        get() = dataStore.data.map { it[rateUsKey] ?: 0 }

    fun setRateCount(value: Int) {
        scope.launch {
            dataStore.edit { prefs -> prefs[rateUsKey] = value }
        }
    }

    // isLogin
    val isLogin: Flow<Boolean>
        get() = dataStore.data.map { it[isLoginKey] ?: true }

    /**
     * Until this is first called, isLogin reports true.
     */
    fun setLogin(value: Boolean) {
        scope.launch {
            dataStore.edit { prefs -> prefs[isLoginKey] = value }
        }
    }

    // Premium
    val isPremium: Flow<Boolean>
        get() = dataStore.data.map { it[premiumKey] ?: false }

    fun setPremium(value: Boolean) {
        scope.launch {
            dataStore.edit { prefs -> prefs[premiumKey] = value }
        }
    }

    /**
     * SupervisorJob keeps one failed edit from cancelling the other writes running in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * These string names are what is written to disk, so renaming one makes its stored value
     * unreachable.
     */
    private companion object {
        // VPN Config
        private val lastVpnServer = stringPreferencesKey("last_server")

        // Free Default Time
        private val defaultFreeTimeKey = intPreferencesKey("default_free_time")

        // Earn Minute Time
        private val earnMinuteTimeKey = intPreferencesKey("earn_minute_time")

        // Rate US
        private val rateUsKey = intPreferencesKey("rate_us_count")

        // Login
        private val isLoginKey = booleanPreferencesKey("is_login")

        // Purchases
        private val premiumKey = booleanPreferencesKey("premium_state")
    }

}
