/*
 * Dagger factory for the Context binding. On each get() it takes a Context from appProvider and
 * passes it through LocalModule.provideContext. A null result from the module throws a
 * NullPointerException in checkNotNullFromProvides.
 */
package tr.com.sytavex.grooz.groozlogin.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class LocalModule_ProvideContextFactory implements Factory<Context> {
    private final Provider<Context> appProvider;

    public LocalModule_ProvideContextFactory(Provider<Context> appProvider) {
        this.appProvider = appProvider;
    }

    @Override // javax.inject.Provider
    public Context get() {
        return provideContext(this.appProvider.get());
    }

    public static LocalModule_ProvideContextFactory create(Provider<Context> appProvider) {
        return new LocalModule_ProvideContextFactory(appProvider);
    }

    public static Context provideContext(Context context) {
        // The Kotlin object LocalModule is reached through its static INSTANCE, so no module
        // instance is passed in.
        return Preconditions.checkNotNullFromProvides(LocalModule.INSTANCE.provideContext(context));
    }
}
