/*
 * Binds the twenty-one child views of the fragment_create_practice_info layout, plus its
 * ScrollView root, to typed public fields. Fourteen of the fields use the app's own
 * customView.EditText, two are CheckBoxes, and the rest are TextViews, an ImageView and a
 * LinearLayout. Both inflate overloads end in bind, which looks up each view by id in alphabetical
 * field order. bind constructs the object only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id it failed to find.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

public final class FragmentCreatePracticeInfoBinding implements ViewBinding {
  /**
   * The ScrollView root, exposed through getRoot; the views below are its descendants.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as com.belrebex.wehealthnew.customView.EditText, not android.widget.EditText. A layout
   * view with this id of any other class makes bind throw ClassCastException when it assigns the
   * found view.
   */
  @NonNull
  public final EditText address;

  @NonNull
  public final EditText adminEmail;

  @NonNull
  public final EditText adminPhone;

  @NonNull
  public final EditText city;

  /**
   * One of two CheckBox fields; useMyAddress below is the other, and each is looked up by its own
   * id.
   */
  @NonNull
  public final CheckBox contactCheckBox;

  @NonNull
  public final EditText corporateName;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final EditText licenceNumber;

  @NonNull
  public final EditText organizationEmail;

  @NonNull
  public final EditText organizationPhone;

  /**
   * A TextView, not an EditText, even though most neighbouring fields are EditText; code that
   * treats it as an input field will not compile against this type.
   */
  @NonNull
  public final TextView organizationType;

  /**
   * The id is written in camel case, unlike most ids here, so an error message shows
   * organizationTypeErrorText unchanged.
   */
  @NonNull
  public final TextView organizationTypeErrorText;

  @NonNull
  public final EditText organizationWeb;

  @NonNull
  public final EditText state;

  @NonNull
  public final EditText tax;

  @NonNull
  public final TextView textView51;

  /**
   * A LinearLayout found by the id type; the field shares that short name.
   */
  @NonNull
  public final LinearLayout type;

  @NonNull
  public final CheckBox useMyAddress;

  @NonNull
  public final EditText zip;

  /**
   * Private; bind is the only caller and passes twenty-one views already checked for null, in the
   * same order as the fields.
   */
  private FragmentCreatePracticeInfoBinding(@NonNull ScrollView rootView,
      @NonNull EditText address, @NonNull EditText adminEmail, @NonNull EditText adminPhone,
      @NonNull EditText city, @NonNull CheckBox contactCheckBox, @NonNull EditText corporateName,
      @NonNull EditText firstName, @NonNull ImageView imageView33, @NonNull EditText lastName,
      @NonNull EditText licenceNumber, @NonNull EditText organizationEmail,
      @NonNull EditText organizationPhone, @NonNull TextView organizationType,
      @NonNull TextView organizationTypeErrorText, @NonNull EditText organizationWeb,
      @NonNull EditText state, @NonNull EditText tax, @NonNull TextView textView51,
      @NonNull LinearLayout type, @NonNull CheckBox useMyAddress, @NonNull EditText zip) {
    this.rootView = rootView;
    this.address = address;
    this.adminEmail = adminEmail;
    this.adminPhone = adminPhone;
    this.city = city;
    this.contactCheckBox = contactCheckBox;
    this.corporateName = corporateName;
    this.firstName = firstName;
    this.imageView33 = imageView33;
    this.lastName = lastName;
    this.licenceNumber = licenceNumber;
    this.organizationEmail = organizationEmail;
    this.organizationPhone = organizationPhone;
    this.organizationType = organizationType;
    this.organizationTypeErrorText = organizationTypeErrorText;
    this.organizationWeb = organizationWeb;
    this.state = state;
    this.tax = tax;
    this.textView51 = textView51;
    this.type = type;
    this.useMyAddress = useMyAddress;
    this.zip = zip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePracticeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePracticeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is always false here and is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_create_practice_info, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all twenty-one ids; the first missing id in lookup order
   * ends the method with an exception.
   */
  @NonNull
  public static FragmentCreatePracticeInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Storing id before each lookup means a break leaves id equal to the view that failed. For
    // example, if both city and zip are missing, the message names city, because city is looked up
    // fourth and zip last.
    missingId: {
      id = R.id.address;
      // The generic return type is inferred from this declaration, so the cast to the custom
      // EditText happens at this assignment and fails with ClassCastException if the view is of
      // another class.
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // The id admin_email maps to the camel-case field adminEmail; error messages show the id
      // form.
      id = R.id.admin_email;
      EditText adminEmail = ViewBindings.findChildViewById(rootView, id);
      if (adminEmail == null) {
        break missingId;
      }

      id = R.id.admin_phone;
      EditText adminPhone = ViewBindings.findChildViewById(rootView, id);
      if (adminPhone == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.contact_check_box;
      CheckBox contactCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (contactCheckBox == null) {
        break missingId;
      }

      id = R.id.corporate_name;
      EditText corporateName = ViewBindings.findChildViewById(rootView, id);
      if (corporateName == null) {
        break missingId;
      }

      id = R.id.first_name;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.licence_number;
      EditText licenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (licenceNumber == null) {
        break missingId;
      }

      id = R.id.organization_email;
      EditText organizationEmail = ViewBindings.findChildViewById(rootView, id);
      if (organizationEmail == null) {
        break missingId;
      }

      id = R.id.organization_phone;
      EditText organizationPhone = ViewBindings.findChildViewById(rootView, id);
      if (organizationPhone == null) {
        break missingId;
      }

      id = R.id.organization_type;
      TextView organizationType = ViewBindings.findChildViewById(rootView, id);
      if (organizationType == null) {
        break missingId;
      }

      // This id is already camel case, so field and id share the same spelling.
      id = R.id.organizationTypeErrorText;
      TextView organizationTypeErrorText = ViewBindings.findChildViewById(rootView, id);
      if (organizationTypeErrorText == null) {
        break missingId;
      }

      id = R.id.organization_web;
      EditText organizationWeb = ViewBindings.findChildViewById(rootView, id);
      if (organizationWeb == null) {
        break missingId;
      }

      id = R.id.state;
      EditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tax;
      EditText tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.type;
      LinearLayout type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.use_my_address;
      CheckBox useMyAddress = ViewBindings.findChildViewById(rootView, id);
      if (useMyAddress == null) {
        break missingId;
      }

      id = R.id.zip;
      EditText zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all lookups pass; a root of another type throws
      // ClassCastException here.
      return new FragmentCreatePracticeInfoBinding((ScrollView) rootView, address, adminEmail,
          adminPhone, city, contactCheckBox, corporateName, firstName, imageView33, lastName,
          licenceNumber, organizationEmail, organizationPhone, organizationType,
          organizationTypeErrorText, organizationWeb, state, tax, textView51, type, useMyAddress,
          zip);
    }
    // getResourceName gives the package:id/entry form of the failed id, such as one ending in
    // id/zip when zip is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
