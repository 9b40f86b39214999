/*
 * Creates MainViewModel instances from two use cases, the app preferences and the shared VPN data.
 * Each of the four dependencies is held as a provider and resolved only when get() runs, so
 * creating the factory touches none of them. newInstance is the direct route when the values are
 * already at hand. It calls the constructor with no null checks, unlike the module-backed
 * factories.
 */
package tr.com.sytavex.grooz.vpnapp.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import tr.com.sytavex.grooz.core_shared.data.VpnDataShared;
import tr.com.sytavex.grooz.vpnapp.data.AppPreferences;
import tr.com.sytavex.grooz.vpnapp.domain.usecase.ClientUseCase;
import tr.com.sytavex.grooz.vpnapp.domain.usecase.ServerUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
  })
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<ServerUseCase> serverUseCaseProvider;

  private final Provider<ClientUseCase> clientUseCaseProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<VpnDataShared> vpnDataSharedProvider;

  public MainViewModel_Factory(Provider<ServerUseCase> serverUseCaseProvider,
      Provider<ClientUseCase> clientUseCaseProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<VpnDataShared> vpnDataSharedProvider) {
    this.serverUseCaseProvider = serverUseCaseProvider;
    this.clientUseCaseProvider = clientUseCaseProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.vpnDataSharedProvider = vpnDataSharedProvider;
  }

  @Override
  public MainViewModel get() {
    // All four providers are asked in constructor order on each call, so every get() builds a
    // separate view model.
    return newInstance(serverUseCaseProvider.get(), clientUseCaseProvider.get(), appPreferencesProvider.get(), vpnDataSharedProvider.get());
  }

  public static MainViewModel_Factory create(Provider<ServerUseCase> serverUseCaseProvider,
      Provider<ClientUseCase> clientUseCaseProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<VpnDataShared> vpnDataSharedProvider) {
    return new MainViewModel_Factory(serverUseCaseProvider, clientUseCaseProvider, appPreferencesProvider, vpnDataSharedProvider);
  }

  public static MainViewModel newInstance(ServerUseCase serverUseCase,
      ClientUseCase clientUseCase, AppPreferences appPreferences, VpnDataShared vpnDataShared) {
    // The argument order here has to follow the MainViewModel constructor: server use case, client
    // use case, preferences, then shared data.
    return new MainViewModel(serverUseCase, clientUseCase, appPreferences, vpnDataShared);
  }
}
