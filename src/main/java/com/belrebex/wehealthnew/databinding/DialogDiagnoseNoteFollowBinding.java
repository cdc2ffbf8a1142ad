/*
 * Binds the dialog_diagnose_note_follow layout, giving typed access to its cancelButton and follow
 * buttons on a ConstraintLayout root. The inflate methods create the view tree and pass it to
 * bind. bind returns an instance only when both buttons are found; otherwise it throws a
 * NullPointerException that names the missing ID.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class DialogDiagnoseNoteFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button follow;

  private DialogDiagnoseNoteFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Button follow) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.follow = follow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiagnoseNoteFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false lets parent supply layout parameters without attaching.
   * addView then attaches only on request, and a null parent with attachToParent true throws a
   * NullPointerException there.
   */
  @NonNull
  public static DialogDiagnoseNoteFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_diagnose_note_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiagnoseNoteFollowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after the block can still read the last ID
    // tried.
    int id;
    // Reaching the end of this block means both lookups returned non-null. For example, if
    // cancelButton is found but follow is not, the break leaves id at R.id.follow.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.follow;
      Button follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new DialogDiagnoseNoteFollowBinding((ConstraintLayout) rootView, cancelButton, follow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
