/*
 * Supplies LoginUserUseCase through RemoteModule.INSTANCE.provideLoginUserUseCase, feeding it a
 * LoginUserRepositoryImpl and a GroozDataStore taken from two providers. create stores both
 * providers, and get resolves them and calls the static provideLoginUserUseCase. That static
 * method can also be called directly with ready instances. The module method asks for the concrete
 * LoginUserRepositoryImpl, so this binding depends on that class and not on the
 * LoginUserRepository interface used by LoginUserUseCase_Factory.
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
import tr.com.sytavex.grooz.groozlogin.domain.use_case.LoginUserUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteModule_ProvideLoginUserUseCaseFactory implements Factory<LoginUserUseCase> {
  private final Provider<LoginUserRepositoryImpl> loginUserRepositoryProvider;

  private final Provider<GroozDataStore> groozDataStoreProvider;

  public RemoteModule_ProvideLoginUserUseCaseFactory(
      Provider<LoginUserRepositoryImpl> loginUserRepositoryProvider,
      Provider<GroozDataStore> groozDataStoreProvider) {
    this.loginUserRepositoryProvider = loginUserRepositoryProvider;
    this.groozDataStoreProvider = groozDataStoreProvider;
  }

  @Override
  public LoginUserUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is resolved before the
    // data store. Each call passes on whatever those providers return.
    return provideLoginUserUseCase(loginUserRepositoryProvider.get(), groozDataStoreProvider.get());
  }

  public static RemoteModule_ProvideLoginUserUseCaseFactory create(
      Provider<LoginUserRepositoryImpl> loginUserRepositoryProvider,
      Provider<GroozDataStore> groozDataStoreProvider) {
    return new RemoteModule_ProvideLoginUserUseCaseFactory(loginUserRepositoryProvider, groozDataStoreProvider);
  }

  public static LoginUserUseCase provideLoginUserUseCase(LoginUserRepositoryImpl loginUserRepository,
      GroozDataStore groozDataStore) {
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideLoginUserUseCase(loginUserRepository, groozDataStore));
  }
}
