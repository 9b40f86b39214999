/*
 * Builds the AppPreferences object handed out by injection, by passing the application Context to
 * DatabaseModule.providePrefManager. The instance get() path and the static providePrefManager
 * helper follow one route: get() resolves the Context from its provider when it is called, then
 * delegates to the helper. The factory keeps no created instance, so each get() asks the module
 * again.
 */
package tr.com.sytavex.grooz.vpnapp.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import tr.com.sytavex.grooz.vpnapp.data.AppPreferences;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
  })
public final class DatabaseModule_ProvidePrefManagerFactory implements Factory<AppPreferences> {
  private final DatabaseModule module;

  private final Provider<Context> appProvider;

  public DatabaseModule_ProvidePrefManagerFactory(DatabaseModule module,
      Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppPreferences get() {
    return providePrefManager(module, appProvider.get());
  }

  public static DatabaseModule_ProvidePrefManagerFactory create(DatabaseModule module,
      Provider<Context> appProvider) {
    return new DatabaseModule_ProvidePrefManagerFactory(module, appProvider);
  }

  public static AppPreferences providePrefManager(DatabaseModule instance, Context app) {
    // Throws if the module returns null, so a missing preferences object fails here at injection
    // time instead of at first use.
    return Preconditions.checkNotNullFromProvides(instance.providePrefManager(app));
  }
}
