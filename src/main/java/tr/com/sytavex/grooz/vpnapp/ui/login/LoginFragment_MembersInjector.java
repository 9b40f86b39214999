/*
 * Dagger members injector for LoginFragment that fills three fields: appPreferences, the
 * GroozLogin helper and RemoteConfig. The constructor or the create factory captures the three
 * providers. injectMembers pulls one value from each provider in a fixed order and passes it to
 * the matching static setter.
 */
package tr.com.sytavex.grooz.vpnapp.ui.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import tr.com.sytavex.grooz.groozlogin.utils.GroozLogin;
import tr.com.sytavex.grooz.vpnapp.common.helper.RemoteConfig;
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
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<GroozLogin> groozLoginProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  // Provider arguments are stored as given; nothing here checks them for null.
  public LoginFragment_MembersInjector(Provider<AppPreferences> appPreferencesProvider,
      Provider<GroozLogin> groozLoginProvider, Provider<RemoteConfig> remoteConfigProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.groozLoginProvider = groozLoginProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<AppPreferences> appPreferencesProvider, Provider<GroozLogin> groozLoginProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new LoginFragment_MembersInjector(appPreferencesProvider, groozLoginProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The order is preferences, then login, then remote config. If a provider throws, the fields
    // before it are already set and those after it stay unassigned.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectGroozLogin(instance, groozLoginProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  @InjectedFieldSignature("tr.com.sytavex.grooz.vpnapp.ui.login.LoginFragment.appPreferences")
  public static void injectAppPreferences(LoginFragment instance, AppPreferences appPreferences) {
    // Each setter writes its field directly, so these LoginFragment fields must be visible to this
    // package and not final; a second call overwrites the first value.
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("tr.com.sytavex.grooz.vpnapp.ui.login.LoginFragment.groozLogin")
  public static void injectGroozLogin(LoginFragment instance, GroozLogin groozLogin) {
    instance.groozLogin = groozLogin;
  }

  @InjectedFieldSignature("tr.com.sytavex.grooz.vpnapp.ui.login.LoginFragment.remoteConfig")
  public static void injectRemoteConfig(LoginFragment instance, RemoteConfig remoteConfig) {
    // Public and static, so one field can be set without creating a members injector.
    instance.remoteConfig = remoteConfig;
  }
}
