/*
 * Supplies the RemoteConfig helper by calling DatabaseModule.provideRemoteConfig, which takes no
 * arguments, so get() needs only the module captured in the constructor. Nothing is cached here,
 * so each get() reaches the module again.
 */
package tr.com.sytavex.grooz.vpnapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tr.com.sytavex.grooz.vpnapp.common.helper.RemoteConfig;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
  })
public final class DatabaseModule_ProvideRemoteConfigFactory implements Factory<RemoteConfig> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideRemoteConfigFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfig get() {
    return provideRemoteConfig(module);
  }

  public static DatabaseModule_ProvideRemoteConfigFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideRemoteConfigFactory(module);
  }

  public static RemoteConfig provideRemoteConfig(DatabaseModule instance) {
    // A null return from the module becomes an exception here rather than being injected into a
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig());
  }
}
