/*
 * Binds the fragment_purchase layout to typed references: a ScrollView root and twenty-one child
 * views, among them two plan cards with their icon, price and subtitle, four benefit lines, header
 * and content texts, and the purchase, restore and back controls. The inflate overloads create the
 * tree from that layout and route it through bind. bind resolves each id in turn, then builds the
 * object only when all twenty-one are found. Code holding an instance can therefore use any field
 * without null checks; a layout lacking one of these ids throws from bind instead of yielding a
 * partial binding.
 */
package tr.com.sytavex.grooz.vpnapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import tr.com.sytavex.grooz.vpnapp.R;

public final class FragmentPurchaseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Card holding the annual plan; annualPlanIcon, annualPlanPrice and annualPlanSub are looked up
   * separately, though they may sit inside it in the layout.
   */
  @NonNull
  public final MaterialCardView annualButton;

  @NonNull
  public final AppCompatImageView annualPlanIcon;

  @NonNull
  public final TextView annualPlanPrice;

  @NonNull
  public final TextView annualPlanSub;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TextView benefits0;

  @NonNull
  public final TextView benefits1;

  @NonNull
  public final TextView benefits2;

  @NonNull
  public final TextView benefits3;

  /**
   * Declared as an AppCompatImageView, so it holds a view and not a string, whatever its name
   * suggests.
   */
  @NonNull
  public final AppCompatImageView imageUrl;

  /**
   * Monthly counterpart of annualButton, with its own icon, price and subtitle fields below.
   */
  @NonNull
  public final MaterialCardView monthlyButton;

  @NonNull
  public final AppCompatImageView monthlyPlanIcon;

  @NonNull
  public final TextView monthlyPlanPrice;

  @NonNull
  public final TextView monthlyPlanSub;

  @NonNull
  public final TextView pageContent;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final MaterialButton purchaseButton;

  @NonNull
  public final TextView restorePurchase;

  @NonNull
  public final TextView text1;

  @NonNull
  public final MaterialCardView textCard;

  /**
   * Private constructor that only stores references; it does no checks of its own and relies on
   * bind having verified each argument.
   */
  private FragmentPurchaseBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView annualButton, @NonNull AppCompatImageView annualPlanIcon,
      @NonNull TextView annualPlanPrice, @NonNull TextView annualPlanSub,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView backButton,
      @NonNull TextView benefits0, @NonNull TextView benefits1, @NonNull TextView benefits2,
      @NonNull TextView benefits3, @NonNull AppCompatImageView imageUrl,
      @NonNull MaterialCardView monthlyButton, @NonNull AppCompatImageView monthlyPlanIcon,
      @NonNull TextView monthlyPlanPrice, @NonNull TextView monthlyPlanSub,
      @NonNull TextView pageContent, @NonNull TextView pageTitle,
      @NonNull MaterialButton purchaseButton, @NonNull TextView restorePurchase,
      @NonNull TextView text1, @NonNull MaterialCardView textCard) {
    this.rootView = rootView;
    this.annualButton = annualButton;
    this.annualPlanIcon = annualPlanIcon;
    this.annualPlanPrice = annualPlanPrice;
    this.annualPlanSub = annualPlanSub;
    this.appCompatImageView = appCompatImageView;
    this.backButton = backButton;
    this.benefits0 = benefits0;
    this.benefits1 = benefits1;
    this.benefits2 = benefits2;
    this.benefits3 = benefits3;
    this.imageUrl = imageUrl;
    this.monthlyButton = monthlyButton;
    this.monthlyPlanIcon = monthlyPlanIcon;
    this.monthlyPlanPrice = monthlyPlanPrice;
    this.monthlyPlanSub = monthlyPlanSub;
    this.pageContent = pageContent;
    this.pageTitle = pageTitle;
    this.purchaseButton = purchaseButton;
    this.restorePurchase = restorePurchase;
    this.text1 = text1;
    this.textCard = textCard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree: with a null parent the root's layout params come from the layout
    // alone, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent only supplies layout params here.
    // When attachToParent is true the parent must be non-null, or addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads funnel into bind, so inflated and externally supplied trees go through the
    // same lookups.
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so a break out of this block leaves id naming the view that
    // was not found. Checks stop at the first miss; later ids are not examined.
    missingId: {
      id = R.id.annualButton;
      // A null result means the id is absent under rootView; a view of a different class would
      // instead throw ClassCastException at this assignment.
      MaterialCardView annualButton = ViewBindings.findChildViewById(rootView, id);
      if (annualButton == null) {
        break missingId;
      }

      id = R.id.annualPlanIcon;
      AppCompatImageView annualPlanIcon = ViewBindings.findChildViewById(rootView, id);
      if (annualPlanIcon == null) {
        break missingId;
      }

      id = R.id.annualPlanPrice;
      TextView annualPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (annualPlanPrice == null) {
        break missingId;
      }

      id = R.id.annualPlanSub;
      TextView annualPlanSub = ViewBindings.findChildViewById(rootView, id);
      if (annualPlanSub == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.benefits0;
      TextView benefits0 = ViewBindings.findChildViewById(rootView, id);
      if (benefits0 == null) {
        break missingId;
      }

      id = R.id.benefits1;
      TextView benefits1 = ViewBindings.findChildViewById(rootView, id);
      if (benefits1 == null) {
        break missingId;
      }

      id = R.id.benefits2;
      TextView benefits2 = ViewBindings.findChildViewById(rootView, id);
      if (benefits2 == null) {
        break missingId;
      }

      id = R.id.benefits3;
      TextView benefits3 = ViewBindings.findChildViewById(rootView, id);
      if (benefits3 == null) {
        break missingId;
      }

      id = R.id.imageUrl;
      AppCompatImageView imageUrl = ViewBindings.findChildViewById(rootView, id);
      if (imageUrl == null) {
        break missingId;
      }

      id = R.id.monthlyButton;
      MaterialCardView monthlyButton = ViewBindings.findChildViewById(rootView, id);
      if (monthlyButton == null) {
        break missingId;
      }

      id = R.id.monthlyPlanIcon;
      AppCompatImageView monthlyPlanIcon = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPlanIcon == null) {
        break missingId;
      }

      id = R.id.monthlyPlanPrice;
      TextView monthlyPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPlanPrice == null) {
        break missingId;
      }

      id = R.id.monthlyPlanSub;
      TextView monthlyPlanSub = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPlanSub == null) {
        break missingId;
      }

      id = R.id.pageContent;
      TextView pageContent = ViewBindings.findChildViewById(rootView, id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.purchaseButton;
      MaterialButton purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.restorePurchase;
      TextView restorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchase == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textCard;
      MaterialCardView textCard = ViewBindings.findChildViewById(rootView, id);
      if (textCard == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The root must really be a
      // ScrollView, or the cast throws ClassCastException.
      return new FragmentPurchaseBinding((ScrollView) rootView, annualButton, annualPlanIcon,
          annualPlanPrice, annualPlanSub, appCompatImageView, backButton, benefits0, benefits1,
          benefits2, benefits3, imageUrl, monthlyButton, monthlyPlanIcon, monthlyPlanPrice,
          monthlyPlanSub, pageContent, pageTitle, purchaseButton, restorePurchase, text1, textCard);
    }
    // Example: if restorePurchase is missing, the eighteen lookups before it succeed, id is left
    // as R.id.restorePurchase, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
