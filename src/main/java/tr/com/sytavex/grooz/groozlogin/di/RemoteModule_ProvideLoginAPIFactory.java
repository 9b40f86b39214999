/*
 * Supplies LoginAPI objects built from a Retrofit instance by delegating to
 * RemoteModule.INSTANCE.provideLoginAPI. create wraps a Retrofit provider, and get resolves that
 * provider on every call.
 */
package tr.com.sytavex.grooz.groozlogin.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tr.com.sytavex.grooz.groozlogin.data.remote.LoginAPI;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteModule_ProvideLoginAPIFactory implements Factory<LoginAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideLoginAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginAPI get() {
    // Nothing is cached here: each call asks the provider for a Retrofit and the module for a
    // LoginAPI. The Singleton scope above is only recorded as metadata.
    return provideLoginAPI(retrofitProvider.get());
  }

  public static RemoteModule_ProvideLoginAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideLoginAPIFactory(retrofitProvider);
  }

  public static LoginAPI provideLoginAPI(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideLoginAPI(retrofit));
  }
}
