/*
 * Binds the ten child views of the fragment_create_practice_more layout, plus its ScrollView root,
 * to typed public fields. Both inflate overloads end in bind, which finds each view by id in
 * alphabetical field order. bind builds the object only when every view is present; otherwise it
 * throws a NullPointerException naming the first missing id. The EditText here is
 * android.widget.EditText, unlike the app's own EditText type used elsewhere in this package.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.SwitchView;

public final class FragmentCreatePracticeMoreBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as android.widget.EditText; assigning the app's customView.EditText here works only if
   * that class extends this one.
   */
  @NonNull
  public final EditText editDescription;

  /**
   * Shares its name and id constant with a field in the practice-info binding, but it is found
   * only under this binding's root.
   */
  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final LinearLayout insurances;

  @NonNull
  public final TextView insurancesName;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout logoLayout;

  /**
   * SwitchView is the app's own view class; a view with this id of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final SwitchView switchButton;

  @NonNull
  public final TextView textView155;

  @NonNull
  public final TextView textView200;

  @NonNull
  public final TextView textView51;

  /**
   * Private; only bind calls it, passing ten views that have each passed a null check.
   */
  private FragmentCreatePracticeMoreBinding(@NonNull ScrollView rootView,
      @NonNull EditText editDescription, @NonNull ImageView imageView33,
      @NonNull LinearLayout insurances, @NonNull TextView insurancesName, @NonNull ImageView logo,
      @NonNull LinearLayout logoLayout, @NonNull SwitchView switchButton,
      @NonNull TextView textView155, @NonNull TextView textView200, @NonNull TextView textView51) {
    this.rootView = rootView;
    this.editDescription = editDescription;
    this.imageView33 = imageView33;
    this.insurances = insurances;
    this.insurancesName = insurancesName;
    this.logo = logo;
    this.logoLayout = logoLayout;
    this.switchButton = switchButton;
    this.textView155 = textView155;
    this.textView200 = textView200;
    this.textView51 = textView51;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePracticeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePracticeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only shapes the root's layout params, and attaching
    // is done below.
    View root = inflater.inflate(R.layout.fragment_create_practice_more, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePracticeMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves id holding the view that failed. If both logo and textView51 are missing,
    // logo is reported because it is searched first.
    missingId: {
      id = R.id.editDescription;
      EditText editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.insurances;
      LinearLayout insurances = ViewBindings.findChildViewById(rootView, id);
      if (insurances == null) {
        break missingId;
      }

      // The id insurances_name becomes the field insurancesName; the error message uses the id
      // form.
      id = R.id.insurances_name;
      TextView insurancesName = ViewBindings.findChildViewById(rootView, id);
      if (insurancesName == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchView switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.textView155;
      TextView textView155 = ViewBindings.findChildViewById(rootView, id);
      if (textView155 == null) {
        break missingId;
      }

      id = R.id.textView200;
      TextView textView200 = ViewBindings.findChildViewById(rootView, id);
      if (textView200 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      // The ScrollView cast happens only once all ten lookups succeed; a root of another type
      // throws ClassCastException here.
      return new FragmentCreatePracticeMoreBinding((ScrollView) rootView, editDescription,
          imageView33, insurances, insurancesName, logo, logoLayout, switchButton, textView155,
          textView200, textView51);
    }
    // Converts the failed id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
