/*
 * Supplies an OkHttpClient.Builder, not a finished client, from
 * NetworkModule.provideOkHttpService, given the application Context and a MyInterceptor. get()
 * resolves both dependencies from their providers on every call and keeps nothing between calls.
 * The VpnApi factory in this package takes its builder through a provider of this same type.
 */
package tr.com.sytavex.grooz.vpnapp.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tr.com.sytavex.grooz.groozlogin.data.remote.MyInterceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
  })
public final class NetworkModule_ProvideOkHttpServiceFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MyInterceptor> interceptorProvider;

  public NetworkModule_ProvideOkHttpServiceFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<MyInterceptor> interceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // The Context is resolved before the interceptor, and both come straight from their providers.
    return provideOkHttpService(module, contextProvider.get(), interceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpServiceFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<MyInterceptor> interceptorProvider) {
    return new NetworkModule_ProvideOkHttpServiceFactory(module, contextProvider, interceptorProvider);
  }

  public static OkHttpClient.Builder provideOkHttpService(NetworkModule instance, Context context,
      MyInterceptor interceptor) {
    // Throws if the module returns null instead of a builder.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpService(context, interceptor));
  }
}
