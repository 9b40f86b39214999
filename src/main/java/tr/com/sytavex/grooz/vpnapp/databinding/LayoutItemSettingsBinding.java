/*
 * Binds a settings row whose views are inflated straight into a parent supplied by the caller, so
 * that parent becomes the binding root. inflate adds the layout's views to the parent and then
 * binds the parent itself. bind finds the divider, both icons and both text views by ID, and fails
 * with the resource name of the first one it cannot find.
 */
package tr.com.sytavex.grooz.vpnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.com.sytavex.grooz.vpnapp.R;

public final class LayoutItemSettingsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final TextView endText;

  @NonNull
  public final AppCompatImageView settingsIcon;

  @NonNull
  public final TextView settingsText;

  private LayoutItemSettingsBinding(@NonNull View rootView, @NonNull View dividerLine,
      @NonNull AppCompatImageView endIcon, @NonNull TextView endText,
      @NonNull AppCompatImageView settingsIcon, @NonNull TextView settingsText) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.endIcon = endIcon;
    this.endText = endText;
    this.settingsIcon = settingsIcon;
    this.settingsText = settingsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout has nowhere else to go, and it becomes the root
    // that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views become children of parent and
    // the returned view is not needed.
    inflater.inflate(R.layout.layout_item_settings, parent);
    // Lookups search beneath the view passed to bind, so the parent holding the inflated views
    // must be bound, not one of those views.
    return bind(parent);
  }

  @NonNull
  public static LayoutItemSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Same missing-ID pattern: the block is left at the first absent view. For example, with no
    // endText, the message carries the resource name of R.id.endText.
    missingId: {
      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.endIcon;
      AppCompatImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.endText;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      AppCompatImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settingsText;
      TextView settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      // No cast is made, so any View that contains these children can serve as the root.
      return new LayoutItemSettingsBinding(rootView, dividerLine, endIcon, endText, settingsIcon,
          settingsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
