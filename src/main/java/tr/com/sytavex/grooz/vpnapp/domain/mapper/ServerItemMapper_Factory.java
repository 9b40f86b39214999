/*
 * Constructs a ServerItemMapper through its constructor from the application Context. No module is
 * involved, and each get() calls the constructor again, creating a new mapper.
 */
package tr.com.sytavex.grooz.vpnapp.domain.mapper;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
  })
public final class ServerItemMapper_Factory implements Factory<ServerItemMapper> {
  private final Provider<Context> contextProvider;

  public ServerItemMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServerItemMapper get() {
    return newInstance(contextProvider.get());
  }

  public static ServerItemMapper_Factory create(Provider<Context> contextProvider) {
    return new ServerItemMapper_Factory(contextProvider);
  }

  public static ServerItemMapper newInstance(Context context) {
    // No null check is used here because a constructor call cannot yield null, unlike the
    // module-backed factories.
    return new ServerItemMapper(context);
  }
}
