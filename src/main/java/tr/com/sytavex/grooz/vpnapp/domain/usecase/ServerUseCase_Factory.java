/*
 * Builds a ServerUseCase through its constructor from a VpnRepository and a ServerItemMapper.
 * get() resolves both dependencies from their providers each time. Nothing is cached here, so
 * every get() yields a new use case.
 */
package tr.com.sytavex.grooz.vpnapp.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import tr.com.sytavex.grooz.vpnapp.domain.mapper.ServerItemMapper;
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
public final class ServerUseCase_Factory implements Factory<ServerUseCase> {
  private final Provider<VpnRepository> vpnRepositoryProvider;

  private final Provider<ServerItemMapper> itemMapperProvider;

  public ServerUseCase_Factory(Provider<VpnRepository> vpnRepositoryProvider,
      Provider<ServerItemMapper> itemMapperProvider) {
    this.vpnRepositoryProvider = vpnRepositoryProvider;
    this.itemMapperProvider = itemMapperProvider;
  }

  @Override
  public ServerUseCase get() {
    // Arguments are resolved in constructor order, repository first and mapper second. Changing
    // the parameter order of ServerUseCase would require matching changes here and in newInstance.
    return newInstance(vpnRepositoryProvider.get(), itemMapperProvider.get());
  }

  public static ServerUseCase_Factory create(Provider<VpnRepository> vpnRepositoryProvider,
      Provider<ServerItemMapper> itemMapperProvider) {
    return new ServerUseCase_Factory(vpnRepositoryProvider, itemMapperProvider);
  }

  public static ServerUseCase newInstance(VpnRepository vpnRepository,
      ServerItemMapper itemMapper) {
    return new ServerUseCase(vpnRepository, itemMapper);
  }
}
