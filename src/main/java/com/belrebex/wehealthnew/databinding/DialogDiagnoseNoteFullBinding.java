/*
 * Binds the dialog_diagnose_note_full layout, exposing its cancelButton and initial buttons as
 * non-null fields on a ConstraintLayout root. Either inflate method builds the view tree and hands
 * it to bind. bind checks cancelButton, then initial, and throws a NullPointerException naming the
 * first ID it cannot find.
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

public final class DialogDiagnoseNoteFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button initial;

  private DialogDiagnoseNoteFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Button initial) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.initial = initial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiagnoseNoteFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a parent, inflation still uses
   * false so the parent only supplies layout parameters, and addView does any attaching.
   */
  @NonNull
  public static DialogDiagnoseNoteFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_diagnose_note_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiagnoseNoteFullBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block before the constructor runs, so no instance is ever
    // built with a missing view. If both buttons are absent, the error names cancelButton, since
    // it is checked first.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.initial;
      Button initial = ViewBindings.findChildViewById(rootView, id);
      if (initial == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new DialogDiagnoseNoteFullBinding((ConstraintLayout) rootView, cancelButton, initial);
    }
    // The message is built from the resource name of whichever ID caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
