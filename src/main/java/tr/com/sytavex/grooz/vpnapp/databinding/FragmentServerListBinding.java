/*
 * Binds the fragment_server_list layout to a LinearLayout root plus four child views: a dismiss
 * image, an error text, a shimmer container and a RecyclerView. The inflate overloads build the
 * tree and pass its root to bind. bind looks up the four ids in order and constructs the binding
 * only when each one is found, so every field on an instance is non-null.
 */
package tr.com.sytavex.grooz.vpnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tr.com.sytavex.grooz.vpnapp.R;

public final class FragmentServerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView dismissButton;

  @NonNull
  public final TextView errorMessage;

  /**
   * Held as a ShimmerFrameLayout from the Facebook shimmer library.
   */
  @NonNull
  public final ShimmerFrameLayout progress;

  @NonNull
  public final RecyclerView serverList;

  private FragmentServerListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView dismissButton, @NonNull TextView errorMessage,
      @NonNull ShimmerFrameLayout progress, @NonNull RecyclerView serverList) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.errorMessage = errorMessage;
    this.progress = progress;
    this.serverList = serverList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding to it happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_server_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break leaves id naming the first view that could not
    // be found.
    missingId: {
      id = R.id.dismissButton;
      AppCompatImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.progress;
      ShimmerFrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.serverList;
      RecyclerView serverList = ViewBindings.findChildViewById(rootView, id);
      if (serverList == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentServerListBinding((LinearLayout) rootView, dismissButton, errorMessage,
          progress, serverList);
    }
    // Example: with serverList missing, three lookups pass and the message ends with the resource
    // name of R.id.serverList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
