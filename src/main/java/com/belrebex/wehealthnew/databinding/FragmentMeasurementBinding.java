/*
 * Gives typed access to the views of the fragment_measurement layout, whose root is a ScrollView.
 * inflate builds the tree and passes the root to bind. bind looks up twenty-two required children
 * by id in declaration order and builds the binding only if all of them exist; otherwise it throws
 * a NullPointerException naming the first id it failed to find. Instances hold only view
 * references, each set once in the constructor.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentMeasurementBinding implements ViewBinding {
  /**
   * A ScrollView here rather than a ConstraintLayout, so getRoot returns ScrollView and bind's
   * final cast needs the layout root to be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * BMI and noBMI are both required: bind fails if either id is absent from the layout.
   */
  @NonNull
  public final ConstraintLayout BMI;

  @NonNull
  public final LinearLayout addBMI;

  @NonNull
  public final Button addDevice;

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

  /**
   * Typed as the androidx RecyclerView, so the layout element must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView devicesRecycler;

  @NonNull
  public final TextView history;

  @NonNull
  public final ImageView imageView67;

  @NonNull
  public final ImageView imageView69;

  @NonNull
  public final ConstraintLayout noBMI;

  @NonNull
  public final ConstraintLayout noDeviceLayout;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView191;

  @NonNull
  public final TextView textView192;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView textView74;

  /**
   * Typed as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View view5;

  /**
   * Private; only bind calls it, after checking all twenty-two views for null.
   */
  private FragmentMeasurementBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout BMI,
      @NonNull LinearLayout addBMI, @NonNull Button addDevice, @NonNull TextView bmiDate,
      @NonNull ImageView bmiEdit, @NonNull TextView bmiHeight, @NonNull TextView bmiText,
      @NonNull TextView bmiWeight, @NonNull RecyclerView devicesRecycler,
      @NonNull TextView history, @NonNull ImageView imageView67, @NonNull ImageView imageView69,
      @NonNull ConstraintLayout noBMI, @NonNull ConstraintLayout noDeviceLayout,
      @NonNull TextView textView115, @NonNull TextView textView191, @NonNull TextView textView192,
      @NonNull TextView textView69, @NonNull TextView textView71, @NonNull TextView textView72,
      @NonNull TextView textView74, @NonNull View view5) {
    this.rootView = rootView;
    this.BMI = BMI;
    this.addBMI = addBMI;
    this.addDevice = addDevice;
    this.bmiDate = bmiDate;
    this.bmiEdit = bmiEdit;
    this.bmiHeight = bmiHeight;
    this.bmiText = bmiText;
    this.bmiWeight = bmiWeight;
    this.devicesRecycler = devicesRecycler;
    this.history = history;
    this.imageView67 = imageView67;
    this.imageView69 = imageView69;
    this.noBMI = noBMI;
    this.noDeviceLayout = noDeviceLayout;
    this.textView115 = textView115;
    this.textView191 = textView191;
    this.textView192 = textView192;
    this.textView69 = textView69;
    this.textView71 = textView71;
    this.textView72 = textView72;
    this.textView74 = textView74;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false in every case, so the call returns the ScrollView root,
    // not parent; attaching afterwards through addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_measurement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any root whose subtree holds these ids, for example a view inflated elsewhere. Each
   * found view is cast to the type of its variable, so a wrong element class gives
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentMeasurementBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first null; with bmiDate and history both absent, id still holds
      // bmiDate's id when the block ends, so only that one is reported.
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

      id = R.id.addDevice;
      Button addDevice = ViewBindings.findChildViewById(rootView, id);
      if (addDevice == null) {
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

      id = R.id.devicesRecycler;
      RecyclerView devicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (devicesRecycler == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.imageView67;
      ImageView imageView67 = ViewBindings.findChildViewById(rootView, id);
      if (imageView67 == null) {
        break missingId;
      }

      id = R.id.imageView69;
      ImageView imageView69 = ViewBindings.findChildViewById(rootView, id);
      if (imageView69 == null) {
        break missingId;
      }

      id = R.id.noBMI;
      ConstraintLayout noBMI = ViewBindings.findChildViewById(rootView, id);
      if (noBMI == null) {
        break missingId;
      }

      id = R.id.noDeviceLayout;
      ConstraintLayout noDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceLayout == null) {
        break missingId;
      }

      id = R.id.textView115;
      TextView textView115 = ViewBindings.findChildViewById(rootView, id);
      if (textView115 == null) {
        break missingId;
      }

      id = R.id.textView191;
      TextView textView191 = ViewBindings.findChildViewById(rootView, id);
      if (textView191 == null) {
        break missingId;
      }

      id = R.id.textView192;
      TextView textView192 = ViewBindings.findChildViewById(rootView, id);
      if (textView192 == null) {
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

      id = R.id.view5;
      // view5 needs no cast to a subtype, so for this id only a missing view, never a wrong type,
      // can stop bind.
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; a root that is not a ScrollView fails
      // here with ClassCastException.
      return new FragmentMeasurementBinding((ScrollView) rootView, BMI, addBMI, addDevice, bmiDate,
          bmiEdit, bmiHeight, bmiText, bmiWeight, devicesRecycler, history, imageView67, imageView69,
          noBMI, noDeviceLayout, textView115, textView191, textView192, textView69, textView71,
          textView72, textView74, view5);
    }
    // getResourceName converts the numeric id of the missing view into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
