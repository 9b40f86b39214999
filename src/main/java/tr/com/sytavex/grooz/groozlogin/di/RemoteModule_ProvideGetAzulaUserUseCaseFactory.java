/*
 * Dagger factory for GetAzulaUserUseCase. Its only dependency is a LoginUserRepositoryImpl
 * provider. Each get() takes a repository and passes it to RemoteModule.provideGetAzulaUserUseCase
 * on the module's static INSTANCE. The factory stores nothing between calls, so each get() reaches
 * the module again.
 */
package tr.com.sytavex.grooz.groozlogin.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import tr.com.sytavex.grooz.groozlogin.data.repository.LoginUserRepositoryImpl;
import tr.com.sytavex.grooz.groozlogin.domain.use_case.GetAzulaUserUseCase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteModule_ProvideGetAzulaUserUseCaseFactory implements Factory<GetAzulaUserUseCase> {
    private final Provider<LoginUserRepositoryImpl> loginUserRepositoryProvider;

    public RemoteModule_ProvideGetAzulaUserUseCaseFactory(
            Provider<LoginUserRepositoryImpl> loginUserRepositoryProvider) {
        this.loginUserRepositoryProvider = loginUserRepositoryProvider;
    }

    @Override // javax.inject.Provider
    public GetAzulaUserUseCase get() {
        // A new repository value is taken on each call, and the factory does not reuse the
        // previous one.
        return provideGetAzulaUserUseCase(this.loginUserRepositoryProvider.get());
    }

    public static RemoteModule_ProvideGetAzulaUserUseCaseFactory create(
            Provider<LoginUserRepositoryImpl> loginUserRepositoryProvider) {
        return new RemoteModule_ProvideGetAzulaUserUseCaseFactory(loginUserRepositoryProvider);
    }

    /**
     * The method name follows the module method provideGetAzulaUserUseCase. A null return from that method
     * throws here.
     */
    public static GetAzulaUserUseCase provideGetAzulaUserUseCase(LoginUserRepositoryImpl loginUserRepository) {
        return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideGetAzulaUserUseCase(loginUserRepository));
    }
}
