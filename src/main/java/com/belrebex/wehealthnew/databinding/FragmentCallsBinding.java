/*
 * Binds the fragment_calls layout, which has two RecyclerViews, a FrameLayout, an ImageView and a
 * TextView under a ConstraintLayout root. inflate creates the tree from R.layout.fragment_calls
 * and passes the root to bind, which finds the five children by id in field order and builds the
 * instance through the private constructor. The first child not found ends the lookups with a
 * NullPointerException carrying its resource name.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Created only by bind; each view field is final and non-null once an instance exists.
 */
public final class FragmentCallsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RecyclerView like historyRecycler; both are required, so bind fails if the layout lacks
   * either one.
   */
  @NonNull
  public final RecyclerView filter;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final ImageView newCall;

  @NonNull
  public final TextView title;

  private FragmentCallsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView filter,
      @NonNull FrameLayout frameLayout3, @NonNull RecyclerView historyRecycler,
      @NonNull ImageView newCall, @NonNull TextView title) {
    this.rootView = rootView;
    this.filter = filter;
    this.frameLayout3 = frameLayout3;
    this.historyRecycler = historyRecycler;
    this.newCall = newCall;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's own root; with attachToParent true the parent
    // must be non-null, since addView is called on it before bind.
    View root = inflater.inflate(R.layout.fragment_calls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Children are checked in this order, so when several are missing only the earliest one is
    // named.
    missingId: {
      id = R.id.filter;
      RecyclerView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.historyRecycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      // The resource id is new_call while the field is newCall, so the layout must keep the
      // new_call id for this lookup to succeed.
      id = R.id.new_call;
      ImageView newCall = ViewBindings.findChildViewById(rootView, id);
      if (newCall == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all five children are found; a root of
      // another type then throws ClassCastException.
      return new FragmentCallsBinding((ConstraintLayout) rootView, filter, frameLayout3,
          historyRecycler, newCall, title);
    }
    // Reached only through a break; a missing title, for example, yields a message ending in
    // id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
