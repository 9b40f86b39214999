/*
 * Supplies the OkHttpClient by passing a Context and a MyInterceptor to
 * RemoteModule.INSTANCE.provideOkhttpClient. The qualifier metadata records that the Context
 * dependency carries the ApplicationContext qualifier, so the provider handed to create is meant
 * to yield the application context. The client built here is what
 * RemoteModule_ProvideRetrofitFactory takes as its OkHttpClient.
 */
package tr.com.sytavex.grooz.groozlogin.di;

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
public final class RemoteModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<MyInterceptor> interceptorProvider;

  public RemoteModule_ProvideOkhttpClientFactory(Provider<Context> contextProvider,
      Provider<MyInterceptor> interceptorProvider) {
    this.contextProvider = contextProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves both providers, context first, and asks the module for a client. No
    // instance is kept in this factory.
    return provideOkhttpClient(contextProvider.get(), interceptorProvider.get());
  }

  public static RemoteModule_ProvideOkhttpClientFactory create(Provider<Context> contextProvider,
      Provider<MyInterceptor> interceptorProvider) {
    return new RemoteModule_ProvideOkhttpClientFactory(contextProvider, interceptorProvider);
  }

  public static OkHttpClient provideOkhttpClient(Context context, MyInterceptor interceptor) {
    // A null client from the module raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideOkhttpClient(context, interceptor));
  }
}
