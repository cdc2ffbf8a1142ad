/*
 * Inflates the fragment_billing_info layout and binds twelve of its child views under the
 * ConstraintLayout root: six text inputs of the app's own customView.EditText type, a Button, a
 * ScrollView, three TextViews and one ImageView. Both inflate overloads end in bind, which looks
 * the twelve ids up in a fixed order and either builds the binding with every field set or throws
 * on the first absent one.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

public final class FragmentBillingInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as com.belrebex.wehealthnew.customView.EditText rather than android.widget.EditText; the
   * view found under this id must be of that class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText cityEdit;

  @NonNull
  public final EditText firstNameEdit;

  @NonNull
  public final EditText lastNameEdit;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final EditText stateEdit;

  @NonNull
  public final TextView textView141;

  @NonNull
  public final TextView textView142;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText zipEdit;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentBillingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText addressEdit, @NonNull ImageView back, @NonNull EditText cityEdit,
      @NonNull EditText firstNameEdit, @NonNull EditText lastNameEdit, @NonNull Button saveButton,
      @NonNull ScrollView scrollView2, @NonNull EditText stateEdit, @NonNull TextView textView141,
      @NonNull TextView textView142, @NonNull TextView title, @NonNull EditText zipEdit) {
    this.rootView = rootView;
    this.addressEdit = addressEdit;
    this.back = back;
    this.cityEdit = cityEdit;
    this.firstNameEdit = firstNameEdit;
    this.lastNameEdit = lastNameEdit;
    this.saveButton = saveButton;
    this.scrollView2 = scrollView2;
    this.stateEdit = stateEdit;
    this.textView141 = textView141;
    this.textView142 = textView142;
    this.title = title;
    this.zipEdit = zipEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.fragment_billing_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order, and id is set before each one, so a break leaves id on the
    // failing view; if zipEdit were the only missing view, all eleven earlier lookups would
    // succeed first and the message would name zipEdit.
    missingId: {
      id = R.id.addressEdit;
      EditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cityEdit;
      EditText cityEdit = ViewBindings.findChildViewById(rootView, id);
      if (cityEdit == null) {
        break missingId;
      }

      id = R.id.firstNameEdit;
      EditText firstNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEdit == null) {
        break missingId;
      }

      id = R.id.lastNameEdit;
      EditText lastNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEdit == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.stateEdit;
      EditText stateEdit = ViewBindings.findChildViewById(rootView, id);
      if (stateEdit == null) {
        break missingId;
      }

      id = R.id.textView141;
      TextView textView141 = ViewBindings.findChildViewById(rootView, id);
      if (textView141 == null) {
        break missingId;
      }

      id = R.id.textView142;
      TextView textView142 = ViewBindings.findChildViewById(rootView, id);
      if (textView142 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zipEdit;
      EditText zipEdit = ViewBindings.findChildViewById(rootView, id);
      if (zipEdit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new FragmentBillingInfoBinding((ConstraintLayout) rootView, addressEdit, back,
          cityEdit, firstNameEdit, lastNameEdit, saveButton, scrollView2, stateEdit, textView141,
          textView142, title, zipEdit);
    }
    // Reached only through a break; getResourceName converts the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
