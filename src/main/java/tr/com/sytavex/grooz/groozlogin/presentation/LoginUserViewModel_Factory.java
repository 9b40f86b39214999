/*
 * Builds LoginUserViewModel objects for Dagger from one Provider per constructor argument.
 * create() wires the three providers into a new factory. Each get() asks every provider for a
 * value and passes the results to newInstance, which calls the constructor directly. Whether those
 * values are new or shared depends on how each provider is scoped, not on this factory.
 */
package tr.com.sytavex.grooz.groozlogin.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import tr.com.sytavex.grooz.groozlogin.data.local.GroozDataStore;
import tr.com.sytavex.grooz.groozlogin.domain.use_case.AnonymousUseCase;
import tr.com.sytavex.grooz.groozlogin.domain.use_case.LoginUserUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginUserViewModel_Factory implements Factory<LoginUserViewModel> {
  private final Provider<LoginUserUseCase> loginUserUseCaseProvider;

  private final Provider<AnonymousUseCase> anonymousUseCaseProvider;

  private final Provider<GroozDataStore> groozDataStoreProvider;

  public LoginUserViewModel_Factory(Provider<LoginUserUseCase> loginUserUseCaseProvider,
      Provider<AnonymousUseCase> anonymousUseCaseProvider,
      Provider<GroozDataStore> groozDataStoreProvider) {
    this.loginUserUseCaseProvider = loginUserUseCaseProvider;
    this.anonymousUseCaseProvider = anonymousUseCaseProvider;
    this.groozDataStoreProvider = groozDataStoreProvider;
  }

  @Override
  public LoginUserViewModel get() {
    // Arguments are requested in the constructor's parameter order (login use case, anonymous use
    // case, data store), so a provider that throws stops construction before the remaining
    // providers are asked.
    return newInstance(loginUserUseCaseProvider.get(), anonymousUseCaseProvider.get(), groozDataStoreProvider.get());
  }

  public static LoginUserViewModel_Factory create(
      Provider<LoginUserUseCase> loginUserUseCaseProvider,
      Provider<AnonymousUseCase> anonymousUseCaseProvider,
      Provider<GroozDataStore> groozDataStoreProvider) {
    return new LoginUserViewModel_Factory(loginUserUseCaseProvider, anonymousUseCaseProvider, groozDataStoreProvider);
  }

  /**
   * Callers that already hold all three dependencies can use this path and skip the providers
   * entirely.
   */
  public static LoginUserViewModel newInstance(LoginUserUseCase loginUserUseCase,
      AnonymousUseCase anonymousUseCase, GroozDataStore groozDataStore) {
    return new LoginUserViewModel(loginUserUseCase, anonymousUseCase, groozDataStore);
  }
}
