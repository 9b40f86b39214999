/*
 * Wraps Firebase Remote Config. Building an instance sets up the shared Firebase instance with a
 * one-hour minimum fetch interval and bundled XML defaults, then starts a fetch-and-activate.
 * getVariables reads the vpn_variables key as JSON and parses it into RemoteVariables, so it can
 * return default values until a fetch has been activated.
 */
package tr.com.sytavex.grooz.vpnapp.common.helper

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import tr.com.sytavex.grooz.vpnapp.R
import tr.com.sytavex.grooz.vpnapp.common.extension.jsonToObjectOrNull
import tr.com.sytavex.grooz.vpnapp.domain.model.RemoteVariables

class RemoteConfig {
    companion object {
        const val VARIABLES = "vpn_variables"


        private fun onFetchComplete(
            remoteConfig: RemoteConfig,
            task: Task<*>,
        ) {
            if (task.isSuccessful) {
                remoteConfig.firebaseRemoteConfig.fetchAndActivate()
            }
        }
    }

    private val firebaseRemoteConfig: FirebaseRemoteConfig by lazy {
        val configSettings =
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60 * 60)
                .build()
        FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(configSettings)
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }

    init {
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            onFetchComplete(this, task)
        }
    }

    fun getVariables(): RemoteVariables? {
        val data = firebaseRemoteConfig.getString(VARIABLES)

        // A blank value returns null without calling Gson.
        if (data.isBlank()) {
            return null
        }

        return Gson().jsonToObjectOrNull(data, RemoteVariables::class.java)
    }
}
