/*
 * Supplies VpnRepositoryImpl objects to dependency injection by wrapping a provider of
 * VpnRemoteDataSource. get asks that provider for a source on every call and hands it to
 * newInstance, which runs the constructor.
 */
package tr.com.sytavex.grooz.vpnapp.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import tr.com.sytavex.grooz.vpnapp.data.remote.VpnRemoteDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VpnRepositoryImpl_Factory implements Factory<VpnRepositoryImpl> {
  private final Provider<VpnRemoteDataSource> vpnRemoteDataSourceProvider;

  public VpnRepositoryImpl_Factory(Provider<VpnRemoteDataSource> vpnRemoteDataSourceProvider) {
    this.vpnRemoteDataSourceProvider = vpnRemoteDataSourceProvider;
  }

  @Override
  public VpnRepositoryImpl get() {
    // Nothing is cached here, so whether repeated calls share one source depends only on the
    // provider passed in.
    return newInstance(vpnRemoteDataSourceProvider.get());
  }

  public static VpnRepositoryImpl_Factory create(
      Provider<VpnRemoteDataSource> vpnRemoteDataSourceProvider) {
    return new VpnRepositoryImpl_Factory(vpnRemoteDataSourceProvider);
  }

  public static VpnRepositoryImpl newInstance(VpnRemoteDataSource vpnRemoteDataSource) {
    return new VpnRepositoryImpl(vpnRemoteDataSource);
  }
}
