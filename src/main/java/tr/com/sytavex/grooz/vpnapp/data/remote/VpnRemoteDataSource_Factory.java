/*
 * Supplies VpnRemoteDataSource objects to dependency injection by wrapping a provider of VpnApi;
 * get pulls a VpnApi from it on each call and passes it to newInstance, which runs the
 * constructor.
 */
package tr.com.sytavex.grooz.vpnapp.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import tr.com.sytavex.grooz.vpnapp.data.remote.api.VpnApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VpnRemoteDataSource_Factory implements Factory<VpnRemoteDataSource> {
  private final Provider<VpnApi> vpnServiceProvider;

  public VpnRemoteDataSource_Factory(Provider<VpnApi> vpnServiceProvider) {
    this.vpnServiceProvider = vpnServiceProvider;
  }

  @Override
  public VpnRemoteDataSource get() {
    return newInstance(vpnServiceProvider.get());
  }

  public static VpnRemoteDataSource_Factory create(Provider<VpnApi> vpnServiceProvider) {
    return new VpnRemoteDataSource_Factory(vpnServiceProvider);
  }

  /**
   * Lets callers that already hold a VpnApi build the source directly, without going through a
   * provider.
   */
  public static VpnRemoteDataSource newInstance(VpnApi vpnService) {
    return new VpnRemoteDataSource(vpnService);
  }
}
