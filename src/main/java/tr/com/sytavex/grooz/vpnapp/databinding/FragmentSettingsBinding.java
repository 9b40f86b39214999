/*
 * Binds the fragment_settings layout to a LinearLayout root and nine child views: a dismiss image,
 * six SettingsItem rows and two MaterialButtons. Both inflate overloads create the tree and hand
 * it to bind. bind resolves the nine ids one after another and constructs the binding only when
 * none is absent, so callers may use every field without null checks. A layout missing any of
 * these ids makes bind throw instead.
 */
package tr.com.sytavex.grooz.vpnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tr.com.sytavex.grooz.vpnapp.R;
import tr.com.sytavex.grooz.vpnapp.ui.view.SettingsItem;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView dismissButton;

  /**
   * Declared as the app's own SettingsItem view type; the six settings fields all share that type.
   */
  @NonNull
  public final SettingsItem settingsIdentity;

  @NonNull
  public final SettingsItem settingsPrivacy;

  @NonNull
  public final SettingsItem settingsRateUs;

  @NonNull
  public final SettingsItem settingsSubsType;

  @NonNull
  public final SettingsItem settingsSupport;

  @NonNull
  public final SettingsItem settingsTerms;

  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final MaterialButton upgradeToPurchase;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this constructor only
   * after every lookup returned non-null.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView dismissButton, @NonNull SettingsItem settingsIdentity,
      @NonNull SettingsItem settingsPrivacy, @NonNull SettingsItem settingsRateUs,
      @NonNull SettingsItem settingsSubsType, @NonNull SettingsItem settingsSupport,
      @NonNull SettingsItem settingsTerms, @NonNull MaterialButton signInButton,
      @NonNull MaterialButton upgradeToPurchase) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.settingsIdentity = settingsIdentity;
    this.settingsPrivacy = settingsPrivacy;
    this.settingsRateUs = settingsRateUs;
    this.settingsSubsType = settingsSubsType;
    this.settingsSupport = settingsSupport;
    this.settingsTerms = settingsTerms;
    this.signInButton = signInButton;
    this.upgradeToPurchase = upgradeToPurchase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, producing an unattached tree whose root has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params. Attaching is done by
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block with id still set to the id that failed; because
    // lookups run top to bottom, the earliest missing view is the one reported.
    missingId: {
      id = R.id.dismissButton;
      AppCompatImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.settingsIdentity;
      // The assignment casts the generic lookup result to SettingsItem, so a view of another class
      // under this id throws ClassCastException rather than returning null.
      SettingsItem settingsIdentity = ViewBindings.findChildViewById(rootView, id);
      if (settingsIdentity == null) {
        break missingId;
      }

      id = R.id.settingsPrivacy;
      SettingsItem settingsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingsPrivacy == null) {
        break missingId;
      }

      id = R.id.settingsRateUs;
      SettingsItem settingsRateUs = ViewBindings.findChildViewById(rootView, id);
      if (settingsRateUs == null) {
        break missingId;
      }

      id = R.id.settingsSubsType;
      SettingsItem settingsSubsType = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubsType == null) {
        break missingId;
      }

      id = R.id.settingsSupport;
      SettingsItem settingsSupport = ViewBindings.findChildViewById(rootView, id);
      if (settingsSupport == null) {
        break missingId;
      }

      id = R.id.settingsTerms;
      SettingsItem settingsTerms = ViewBindings.findChildViewById(rootView, id);
      if (settingsTerms == null) {
        break missingId;
      }

      id = R.id.signInButton;
      MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.upgradeToPurchase;
      MaterialButton upgradeToPurchase = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToPurchase == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new FragmentSettingsBinding((LinearLayout) rootView, dismissButton, settingsIdentity,
          settingsPrivacy, settingsRateUs, settingsSubsType, settingsSupport, settingsTerms,
          signInButton, upgradeToPurchase);
    }
    // Example: if upgradeToPurchase is absent, eight lookups pass, id remains
    // R.id.upgradeToPurchase, and the exception text carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
