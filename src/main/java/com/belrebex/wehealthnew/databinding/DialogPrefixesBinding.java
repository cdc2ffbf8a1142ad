/*
 * Wraps the dialog_prefixes layout in a holder for its root LinearLayout and a single
 * prefixRecycler. inflate builds the tree and hands it to bind. bind looks up that one id and
 * returns the holder, or throws with the id's resource name if the view is absent.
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
 * Binding for R.layout.dialog_prefixes, whose root is a LinearLayout.
 */
public final class DialogPrefixesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView prefixRecycler;

  /**
   * Only bind constructs this, and only once prefixRecycler has been found.
   */
  private DialogPrefixesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView prefixRecycler) {
    this.rootView = rootView;
    this.prefixRecycler = prefixRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrefixesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrefixesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the parent, if present, is used for layout params.
    View root = inflater.inflate(R.layout.dialog_prefixes, parent, false);
    if (attachToParent) {
      // Only safe to reach with a non-null parent, which attachToParent true therefore requires.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrefixesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With only one lookup, any failure always names prefixRecycler.
      id = R.id.prefixRecycler;
      RecyclerView prefixRecycler = ViewBindings.findChildViewById(rootView, id);
      if (prefixRecycler == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new DialogPrefixesBinding((LinearLayout) rootView, prefixRecycler);
    }
    // getResourceName turns R.id.prefixRecycler into a package:type/entry string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
