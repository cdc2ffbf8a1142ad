/*
 * Holds typed references to the twenty-two named views of the fragment_card_measurement layout,
 * plus its root ConstraintLayout. The inflate methods create the view tree and hand it to bind,
 * and bind can also be called on a tree built elsewhere. bind fetches each view by id in a fixed
 * order and throws as soon as one is not found. Only when all twenty-two are present does it pass
 * them to the private constructor. The fields are final, so a binding keeps pointing at the views
 * of the one tree it was made from.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * getRoot, required by ViewBinding, returns the root given to the constructor. The public fields
 * below are the named children, each set once.
 */
public final class FragmentCardMeasurementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout BMI;

  @NonNull
  public final LinearLayout addBMI;

  @NonNull
  public final RecyclerView alertsRecycler;

  @NonNull
  public final TextView bmiDate;

  @NonNull
  public final ImageView bmiEdit;

  @NonNull
  public final TextView bmiHeight;

  @NonNull
  public final TextView bmiText;

  @NonNull
  public final TextView bmiWeight;

  @NonNull
  public final ImageView calendar;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final TextView history;

  @NonNull
  public final ConstraintLayout noBMI;

  @NonNull
  public final ConstraintLayout noMeasurements;

  @NonNull
  public final TextView selectedDate;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final TextView textView77;

  /**
   * view13 and view5 are typed as plain View, so only View members are reachable through them
   * without a cast.
   */
  @NonNull
  public final View view13;

  @NonNull
  public final View view5;

  /**
   * Only bind calls this constructor. The argument order there must match this list exactly,
   * because many neighbouring parameters are TextView and a swap would still compile but bind the
   * wrong views.
   */
  private FragmentCardMeasurementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout BMI, @NonNull LinearLayout addBMI,
      @NonNull RecyclerView alertsRecycler, @NonNull TextView bmiDate, @NonNull ImageView bmiEdit,
      @NonNull TextView bmiHeight, @NonNull TextView bmiText, @NonNull TextView bmiWeight,
      @NonNull ImageView calendar, @NonNull ConstraintLayout dateLayout, @NonNull TextView history,
      @NonNull ConstraintLayout noBMI, @NonNull ConstraintLayout noMeasurements,
      @NonNull TextView selectedDate, @NonNull TextView textView115, @NonNull TextView textView69,
      @NonNull TextView textView71, @NonNull TextView textView72, @NonNull TextView textView74,
      @NonNull TextView textView77, @NonNull View view13, @NonNull View view5) {
    this.rootView = rootView;
    this.BMI = BMI;
    this.addBMI = addBMI;
    this.alertsRecycler = alertsRecycler;
    this.bmiDate = bmiDate;
    this.bmiEdit = bmiEdit;
    this.bmiHeight = bmiHeight;
    this.bmiText = bmiText;
    this.bmiWeight = bmiWeight;
    this.calendar = calendar;
    this.dateLayout = dateLayout;
    this.history = history;
    this.noBMI = noBMI;
    this.noMeasurements = noMeasurements;
    this.selectedDate = selectedDate;
    this.textView115 = textView115;
    this.textView69 = textView69;
    this.textView71 = textView71;
    this.textView72 = textView72;
    this.textView74 = textView74;
    this.textView77 = textView77;
    this.view13 = view13;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the new root gets no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A given parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_card_measurement, parent, false);
    if (attachToParent) {
      // Attaching here rather than inside inflater.inflate keeps the returned value as the
      // inflated root instead of parent, and bind needs the root. A null parent with
      // attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardMeasurementBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // A break out of this block is the only path to the throw below; a full pass returns from
    // inside it.
    missingId: {
      // Setting id before each lookup is what leaves the failing id in place after a break.
      // Because lookups run in this order, only the first absent view is reported even if several
      // are missing.
      id = R.id.BMI;
      ConstraintLayout BMI = ViewBindings.findChildViewById(rootView, id);
      if (BMI == null) {
        break missingId;
      }

      id = R.id.addBMI;
      LinearLayout addBMI = ViewBindings.findChildViewById(rootView, id);
      if (addBMI == null) {
        break missingId;
      }

      // The field alertsRecycler is read from the id alerts_recycler, so the two names differ. The
      // same holds for noMeasurements and no_measurements below.
      id = R.id.alerts_recycler;
      RecyclerView alertsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (alertsRecycler == null) {
        break missingId;
      }

      id = R.id.bmiDate;
      TextView bmiDate = ViewBindings.findChildViewById(rootView, id);
      if (bmiDate == null) {
        break missingId;
      }

      id = R.id.bmiEdit;
      ImageView bmiEdit = ViewBindings.findChildViewById(rootView, id);
      if (bmiEdit == null) {
        break missingId;
      }

      id = R.id.bmiHeight;
      TextView bmiHeight = ViewBindings.findChildViewById(rootView, id);
      if (bmiHeight == null) {
        break missingId;
      }

      id = R.id.bmiText;
      TextView bmiText = ViewBindings.findChildViewById(rootView, id);
      if (bmiText == null) {
        break missingId;
      }

      id = R.id.bmiWeight;
      TextView bmiWeight = ViewBindings.findChildViewById(rootView, id);
      if (bmiWeight == null) {
        break missingId;
      }

      id = R.id.calendar;
      ImageView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.noBMI;
      ConstraintLayout noBMI = ViewBindings.findChildViewById(rootView, id);
      if (noBMI == null) {
        break missingId;
      }

      id = R.id.no_measurements;
      ConstraintLayout noMeasurements = ViewBindings.findChildViewById(rootView, id);
      if (noMeasurements == null) {
        break missingId;
      }

      id = R.id.selectedDate;
      TextView selectedDate = ViewBindings.findChildViewById(rootView, id);
      if (selectedDate == null) {
        break missingId;
      }

      id = R.id.textView115;
      TextView textView115 = ViewBindings.findChildViewById(rootView, id);
      if (textView115 == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = ViewBindings.findChildViewById(rootView, id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView textView74 = ViewBindings.findChildViewById(rootView, id);
      if (textView74 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      // For the typed lookups above, a view with the right id but another class fails its
      // assignment with a ClassCastException. These last two lookups accept any view class.
      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast requires the root itself to
      // be a ConstraintLayout.
      return new FragmentCardMeasurementBinding((ConstraintLayout) rootView, BMI, addBMI,
          alertsRecycler, bmiDate, bmiEdit, bmiHeight, bmiText, bmiWeight, calendar, dateLayout,
          history, noBMI, noMeasurements, selectedDate, textView115, textView69, textView71,
          textView72, textView74, textView77, view13, view5);
    }
    // Resolves the failed id to its full resource name, for example one ending in id/bmiEdit when
    // that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
