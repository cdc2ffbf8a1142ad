/*
 * Binds the fragment_practice_doctors layout, exposing an ImageView named back, a RecyclerView and
 * an EditText as public final fields. The two inflate overloads build the tree and delegate to
 * bind. bind resolves the ids back, doctorsRecycler and search in that order and throws on the
 * first one it cannot find.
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
 * Binding for R.layout.fragment_practice_doctors, whose root is a LinearLayout.
 */
public final class FragmentPracticeDoctorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView doctorsRecycler;

  @NonNull
  public final EditText search;

  private FragmentPracticeDoctorsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView doctorsRecycler, @NonNull EditText search) {
    this.rootView = rootView;
    this.back = back;
    this.doctorsRecycler = doctorsRecycler;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeDoctorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; the explicit addView below does that when
    // asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_practice_doctors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeDoctorsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      // The lookup result is cast to the declared type at assignment, so a view of the wrong class
      // under this id throws ClassCastException instead of falling through to the missing-view
      // error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.doctorsRecycler;
      RecyclerView doctorsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (doctorsRecycler == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root itself must be a
      // LinearLayout for the cast.
      return new FragmentPracticeDoctorsBinding((LinearLayout) rootView, back, doctorsRecycler,
          search);
    }
    // For example, with search absent from the layout, id ends as R.id.search and the message
    // names that resource; back and doctorsRecycler were already found but are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
