/*
 * Exposes KeyModule.provide() as a Factory<String> under the HiltViewModelMap.KeySet qualifier.
 * The factory holds no state, so create() returns the single instance kept in InstanceHolder,
 * which the JVM builds when that holder class is first initialized.
 */
package tr.com.sytavex.grooz.groozlogin.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LoginUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null, because a non-nullable @Provides result is
    // required here.
    return Preconditions.checkNotNullFromProvides(LoginUserViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final LoginUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginUserViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
