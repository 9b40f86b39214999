/*
 * Dagger members injector that gives ServersListFragment its appPreferences and serverAdapter
 * fields. The two providers are stored at construction. injectMembers asks each provider for a
 * value and passes it to a static setter that writes the field directly.
 */
package tr.com.sytavex.grooz.vpnapp.ui.servers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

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
public final class ServersListFragment_MembersInjector implements MembersInjector<ServersListFragment> {
  private final Provider<AppPreferences> appPreferencesProvider;

  // If this provider is backed by ServerAdapter_Factory, each get() builds a new adapter, so
  // fragments do not share one.
  private final Provider<ServerAdapter> serverAdapterProvider;

  public ServersListFragment_MembersInjector(Provider<AppPreferences> appPreferencesProvider,
      Provider<ServerAdapter> serverAdapterProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.serverAdapterProvider = serverAdapterProvider;
  }

  public static MembersInjector<ServersListFragment> create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ServerAdapter> serverAdapterProvider) {
    return new ServersListFragment_MembersInjector(appPreferencesProvider, serverAdapterProvider);
  }

  @Override
  public void injectMembers(ServersListFragment instance) {
    injectAppPreferences(instance, appPreferencesProvider.get());
    // Preferences are set before the adapter. If either provider throws, injection stops at that
    // point.
    injectServerAdapter(instance, serverAdapterProvider.get());
  }

  @InjectedFieldSignature("tr.com.sytavex.grooz.vpnapp.ui.servers.ServersListFragment.appPreferences")
  public static void injectAppPreferences(ServersListFragment instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("tr.com.sytavex.grooz.vpnapp.ui.servers.ServersListFragment.serverAdapter")
  public static void injectServerAdapter(ServersListFragment instance,
      ServerAdapter serverAdapter) {
    // Replaces any adapter already in the field, so injecting the same fragment twice swaps in a
    // different adapter.
    instance.serverAdapter = serverAdapter;
  }
}
