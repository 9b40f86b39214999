/*
 * Holds typed references to the views of the rate-us dialog: a CardView root with two images, a
 * rating bar and four text views. Both inflate methods create the layout detached and pass its
 * root to bind. bind looks up each child by ID in a fixed order. The holder is built only when
 * every lookup succeeds; otherwise the first missing child is reported by its resource name.
 */
package tr.com.sytavex.grooz.vpnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.com.sytavex.grooz.vpnapp.R;

public final class LayoutCustomDialogRateUsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgOkey;

  @NonNull
  public final ImageView imgRateUs;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView txtDescriptionRateUs;

  @NonNull
  public final TextView txtNoThanks;

  @NonNull
  public final TextView txtRateUs;

  @NonNull
  public final TextView txtThankYou;

  private LayoutCustomDialogRateUsBinding(@NonNull CardView rootView, @NonNull ImageView imgOkey,
      @NonNull ImageView imgRateUs, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView txtDescriptionRateUs, @NonNull TextView txtNoThanks,
      @NonNull TextView txtRateUs, @NonNull TextView txtThankYou) {
    this.rootView = rootView;
    this.imgOkey = imgOkey;
    this.imgRateUs = imgRateUs;
    this.ratingBar = ratingBar;
    this.txtDescriptionRateUs = txtDescriptionRateUs;
    this.txtNoThanks = txtNoThanks;
    this.txtRateUs = txtRateUs;
    this.txtThankYou = txtThankYou;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the root's XML layout params against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns this layout's root, which is what bind expects.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_custom_dialog_rate_us, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDialogRateUsBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labeled block and skips the constructor. For example, if
    // imgOkey is present but imgRateUs is absent, the block exits with id equal to R.id.imgRateUs.
    missingId: {
      id = R.id.imgOkey;
      ImageView imgOkey = ViewBindings.findChildViewById(rootView, id);
      if (imgOkey == null) {
        break missingId;
      }

      id = R.id.imgRateUs;
      ImageView imgRateUs = ViewBindings.findChildViewById(rootView, id);
      if (imgRateUs == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.txtDescriptionRateUs;
      TextView txtDescriptionRateUs = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionRateUs == null) {
        break missingId;
      }

      id = R.id.txtNoThanks;
      TextView txtNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (txtNoThanks == null) {
        break missingId;
      }

      id = R.id.txtRateUs;
      TextView txtRateUs = ViewBindings.findChildViewById(rootView, id);
      if (txtRateUs == null) {
        break missingId;
      }

      id = R.id.txtThankYou;
      TextView txtThankYou = ViewBindings.findChildViewById(rootView, id);
      if (txtThankYou == null) {
        break missingId;
      }

      // Reached only after all seven children are found. Throws ClassCastException if the root is
      // not a CardView.
      return new LayoutCustomDialogRateUsBinding((CardView) rootView, imgOkey, imgRateUs, ratingBar,
          txtDescriptionRateUs, txtNoThanks, txtRateUs, txtThankYou);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
