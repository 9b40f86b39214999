/*
 * Gives typed access to the seven views of the dialog_extra_time layout under its LinearLayout
 * root. inflate builds the tree from the layout and hands its root to bind, which looks up every
 * required child by id in a fixed order and wraps them in one immutable object. A binding exists
 * only when all seven are found; otherwise bind throws and no partial object is made.
 */
package tr.com.sytavex.grooz.vpnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import tr.com.sytavex.grooz.vpnapp.R;

public final class DialogExtraTimeBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind casts the root to LinearLayout, so a root of any
   * other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView btnLoadAd;

  @NonNull
  public final AppCompatImageView dismissButton;

  @NonNull
  public final CircularProgressIndicator progressButton;

  @NonNull
  public final ViewSwitcher switcherAdLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final MaterialButton upgradeToPurchase;

  @NonNull
  public final MaterialButton watchAdsButton;

  private DialogExtraTimeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView btnLoadAd, @NonNull AppCompatImageView dismissButton,
      @NonNull CircularProgressIndicator progressButton,
      @NonNull ViewSwitcher switcherAdLayout, @NonNull TextView timeText,
      @NonNull MaterialButton upgradeToPurchase, @NonNull MaterialButton watchAdsButton) {
    this.rootView = rootView;
    this.btnLoadAd = btnLoadAd;
    this.dismissButton = dismissButton;
    this.progressButton = progressButton;
    this.switcherAdLayout = switcherAdLayout;
    this.timeText = timeText;
    this.upgradeToPurchase = upgradeToPurchase;
    this.watchAdsButton = watchAdsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExtraTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExtraTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root, not parent, which bind needs;
    // parent only supplies layout params here. With attachToParent true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.dialog_extra_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExtraTimeBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first missing view.
    int id;
    // Each lookup that returns null breaks out of this block and skips the constructor; lookups
    // after it are not tried.
    missingId: {
      id = R.id.btnLoadAd;
      MaterialCardView btnLoadAd = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadAd == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      AppCompatImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.progressButton;
      CircularProgressIndicator progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.switcherAdLayout;
      ViewSwitcher switcherAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (switcherAdLayout == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.upgradeToPurchase;
      MaterialButton upgradeToPurchase = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToPurchase == null) {
        break missingId;
      }

      id = R.id.watchAdsButton;
      MaterialButton watchAdsButton = ViewBindings.findChildViewById(rootView, id);
      if (watchAdsButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every view passed in is non-null.
      return new DialogExtraTimeBinding((LinearLayout) rootView, btnLoadAd, dismissButton,
          progressButton, switcherAdLayout, timeText, upgradeToPurchase, watchAdsButton);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if
    // dismissButton is found but progressButton is not, id is R.id.progressButton and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
