/*
 * Declares a Hilt entry point in the application-wide singleton component, through which the given
 * VpnApplication receives its injected members.
 */
package tr.com.sytavex.grooz.vpnapp;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = VpnApplication.class)
@GeneratedEntryPoint
public interface VpnApplication_GeneratedInjector {
    /**
     * The component implements this method to set the injected fields of the passed application
     * instance.
     */
    void injectVpnApplication(VpnApplication vpnApplication);
}
