/*
 * View binding for the activity_main layout. inflate creates the view tree and then calls bind,
 * which finds the three buttons and the progress bar by id under the root. If any of them is
 * missing, bind throws instead of returning a partial binding. getRoot returns the root view,
 * typed as ConstraintLayout.
 */
package tr.com.sytavex.grooz.groozlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.com.sytavex.grooz.groozlogin.R;
import tr.com.sytavex.grooz.groozlogin.R$id;

public final class ActivityMainBinding implements ViewBinding {
   @NonNull
   public final Button btnFacebookLogin;
   @NonNull
   public final Button btnGetUserLogIn;
   @NonNull
   public final Button btnGoogleLogin;
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   private final ConstraintLayout rootView;

   private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFacebookLogin, @NonNull Button btnGetUserLogIn, @NonNull Button btnGoogleLogin, @NonNull ProgressBar progressBar) {
      this.rootView = rootView;
      this.btnFacebookLogin = btnFacebookLogin;
      this.btnGetUserLogIn = btnGetUserLogIn;
      this.btnGoogleLogin = btnGoogleLogin;
      this.progressBar = progressBar;
   }

   @NonNull
   public static ActivityMainBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup. After a failed lookup it still holds the id that was
      // not found, and the error message below is built from it.
      int id = R$id.btnFacebookLogin;
      Button btnFacebookLogin = (Button)ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookLogin != null) {
         id = R$id.btnGetUserLogIn;
         Button btnGetUserLogIn = (Button)ViewBindings.findChildViewById(rootView, id);
         if (btnGetUserLogIn != null) {
            id = R$id.btnGoogleLogin;
            Button btnGoogleLogin = (Button)ViewBindings.findChildViewById(rootView, id);
            if (btnGoogleLogin != null) {
               id = R$id.progressBar;
               ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
               if (progressBar != null) {
                  // The root is cast to ConstraintLayout only after all four views are found. A
                  // root of any other type throws ClassCastException here.
                  return new ActivityMainBinding((ConstraintLayout)rootView, btnFacebookLogin, btnGetUserLogIn, btnGoogleLogin, progressBar);
               }
            }
         }
      }

      // This line is reached only when one of the lookups returned null. The resource name gives
      // the id in readable form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent and no attaching, so the layout params come from the layout without a parent.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The view is inflated without attaching, so that the root itself is what gets returned.
      // When attachToParent is true, parent must be non-null because addView is called on it.
      View root = inflater.inflate(R.layout.activity_main, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
