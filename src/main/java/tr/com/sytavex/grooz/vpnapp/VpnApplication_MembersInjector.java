/*
 * Fills the remoteConfig field of a VpnApplication. create wraps a Provider. Each injectMembers
 * call pulls one RemoteConfig from that Provider and passes it to the static injectRemoteConfig,
 * which assigns the field directly.
 */
package tr.com.sytavex.grooz.vpnapp;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import tr.com.sytavex.grooz.vpnapp.common.helper.RemoteConfig;

@QualifierMetadata
@DaggerGenerated
public final class VpnApplication_MembersInjector implements MembersInjector<VpnApplication> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  public VpnApplication_MembersInjector(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<VpnApplication> create(
      Provider<RemoteConfig> remoteConfigProvider) {
    return new VpnApplication_MembersInjector(remoteConfigProvider);
  }

  @Override
  public void injectMembers(VpnApplication instance) {
    // get() runs on every call, so whether repeated injections receive the same RemoteConfig
    // depends on how the provider is scoped.
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  /**
   * Static so that a component already holding a RemoteConfig can inject it without building this
   * class. The direct assignment requires the field to be non-private.
   */
  @InjectedFieldSignature("tr.com.sytavex.grooz.vpnapp.VpnApplication.remoteConfig")
  public static void injectRemoteConfig(VpnApplication instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
