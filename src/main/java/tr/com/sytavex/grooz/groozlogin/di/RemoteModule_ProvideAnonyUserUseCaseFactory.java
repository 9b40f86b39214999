/*
 * Dagger factory for AnonymousUseCase. It holds a provider for LoginUserRepositoryImpl and one for
 * GroozDataStore. Each get() takes one value from each and passes them to
 * RemoteModule.provideAnonyUserUseCase. The factory keeps no instance between calls.
 */
package tr.com.sytavex.grooz.groozlogin.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import tr.com.sytavex.grooz.groozlogin.data.local.GroozDataStore;
import tr.com.sytavex.grooz.groozlogin.data.repository.LoginUserRepositoryImpl;
import tr.com.sytavex.grooz.groozlogin.domain.use_case.AnonymousUseCase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteModule_ProvideAnonyUserUseCaseFactory implements Factory<AnonymousUseCase> {
    private final Provider<GroozDataStore> groozDataStoreProvider;
    private final Provider<LoginUserRepositoryImpl> loginUserRepositoryProvider;

    /**
     * The parameters are in the order repository, then data store. That is the reverse of the
     * order the fields are declared in, and create passes them in the same order as this
     * constructor.
     */
    public RemoteModule_ProvideAnonyUserUseCaseFactory(
            Provider<LoginUserRepositoryImpl> loginUserRepositoryProvider,
            Provider<GroozDataStore> groozDataStoreProvider) {
        this.loginUserRepositoryProvider = loginUserRepositoryProvider;
        this.groozDataStoreProvider = groozDataStoreProvider;
    }

    @Override // javax.inject.Provider
    public AnonymousUseCase get() {
        // The repository is taken first and the data store second, which matches the parameter
        // order of the module method.
        return provideAnonyUserUseCase(this.loginUserRepositoryProvider.get(),
                this.groozDataStoreProvider.get());
    }

    public static RemoteModule_ProvideAnonyUserUseCaseFactory create(
            Provider<LoginUserRepositoryImpl> loginUserRepositoryProvider,
            Provider<GroozDataStore> groozDataStoreProvider) {
        return new RemoteModule_ProvideAnonyUserUseCaseFactory(loginUserRepositoryProvider,
                groozDataStoreProvider);
    }

    public static AnonymousUseCase provideAnonyUserUseCase(
            LoginUserRepositoryImpl loginUserRepository, GroozDataStore groozDataStore) {
        // A null result from the module throws a NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideAnonyUserUseCase(loginUserRepository, groozDataStore));
    }
}
