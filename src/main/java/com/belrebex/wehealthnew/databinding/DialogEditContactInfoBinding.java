/*
 * Binds the contact info editing dialog, giving typed access to its seven input fields (street,
 * city, state, zip, email, home, mobile), its cancel and save texts and two header views. The
 * inputs use the project's own customView EditText class. Callers go through inflate or bind. bind
 * looks up all eleven ids and constructs the holder when each one is present; otherwise it throws,
 * naming the first missing id. The holder only keeps references, so reading or writing field
 * contents is left to callers.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

public final class DialogEditContactInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Typed as the project's customView.EditText class, like the other six input fields here.
   */
  @NonNull
  public final EditText city;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText home;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final TextView save;

  @NonNull
  public final EditText state;

  @NonNull
  public final EditText street;

  @NonNull
  public final View textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final EditText zip;

  private DialogEditContactInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull EditText city, @NonNull EditText email, @NonNull EditText home,
      @NonNull EditText mobile, @NonNull TextView save, @NonNull EditText state,
      @NonNull EditText street, @NonNull View textView49, @NonNull TextView textView50,
      @NonNull EditText zip) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.city = city;
    this.email = email;
    this.home = home;
    this.mobile = mobile;
    this.save = save;
    this.state = state;
    this.street = street;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.zip = zip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource fixes which ids bind will demand; removing or renaming one of these ids
    // in dialog_edit_contact_info makes every inflate throw.
    View root = inflater.inflate(R.layout.dialog_edit_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditContactInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.city;
      // findChildViewById is generic, so the result is cast to EditText at this assignment; a view
      // with this id but another class throws ClassCastException instead of reaching the null
      // check.
      EditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.home;
      EditText home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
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

      id = R.id.street;
      EditText street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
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

      id = R.id.zip;
      EditText zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; since seven of them share the EditText
      // type, a swapped pair would compile and silently bind the wrong input.
      return new DialogEditContactInfoBinding((FrameLayout) rootView, cancel, city, email, home,
          mobile, save, state, street, textView49, textView50, zip);
    }
    // id still holds the last lookup tried; for example, a layout without the zip input fails here
    // with a name ending in :id/zip, after the ten earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
