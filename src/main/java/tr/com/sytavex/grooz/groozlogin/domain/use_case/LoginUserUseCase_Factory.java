/*
 * Builds LoginUserUseCase through its constructor, passing a LoginUserRepository and a
 * GroozDataStore from two providers. It returns a new object on every get, since no scope is
 * recorded. RemoteModule_ProvideLoginUserUseCaseFactory offers a second, Singleton-scoped path to
 * the same type, which goes through RemoteModule with the concrete LoginUserRepositoryImpl.
 */
package tr.com.sytavex.grooz.groozlogin.domain.use_case;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import tr.com.sytavex.grooz.groozlogin.data.local.GroozDataStore;
import tr.com.sytavex.grooz.groozlogin.domain.repository.LoginUserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginUserUseCase_Factory implements Factory<LoginUserUseCase> {
  private final Provider<LoginUserRepository> repositoryProvider;

  private final Provider<GroozDataStore> groozDataStoreProvider;

  public LoginUserUseCase_Factory(Provider<LoginUserRepository> repositoryProvider,
      Provider<GroozDataStore> groozDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.groozDataStoreProvider = groozDataStoreProvider;
  }

  @Override
  public LoginUserUseCase get() {
    // Providers are resolved in constructor order, repository first and data store second.
    return newInstance(repositoryProvider.get(), groozDataStoreProvider.get());
  }

  public static LoginUserUseCase_Factory create(Provider<LoginUserRepository> repositoryProvider,
      Provider<GroozDataStore> groozDataStoreProvider) {
    return new LoginUserUseCase_Factory(repositoryProvider, groozDataStoreProvider);
  }

  public static LoginUserUseCase newInstance(LoginUserRepository repository,
      GroozDataStore groozDataStore) {
    return new LoginUserUseCase(repository, groozDataStore);
  }
}
