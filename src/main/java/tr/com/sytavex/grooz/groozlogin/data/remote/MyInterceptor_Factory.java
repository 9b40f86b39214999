/*
 * Dagger factory that builds MyInterceptor by calling its constructor directly, with no module
 * method in between. Each get() takes a fresh value from the Context provider and from the
 * GroozDataStore provider and returns a new interceptor.
 */
package tr.com.sytavex.grooz.groozlogin.data.remote;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import tr.com.sytavex.grooz.groozlogin.data.local.GroozDataStore;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyInterceptor_Factory implements Factory<MyInterceptor> {
    private final Provider<Context> contextProvider;
    private final Provider<GroozDataStore> groozDataStoreProvider;

    public MyInterceptor_Factory(Provider<Context> contextProvider,
            Provider<GroozDataStore> groozDataStoreProvider) {
        this.contextProvider = contextProvider;
        this.groozDataStoreProvider = groozDataStoreProvider;
    }

    @Override // javax.inject.Provider
    public MyInterceptor get() {
        // The providers are read in the order the constructor expects: context first, then the
        // data store.
        return newInstance(this.contextProvider.get(), this.groozDataStoreProvider.get());
    }

    public static MyInterceptor_Factory create(Provider<Context> contextProvider,
            Provider<GroozDataStore> groozDataStoreProvider) {
        return new MyInterceptor_Factory(contextProvider, groozDataStoreProvider);
    }

    /**
     * A plain constructor call with no null check, unlike the module-backed factories.
     */
    public static MyInterceptor newInstance(Context context, GroozDataStore groozDataStore) {
        return new MyInterceptor(context, groozDataStore);
    }
}
