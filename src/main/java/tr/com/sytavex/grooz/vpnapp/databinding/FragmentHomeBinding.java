/*
 * Gives typed access to the fragment_home layout: twenty-six child views under a ConstraintLayout
 * root, among them ConstraintLayout helpers, a Lottie animation, Material cards and buttons, and
 * two custom views from the ui.view package. inflate builds the tree and hands its root to bind,
 * which looks up every child by id in a fixed order and wraps them in one immutable object. Any
 * missing id makes bind throw, naming the first one not found, so no partial binding exists.
 */
package tr.com.sytavex.grooz.vpnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import tr.com.sytavex.grooz.vpnapp.R;
import tr.com.sytavex.grooz.vpnapp.ui.view.PulseLayout;
import tr.com.sytavex.grooz.vpnapp.ui.view.ServerInfo;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public final field is set once by the private constructor and refers to a view in the
   * inflated tree; a fresh inflate or bind gives new references.
   */
  @NonNull
  public final AppCompatImageView arcBackground;

  @NonNull
  public final AppCompatImageView connectBtn;

  /**
   * PulseLayout comes from this app's ui.view package; it is found by id like any other view, and
   * a view under connectLayout of another type throws ClassCastException at the lookup.
   */
  @NonNull
  public final PulseLayout connectLayout;

  /**
   * connectionProgress is a LottieAnimationView, a view from the Lottie library; like the others
   * it must be present and of that type.
   */
  @NonNull
  public final LottieAnimationView connectionProgress;

  @NonNull
  public final TextView connectionStatus;

  @NonNull
  public final MaterialDivider divider;

  /**
   * downloadLabel and downloadText, like uploadLabel and uploadText, are separate TextViews bound
   * under their own ids.
   */
  @NonNull
  public final TextView downloadLabel;

  @NonNull
  public final TextView downloadText;

  /**
   * Guideline is a ConstraintLayout helper that takes part in positioning but draws nothing; it
   * still must exist in the layout, or bind throws.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView mapView;

  @NonNull
  public final TextView moreTimeButton;

  /**
   * Group is a ConstraintLayout helper whose visibility setting applies to every view it
   * references, so premiumNetworkLayer and runningGroup can show or hide a set of views with one
   * call.
   */
  @NonNull
  public final Group premiumNetworkLayer;

  @NonNull
  public final TextView remainTimeText;

  @NonNull
  public final Group runningGroup;

  /**
   * ServerInfo is another custom view from ui.view, bound under its own id apart from
   * serverInfoCard, the MaterialCardView found next.
   */
  @NonNull
  public final ServerInfo serverInfo;

  @NonNull
  public final MaterialCardView serverInfoCard;

  @NonNull
  public final MaterialCardView settingsButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  /**
   * upgradeToPurchase here is this layout's own button; DialogExtraTimeBinding has a field of the
   * same name bound from a different layout.
   */
  @NonNull
  public final MaterialButton upgradeToPurchase;

  @NonNull
  public final TextView uploadLabel;

  @NonNull
  public final TextView uploadText;

  @NonNull
  public final TextView vpnDuration;

  /**
   * Takes every view already found by bind, in the same order as the fields; being private, it is
   * reached only through bind.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arcBackground, @NonNull AppCompatImageView connectBtn,
      @NonNull PulseLayout connectLayout, @NonNull LottieAnimationView connectionProgress,
      @NonNull TextView connectionStatus, @NonNull MaterialDivider divider,
      @NonNull TextView downloadLabel, @NonNull TextView downloadText, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull ImageView mapView, @NonNull TextView moreTimeButton,
      @NonNull Group premiumNetworkLayer, @NonNull TextView remainTimeText,
      @NonNull Group runningGroup, @NonNull ServerInfo serverInfo,
      @NonNull MaterialCardView serverInfoCard, @NonNull MaterialCardView settingsButton,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull MaterialButton upgradeToPurchase,
      @NonNull TextView uploadLabel, @NonNull TextView uploadText, @NonNull TextView vpnDuration) {
    this.rootView = rootView;
    this.arcBackground = arcBackground;
    this.connectBtn = connectBtn;
    this.connectLayout = connectLayout;
    this.connectionProgress = connectionProgress;
    this.connectionStatus = connectionStatus;
    this.divider = divider;
    this.downloadLabel = downloadLabel;
    this.downloadText = downloadText;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.mapView = mapView;
    this.moreTimeButton = moreTimeButton;
    this.premiumNetworkLayer = premiumNetworkLayer;
    this.remainTimeText = remainTimeText;
    this.runningGroup = runningGroup;
    this.serverInfo = serverInfo;
    this.serverInfoCard = serverInfoCard;
    this.settingsButton = settingsButton;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.upgradeToPurchase = upgradeToPurchase;
    this.uploadLabel = uploadLabel;
    this.uploadText = uploadText;
    this.vpnDuration = vpnDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root, not parent, which bind needs; parent
    // only lends layout params. attachToParent true adds the root by hand and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after any break it names the view that was missing.
    int id;
    // All twenty-six lookups sit in this labeled block; the first null breaks out, skipping the
    // remaining lookups and the constructor.
    missingId: {
      // Lookup order follows field order, which is alphabetical by id name; the order only decides
      // which id is reported when several are missing.
      id = R.id.arcBackground;
      AppCompatImageView arcBackground = ViewBindings.findChildViewById(rootView, id);
      if (arcBackground == null) {
        break missingId;
      }

      id = R.id.connectBtn;
      AppCompatImageView connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.connectLayout;
      PulseLayout connectLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectLayout == null) {
        break missingId;
      }

      id = R.id.connectionProgress;
      LottieAnimationView connectionProgress = ViewBindings.findChildViewById(rootView, id);
      if (connectionProgress == null) {
        break missingId;
      }

      id = R.id.connectionStatus;
      TextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.downloadLabel;
      TextView downloadLabel = ViewBindings.findChildViewById(rootView, id);
      if (downloadLabel == null) {
        break missingId;
      }

      id = R.id.downloadText;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.mapView;
      ImageView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.moreTimeButton;
      TextView moreTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (moreTimeButton == null) {
        break missingId;
      }

      id = R.id.premiumNetworkLayer;
      Group premiumNetworkLayer = ViewBindings.findChildViewById(rootView, id);
      if (premiumNetworkLayer == null) {
        break missingId;
      }

      id = R.id.remainTimeText;
      TextView remainTimeText = ViewBindings.findChildViewById(rootView, id);
      if (remainTimeText == null) {
        break missingId;
      }

      id = R.id.runningGroup;
      Group runningGroup = ViewBindings.findChildViewById(rootView, id);
      if (runningGroup == null) {
        break missingId;
      }

      id = R.id.serverInfo;
      ServerInfo serverInfo = ViewBindings.findChildViewById(rootView, id);
      if (serverInfo == null) {
        break missingId;
      }

      id = R.id.serverInfoCard;
      MaterialCardView serverInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (serverInfoCard == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      MaterialCardView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.upgradeToPurchase;
      MaterialButton upgradeToPurchase = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToPurchase == null) {
        break missingId;
      }

      id = R.id.uploadLabel;
      TextView uploadLabel = ViewBindings.findChildViewById(rootView, id);
      if (uploadLabel == null) {
        break missingId;
      }

      id = R.id.uploadText;
      TextView uploadText = ViewBindings.findChildViewById(rootView, id);
      if (uploadText == null) {
        break missingId;
      }

      id = R.id.vpnDuration;
      TextView vpnDuration = ViewBindings.findChildViewById(rootView, id);
      if (vpnDuration == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups return non-null, matching the @NonNull mark on
      // every field.
      return new FragmentHomeBinding((ConstraintLayout) rootView, arcBackground, connectBtn,
          connectLayout, connectionProgress, connectionStatus, divider, downloadLabel, downloadText,
          guideline, guideline1, mapView, moreTimeButton, premiumNetworkLayer, remainTimeText,
          runningGroup, serverInfo, serverInfoCard, settingsButton, textView, textView2, textView3,
          textView5, upgradeToPurchase, uploadLabel, uploadText, vpnDuration);
    }
    // For example, if every view through mapView is found but moreTimeButton is absent, id is
    // R.id.moreTimeButton and getResourceName gives the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here reports a layout that lacks a required id; the caller gets no
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
