/*
 * Wraps a fragment_diagnose_details view tree, exposing six children as final fields: two
 * ImageViews, three TextViews and a RecyclerView. Both inflate overloads inflate without
 * attaching, optionally add the root to the parent, and then hand the root to bind. bind resolves
 * back, code, date, description, menu and notesRecycler in that order, and builds the binding only
 * when every one is present. The first missing id is reported in a NullPointerException, and a
 * non-LinearLayout root fails with ClassCastException. No state is kept besides these fixed
 * references.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.fragment_diagnose_details, whose root is a LinearLayout.
 */
public final class FragmentDiagnoseDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it so the caller can use it as the fragment's content
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final RecyclerView notesRecycler;

  /**
   * Only bind calls this, and only after all six lookups succeeded, so every argument is non-null.
   */
  private FragmentDiagnoseDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView code, @NonNull TextView date, @NonNull TextView description,
      @NonNull ImageView menu, @NonNull RecyclerView notesRecycler) {
    this.rootView = rootView;
    this.back = back;
    this.code = code;
    this.date = date;
    this.description = description;
    this.menu = menu;
    this.notesRecycler = notesRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiagnoseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiagnoseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root comes back; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_diagnose_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiagnoseDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      // The declared type acts as an implicit cast for each lookup, so a view with a matching id
      // but a different class throws ClassCastException.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Example: if back, code and date exist but description is missing, id holds
      // R.id.description when the block exits. The message names package:id/description, and menu
      // and notesRecycler are never looked up.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.notesRecycler;
      RecyclerView notesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notesRecycler == null) {
        break missingId;
      }

      // Reached only after all six lookups return views; the root must be a LinearLayout.
      return new FragmentDiagnoseDetailsBinding((LinearLayout) rootView, back, code, date,
          description, menu, notesRecycler);
    }
    // getResourceName turns the id into a readable name. It throws Resources.NotFoundException if
    // the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
