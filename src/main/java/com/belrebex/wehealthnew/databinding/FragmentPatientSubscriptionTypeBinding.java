/*
 * Gives typed access to the widgets of the fragment_patient_subscription_type layout, including
 * two separate ConstraintLayout sections, plan and noPlan. Either inflate overload inflates the
 * layout and hands its root to bind; bind resolves each required id in a fixed order and either
 * constructs the binding from the results or throws for the first id it cannot find.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentPatientSubscriptionTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView dod;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView name;

  /**
   * noPlan and plan are both required by bind, so the layout must contain both ids even if only
   * one section is shown at a time.
   */
  @NonNull
  public final ConstraintLayout noPlan;

  @NonNull
  public final ConstraintLayout plan;

  @NonNull
  public final TextView subscriptionDate;

  @NonNull
  public final ImageView subscriptionImage;

  @NonNull
  public final TextView subscriptionName;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView77;

  /**
   * Typed only as View, so the lookup for this id accepts a view of any class.
   */
  @NonNull
  public final View view9;

  /**
   * Reachable only from bind, which supplies the already verified root and children in this
   * parameter order.
   */
  private FragmentPatientSubscriptionTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView dod, @NonNull ImageView edit, @NonNull TextView name,
      @NonNull ConstraintLayout noPlan, @NonNull ConstraintLayout plan,
      @NonNull TextView subscriptionDate, @NonNull ImageView subscriptionImage,
      @NonNull TextView subscriptionName, @NonNull TextView textView64,
      @NonNull TextView textView67, @NonNull TextView textView77, @NonNull View view9) {
    this.rootView = rootView;
    this.back = back;
    this.dod = dod;
    this.edit = edit;
    this.name = name;
    this.noPlan = noPlan;
    this.plan = plan;
    this.subscriptionDate = subscriptionDate;
    this.subscriptionImage = subscriptionImage;
    this.subscriptionName = subscriptionName;
    this.textView64 = textView64;
    this.textView67 = textView67;
    this.textView77 = textView77;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientSubscriptionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientSubscriptionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while false keeps the
    // return value as the layout root that bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_patient_subscription_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all thirteen child ids, otherwise this throws
   * instead of returning.
   */
  @NonNull
  public static FragmentPatientSubscriptionTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the constructor call and goes to the error code; the id
    // variable tells that code which lookup failed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dod;
      TextView dod = ViewBindings.findChildViewById(rootView, id);
      if (dod == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // For example, if back, dod, edit and name are found but no_plan is not, the block is left
      // here and the message names no_plan.
      id = R.id.no_plan;
      ConstraintLayout noPlan = ViewBindings.findChildViewById(rootView, id);
      if (noPlan == null) {
        break missingId;
      }

      id = R.id.plan;
      ConstraintLayout plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.subscription_date;
      TextView subscriptionDate = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDate == null) {
        break missingId;
      }

      id = R.id.subscription_image;
      ImageView subscriptionImage = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionImage == null) {
        break missingId;
      }

      id = R.id.subscription_name;
      TextView subscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionName == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a ConstraintLayout, even after
      // every child lookup succeeded.
      return new FragmentPatientSubscriptionTypeBinding((ConstraintLayout) rootView, back, dod,
          edit, name, noPlan, plan, subscriptionDate, subscriptionImage, subscriptionName,
          textView64, textView67, textView77, view9);
    }
    // getResourceName gives the id's full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
