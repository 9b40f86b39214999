/*
 * Holds the views of a server info row: a ConstraintLayout root with flag, name, detail, ping,
 * premium icon, signal view and forward arrow. inflate creates the layout detached, optionally
 * adds it to a parent, and passes the root to bind. bind resolves the seven children by ID in a
 * fixed order and builds the holder only if each lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import tr.com.sytavex.grooz.vpnapp.R;

public final class LayoutServerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowForward;

  @NonNull
  public final AppCompatImageView isPremium;

  @NonNull
  public final TextView serverDetail;

  @NonNull
  public final ShapeableImageView serverFlag;

  @NonNull
  public final TextView serverName;

  @NonNull
  public final TextView serverPing;

  /**
   * Typed as a plain View, so callers who need a more specific type must cast it themselves.
   */
  @NonNull
  public final View signalVpn;

  private LayoutServerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowForward, @NonNull AppCompatImageView isPremium,
      @NonNull TextView serverDetail, @NonNull ShapeableImageView serverFlag,
      @NonNull TextView serverName, @NonNull TextView serverPing, @NonNull View signalVpn) {
    this.rootView = rootView;
    this.arrowForward = arrowForward;
    this.isPremium = isPremium;
    this.serverDetail = serverDetail;
    this.serverFlag = serverFlag;
    this.serverName = serverName;
    this.serverPing = serverPing;
    this.signalVpn = signalVpn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_server_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServerInfoBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so once the labeled block exits it identifies the child
    // that was missing.
    int id;
    // The first null result jumps past the constructor to the error below. For example, a layout
    // without serverPing exits here with id equal to R.id.serverPing.
    missingId: {
      id = R.id.arrowForward;
      ImageView arrowForward = ViewBindings.findChildViewById(rootView, id);
      if (arrowForward == null) {
        break missingId;
      }

      id = R.id.isPremium;
      AppCompatImageView isPremium = ViewBindings.findChildViewById(rootView, id);
      if (isPremium == null) {
        break missingId;
      }

      id = R.id.serverDetail;
      TextView serverDetail = ViewBindings.findChildViewById(rootView, id);
      if (serverDetail == null) {
        break missingId;
      }

      id = R.id.serverFlag;
      ShapeableImageView serverFlag = ViewBindings.findChildViewById(rootView, id);
      if (serverFlag == null) {
        break missingId;
      }

      id = R.id.serverName;
      TextView serverName = ViewBindings.findChildViewById(rootView, id);
      if (serverName == null) {
        break missingId;
      }

      id = R.id.serverPing;
      TextView serverPing = ViewBindings.findChildViewById(rootView, id);
      if (serverPing == null) {
        break missingId;
      }

      id = R.id.signalVpn;
      View signalVpn = ViewBindings.findChildViewById(rootView, id);
      if (signalVpn == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new LayoutServerInfoBinding((ConstraintLayout) rootView, arrowForward, isPremium,
          serverDetail, serverFlag, serverName, serverPing, signalVpn);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
