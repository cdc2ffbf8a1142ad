/*
 * Wraps the dialog_languages layout in a holder for its root LinearLayout plus cancel,
 * languagesRecycler and save. inflate builds the tree and defers to bind, which resolves the three
 * ids in order and returns a fully populated instance or throws naming the first missing id.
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
 * Binding for R.layout.dialog_languages, whose root is a LinearLayout.
 */
public final class DialogLanguagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView languagesRecycler;

  @NonNull
  public final TextView save;

  /**
   * Only bind calls this, after all three lookups have succeeded, which keeps every public field
   * non-null.
   */
  private DialogLanguagesBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView languagesRecycler, @NonNull TextView save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.languagesRecycler = languagesRecycler;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.dialog_languages, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguagesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Example: with cancel present and languagesRecycler missing, id is left at
      // R.id.languagesRecycler and save is not looked up.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.languagesRecycler;
      RecyclerView languagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (languagesRecycler == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogLanguagesBinding((LinearLayout) rootView, cancel, languagesRecycler, save);
    }
    // Runs only after a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
