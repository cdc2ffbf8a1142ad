/*
 * Binds the views of the edit_layout resource to typed fields so callers can reach them without
 * repeated id lookups. Either inflate overload builds the view tree from the layout and passes its
 * root to bind. bind looks up the eighteen child views by id in a fixed order and stops at the
 * first one that is absent, throwing with that view's resource name. Otherwise it hands every
 * view, with the root, to the private constructor. The resulting object holds only final
 * references, so it reflects the tree as it was when bind ran.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.hbb20.CountryCodePicker;

public final class EditLayoutBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, which returns it as the LinearLayout it
   * was cast to in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the CountryCodePicker widget from the hbb20 library, so bind throws
   * ClassCastException if the view under this id is of another class.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView lenImage;

  @NonNull
  public final TextView lenText;

  @NonNull
  public final ImageView lowerImage;

  @NonNull
  public final TextView lowerText;

  @NonNull
  public final ImageView numberImage;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final ConstraintLayout passwordError;

  @NonNull
  public final TextView required;

  @NonNull
  public final ImageView specImage;

  @NonNull
  public final TextView specText;

  @NonNull
  public final TextView textView173;

  @NonNull
  public final TextView topHint;

  @NonNull
  public final ImageView upperImage;

  @NonNull
  public final TextView upperText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores them.
   */
  private EditLayoutBinding(@NonNull LinearLayout rootView, @NonNull CountryCodePicker ccp,
      @NonNull EditText edit, @NonNull TextView error, @NonNull ImageView imageView18,
      @NonNull ImageView lenImage, @NonNull TextView lenText, @NonNull ImageView lowerImage,
      @NonNull TextView lowerText, @NonNull ImageView numberImage, @NonNull TextView numberText,
      @NonNull ConstraintLayout passwordError, @NonNull TextView required,
      @NonNull ImageView specImage, @NonNull TextView specText, @NonNull TextView textView173,
      @NonNull TextView topHint, @NonNull ImageView upperImage, @NonNull TextView upperText) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.edit = edit;
    this.error = error;
    this.imageView18 = imageView18;
    this.lenImage = lenImage;
    this.lenText = lenText;
    this.lowerImage = lowerImage;
    this.lowerText = lowerText;
    this.numberImage = numberImage;
    this.numberText = numberText;
    this.passwordError = passwordError;
    this.required = required;
    this.specImage = specImage;
    this.specText = specText;
    this.textView173 = textView173;
    this.topHint = topHint;
    this.upperImage = upperImage;
    this.upperText = upperText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container, so use the three-argument overload when the parent's LayoutParams matter.
   */
  @NonNull
  public static EditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it uses parent only to build layout params and
    // returns the layout's own root rather than the parent; bind needs that root in both cases.
    View root = inflater.inflate(R.layout.edit_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, so
    // the constructor call is skipped; reaching the return means all eighteen lookups succeeded.
    missingId: {
      id = R.id.ccp;
      // The found view is cast to the declared type on assignment, so a view of a different class
      // under this id throws ClassCastException rather than yielding null.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.lenImage;
      ImageView lenImage = ViewBindings.findChildViewById(rootView, id);
      if (lenImage == null) {
        break missingId;
      }

      id = R.id.lenText;
      TextView lenText = ViewBindings.findChildViewById(rootView, id);
      if (lenText == null) {
        break missingId;
      }

      id = R.id.lowerImage;
      ImageView lowerImage = ViewBindings.findChildViewById(rootView, id);
      if (lowerImage == null) {
        break missingId;
      }

      id = R.id.lowerText;
      TextView lowerText = ViewBindings.findChildViewById(rootView, id);
      if (lowerText == null) {
        break missingId;
      }

      id = R.id.numberImage;
      ImageView numberImage = ViewBindings.findChildViewById(rootView, id);
      if (numberImage == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.passwordError;
      ConstraintLayout passwordError = ViewBindings.findChildViewById(rootView, id);
      if (passwordError == null) {
        break missingId;
      }

      id = R.id.required;
      TextView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.specImage;
      ImageView specImage = ViewBindings.findChildViewById(rootView, id);
      if (specImage == null) {
        break missingId;
      }

      id = R.id.specText;
      TextView specText = ViewBindings.findChildViewById(rootView, id);
      if (specText == null) {
        break missingId;
      }

      id = R.id.textView173;
      TextView textView173 = ViewBindings.findChildViewById(rootView, id);
      if (textView173 == null) {
        break missingId;
      }

      id = R.id.topHint;
      TextView topHint = ViewBindings.findChildViewById(rootView, id);
      if (topHint == null) {
        break missingId;
      }

      id = R.id.upperImage;
      ImageView upperImage = ViewBindings.findChildViewById(rootView, id);
      if (upperImage == null) {
        break missingId;
      }

      id = R.id.upperText;
      TextView upperText = ViewBindings.findChildViewById(rootView, id);
      if (upperText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root class throws
      // ClassCastException here even after every child was found.
      return new EditLayoutBinding((LinearLayout) rootView, ccp, edit, error, imageView18, lenImage,
          lenText, lowerImage, lowerText, numberImage, numberText, passwordError, required,
          specImage, specText, textView173, topHint, upperImage, upperText);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry. Only
    // the first missing view in the lookup order above is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, so code that catches
    // exceptions sees a null-reference error rather than a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
