/*
 * Gives typed access to the views of the dialog_edit_insurances layout: a RecyclerView, three text
 * views and two label views. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up each required child in turn and either returns an instance whose fields are all
 * non-null, or throws a NullPointerException naming the first id it could not find.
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

public final class DialogEditInsurancesBinding implements ViewBinding {
  /**
   * Must be a FrameLayout, because bind casts the root it is given to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * The list inside the dialog. This binding only locates it; its adapter and layout manager are
   * set elsewhere.
   */
  @NonNull
  public final RecyclerView insurenceRecycler;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView textView194;

  /**
   * Held as a plain View, not a TextView, so text methods need a cast.
   */
  @NonNull
  public final View textView49;

  @NonNull
  public final TextView textView50;

  private DialogEditInsurancesBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView insurenceRecycler, @NonNull TextView save, @NonNull TextView selectAll,
      @NonNull TextView textView194, @NonNull View textView49, @NonNull TextView textView50) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.insurenceRecycler = insurenceRecycler;
    this.save = save;
    this.selectAll = selectAll;
    this.textView194 = textView194;
    this.textView49 = textView49;
    this.textView50 = textView50;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditInsurancesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditInsurancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done afterwards. With
    // attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_edit_insurances, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditInsurancesBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, which lets the code after the block name
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.insurenceRecycler;
      RecyclerView insurenceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (insurenceRecycler == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.selectAll;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.textView194;
      TextView textView194 = ViewBindings.findChildViewById(rootView, id);
      if (textView194 == null) {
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

      // All seven lookups succeeded at this point, so no constructor argument is null.
      return new DialogEditInsurancesBinding((FrameLayout) rootView, cancel, insurenceRecycler, save,
          selectAll, textView194, textView49, textView50);
    }
    // For example, if selectAll is missing, the loop breaks with id equal to R.id.selectAll, and
    // the exception message ends in ":id/selectAll". The later lookups are not attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
