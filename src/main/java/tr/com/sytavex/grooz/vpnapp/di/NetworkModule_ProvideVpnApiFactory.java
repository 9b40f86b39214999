/*
 * Creates the VpnApi service from NetworkModule.provideVpnApi by combining a GsonConverterFactory
 * with an OkHttpClient.Builder. get() pulls one converter factory and one builder on each call and
 * passes them, with the module, to the static helper. The parameter named okHttpClient receives
 * the builder type, not a built client.
 */
package tr.com.sytavex.grooz.vpnapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

import tr.com.sytavex.grooz.vpnapp.data.remote.api.VpnApi;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
  })
public final class NetworkModule_ProvideVpnApiFactory implements Factory<VpnApi> {
  private final NetworkModule module;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  public NetworkModule_ProvideVpnApiFactory(NetworkModule module,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider) {
    this.module = module;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
  }

  @Override
  public VpnApi get() {
    // The converter factory is resolved first, then the builder; neither is held between calls.
    return provideVpnApi(module, gsonConverterFactoryProvider.get(), okHttpClientBuilderProvider.get());
  }

  public static NetworkModule_ProvideVpnApiFactory create(NetworkModule module,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider) {
    return new NetworkModule_ProvideVpnApiFactory(module, gsonConverterFactoryProvider, okHttpClientBuilderProvider);
  }

  public static VpnApi provideVpnApi(NetworkModule instance,
      GsonConverterFactory gsonConverterFactory, OkHttpClient.Builder okHttpClient) {
    // A null VpnApi from the module fails here with an exception rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideVpnApi(gsonConverterFactory, okHttpClient));
  }
}
