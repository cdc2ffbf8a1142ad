/*
 * Binds the fragment_address layout: a ConstraintLayout root with nine required children, four of
 * them the app's customView.EditText. inflate builds the tree and delegates to bind. bind resolves
 * each id in a fixed order and either builds the binding or throws, naming the first id that is
 * missing. All fields are final and set once in the private constructor.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

public final class FragmentAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText cityEdit;

  @NonNull
  public final Button save;

  /**
   * scroll is looked up below the root like every other view; the search covers nested
   * descendants, so views placed inside this NestedScrollView are still found by their own ids.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final EditText stateEdit;

  @NonNull
  public final TextView textView174;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText zipEdit;

  /**
   * Private so that only bind creates instances, after confirming that each argument is non-null.
   */
  private FragmentAddressBinding(@NonNull ConstraintLayout rootView, @NonNull EditText addressEdit,
      @NonNull ImageView back, @NonNull EditText cityEdit, @NonNull Button save,
      @NonNull NestedScrollView scroll, @NonNull EditText stateEdit, @NonNull TextView textView174,
      @NonNull TextView title, @NonNull EditText zipEdit) {
    this.rootView = rootView;
    this.addressEdit = addressEdit;
    this.back = back;
    this.cityEdit = cityEdit;
    this.save = save;
    this.scroll = scroll;
    this.stateEdit = stateEdit;
    this.textView174 = textView174;
    this.title = title;
    this.zipEdit = zipEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's ConstraintLayout root instead of parent, which
    // the cast in bind relies on.
    View root = inflater.inflate(R.layout.fragment_address, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor call and leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.addressEdit;
      EditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cityEdit;
      EditText cityEdit = ViewBindings.findChildViewById(rootView, id);
      if (cityEdit == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.stateEdit;
      EditText stateEdit = ViewBindings.findChildViewById(rootView, id);
      if (stateEdit == null) {
        break missingId;
      }

      id = R.id.textView174;
      TextView textView174 = ViewBindings.findChildViewById(rootView, id);
      if (textView174 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zipEdit;
      EditText zipEdit = ViewBindings.findChildViewById(rootView, id);
      if (zipEdit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root class throws
      // ClassCastException here.
      return new FragmentAddressBinding((ConstraintLayout) rootView, addressEdit, back, cityEdit,
          save, scroll, stateEdit, textView174, title, zipEdit);
    }
    // If only zipEdit is missing, the first eight lookups succeed and the message names
    // R.id.zipEdit; if back and zipEdit are both missing, only back is reported because its lookup
    // runs first.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
