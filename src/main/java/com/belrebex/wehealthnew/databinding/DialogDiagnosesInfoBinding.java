/*
 * Binds the dialog_diagnoses_info layout, whose root is a FrameLayout holding an ok TextView, a
 * RecyclerView and a plain View, view11. inflate creates the view tree and passes it to bind. bind
 * finds the three children in order and builds an instance only if all are present; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class DialogDiagnosesInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view11;

  /**
   * Only reached from bind after all three lookups succeed, so each field is non-null.
   */
  private DialogDiagnosesInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView ok,
      @NonNull RecyclerView recyclerView, @NonNull View view11) {
    this.rootView = rootView;
    this.ok = ok;
    this.recyclerView = recyclerView;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiagnosesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached, with parent used only for layout parameters. addView attaches
   * it when attachToParent is true, and that call fails with a NullPointerException if parent is
   * null.
   */
  @NonNull
  public static DialogDiagnosesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_diagnoses_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiagnosesInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is ok, recyclerView, then view11, and the first null result ends the
    // search. For example, if recyclerView is absent, view11 is never searched and the error names
    // recyclerView.
    missingId: {
      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view11;
      // Looked up as a plain View, so the check only requires that a child with this ID exists,
      // whatever its class.
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or a ClassCastException is
      // thrown.
      return new DialogDiagnosesInfoBinding((FrameLayout) rootView, ok, recyclerView, view11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
