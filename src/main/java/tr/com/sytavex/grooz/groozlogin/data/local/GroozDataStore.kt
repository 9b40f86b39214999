/*
 * Keeps one user's session in a Preferences DataStore: a session id, an email, and an access and
 * refresh token pair with their two expiry integers. Each getter maps the store's data stream to a
 * single key, so it emits again whenever the preferences change and emits null until that key is
 * written. Writes go through suspending edit calls, and clear wipes everything at once.
 */
package tr.com.sytavex.grooz.groozlogin.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GroozDataStore(
    private val dataStore: DataStore<Preferences>,
) {

    /**
     * Removes every preference in this DataStore instance, including keys not declared below.
     */
    suspend fun clear() { dataStore.edit { preference -> preference.clear() } }

    fun getSessionUUID(): Flow<String?> = dataStore.data.map { preferences ->
        preferences[USER_UUID]
    }

    fun getUserAccessToken(): Flow<String?> = dataStore.data.map { preferences ->
        preferences[USER_ACCESS_TOKEN]
    }

    fun getUserEmail(): Flow<String?> = dataStore.data.map { preferences ->
        preferences[USER_EMAIL]
    }

    fun getUserExpiresIn(): Flow<Int?> = dataStore.data.map { preferences ->
        preferences[USER_EXPIRES_IN]
    }

    fun getUserRefreshExpiresIn(): Flow<Int?> = dataStore.data.map { preferences ->
        preferences[USER_REFRESH_EXPIRES_IN]
    }

    fun getUserRefreshToken(): Flow<String?> = dataStore.data.map { preferences ->
        preferences[USER_REFRESH_TOKEN]
    }

    suspend fun saveAccessTokens(
        accessToken: String,
        refreshToken: String,
        expiresIn: Int,
        refreshExpiresIn: Int,
    ) {
        // All four values are written in one edit transaction, so a reader never sees a new access
        // token paired with an old refresh token.
        dataStore.edit { preferences ->
            preferences[USER_ACCESS_TOKEN] = accessToken
            preferences[USER_REFRESH_TOKEN] = refreshToken
            preferences[USER_EXPIRES_IN] = expiresIn
            preferences[USER_REFRESH_EXPIRES_IN] = refreshExpiresIn
        }
    }

    suspend fun saveUUID(uuid: String) {
        // Overwrites any earlier UUID; only clear removes it.
        dataStore.edit { preferences ->
            preferences[USER_UUID] = uuid
        }
    }

    suspend fun setCurrentUserEmail(email: String?) {
        dataStore.edit { preferences ->
            // A null email leaves the stored one unchanged.
            preferences[USER_EMAIL] = email ?: return@edit
        }
    }

    /**
     * These key names are the stored identifiers, so renaming one leaves values saved under the
     * old name unreadable.
     */
    companion object {
        private val USER_ACCESS_TOKEN = stringPreferencesKey("USER_ACCESS_TOKEN")
        private val USER_REFRESH_TOKEN = stringPreferencesKey("USER_REFRESH_TOKEN")
        private val USER_EXPIRES_IN = intPreferencesKey("USER_EXPIRES_IN")
        private val USER_REFRESH_EXPIRES_IN = intPreferencesKey("USER_REFRESH_EXPIRES_IN")
        private val USER_EMAIL = stringPreferencesKey("USER_EMAIL")
        private val USER_UUID = stringPreferencesKey("USER_UUID")
    }
}
