/*
 * Wraps the item_servers layout, whose root view is itself a ServerInfo, so getRoot is the only
 * way in. Both inflate overloads end in bind, which only checks for null and casts; it looks up no
 * child views.
 */
package tr.com.sytavex.grooz.vpnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tr.com.sytavex.grooz.vpnapp.R;
import tr.com.sytavex.grooz.vpnapp.ui.view.ServerInfo;

public final class ItemServersBinding implements ViewBinding {
  @NonNull
  private final ServerInfo rootView;

  private ItemServersBinding(@NonNull ServerInfo rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ServerInfo getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root and not the parent. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_servers, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServersBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view passed in is not a ServerInfo.
    return new ItemServersBinding((ServerInfo) rootView);
  }
}
