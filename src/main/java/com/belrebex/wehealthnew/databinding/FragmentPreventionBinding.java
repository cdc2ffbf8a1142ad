/*
 * Binds the fragment_prevention layout, holding two ImageViews, add and back, and a RecyclerView
 * named preventionRecycler. Both inflate overloads end in bind, which resolves the three ids in
 * order and either builds the instance or throws for the first missing one.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.fragment_prevention, whose root is a LinearLayout.
 */
public final class FragmentPreventionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView preventionRecycler;

  /**
   * add and back are both ImageViews, so their order in this parameter list and in the call from
   * bind must agree, or each field would point at the other's view.
   */
  private FragmentPreventionBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull ImageView back, @NonNull RecyclerView preventionRecycler) {
    this.rootView = rootView;
    this.add = add;
    this.back = back;
    this.preventionRecycler = preventionRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreventionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreventionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the code below adds it only when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_prevention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreventionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add;
      // add is checked first, so if add and back are both missing the message names add.
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.preventionRecycler;
      RecyclerView preventionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (preventionRecycler == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout.
      return new FragmentPreventionBinding((LinearLayout) rootView, add, back, preventionRecycler);
    }
    // id still holds the failing lookup, and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
