/*
 * Declares a Hilt entry point installed in FragmentComponent, through which the fragment-level
 * component injects the fields of a LoginFragment.
 */
package tr.com.sytavex.grooz.vpnapp.ui.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LoginFragment.class
)
public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
