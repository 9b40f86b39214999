/*
 * Supplies TokenRefreshAPI the same way LoginAPI is supplied: a Retrofit from the provider goes to
 * RemoteModule.INSTANCE.provideTokenRefreshAPI. Both API bindings depend on the same Retrofit
 * binding, so a change to RemoteModule_ProvideRetrofitFactory affects them both.
 */
package tr.com.sytavex.grooz.groozlogin.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tr.com.sytavex.grooz.groozlogin.data.remote.TokenRefreshAPI;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteModule_ProvideTokenRefreshAPIFactory implements Factory<TokenRefreshAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideTokenRefreshAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TokenRefreshAPI get() {
    // No instance is held here; every call fetches a Retrofit and asks the module again.
    return provideTokenRefreshAPI(retrofitProvider.get());
  }

  public static RemoteModule_ProvideTokenRefreshAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideTokenRefreshAPIFactory(retrofitProvider);
  }

  public static TokenRefreshAPI provideTokenRefreshAPI(Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideTokenRefreshAPI(retrofit));
  }
}
