/*
 * Connects the upload-document dialog layout to typed fields, so callers reach each child view
 * without doing their own id lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind finds every required child under that root in a fixed order and hands them all to the
 * private constructor, which stores them in final fields that are never reassigned. If any one
 * child is absent, no binding is built and a NullPointerException names the first missing id.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.SwitchView;

/**
 * Each public field is assigned once in the constructor and refers to a view inside the tree that
 * getRoot returns.
 */
public final class DialogUploadDocumentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which gives it the narrower FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout category;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView select;

  @NonNull
  public final ImageView staffImage;

  @NonNull
  public final LinearLayout staffLayout;

  @NonNull
  public final SwitchView staffSwitch;

  @NonNull
  public final TextView staffText;

  /**
   * Typed as plain View rather than TextView, so a caller needs a cast before using any text
   * methods on it.
   */
  @NonNull
  public final View textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView typeError;

  /**
   * Private, so instances come only from bind; it stores the references and makes no checks of its
   * own.
   */
  private DialogUploadDocumentBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout category, @NonNull TextView categoryName,
      @NonNull ConstraintLayout dialogRoot, @NonNull TextView fileName,
      @NonNull ImageView imageView33, @NonNull TextView save, @NonNull TextView select,
      @NonNull ImageView staffImage, @NonNull LinearLayout staffLayout,
      @NonNull SwitchView staffSwitch, @NonNull TextView staffText, @NonNull View textView49,
      @NonNull TextView textView50, @NonNull TextView textView51, @NonNull TextView typeError) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.category = category;
    this.categoryName = categoryName;
    this.dialogRoot = dialogRoot;
    this.fileName = fileName;
    this.imageView33 = imageView33;
    this.save = save;
    this.select = select;
    this.staffImage = staffImage;
    this.staffLayout = staffLayout;
    this.staffSwitch = staffSwitch;
    this.staffText = staffText;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.typeError = typeError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params and
    // the inflater returns the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.dialog_upload_document, parent, false);
    // Attaching by hand keeps root as the layout's top view for bind; parent must be non-null
    // here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadDocumentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the throw below and skips the constructor, so
    // a partly filled binding is never returned.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.category;
      LinearLayout category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      // Example: if cancel and category are found but category_name is not, id holds
      // R.id.category_name at the break and the message below ends in id/category_name.
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.dialogRoot;
      ConstraintLayout dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.staffImage;
      ImageView staffImage = ViewBindings.findChildViewById(rootView, id);
      if (staffImage == null) {
        break missingId;
      }

      id = R.id.staffLayout;
      LinearLayout staffLayout = ViewBindings.findChildViewById(rootView, id);
      if (staffLayout == null) {
        break missingId;
      }

      id = R.id.staffSwitch;
      SwitchView staffSwitch = ViewBindings.findChildViewById(rootView, id);
      if (staffSwitch == null) {
        break missingId;
      }

      id = R.id.staffText;
      TextView staffText = ViewBindings.findChildViewById(rootView, id);
      if (staffText == null) {
        break missingId;
      }

      id = R.id.textView49;
      View textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      // Last check; reaching the return means all sixteen children were found.
      id = R.id.type_error;
      TextView typeError = ViewBindings.findChildViewById(rootView, id);
      if (typeError == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; any other root type fails
      // here with a ClassCastException.
      return new DialogUploadDocumentBinding((FrameLayout) rootView, cancel, category, categoryName,
          dialogRoot, fileName, imageView33, save, select, staffImage, staffLayout, staffSwitch,
          staffText, textView49, textView50, textView51, typeError);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
