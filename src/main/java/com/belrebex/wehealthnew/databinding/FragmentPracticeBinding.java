/*
 * Holds the inflated fragment_practice layout: its root ConstraintLayout and twenty-nine child
 * views as final fields, covering text, image and layout widgets plus one plain View. Both inflate
 * overloads inflate the layout and hand its root to bind. bind searches for each child by id in
 * alphabetical field order and builds the object only after every search succeeds. The first id
 * not found stops the search and is named in a NullPointerException, so removing or renaming any
 * of these views in the layout fails at bind time rather than at first use.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentPracticeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the child fields below all live inside this view's subtree, since bind
   * finds them by searching it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adminName;

  @NonNull
  public final TextView adminPhone;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView code;

  @NonNull
  public final ImageView copyCode;

  @NonNull
  public final TextView corporateName;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout doctors;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final LinearLayout insurance;

  /**
   * Typed as plain View, so any widget class with id line satisfies the lookup and no cast can
   * fail for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView organizationAddress;

  @NonNull
  public final TextView organizationEmail;

  @NonNull
  public final TextView organizationPhone;

  @NonNull
  public final TextView organizationWeb;

  @NonNull
  public final TextView tax;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView textView116;

  @NonNull
  public final TextView textView127;

  @NonNull
  public final TextView textView210;

  @NonNull
  public final TextView textView214;

  @NonNull
  public final TextView textView215;

  @NonNull
  public final TextView textView217;

  @NonNull
  public final TextView textView218;

  @NonNull
  public final TextView textView219;

  @NonNull
  public final TextView textView222;

  @NonNull
  public final TextView textView223;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * Thirty positional arguments, most of them TextView: an out-of-order argument in bind's call
   * still compiles but would wire a field to the wrong view, so keep the call and this list in the
   * same order.
   */
  private FragmentPracticeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adminName,
      @NonNull TextView adminPhone, @NonNull ImageView back, @NonNull TextView code,
      @NonNull ImageView copyCode, @NonNull TextView corporateName, @NonNull TextView description,
      @NonNull LinearLayout doctors, @NonNull ImageView edit, @NonNull LinearLayout insurance,
      @NonNull View line, @NonNull TextView organizationAddress,
      @NonNull TextView organizationEmail, @NonNull TextView organizationPhone,
      @NonNull TextView organizationWeb, @NonNull TextView tax, @NonNull TextView taxText,
      @NonNull TextView textView116, @NonNull TextView textView127, @NonNull TextView textView210,
      @NonNull TextView textView214, @NonNull TextView textView215, @NonNull TextView textView217,
      @NonNull TextView textView218, @NonNull TextView textView219, @NonNull TextView textView222,
      @NonNull TextView textView223, @NonNull TextView title, @NonNull TextView type) {
    // Every field is assigned exactly once, so a binding never changes which views it refers to.
    this.rootView = rootView;
    this.adminName = adminName;
    this.adminPhone = adminPhone;
    this.back = back;
    this.code = code;
    this.copyCode = copyCode;
    this.corporateName = corporateName;
    this.description = description;
    this.doctors = doctors;
    this.edit = edit;
    this.insurance = insurance;
    this.line = line;
    this.organizationAddress = organizationAddress;
    this.organizationEmail = organizationEmail;
    this.organizationPhone = organizationPhone;
    this.organizationWeb = organizationWeb;
    this.tax = tax;
    this.taxText = taxText;
    this.textView116 = textView116;
    this.textView127 = textView127;
    this.textView210 = textView210;
    this.textView214 = textView214;
    this.textView215 = textView215;
    this.textView217 = textView217;
    this.textView218 = textView218;
    this.textView219 = textView219;
    this.textView222 = textView222;
    this.textView223 = textView223;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call; the child fields are all descendants of it.
    return rootView;
  }

  @NonNull
  public static FragmentPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach; the root then gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned View is the layout root that bind expects, while
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_practice, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets every failed check jump straight to the error path with one break,
    // while success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Resource ids keep the layout's snake_case names while the fields use camelCase, so
      // admin_name fills adminName.
      id = R.id.admin_name;
      TextView adminName = ViewBindings.findChildViewById(rootView, id);
      if (adminName == null) {
        break missingId;
      }

      id = R.id.admin_phone;
      TextView adminPhone = ViewBindings.findChildViewById(rootView, id);
      if (adminPhone == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.code;
      // R.id.code is the same integer that FragmentPracticeCodeBinding uses for its EditText; ids
      // are shared across layouts, and each binding searches only its own root, so the two do not
      // collide.
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.copy_code;
      ImageView copyCode = ViewBindings.findChildViewById(rootView, id);
      if (copyCode == null) {
        break missingId;
      }

      id = R.id.corporate_name;
      TextView corporateName = ViewBindings.findChildViewById(rootView, id);
      if (corporateName == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.doctors;
      // doctors and insurance are LinearLayouts; a layout that gives either id to a view that is
      // not a LinearLayout fails the cast in this assignment.
      LinearLayout doctors = ViewBindings.findChildViewById(rootView, id);
      if (doctors == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.insurance;
      LinearLayout insurance = ViewBindings.findChildViewById(rootView, id);
      if (insurance == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.organization_address;
      TextView organizationAddress = ViewBindings.findChildViewById(rootView, id);
      if (organizationAddress == null) {
        break missingId;
      }

      id = R.id.organization_email;
      TextView organizationEmail = ViewBindings.findChildViewById(rootView, id);
      if (organizationEmail == null) {
        break missingId;
      }

      id = R.id.organization_phone;
      TextView organizationPhone = ViewBindings.findChildViewById(rootView, id);
      if (organizationPhone == null) {
        break missingId;
      }

      id = R.id.organization_web;
      TextView organizationWeb = ViewBindings.findChildViewById(rootView, id);
      if (organizationWeb == null) {
        break missingId;
      }

      id = R.id.tax;
      TextView tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.tax_text;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      // Numbered ids are used as they stand; each still has to be present for bind to succeed.
      id = R.id.textView116;
      TextView textView116 = ViewBindings.findChildViewById(rootView, id);
      if (textView116 == null) {
        break missingId;
      }

      id = R.id.textView127;
      TextView textView127 = ViewBindings.findChildViewById(rootView, id);
      if (textView127 == null) {
        break missingId;
      }

      id = R.id.textView210;
      TextView textView210 = ViewBindings.findChildViewById(rootView, id);
      if (textView210 == null) {
        break missingId;
      }

      id = R.id.textView214;
      TextView textView214 = ViewBindings.findChildViewById(rootView, id);
      if (textView214 == null) {
        break missingId;
      }

      id = R.id.textView215;
      TextView textView215 = ViewBindings.findChildViewById(rootView, id);
      if (textView215 == null) {
        break missingId;
      }

      id = R.id.textView217;
      TextView textView217 = ViewBindings.findChildViewById(rootView, id);
      if (textView217 == null) {
        break missingId;
      }

      id = R.id.textView218;
      TextView textView218 = ViewBindings.findChildViewById(rootView, id);
      if (textView218 == null) {
        break missingId;
      }

      id = R.id.textView219;
      TextView textView219 = ViewBindings.findChildViewById(rootView, id);
      if (textView219 == null) {
        break missingId;
      }

      id = R.id.textView222;
      TextView textView222 = ViewBindings.findChildViewById(rootView, id);
      if (textView222 == null) {
        break missingId;
      }

      id = R.id.textView223;
      TextView textView223 = ViewBindings.findChildViewById(rootView, id);
      if (textView223 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // type is the last check, so when only it is absent all twenty-eight earlier lookups run
      // before the throw.
      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed; the root cast throws
      // ClassCastException unless rootView is a ConstraintLayout, so bind must receive the layout
      // root rather than a container holding it.
      return new FragmentPracticeBinding((ConstraintLayout) rootView, adminName, adminPhone, back,
          code, copyCode, corporateName, description, doctors, edit, insurance, line,
          organizationAddress, organizationEmail, organizationPhone, organizationWeb, tax, taxText,
          textView116, textView127, textView210, textView214, textView215, textView217, textView218,
          textView219, textView222, textView223, title, type);
    }
    // id holds the id of the failing lookup; with tax and title both missing, tax is checked
    // first, so the message names tax in package:type/entry form and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that resource name, thrown as a NullPointerException
    // instead of returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
