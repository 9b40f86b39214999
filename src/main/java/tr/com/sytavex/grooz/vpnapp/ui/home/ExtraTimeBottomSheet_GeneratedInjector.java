/*
 * Declares a Hilt entry point installed in FragmentComponent, through which the fragment-level
 * component injects the fields of an ExtraTimeBottomSheet instance.
 */
package tr.com.sytavex.grooz.vpnapp.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ExtraTimeBottomSheet.class
)
public interface ExtraTimeBottomSheet_GeneratedInjector {
  void injectExtraTimeBottomSheet(ExtraTimeBottomSheet extraTimeBottomSheet);
}
