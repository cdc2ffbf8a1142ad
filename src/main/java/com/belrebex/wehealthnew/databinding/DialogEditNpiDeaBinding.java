/*
 * Binds the views of the dialog_edit_npi_dea layout, mainly two project EditText fields and the
 * cancel and save texts, to typed fields. inflate builds the view tree and hands its root to bind,
 * which resolves each required id in order. An instance exists only when all ids were found;
 * otherwise bind throws a NullPointerException with the first missing id's resource name.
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

public final class DialogEditNpiDeaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Both daeEdit and npiEdit are the project's customView.EditText, not android.widget.EditText.
   */
  @NonNull
  public final EditText daeEdit;

  @NonNull
  public final EditText npiEdit;

  @NonNull
  public final TextView save;

  /**
   * A plain View typed field; reading text from it requires a cast.
   */
  @NonNull
  public final View textView49;

  @NonNull
  public final TextView title;

  private DialogEditNpiDeaBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull EditText daeEdit, @NonNull EditText npiEdit, @NonNull TextView save,
      @NonNull View textView49, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.daeEdit = daeEdit;
    this.npiEdit = npiEdit;
    this.save = save;
    this.textView49 = textView49;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNpiDeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNpiDeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. If attachToParent is true, parent must not be
    // null, because the root is added to it just below.
    View root = inflater.inflate(R.layout.dialog_edit_npi_dea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNpiDeaBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a null result leaves the failing id in place for the error
    // message after the labeled block.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.daeEdit;
      EditText daeEdit = ViewBindings.findChildViewById(rootView, id);
      if (daeEdit == null) {
        break missingId;
      }

      id = R.id.npiEdit;
      EditText npiEdit = ViewBindings.findChildViewById(rootView, id);
      if (npiEdit == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here; any other root type throws ClassCastException rather
      // than the missing-view error.
      return new DialogEditNpiDeaBinding((FrameLayout) rootView, cancel, daeEdit, npiEdit, save,
          textView49, title);
    }
    // If daeEdit is missing, lookup stops at R.id.daeEdit, npiEdit is never searched, and the
    // message ends in ":id/daeEdit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
