/*
 * Holds typed references to every view of the dialog_edit_general_info layout, so callers can read
 * and fill the dialog's fields without looking up ids themselves. Both inflate overloads end in
 * bind, and a caller that already has an inflated root can call bind directly. bind resolves the
 * required children in a fixed order and builds an instance only when all of them exist, so every
 * public field of an instance is non-null. If a child is absent, bind throws a
 * NullPointerException naming the first absent id.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belrebex.wehealthnew.customView.SelectBloodView;

public final class DialogEditGeneralInfoBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the given root to FrameLayout, so the layout's top
   * element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the project's SelectBloodView. The generic lookup in bind is checked against this
   * type when it is assigned, so a view with this id of another class fails there with a
   * ClassCastException.
   */
  @NonNull
  public final SelectBloodView bloodType;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout dateOfDeath;

  @NonNull
  public final LinearLayout dob;

  @NonNull
  public final TextView dobError;

  @NonNull
  public final TextView dobText;

  @NonNull
  public final TextView dodError;

  @NonNull
  public final TextView dodText;

  /**
   * This EditText is the project's customView.EditText, which the import puts in place of
   * android.widget.EditText. The same holds for lastName and prn.
   */
  @NonNull
  public final EditText firstName;

  @NonNull
  public final LinearLayout gender;

  @NonNull
  public final TextView genderError;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final EditText prn;

  @NonNull
  public final TextView save;

  /**
   * Held as a plain View despite its name, so TextView methods on it need a cast.
   */
  @NonNull
  public final View textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogEditGeneralInfoBinding(@NonNull FrameLayout rootView,
      @NonNull SelectBloodView bloodType, @NonNull TextView cancel,
      @NonNull LinearLayout dateOfDeath, @NonNull LinearLayout dob, @NonNull TextView dobError,
      @NonNull TextView dobText, @NonNull TextView dodError, @NonNull TextView dodText,
      @NonNull EditText firstName, @NonNull LinearLayout gender, @NonNull TextView genderError,
      @NonNull TextView genderText, @NonNull ImageView imageView33, @NonNull EditText lastName,
      @NonNull EditText prn, @NonNull TextView save, @NonNull View textView49,
      @NonNull TextView textView50, @NonNull TextView textView51) {
    this.rootView = rootView;
    this.bloodType = bloodType;
    this.cancel = cancel;
    this.dateOfDeath = dateOfDeath;
    this.dob = dob;
    this.dobError = dobError;
    this.dobText = dobText;
    this.dodError = dodError;
    this.dodText = dodText;
    this.firstName = firstName;
    this.gender = gender;
    this.genderError = genderError;
    this.genderText = genderText;
    this.imageView33 = imageView33;
    this.lastName = lastName;
    this.prn = prn;
    this.save = save;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView51 = textView51;
  }

  /**
   * Returns the root passed to bind. Every public field is a descendant of this view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static DialogEditGeneralInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditGeneralInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching is
    // left to the next step. When attachToParent is true, parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.dialog_edit_general_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditGeneralInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds the id that failed.
    int id;
    // Any break skips the constructor call and goes straight to the error path after the block.
    missingId: {
      id = R.id.bloodType;
      // Looks for the id among rootView's descendants. A null result means the layout has no such
      // view.
      SelectBloodView bloodType = ViewBindings.findChildViewById(rootView, id);
      if (bloodType == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.date_of_death;
      LinearLayout dateOfDeath = ViewBindings.findChildViewById(rootView, id);
      if (dateOfDeath == null) {
        break missingId;
      }

      id = R.id.dob;
      LinearLayout dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.dobError;
      TextView dobError = ViewBindings.findChildViewById(rootView, id);
      if (dobError == null) {
        break missingId;
      }

      id = R.id.dob_text;
      TextView dobText = ViewBindings.findChildViewById(rootView, id);
      if (dobText == null) {
        break missingId;
      }

      id = R.id.dodError;
      TextView dodError = ViewBindings.findChildViewById(rootView, id);
      if (dodError == null) {
        break missingId;
      }

      id = R.id.dod_text;
      TextView dodText = ViewBindings.findChildViewById(rootView, id);
      if (dodText == null) {
        break missingId;
      }

      id = R.id.first_name;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.gender;
      LinearLayout gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderError;
      TextView genderError = ViewBindings.findChildViewById(rootView, id);
      if (genderError == null) {
        break missingId;
      }

      id = R.id.gender_text;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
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

      id = R.id.prn;
      EditText prn = ViewBindings.findChildViewById(rootView, id);
      if (prn == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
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

      // Reached only after all required lookups succeeded. The cast throws ClassCastException if
      // the root is not a FrameLayout, instead of the missing-view error.
      return new DialogEditGeneralInfoBinding((FrameLayout) rootView, bloodType, cancel,
          dateOfDeath, dob, dobError, dobText, dodError, dodText, firstName, gender, genderError,
          genderText, imageView33, lastName, prn, save, textView49, textView50, textView51);
    }
    // getResourceName returns the full "package:id/entry" name. Because lookups run in order, only
    // the first missing view is reported: if both dobError and dodText are absent, id is
    // R.id.dobError when the block is left, and the message ends in ":id/dobError".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
