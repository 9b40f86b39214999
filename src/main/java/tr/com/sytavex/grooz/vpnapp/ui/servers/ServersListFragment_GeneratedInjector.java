/*
 * Declares a Hilt entry point installed in FragmentComponent, through which the fragment-level
 * component injects the fields of a ServersListFragment.
 */
package tr.com.sytavex.grooz.vpnapp.ui.servers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ServersListFragment.class
)
public interface ServersListFragment_GeneratedInjector {
  void injectServersListFragment(ServersListFragment serversListFragment);
}
