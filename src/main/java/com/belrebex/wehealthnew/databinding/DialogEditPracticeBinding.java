/*
 * Maps the many views of the dialog_edit_practice layout onto typed, non-null fields: address and
 * contact inputs, a checkbox, a switch, a description box and label texts. Callers obtain an
 * instance through inflate, which inflates the layout and calls bind, or through bind on an
 * already inflated root. bind checks twenty-five required ids one after another and stops at the
 * first missing one, throwing a NullPointerException that carries its resource name. Only when
 * every lookup succeeds does it call the private constructor, so a caller never sees a partly
 * filled binding.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;
import com.belrebex.wehealthnew.customView.SwitchView;

public final class DialogEditPracticeBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the root to FrameLayout, so the layout must start with one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText city;

  /**
   * A framework CheckBox. Its checked state is read and written by callers, not here.
   */
  @NonNull
  public final CheckBox contactCheckBox;

  @NonNull
  public final EditText corporateName;

  /**
   * Unlike the other input fields, this one is the framework android.widget.EditText, written out
   * in full because the EditText import refers to the project's customView.EditText. A view with
   * this id of the custom type still matches this field only if that type extends the framework
   * class.
   */
  @NonNull
  public final android.widget.EditText editDescription;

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

  @NonNull
  public final TextView organizationType;

  @NonNull
  public final EditText organizationWeb;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView save;

  @NonNull
  public final EditText state;

  /**
   * Typed as the project's SwitchView. The lookup in bind casts to this type when it is assigned,
   * so a different view class under this id throws ClassCastException.
   */
  @NonNull
  public final SwitchView switchButton;

  @NonNull
  public final EditText tax;

  @NonNull
  public final TextView textView200;

  /**
   * Stored as a plain View, so text methods need a cast despite the name.
   */
  @NonNull
  public final View textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  /**
   * A LinearLayout container, kept apart from organizationType, which is a TextView.
   */
  @NonNull
  public final LinearLayout type;

  @NonNull
  public final EditText zip;

  /**
   * Private, so the only way to build an instance is bind, after all twenty-five lookups have
   * returned non-null views.
   */
  private DialogEditPracticeBinding(@NonNull FrameLayout rootView, @NonNull EditText address,
      @NonNull TextView cancel, @NonNull EditText city, @NonNull CheckBox contactCheckBox,
      @NonNull EditText corporateName, @NonNull android.widget.EditText editDescription,
      @NonNull EditText firstName, @NonNull ImageView imageView33, @NonNull EditText lastName,
      @NonNull EditText licenceNumber, @NonNull EditText organizationEmail,
      @NonNull EditText organizationPhone, @NonNull TextView organizationType,
      @NonNull EditText organizationWeb, @NonNull EditText phone, @NonNull TextView save,
      @NonNull EditText state, @NonNull SwitchView switchButton, @NonNull EditText tax,
      @NonNull TextView textView200, @NonNull View textView49, @NonNull TextView textView50,
      @NonNull TextView textView51, @NonNull LinearLayout type, @NonNull EditText zip) {
    this.rootView = rootView;
    this.address = address;
    this.cancel = cancel;
    this.city = city;
    this.contactCheckBox = contactCheckBox;
    this.corporateName = corporateName;
    this.editDescription = editDescription;
    this.firstName = firstName;
    this.imageView33 = imageView33;
    this.lastName = lastName;
    this.licenceNumber = licenceNumber;
    this.organizationEmail = organizationEmail;
    this.organizationPhone = organizationPhone;
    this.organizationType = organizationType;
    this.organizationWeb = organizationWeb;
    this.phone = phone;
    this.save = save;
    this.state = state;
    this.switchButton = switchButton;
    this.tax = tax;
    this.textView200 = textView200;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.type = type;
    this.zip = zip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static DialogEditPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here; attachment follows as a separate step.
    // Asking for attachment with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_edit_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPracticeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names exactly the view that was not
    // found.
    int id;
    // Leaving this labeled block by break skips the return and runs the error path that follows
    // it.
    missingId: {
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      id = R.id.editDescription;
      // The lookup assigns to the framework EditText type here, matching the field declared with
      // the full package name.
      android.widget.EditText editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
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

      id = R.id.organization_web;
      EditText organizationWeb = ViewBindings.findChildViewById(rootView, id);
      if (organizationWeb == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.state;
      EditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.switchButton;
      // findChildViewById searches below rootView. A null result here means the layout has no view
      // with the switchButton id.
      SwitchView switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tax;
      EditText tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.textView200;
      TextView textView200 = ViewBindings.findChildViewById(rootView, id);
      if (textView200 == null) {
        break missingId;
      }

      id = R.id.textView49;
      View textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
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

      id = R.id.zip;
      EditText zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The argument order must match the
      // constructor's parameter order, since several neighbours share a type and a swap would
      // still compile.
      return new DialogEditPracticeBinding((FrameLayout) rootView, address, cancel, city,
          contactCheckBox, corporateName, editDescription, firstName, imageView33, lastName,
          licenceNumber, organizationEmail, organizationPhone, organizationType, organizationWeb,
          phone, save, state, switchButton, tax, textView200, textView49, textView50, textView51,
          type, zip);
    }
    // The lookups run in declaration order, so only the earliest gap is reported. If both tax and
    // zip are missing, id is R.id.tax when the block is left, and the message ends in ":id/tax".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
