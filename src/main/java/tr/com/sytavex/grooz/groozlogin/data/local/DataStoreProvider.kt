package tr.com.sytavex.grooz.groozlogin.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The delegate keeps one store per process, bound to the application context. */
private val Context.groozPreferences by preferencesDataStore(name = "grooz")

/**
 * The one preferences store of the app: the app's AppPreferences and the sign-in module's
 * GroozDataStore both read and write it, so GroozDataStore.clear() also removes the app's keys.
 */
fun Context.getDataStore(): DataStore<Preferences> = groozPreferences
