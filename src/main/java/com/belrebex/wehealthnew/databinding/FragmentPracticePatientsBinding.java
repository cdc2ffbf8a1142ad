/*
 * Binds the fragment_practice_patients layout: an ImageView named back, a RecyclerView named
 * patientsRecycler and an EditText named search, all required. Callers inflate through either
 * overload or bind an existing tree. bind checks the three ids in order and builds the instance
 * only when every one resolves.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.fragment_practice_patients, whose root is a LinearLayout.
 */
public final class FragmentPracticePatientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView patientsRecycler;

  @NonNull
  public final EditText search;

  private FragmentPracticePatientsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView patientsRecycler, @NonNull EditText search) {
    this.rootView = rootView;
    this.back = back;
    this.patientsRecycler = patientsRecycler;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticePatientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticePatientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent shape the layout params while the choice to attach
    // is left to the check below.
    View root = inflater.inflate(R.layout.fragment_practice_patients, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent then throws NullPointerException
      // before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticePatientsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.patientsRecycler;
      RecyclerView patientsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (patientsRecycler == null) {
        break missingId;
      }

      id = R.id.search;
      // search is the last id checked, so its absence is reported only after back and
      // patientsRecycler have been found.
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Constructor arguments follow the field order; rootView must be a LinearLayout for the cast
      // to succeed.
      return new FragmentPracticePatientsBinding((LinearLayout) rootView, back, patientsRecycler,
          search);
    }
    // Every path to here comes from a break, so id holds the failing id; getResourceName expands
    // it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
