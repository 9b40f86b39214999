/*
 * Dagger factory that supplies VpnDataShared. On each get() it takes a Context from appProvider
 * and passes it to SharedModule.provideSharedData. The factory stores no instance itself, so each
 * get() calls the module again.
 */
package tr.com.sytavex.grooz.core_shared.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import tr.com.sytavex.grooz.core_shared.data.VpnDataShared;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class SharedModule_ProvideSharedDataFactory implements Factory<VpnDataShared> {
    private final SharedModule module;
    private final Provider<Context> appProvider;

    public SharedModule_ProvideSharedDataFactory(SharedModule module, Provider<Context> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public VpnDataShared get() {
        return provideSharedData(this.module, this.appProvider.get());
    }

    public static SharedModule_ProvideSharedDataFactory create(SharedModule module, Provider<Context> appProvider) {
        return new SharedModule_ProvideSharedDataFactory(module, appProvider);
    }

    public static VpnDataShared provideSharedData(SharedModule instance, Context app) {
        // If the module method returns null, checkNotNullFromProvides throws a
        // NullPointerException, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideSharedData(app));
    }
}
