/*
 * Dagger factory for GroozLogin. It needs two providers, a Context and a LoginUserUseCase. Each
 * get() takes one value from each, in that order, and passes both to
 * LocalModule.provideGroozLogin. The factory keeps no result, so each get() calls the module
 * again.
 */
package tr.com.sytavex.grooz.groozlogin.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import tr.com.sytavex.grooz.groozlogin.domain.use_case.LoginUserUseCase;
import tr.com.sytavex.grooz.groozlogin.utils.GroozLogin;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class LocalModule_ProvideGroozLoginFactory implements Factory<GroozLogin> {
    private final Provider<Context> appProvider;
    private final Provider<LoginUserUseCase> loginUserUseCaseProvider;

    public LocalModule_ProvideGroozLoginFactory(Provider<Context> appProvider,
            Provider<LoginUserUseCase> loginUserUseCaseProvider) {
        this.appProvider = appProvider;
        this.loginUserUseCaseProvider = loginUserUseCaseProvider;
    }

    @Override // javax.inject.Provider
    public GroozLogin get() {
        // Both providers are asked on every call. The use case is therefore built or fetched by
        // its own binding before the GroozLogin is made.
        return provideGroozLogin(this.appProvider.get(), this.loginUserUseCaseProvider.get());
    }

    public static LocalModule_ProvideGroozLoginFactory create(Provider<Context> appProvider,
            Provider<LoginUserUseCase> loginUserUseCaseProvider) {
        return new LocalModule_ProvideGroozLoginFactory(appProvider, loginUserUseCaseProvider);
    }

    public static GroozLogin provideGroozLogin(Context context, LoginUserUseCase loginUserUseCase) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(LocalModule.INSTANCE.provideGroozLogin(context, loginUserUseCase));
    }
}
