/*
 * Holds the inflated fragment_plan_details layout: its root ConstraintLayout and seventeen child
 * views exposed as final fields, two of them widgets from the app's own customView package. Either
 * inflate overload builds the tree and passes its root to bind. bind looks up every child by id in
 * alphabetical field order and constructs the object only after all are found. The first absent id
 * ends the search and is reported in a NullPointerException, so a layout change that removes or
 * renames one of these views surfaces at bind time.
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
import com.belrebex.wehealthnew.customView.EditText;
import com.belrebex.wehealthnew.customView.ExpandableListView;

public final class FragmentPlanDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Declared as the app's customView ExpandableListView, not the android.widget class; the view
   * under benefitsList must be an instance of that type or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ExpandableListView benefitsList;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView costText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final LinearLayout discountView;

  @NonNull
  public final TextView minUserView;

  @NonNull
  public final ImageView planImage;

  @NonNull
  public final Button promoButton;

  /**
   * Also the customView EditText rather than android.widget.EditText, with the same type rule in
   * bind.
   */
  @NonNull
  public final EditText promoEdit;

  @NonNull
  public final LinearLayout promoLayout;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView title;

  /**
   * Arguments are positional and many share a type, so swapping two TextViews in the call from
   * bind would still compile but wire the wrong views to fields.
   */
  private FragmentPlanDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ExpandableListView benefitsList, @NonNull TextView cancelText,
      @NonNull TextView costText, @NonNull TextView discountText,
      @NonNull LinearLayout discountView, @NonNull TextView minUserView,
      @NonNull ImageView planImage, @NonNull Button promoButton, @NonNull EditText promoEdit,
      @NonNull LinearLayout promoLayout, @NonNull NestedScrollView scroll, @NonNull TextView seeAll,
      @NonNull Button subscribeButton, @NonNull TextView textView18, @NonNull TextView textView19,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.benefitsList = benefitsList;
    this.cancelText = cancelText;
    this.costText = costText;
    this.discountText = discountText;
    this.discountView = discountView;
    this.minUserView = minUserView;
    this.planImage = planImage;
    this.promoButton = promoButton;
    this.promoEdit = promoEdit;
    this.promoLayout = promoLayout;
    this.scroll = scroll;
    this.seeAll = seeAll;
    this.subscribeButton = subscribeButton;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value equal to the layout's root; with true, LayoutInflater would
    // return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_plan_details, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Ids here match the field names one for one because the layout names them in camelCase.
      id = R.id.benefitsList;
      ExpandableListView benefitsList = ViewBindings.findChildViewById(rootView, id);
      if (benefitsList == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.costText;
      TextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = R.id.discountText;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.discountView;
      LinearLayout discountView = ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }

      id = R.id.minUserView;
      TextView minUserView = ViewBindings.findChildViewById(rootView, id);
      if (minUserView == null) {
        break missingId;
      }

      id = R.id.planImage;
      ImageView planImage = ViewBindings.findChildViewById(rootView, id);
      if (planImage == null) {
        break missingId;
      }

      id = R.id.promoButton;
      Button promoButton = ViewBindings.findChildViewById(rootView, id);
      if (promoButton == null) {
        break missingId;
      }

      id = R.id.promoEdit;
      // The lookup's type comes from the declared variable, so this finds whatever view has id
      // promoEdit and casts it to the customView EditText.
      EditText promoEdit = ViewBindings.findChildViewById(rootView, id);
      if (promoEdit == null) {
        break missingId;
      }

      id = R.id.promoLayout;
      LinearLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.seeAll;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast needs rootView to be a
      // ConstraintLayout, so pass the layout root itself.
      return new FragmentPlanDetailsBinding((ConstraintLayout) rootView, back, benefitsList,
          cancelText, costText, discountText, discountView, minUserView, planImage, promoButton,
          promoEdit, promoLayout, scroll, seeAll, subscribeButton, textView18, textView19, title);
    }
    // id still holds the id that failed; for instance, with scroll and title both missing, scroll
    // is checked first and the message names only it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
