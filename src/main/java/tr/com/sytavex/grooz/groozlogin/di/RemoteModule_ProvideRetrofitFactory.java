/*
 * Supplies the Retrofit instance from a GsonConverterFactory and an OkHttpClient via
 * RemoteModule.INSTANCE.provideRetrofit. It sits between the OkHttp client binding and the API
 * bindings: RemoteModule_ProvideLoginAPIFactory and RemoteModule_ProvideTokenRefreshAPIFactory
 * each take this Retrofit to build their interfaces. create stores the two providers, and get
 * resolves them on every call.
 */
package tr.com.sytavex.grooz.groozlogin.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RemoteModule_ProvideRetrofitFactory(
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The converter factory provider is resolved before the HTTP client provider. How both are
    // attached to the result is left to the module method.
    return provideRetrofit(gsonConverterFactoryProvider.get(), okHttpClientProvider.get());
  }

  public static RemoteModule_ProvideRetrofitFactory create(
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RemoteModule_ProvideRetrofitFactory(gsonConverterFactoryProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(GsonConverterFactory gsonConverterFactory,
      OkHttpClient okHttpClient) {
    // Rejects a null Retrofit from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideRetrofit(gsonConverterFactory, okHttpClient));
  }
}
