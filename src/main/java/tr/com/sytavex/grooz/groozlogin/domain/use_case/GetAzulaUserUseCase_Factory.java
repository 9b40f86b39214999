/*
 * Builds a new GetAzulaUserUseCase on each get by resolving a LoginUserRepository from its
 * provider and passing it to the constructor. No scope is recorded and nothing is cached, so
 * callers share no instance through this factory.
 */
package tr.com.sytavex.grooz.groozlogin.domain.use_case;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import tr.com.sytavex.grooz.groozlogin.domain.repository.LoginUserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAzulaUserUseCase_Factory implements Factory<GetAzulaUserUseCase> {
  private final Provider<LoginUserRepository> repositoryProvider;

  public GetAzulaUserUseCase_Factory(Provider<LoginUserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAzulaUserUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetAzulaUserUseCase_Factory create(
      Provider<LoginUserRepository> repositoryProvider) {
    return new GetAzulaUserUseCase_Factory(repositoryProvider);
  }

  /**
   * Bypasses providers for callers that already hold a repository; no null check is applied to the
   * argument here.
   */
  public static GetAzulaUserUseCase newInstance(LoginUserRepository repository) {
    return new GetAzulaUserUseCase(repository);
  }
}
