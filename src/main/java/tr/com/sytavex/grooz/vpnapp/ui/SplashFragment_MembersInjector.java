/*
 * Fills the two injectable fields of a SplashFragment: a GroozLogin, and a GroozDataStore held in
 * a field named groozShared. injectMembers takes each value from its provider and assigns it
 * through a static setter that writes the field directly.
 */
package tr.com.sytavex.grooz.vpnapp.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import tr.com.sytavex.grooz.groozlogin.data.local.GroozDataStore;
import tr.com.sytavex.grooz.groozlogin.utils.GroozLogin;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
  })
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<GroozLogin> groozLoginProvider;

  private final Provider<GroozDataStore> groozSharedProvider;

  public SplashFragment_MembersInjector(Provider<GroozLogin> groozLoginProvider,
      Provider<GroozDataStore> groozSharedProvider) {
    this.groozLoginProvider = groozLoginProvider;
    this.groozSharedProvider = groozSharedProvider;
  }

  public static MembersInjector<SplashFragment> create(Provider<GroozLogin> groozLoginProvider,
      Provider<GroozDataStore> groozSharedProvider) {
    return new SplashFragment_MembersInjector(groozLoginProvider, groozSharedProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // The login object is set before the data store. If its provider throws, groozShared stays
    // unset.
    injectGroozLogin(instance, groozLoginProvider.get());
    injectGroozShared(instance, groozSharedProvider.get());
  }

  @InjectedFieldSignature("tr.com.sytavex.grooz.vpnapp.ui.SplashFragment.groozLogin")
  public static void injectGroozLogin(SplashFragment instance, GroozLogin groozLogin) {
    instance.groozLogin = groozLogin;
  }

  @InjectedFieldSignature("tr.com.sytavex.grooz.vpnapp.ui.SplashFragment.groozShared")
  public static void injectGroozShared(SplashFragment instance, GroozDataStore groozShared) {
    // The annotation string above has to keep naming groozShared for as long as the field keeps
    // that name.
    instance.groozShared = groozShared;
  }
}
