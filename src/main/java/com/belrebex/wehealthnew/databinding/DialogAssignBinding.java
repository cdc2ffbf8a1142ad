/*
 * Binds the dialog_assign layout: a serial text, a search field with its searchRecycler results
 * list, and cancel and save texts. inflate builds the layout and passes it to bind. bind resolves
 * the five ids in order and throws on the first absent one; only then does it build the binding,
 * so the public fields are final and always set.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.dialog_assign, whose root is a LinearLayout.
 */
public final class DialogAssignBinding implements ViewBinding {
  /**
   * This field is kept private and exposed through getRoot as its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView save;

  @NonNull
  public final EditText search;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final TextView serial;

  private DialogAssignBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView save, @NonNull EditText search, @NonNull RecyclerView searchRecycler,
      @NonNull TextView serial) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.save = save;
    this.search = search;
    this.searchRecycler = searchRecycler;
    this.serial = serial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssignBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so nothing is added anywhere and the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_assign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssignBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // In this labeled block, any failed lookup breaks to the exception below, with id still
    // holding the resource that failed.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchRecycler;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      // serial is looked up last, so its absence is reported only when the four views before it
      // are all present.
      id = R.id.serial;
      TextView serial = ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      return new DialogAssignBinding((LinearLayout) rootView, cancel, save, search, searchRecycler,
          serial);
    }
    // For a layout missing searchRecycler, the text becomes "Missing required view with ID: " plus
    // a name ending in id/searchRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
