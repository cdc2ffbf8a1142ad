/*
 * Binds the dialog_select_document_category layout, which holds a back image, a backText label, a
 * category list and a save text. inflate builds the tree, optionally adds it to a parent, and
 * passes the root to bind. bind resolves the four children by id in turn, throws for the first
 * missing one, and otherwise wraps them together with the LinearLayout root. The fields are final
 * and non-null once a binding exists.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.dialog_select_document_category, whose root is a LinearLayout.
 */
public final class DialogSelectDocumentCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Both back and backText are required, so a layout that keeps the image but drops the text still
   * fails in bind.
   */
  @NonNull
  public final TextView backText;

  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final TextView save;

  private DialogSelectDocumentCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull TextView backText, @NonNull RecyclerView categoryRecycler,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.back = back;
    this.backText = backText;
    this.categoryRecycler = categoryRecycler;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDocumentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and its root carries no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDocumentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_document_category, parent, false);
    // The root is added only after inflation and before bind runs. A missing view still throws,
    // but the root is already in the parent by then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDocumentCategoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order is back, backText, categoryRecycler, save. If backText and save are both missing,
    // only backText is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backText;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.categoryRecycler;
      RecyclerView categoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecycler == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new DialogSelectDocumentCategoryBinding((LinearLayout) rootView, back, backText,
          categoryRecycler, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so handlers
    // catching it also catch layout mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
