/*
 * Gives typed access to the six views of the dialog_simple layout under its CardView root. inflate
 * builds the tree and hands its root to bind, which finds each required child by id in turn and
 * wraps them all in one immutable object, or throws naming the first id it could not find.
 */
package tr.com.sytavex.grooz.vpnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tr.com.sytavex.grooz.vpnapp.R;

public final class DialogSimpleBinding implements ViewBinding {
  /**
   * bind casts the root to CardView, so a layout whose root is another type throws
   * ClassCastException there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView reusableIcon;

  @NonNull
  public final MaterialButton reusableNegative;

  @NonNull
  public final MaterialButton reusablePositive;

  @NonNull
  public final TextView reusableSubtitle;

  @NonNull
  public final TextView reusableTitle;

  private DialogSimpleBinding(@NonNull CardView rootView, @NonNull ImageView closeButton,
      @NonNull ImageView reusableIcon, @NonNull MaterialButton reusableNegative,
      @NonNull MaterialButton reusablePositive, @NonNull TextView reusableSubtitle,
      @NonNull TextView reusableTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.reusableIcon = reusableIcon;
    this.reusableNegative = reusableNegative;
    this.reusablePositive = reusablePositive;
    this.reusableSubtitle = reusableSubtitle;
    this.reusableTitle = reusableTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the call returns the layout root, not parent; the root is then added by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails it still holds that view's id for the
    // error message.
    int id;
    // Lookups run in field order from closeButton to reusableTitle; the first null breaks out and
    // later ids are never checked.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.reusableIcon;
      ImageView reusableIcon = ViewBindings.findChildViewById(rootView, id);
      if (reusableIcon == null) {
        break missingId;
      }

      id = R.id.reusableNegative;
      MaterialButton reusableNegative = ViewBindings.findChildViewById(rootView, id);
      if (reusableNegative == null) {
        break missingId;
      }

      id = R.id.reusablePositive;
      MaterialButton reusablePositive = ViewBindings.findChildViewById(rootView, id);
      if (reusablePositive == null) {
        break missingId;
      }

      id = R.id.reusableSubtitle;
      TextView reusableSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reusableSubtitle == null) {
        break missingId;
      }

      id = R.id.reusableTitle;
      TextView reusableTitle = ViewBindings.findChildViewById(rootView, id);
      if (reusableTitle == null) {
        break missingId;
      }

      return new DialogSimpleBinding((CardView) rootView, closeButton, reusableIcon,
          reusableNegative, reusablePositive, reusableSubtitle, reusableTitle);
    }
    // For example, with reusableSubtitle absent, the break happens after reusablePositive is
    // found, id equals R.id.reusableSubtitle, and getResourceName yields its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
