/*
 * Gives typed access to item_patient_document, whose root ConstraintLayout also fills the doc
 * field, so doc and getRoot return the same object. The other four children are found by id in
 * bind, which inflate calls after building the layout. If any of them is absent, bind throws with
 * its resource name.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ItemPatientDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ConstraintLayout doc;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final TextView size;

  private ItemPatientDocumentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull ConstraintLayout doc, @NonNull TextView fileName, @NonNull ImageView imageView26,
      @NonNull TextView size) {
    this.rootView = rootView;
    this.date = date;
    this.doc = doc;
    this.fileName = fileName;
    this.imageView26 = imageView26;
    this.size = size;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A true attachToParent adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_patient_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientDocumentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // doc is taken from the root instead of being searched for among the children, so it can
      // never be reported missing. The cast still fails for a root that is not a ConstraintLayout,
      // before file_name is checked.
      ConstraintLayout doc = (ConstraintLayout) rootView;

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      return new ItemPatientDocumentBinding((ConstraintLayout) rootView, date, doc, fileName,
          imageView26, size);
    }
    // Only the first absent id is named, in the lookup order date, file_name, imageView26, size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
