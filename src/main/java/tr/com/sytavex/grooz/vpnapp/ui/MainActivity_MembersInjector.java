/*
 * Fills the three injectable fields of a MainActivity: its AppPreferences, VpnDataShared and
 * RemoteConfig. injectMembers resolves each value from its provider and writes it through the
 * matching static setter. Each setter assigns the field directly, so those fields cannot be
 * private, and they hold values only after injection has run. The static setters can also be
 * called one at a time to set a single field.
 */
package tr.com.sytavex.grooz.vpnapp.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import tr.com.sytavex.grooz.core_shared.data.VpnDataShared;
import tr.com.sytavex.grooz.vpnapp.common.helper.RemoteConfig;
import tr.com.sytavex.grooz.vpnapp.data.AppPreferences;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
  })
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppPreferences> appPrefencesProvider;

  private final Provider<VpnDataShared> vpnDataSharedProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public MainActivity_MembersInjector(Provider<AppPreferences> appPrefencesProvider,
      Provider<VpnDataShared> vpnDataSharedProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.appPrefencesProvider = appPrefencesProvider;
    this.vpnDataSharedProvider = vpnDataSharedProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AppPreferences> appPrefencesProvider,
      Provider<VpnDataShared> vpnDataSharedProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new MainActivity_MembersInjector(appPrefencesProvider, vpnDataSharedProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set in this fixed order. If a provider throws, the fields after it stay unset.
    injectAppPrefences(instance, appPrefencesProvider.get());
    injectVpnDataShared(instance, vpnDataSharedProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  @InjectedFieldSignature("tr.com.sytavex.grooz.vpnapp.ui.MainActivity.appPrefences")
  public static void injectAppPrefences(MainActivity instance, AppPreferences appPrefences) {
    // This is a direct field write. The field keeps the spelling appPrefences, and the signature
    // annotation above has to name it exactly.
    instance.appPrefences = appPrefences;
  }

  @InjectedFieldSignature("tr.com.sytavex.grooz.vpnapp.ui.MainActivity.vpnDataShared")
  public static void injectVpnDataShared(MainActivity instance, VpnDataShared vpnDataShared) {
    instance.vpnDataShared = vpnDataShared;
  }

  @InjectedFieldSignature("tr.com.sytavex.grooz.vpnapp.ui.MainActivity.remoteConfig")
  public static void injectRemoteConfig(MainActivity instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
