/*
 * Wraps a dialog_speciality view tree whose single required child is specialityRecycler. Both
 * inflate overloads inflate without attaching, optionally add the root to the parent themselves,
 * and then hand off to bind. bind either returns the binding or throws a NullPointerException that
 * names the missing id. The fields are final and set once.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.dialog_speciality, whose root is a LinearLayout.
 */
public final class DialogSpecialityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView specialityRecycler;

  private DialogSpecialityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView specialityRecycler) {
    // Set only from bind, so both references are non-null for the binding's lifetime.
    this.rootView = rootView;
    this.specialityRecycler = specialityRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecialityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecialityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout's root view. Any
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_speciality, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecialityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.specialityRecycler;
      // The declared RecyclerView type is an implicit cast; a different view class under this id
      // throws ClassCastException.
      RecyclerView specialityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (specialityRecycler == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; otherwise the cast throws.
      return new DialogSpecialityBinding((LinearLayout) rootView, specialityRecycler);
    }
    // Builds a name like package:id/specialityRecycler for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
