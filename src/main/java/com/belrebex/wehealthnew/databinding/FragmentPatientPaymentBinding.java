/*
 * Binds the payment layout's root and its many required children into final fields so callers can
 * read views directly without searching the tree. inflate builds the tree from one layout resource
 * and delegates to bind. bind checks each id in a fixed sequence, stops at the first absent view
 * and reports it by resource name. Otherwise bind passes every view, with the root, to the private
 * constructor. Because each lookup is mandatory, any layout bound through this class must contain
 * every listed id with a compatible view type.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.ExpandableListView;

/**
 * Each public field is final and set only by the private constructor, which only bind calls after
 * all lookups succeed. A binding therefore never has a null child.
 */
public final class FragmentPatientPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableText;

  @NonNull
  public final ImageView back;

  /**
   * Typed as the app's own ExpandableListView from the customView package, not the platform widget
   * with the same simple name. The view under this id must be that class.
   */
  @NonNull
  public final ExpandableListView benefitsList;

  @NonNull
  public final TextView bestValueLabel;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final Button changePlan;

  @NonNull
  public final Button corpCodeButton;

  @NonNull
  public final TextView corporateAdmin;

  @NonNull
  public final LinearLayout corporateButtonLayout;

  @NonNull
  public final TextView corporateCode;

  @NonNull
  public final ImageView corporateCodeCopy;

  @NonNull
  public final TextView corporateDate;

  @NonNull
  public final LinearLayout corporateLayout;

  @NonNull
  public final TextView corporatePlan;

  @NonNull
  public final Button debitButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final Button insuranceButton;

  @NonNull
  public final LinearLayout insuranceButtonLayout;

  @NonNull
  public final TextView insuranceId;

  @NonNull
  public final ConstraintLayout insuranceLayout;

  @NonNull
  public final TextView insuranceName;

  @NonNull
  public final TextView insuranceState;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup, and only base
   * View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout newInsurance;

  @NonNull
  public final LinearLayout plan;

  @NonNull
  public final ConstraintLayout planLayout;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView priceText;

  /**
   * Declared as TextView, not Button, so a Button or any other TextView subclass under this id is
   * accepted.
   */
  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView textView118;

  @NonNull
  public final TextView textView148;

  @NonNull
  public final TextView textView152;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView220;

  @NonNull
  public final TextView textView228;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toBillingInfo;

  @NonNull
  public final TextView viewMore;

  /**
   * Parameters follow the same order as the lookups and the arguments in bind. Many share a type,
   * such as TextView or LinearLayout, so swapping two of them in either list still compiles and
   * silently binds the wrong view to a field.
   */
  private FragmentPatientPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableText, @NonNull ImageView back,
      @NonNull ExpandableListView benefitsList, @NonNull TextView bestValueLabel,
      @NonNull LinearLayout cardLayout, @NonNull Button changePlan, @NonNull Button corpCodeButton,
      @NonNull TextView corporateAdmin, @NonNull LinearLayout corporateButtonLayout,
      @NonNull TextView corporateCode, @NonNull ImageView corporateCodeCopy,
      @NonNull TextView corporateDate, @NonNull LinearLayout corporateLayout,
      @NonNull TextView corporatePlan, @NonNull Button debitButton, @NonNull ImageView image,
      @NonNull ImageView imageView32, @NonNull Button insuranceButton,
      @NonNull LinearLayout insuranceButtonLayout, @NonNull TextView insuranceId,
      @NonNull ConstraintLayout insuranceLayout, @NonNull TextView insuranceName,
      @NonNull TextView insuranceState, @NonNull View line, @NonNull LinearLayout linearLayout10,
      @NonNull LinearLayout linearLayout11, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout newInsurance, @NonNull LinearLayout plan,
      @NonNull ConstraintLayout planLayout, @NonNull TextView planName,
      @NonNull TextView priceText, @NonNull TextView skipButton, @NonNull TextView textView118,
      @NonNull TextView textView148, @NonNull TextView textView152, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull TextView textView220, @NonNull TextView textView228,
      @NonNull TextView textView48, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView title, @NonNull LinearLayout toBillingInfo, @NonNull TextView viewMore) {
    // Only references are stored; no view is changed, so every widget keeps the state it had when
    // inflated.
    this.rootView = rootView;
    this.availableText = availableText;
    this.back = back;
    this.benefitsList = benefitsList;
    this.bestValueLabel = bestValueLabel;
    this.cardLayout = cardLayout;
    this.changePlan = changePlan;
    this.corpCodeButton = corpCodeButton;
    this.corporateAdmin = corporateAdmin;
    this.corporateButtonLayout = corporateButtonLayout;
    this.corporateCode = corporateCode;
    this.corporateCodeCopy = corporateCodeCopy;
    this.corporateDate = corporateDate;
    this.corporateLayout = corporateLayout;
    this.corporatePlan = corporatePlan;
    this.debitButton = debitButton;
    this.image = image;
    this.imageView32 = imageView32;
    this.insuranceButton = insuranceButton;
    this.insuranceButtonLayout = insuranceButtonLayout;
    this.insuranceId = insuranceId;
    this.insuranceLayout = insuranceLayout;
    this.insuranceName = insuranceName;
    this.insuranceState = insuranceState;
    this.line = line;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.nestedScrollView = nestedScrollView;
    this.newInsurance = newInsurance;
    this.plan = plan;
    this.planLayout = planLayout;
    this.planName = planName;
    this.priceText = priceText;
    this.skipButton = skipButton;
    this.textView118 = textView118;
    this.textView148 = textView148;
    this.textView152 = textView152;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView220 = textView220;
    this.textView228 = textView228;
    this.textView48 = textView48;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.title = title;
    this.toBillingInfo = toBillingInfo;
    this.viewMore = viewMore;
  }

  /**
   * Returns the exact root passed to bind, already typed as ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For when no container is known: the root stays unattached and gets no parent layout params.
   */
  @NonNull
  public static FragmentPatientPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; otherwise addView throws
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentPatientPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the root by itself and
    // only the addView below does.
    View root = inflater.inflate(R.layout.fragment_patient_payment, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds every id below, provided the root itself is a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentPatientPaymentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups follow the field names sorted as strings, not as numbers. textView118, textView148
    // and textView152 therefore come before textView18, so with textView152 and textView18 both
    // absent the error names textView152.
    missingId: {
      id = R.id.availableText;
      TextView availableText = ViewBindings.findChildViewById(rootView, id);
      if (availableText == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.benefitsList;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view of another class under this id throws ClassCastException here rather than breaking
      // to missingId.
      ExpandableListView benefitsList = ViewBindings.findChildViewById(rootView, id);
      if (benefitsList == null) {
        break missingId;
      }

      id = R.id.bestValueLabel;
      TextView bestValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (bestValueLabel == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.changePlan;
      Button changePlan = ViewBindings.findChildViewById(rootView, id);
      if (changePlan == null) {
        break missingId;
      }

      id = R.id.corpCodeButton;
      Button corpCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (corpCodeButton == null) {
        break missingId;
      }

      id = R.id.corporateAdmin;
      TextView corporateAdmin = ViewBindings.findChildViewById(rootView, id);
      if (corporateAdmin == null) {
        break missingId;
      }

      id = R.id.corporateButtonLayout;
      LinearLayout corporateButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (corporateButtonLayout == null) {
        break missingId;
      }

      id = R.id.corporateCode;
      TextView corporateCode = ViewBindings.findChildViewById(rootView, id);
      if (corporateCode == null) {
        break missingId;
      }

      id = R.id.corporateCodeCopy;
      ImageView corporateCodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (corporateCodeCopy == null) {
        break missingId;
      }

      id = R.id.corporateDate;
      TextView corporateDate = ViewBindings.findChildViewById(rootView, id);
      if (corporateDate == null) {
        break missingId;
      }

      id = R.id.corporateLayout;
      LinearLayout corporateLayout = ViewBindings.findChildViewById(rootView, id);
      if (corporateLayout == null) {
        break missingId;
      }

      id = R.id.corporatePlan;
      TextView corporatePlan = ViewBindings.findChildViewById(rootView, id);
      if (corporatePlan == null) {
        break missingId;
      }

      id = R.id.debitButton;
      Button debitButton = ViewBindings.findChildViewById(rootView, id);
      if (debitButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.insuranceButton;
      Button insuranceButton = ViewBindings.findChildViewById(rootView, id);
      if (insuranceButton == null) {
        break missingId;
      }

      id = R.id.insuranceButtonLayout;
      LinearLayout insuranceButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceButtonLayout == null) {
        break missingId;
      }

      // Field names are camel-case forms of the layout ids: R.id.insurance_id is read into
      // insuranceId, and insurance_name and insurance_state follow the same rule.
      id = R.id.insurance_id;
      TextView insuranceId = ViewBindings.findChildViewById(rootView, id);
      if (insuranceId == null) {
        break missingId;
      }

      id = R.id.insuranceLayout;
      ConstraintLayout insuranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLayout == null) {
        break missingId;
      }

      id = R.id.insurance_name;
      TextView insuranceName = ViewBindings.findChildViewById(rootView, id);
      if (insuranceName == null) {
        break missingId;
      }

      id = R.id.insurance_state;
      TextView insuranceState = ViewBindings.findChildViewById(rootView, id);
      if (insuranceState == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // R.id.new_insurance maps to newInsurance in the same way, so a search for the field name in
      // the layout will not find it.
      id = R.id.new_insurance;
      LinearLayout newInsurance = ViewBindings.findChildViewById(rootView, id);
      if (newInsurance == null) {
        break missingId;
      }

      id = R.id.plan;
      LinearLayout plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.planLayout;
      ConstraintLayout planLayout = ViewBindings.findChildViewById(rootView, id);
      if (planLayout == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.textView118;
      TextView textView118 = ViewBindings.findChildViewById(rootView, id);
      if (textView118 == null) {
        break missingId;
      }

      id = R.id.textView148;
      TextView textView148 = ViewBindings.findChildViewById(rootView, id);
      if (textView148 == null) {
        break missingId;
      }

      id = R.id.textView152;
      TextView textView152 = ViewBindings.findChildViewById(rootView, id);
      if (textView152 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView220;
      TextView textView220 = ViewBindings.findChildViewById(rootView, id);
      if (textView220 == null) {
        break missingId;
      }

      id = R.id.textView228;
      TextView textView228 = ViewBindings.findChildViewById(rootView, id);
      if (textView228 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toBillingInfo;
      LinearLayout toBillingInfo = ViewBindings.findChildViewById(rootView, id);
      if (toBillingInfo == null) {
        break missingId;
      }

      id = R.id.viewMore;
      TextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds, so a root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view message.
      return new FragmentPatientPaymentBinding((ConstraintLayout) rootView, availableText, back,
          benefitsList, bestValueLabel, cardLayout, changePlan, corpCodeButton, corporateAdmin,
          corporateButtonLayout, corporateCode, corporateCodeCopy, corporateDate, corporateLayout,
          corporatePlan, debitButton, image, imageView32, insuranceButton, insuranceButtonLayout,
          insuranceId, insuranceLayout, insuranceName, insuranceState, line, linearLayout10,
          linearLayout11, nestedScrollView, newInsurance, plan, planLayout, planName, priceText,
          skipButton, textView118, textView148, textView152, textView18, textView19, textView220,
          textView228, textView48, textView6, textView7, title, toBillingInfo, viewMore);
    }
    // After a break, id holds the value assigned just before the failed lookup. If only viewMore
    // is absent, for example, every earlier check passes and the message ends with its name,
    // id/viewMore.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding or throws this
    // NullPointerException with the readable name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
