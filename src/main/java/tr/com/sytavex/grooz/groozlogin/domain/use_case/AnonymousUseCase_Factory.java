/*
 * Builds AnonymousUseCase objects by calling its constructor with a LoginUserRepository and a
 * GroozDataStore taken from two providers. Unlike the RemoteModule factories, there is no module
 * step and no null check. The empty scope metadata records no scope, and each get returns a new
 * AnonymousUseCase.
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
public final class AnonymousUseCase_Factory implements Factory<AnonymousUseCase> {
  private final Provider<LoginUserRepository> repositoryProvider;

  private final Provider<GroozDataStore> groozDataStoreProvider;

  public AnonymousUseCase_Factory(Provider<LoginUserRepository> repositoryProvider,
      Provider<GroozDataStore> groozDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.groozDataStoreProvider = groozDataStoreProvider;
  }

  @Override
  public AnonymousUseCase get() {
    // The repository provider is resolved before the data store provider, matching the
    // constructor's parameter order.
    return newInstance(repositoryProvider.get(), groozDataStoreProvider.get());
  }

  public static AnonymousUseCase_Factory create(Provider<LoginUserRepository> repositoryProvider,
      Provider<GroozDataStore> groozDataStoreProvider) {
    return new AnonymousUseCase_Factory(repositoryProvider, groozDataStoreProvider);
  }

  /**
   * Lets callers that already hold both objects build the use case without going through
   * providers.
   */
  public static AnonymousUseCase newInstance(LoginUserRepository repository,
      GroozDataStore groozDataStore) {
    return new AnonymousUseCase(repository, groozDataStore);
  }
}
