/*
 * Dagger factory for GroozDataStore. Each get() takes a Context from appProvider and passes it to
 * LocalModule.provideGroozDataStore on the module's static INSTANCE. The factory holds no built
 * store, so each get() asks the module again.
 */
package tr.com.sytavex.grooz.groozlogin.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import tr.com.sytavex.grooz.groozlogin.data.local.GroozDataStore;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class LocalModule_ProvideGroozDataStoreFactory implements Factory<GroozDataStore> {
    private final Provider<Context> appProvider;

    public LocalModule_ProvideGroozDataStoreFactory(Provider<Context> appProvider) {
        this.appProvider = appProvider;
    }

    @Override // javax.inject.Provider
    public GroozDataStore get() {
        return provideGroozDataStore(this.appProvider.get());
    }

    public static LocalModule_ProvideGroozDataStoreFactory create(Provider<Context> appProvider) {
        return new LocalModule_ProvideGroozDataStoreFactory(appProvider);
    }

    public static GroozDataStore provideGroozDataStore(Context context) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(LocalModule.INSTANCE.provideGroozDataStore(context));
    }
}
