/*
 * Registers LoginUserViewModel with Hilt's ViewModel lookup through two nested modules keyed by
 * the same fully qualified class-name string. BindsModule, installed in the ViewModel component,
 * maps that key to the instance. KeyModule, installed in the activity-retained component, adds the
 * key to the known-key set. Both strings must match the class's real name, so moving or renaming
 * it means updating both.
 */
package tr.com.sytavex.grooz.groozlogin.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = LoginUserViewModel.class
)
public final class LoginUserViewModel_HiltModules {
  /**
   * The outer class only groups the two modules, so it cannot be instantiated.
   */
  private LoginUserViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("tr.com.sytavex.grooz.groozlogin.presentation.LoginUserViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(LoginUserViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "tr.com.sytavex.grooz.groozlogin.presentation.LoginUserViewModel";
    }
  }
}
