/*
 * Dagger factory for MyInterceptor that goes through RemoteModule, not the constructor. It takes
 * an Application, not a plain Context. Each get() takes one value from the Application provider
 * and one from the data store provider and passes them to RemoteModule.provideInterceptor. The
 * factory holds no instance between calls.
 */
package tr.com.sytavex.grooz.groozlogin.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import tr.com.sytavex.grooz.groozlogin.data.local.GroozDataStore;
import tr.com.sytavex.grooz.groozlogin.data.remote.MyInterceptor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteModule_ProvideInterceptorFactory implements Factory<MyInterceptor> {
   private final Provider<Application> appProvider;
   private final Provider<GroozDataStore> groozDataStoreProvider;

   public RemoteModule_ProvideInterceptorFactory(Provider<Application> appProvider, Provider<GroozDataStore> groozDataStoreProvider) {
      this.appProvider = appProvider;
      this.groozDataStoreProvider = groozDataStoreProvider;
   }

   @Override
   public MyInterceptor get() {
      // The application is taken first and the data store second, which is the order of the module
      // method's parameters.
      return provideInterceptor(this.appProvider.get(), this.groozDataStoreProvider.get());
   }

   public static RemoteModule_ProvideInterceptorFactory create(Provider<Application> appProvider, Provider<GroozDataStore> groozDataStoreProvider) {
      return new RemoteModule_ProvideInterceptorFactory(appProvider, groozDataStoreProvider);
   }

   public static MyInterceptor provideInterceptor(Application app, GroozDataStore groozDataStore) {
      // checkNotNullFromProvides throws a NullPointerException if the module returns null.
      return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideInterceptor(app, groozDataStore));
   }
}
