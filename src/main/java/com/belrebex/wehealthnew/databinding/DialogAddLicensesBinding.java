/*
 * Binds the dialog_add_licenses layout: a license field of the app's own customView EditText type,
 * a stateButton container, two state texts, and cancel and save texts. inflate produces the tree
 * and bind takes it from there. bind resolves the six ids in order, fails on the first one that is
 * missing, and hands the results to the private constructor. Both stateErrorText and stateText are
 * required, so a layout that lacks either one cannot be bound.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

/**
 * Binding for R.layout.dialog_add_licenses, whose root is a LinearLayout.
 */
public final class DialogAddLicensesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * This field is typed as com.belrebex.wehealthnew.customView.EditText. The generic lookup in
   * bind infers that type, so the view in the layout must be that class or a subclass, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final EditText license;

  @NonNull
  public final TextView save;

  @NonNull
  public final LinearLayout stateButton;

  @NonNull
  public final TextView stateErrorText;

  @NonNull
  public final TextView stateText;

  private DialogAddLicensesBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText license, @NonNull TextView save, @NonNull LinearLayout stateButton,
      @NonNull TextView stateErrorText, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.license = license;
    this.save = save;
    this.stateButton = stateButton;
    this.stateErrorText = stateErrorText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddLicensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at this call. attachToParent controls only the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_licenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddLicensesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.license;
      EditText license = ViewBindings.findChildViewById(rootView, id);
      if (license == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.stateButton;
      LinearLayout stateButton = ViewBindings.findChildViewById(rootView, id);
      if (stateButton == null) {
        break missingId;
      }

      id = R.id.stateErrorText;
      TextView stateErrorText = ViewBindings.findChildViewById(rootView, id);
      if (stateErrorText == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      return new DialogAddLicensesBinding((LinearLayout) rootView, cancel, license, save,
          stateButton, stateErrorText, stateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name of the first id that was not found. For
    // example, the name ends in id/license when cancel exists but license does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
