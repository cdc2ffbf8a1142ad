/*
 * Wraps the dialog_loding layout, whose FrameLayout root has no child views bound. The holder
 * keeps only that root, and bind does no id lookups.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.dialog_loding, whose root is a FrameLayout.
 */
public final class DialogLodingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Reached only through bind, after the null check on the root.
   */
  private DialogLodingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLodingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLodingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params only; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_loding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLodingBinding bind(@NonNull View rootView) {
    // There are no child views to look up, so the only check is on the root itself.
    if (rootView == null) {
      // The message is just the parameter name, since no layout id is involved here.
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast with ClassCastException.
    return new DialogLodingBinding((FrameLayout) rootView);
  }
}
