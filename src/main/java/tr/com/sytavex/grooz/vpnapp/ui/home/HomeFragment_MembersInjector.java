/*
 * Dagger members injector for HomeFragment that fills its appPreferences and vpnDataShared fields.
 * The constructor or the create factory captures one provider per field. injectMembers then pulls
 * a value from each provider and hands it to the matching static setter, which assigns the field
 * directly.
 */
package tr.com.sytavex.grooz.vpnapp.ui.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import tr.com.sytavex.grooz.core_shared.data.VpnDataShared;
import tr.com.sytavex.grooz.vpnapp.data.AppPreferences;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<VpnDataShared> vpnDataSharedProvider;

  public HomeFragment_MembersInjector(Provider<AppPreferences> appPreferencesProvider,
      Provider<VpnDataShared> vpnDataSharedProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.vpnDataSharedProvider = vpnDataSharedProvider;
  }

  // Static factory with the same effect as calling the constructor.
  public static MembersInjector<HomeFragment> create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<VpnDataShared> vpnDataSharedProvider) {
    return new HomeFragment_MembersInjector(appPreferencesProvider, vpnDataSharedProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Preferences are assigned before shared VPN data. If the first provider throws, neither field
    // is assigned.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectVpnDataShared(instance, vpnDataSharedProvider.get());
  }

  @InjectedFieldSignature("tr.com.sytavex.grooz.vpnapp.ui.home.HomeFragment.appPreferences")
  public static void injectAppPreferences(HomeFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("tr.com.sytavex.grooz.vpnapp.ui.home.HomeFragment.vpnDataShared")
  public static void injectVpnDataShared(HomeFragment instance, VpnDataShared vpnDataShared) {
    // Direct field write, so HomeFragment.vpnDataShared must be visible to this package and not
    // final; it replaces any earlier value.
    instance.vpnDataShared = vpnDataShared;
  }
}
