/*
 * Builds a ClientUseCase through its constructor, taking a VpnRepository from the provider on
 * every get(). The static newInstance lets a caller that already holds a repository build the use
 * case without a provider.
 */
package tr.com.sytavex.grooz.vpnapp.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import tr.com.sytavex.grooz.vpnapp.domain.repository.VpnRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
  })
public final class ClientUseCase_Factory implements Factory<ClientUseCase> {
  private final Provider<VpnRepository> vpnRepositoryProvider;

  public ClientUseCase_Factory(Provider<VpnRepository> vpnRepositoryProvider) {
    this.vpnRepositoryProvider = vpnRepositoryProvider;
  }

  @Override
  public ClientUseCase get() {
    // A new ClientUseCase is created on each call. Whether the repository is shared between them
    // depends on how its provider is scoped.
    return newInstance(vpnRepositoryProvider.get());
  }

  public static ClientUseCase_Factory create(Provider<VpnRepository> vpnRepositoryProvider) {
    return new ClientUseCase_Factory(vpnRepositoryProvider);
  }

  public static ClientUseCase newInstance(VpnRepository vpnRepository) {
    return new ClientUseCase(vpnRepository);
  }
}
