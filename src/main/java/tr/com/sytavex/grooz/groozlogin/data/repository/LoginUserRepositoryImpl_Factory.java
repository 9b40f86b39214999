/*
 * Dagger factory that builds LoginUserRepositoryImpl from a LoginAPI. Each get() asks
 * loginAPIProvider for an API and constructs a new repository around it, and the factory keeps no
 * instance.
 */
package tr.com.sytavex.grooz.groozlogin.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import tr.com.sytavex.grooz.groozlogin.data.remote.LoginAPI;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoginUserRepositoryImpl_Factory implements Factory<LoginUserRepositoryImpl> {
    private final Provider<LoginAPI> loginAPIProvider;

    public LoginUserRepositoryImpl_Factory(Provider<LoginAPI> loginAPIProvider) {
        this.loginAPIProvider = loginAPIProvider;
    }

    @Override // javax.inject.Provider
    public LoginUserRepositoryImpl get() {
        return newInstance(this.loginAPIProvider.get());
    }

    public static LoginUserRepositoryImpl_Factory create(Provider<LoginAPI> loginAPIProvider) {
        return new LoginUserRepositoryImpl_Factory(loginAPIProvider);
    }

    /**
     * A direct constructor call, so whatever the provider returns is passed straight through.
     */
    public static LoginUserRepositoryImpl newInstance(LoginAPI loginAPI) {
        return new LoginUserRepositoryImpl(loginAPI);
    }
}
