/*
 * Dagger members injector that sets the appPreferences field of an ExtraTimeBottomSheet. The
 * provider is stored at construction, or passed through the static create factory, and it is asked
 * for a value once per injectMembers call. The static setter assigns the field itself, so the
 * field can also be set without an injector instance.
 */
package tr.com.sytavex.grooz.vpnapp.ui.home;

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
public final class ExtraTimeBottomSheet_MembersInjector implements MembersInjector<ExtraTimeBottomSheet> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public ExtraTimeBottomSheet_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<ExtraTimeBottomSheet> create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new ExtraTimeBottomSheet_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(ExtraTimeBottomSheet instance) {
    // get() runs on every injection, so whether sheets share one AppPreferences depends on how the
    // binding behind the provider is scoped.
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  @InjectedFieldSignature("tr.com.sytavex.grooz.vpnapp.ui.home.ExtraTimeBottomSheet.appPreferences")
  public static void injectAppPreferences(ExtraTimeBottomSheet instance,
      AppPreferences appPreferences) {
    // Direct field write, so ExtraTimeBottomSheet.appPreferences must be visible to this package
    // and not final.
    instance.appPreferences = appPreferences;
  }
}
