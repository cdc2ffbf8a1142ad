/*
 * Binds the dialog_edit_prevention layout, the largest set here: title, vaccineName, addDate,
 * cancel and save labels, a nameLayout container and a dateRecycler list. inflate creates the tree
 * and passes the root to bind, which resolves the seven ids in order and calls the constructor
 * only after all succeed. The first missing id aborts bind with a NullPointerException holding its
 * resource name, so no field of a returned binding is null.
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
 * Binding for R.layout.dialog_edit_prevention, whose root is a LinearLayout.
 */
public final class DialogEditPreventionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addDate;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView dateRecycler;

  /**
   * Unlike the root, this inner LinearLayout is reached through findChildViewById, so it must
   * carry the nameLayout id.
   */
  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vaccineName;

  /**
   * Arguments follow the same order as bind's lookups and the fields; bind is the only caller.
   */
  private DialogEditPreventionBinding(@NonNull LinearLayout rootView, @NonNull TextView addDate,
      @NonNull TextView cancel, @NonNull RecyclerView dateRecycler,
      @NonNull LinearLayout nameLayout, @NonNull TextView save, @NonNull TextView title,
      @NonNull TextView vaccineName) {
    this.rootView = rootView;
    this.addDate = addDate;
    this.cancel = cancel;
    this.dateRecycler = dateRecycler;
    this.nameLayout = nameLayout;
    this.save = save;
    this.title = title;
    this.vaccineName = vaccineName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPreventionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no container layout params; the caller attaches getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPreventionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout root rather than parent, so bind sees the expected
    // tree. Attaching is handled next and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_edit_prevention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPreventionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If both save and vaccineName are missing, bind stops at save, the fifth lookup, and
    // vaccineName is never tried.
    missingId: {
      id = R.id.addDate;
      TextView addDate = ViewBindings.findChildViewById(rootView, id);
      if (addDate == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dateRecycler;
      RecyclerView dateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dateRecycler == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vaccineName;
      TextView vaccineName = ViewBindings.findChildViewById(rootView, id);
      if (vaccineName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, the type getRoot returns.
      return new DialogEditPreventionBinding((LinearLayout) rootView, addDate, cancel, dateRecycler,
          nameLayout, save, title, vaccineName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
