/*
 * Wraps the dialog_prevention_info layout in a holder for its root LinearLayout, a cancel
 * TextView, a datesRecycler and a name TextView. inflate builds the tree and passes it to bind.
 * bind resolves the three ids in order and throws naming the first missing one, so a returned
 * holder is always complete.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.dialog_prevention_info, whose root is a LinearLayout.
 */
public final class DialogPreventionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView datesRecycler;

  @NonNull
  public final TextView name;

  /**
   * Private; instances come only from bind with all three views present.
   */
  private DialogPreventionInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView datesRecycler, @NonNull TextView name) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.datesRecycler = datesRecycler;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreventionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreventionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater build layout params from parent without adding the root to
    // it.
    View root = inflater.inflate(R.layout.dialog_prevention_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreventionInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order is cancel, datesRecycler, name, so with datesRecycler and name both missing, the
      // exception names datesRecycler.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.datesRecycler;
      RecyclerView datesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (datesRecycler == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new DialogPreventionInfoBinding((LinearLayout) rootView, cancel, datesRecycler, name);
    }
    // After a break, id still holds the failing id, whose resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
