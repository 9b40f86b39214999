/*
 * Binds the fragment_login layout to typed references. The inflate overloads build the view tree
 * from that layout and pass its root to bind, which looks up eleven child views by id and stores
 * them in public final fields next to the ConstraintLayout root. Callers can inflate fresh views,
 * or call bind on a tree inflated elsewhere. Either way, every field is non-null once an instance
 * exists, because the constructor runs only after all lookups succeed; a missing view ends in an
 * exception instead.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

import tr.com.sytavex.grooz.vpnapp.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final MaterialDivider dividerLeft;

  @NonNull
  public final MaterialDivider dividerRight;

  @NonNull
  public final TextView dividerText;

  @NonNull
  public final MaterialButton loginFacebook;

  @NonNull
  public final TextView loginFooter;

  @NonNull
  public final MaterialButton loginGoogle;

  @NonNull
  public final ImageView loginIllustration;

  @NonNull
  public final MaterialButton skipForNow;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which passes every reference only after its null
   * check has passed.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull MaterialDivider dividerLeft,
      @NonNull MaterialDivider dividerRight, @NonNull TextView dividerText,
      @NonNull MaterialButton loginFacebook, @NonNull TextView loginFooter,
      @NonNull MaterialButton loginGoogle, @NonNull ImageView loginIllustration,
      @NonNull MaterialButton skipForNow, @NonNull TextView textView3, @NonNull TextView title) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.dividerText = dividerText;
    this.loginFacebook = loginFacebook;
    this.loginFooter = loginFooter;
    this.loginGoogle = loginGoogle;
    this.loginIllustration = loginIllustration;
    this.skipForNow = skipForNow;
    this.textView3 = textView3;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: with no parent, the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so the root's layout
    // params are resolved against it, and attaching happens separately below. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the id that was not found. Lookups run in field order, so the first
    // absent view is the one reported.
    missingId: {
      id = R.id.appCompatImageView;
      // findChildViewById returns null when no view with this id is found under rootView. Its
      // generic result is cast to the declared type at this assignment, so a view of another class
      // fails here with ClassCastException.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.dividerLeft;
      MaterialDivider dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.dividerRight;
      MaterialDivider dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.dividerText;
      TextView dividerText = ViewBindings.findChildViewById(rootView, id);
      if (dividerText == null) {
        break missingId;
      }

      id = R.id.loginFacebook;
      MaterialButton loginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebook == null) {
        break missingId;
      }

      id = R.id.loginFooter;
      TextView loginFooter = ViewBindings.findChildViewById(rootView, id);
      if (loginFooter == null) {
        break missingId;
      }

      id = R.id.loginGoogle;
      MaterialButton loginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogle == null) {
        break missingId;
      }

      id = R.id.loginIllustration;
      ImageView loginIllustration = ViewBindings.findChildViewById(rootView, id);
      if (loginIllustration == null) {
        break missingId;
      }

      id = R.id.skipForNow;
      MaterialButton skipForNow = ViewBindings.findChildViewById(rootView, id);
      if (skipForNow == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout; any other root class
      // throws ClassCastException here.
      return new FragmentLoginBinding((ConstraintLayout) rootView, appCompatImageView, dividerLeft,
          dividerRight, dividerText, loginFacebook, loginFooter, loginGoogle, loginIllustration,
          skipForNow, textView3, title);
    }
    // Example: if loginGoogle is absent, the six lookups before it succeed, id still equals
    // R.id.loginGoogle after the break, and getResourceName turns it into the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
