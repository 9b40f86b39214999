/*
 * Dagger factory for GsonConverterFactory with no dependencies. Because there is nothing to
 * inject, one instance of this factory is shared through a holder class. Each get() still calls
 * RemoteModule.provideGsonConverterFactory again.
 */
package tr.com.sytavex.grooz.groozlogin.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.converter.gson.GsonConverterFactory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {

    /**
     * The holder class creates the shared factory instance the first time create() touches it.
     */
    public static final class InstanceHolder {
        private static final RemoteModule_ProvideGsonConverterFactoryFactory INSTANCE = new RemoteModule_ProvideGsonConverterFactoryFactory();

        private InstanceHolder() {
        }
    }

    @Override // javax.inject.Provider
    public GsonConverterFactory get() {
        return provideGsonConverterFactory();
    }

    public static RemoteModule_ProvideGsonConverterFactoryFactory create() {
        // Each call returns the same factory instance.
        return InstanceHolder.INSTANCE;
    }

    public static GsonConverterFactory provideGsonConverterFactory() {
        return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideGsonConverterFactory());
    }
}
