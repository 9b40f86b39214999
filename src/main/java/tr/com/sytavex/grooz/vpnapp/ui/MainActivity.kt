package tr.com.sytavex.grooz.vpnapp.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tr.com.sytavex.grooz.core_shared.data.VpnDataShared
import tr.com.sytavex.grooz.vpnapp.common.extension.toMillis
import tr.com.sytavex.grooz.vpnapp.common.helper.RemoteConfig
import tr.com.sytavex.grooz.vpnapp.data.AppPreferences
import tr.com.sytavex.grooz.vpnapp.databinding.ActivityMainBinding

/**
 * Hosts the mobile_navigation graph; applies the remote variables before the screens read them.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var appPrefences: AppPreferences

    @Inject
    lateinit var vpnDataShared: VpnDataShared

    @Inject
    lateinit var remoteConfig: RemoteConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without remote variables, neither the earn minutes nor the free time are written.
        remoteConfig.getVariables()?.let {
            appPrefences.setEarnMinuteTime(it.default_earn_minute)
            // The free time is granted on the first start only; later starts keep what is left.
            if (!vpnDataShared.hasVpnTimeLeft()) {
                vpnDataShared.vpnTimeLeft = it.default_free_time_minute.toMillis()
            }
        }
        // The layout is set only after the values above have been written.
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)
    }
}
