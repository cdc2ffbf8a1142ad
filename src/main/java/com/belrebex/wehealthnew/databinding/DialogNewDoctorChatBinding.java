/*
 * Wraps the dialog_new_doctor_chat layout in a holder for its root LinearLayout and six child
 * views of mixed types, including a RadioGroup, an EditText and a RecyclerView. inflate builds the
 * tree and hands the root to bind. bind looks up each child by id and by its expected type in a
 * fixed order. It returns the holder only when all six exist, and otherwise it throws with the
 * first missing id's name.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.dialog_new_doctor_chat, whose root is a LinearLayout.
 */
public final class DialogNewDoctorChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button approveButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RadioGroup filter;

  @NonNull
  public final EditText search;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all six lookups have returned views, so none of the public fields
   * can be null.
   */
  private DialogNewDoctorChatBinding(@NonNull LinearLayout rootView, @NonNull Button approveButton,
      @NonNull ImageView close, @NonNull RadioGroup filter, @NonNull EditText search,
      @NonNull RecyclerView searchRecycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.close = close;
    this.filter = filter;
    this.search = search;
    this.searchRecycler = searchRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewDoctorChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewDoctorChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while attaching is handled separately below.
    View root = inflater.inflate(R.layout.dialog_new_doctor_chat, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewDoctorChatBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go approveButton, close, filter, search, searchRecycler, title; for example, with
      // filter and title both absent, the exception names filter.
      id = R.id.approveButton;
      Button approveButton = ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.filter;
      // The found view is assigned as a RadioGroup, so the view with this id must be one.
      RadioGroup filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchRecycler;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogNewDoctorChatBinding((LinearLayout) rootView, approveButton, close, filter,
          search, searchRecycler, title);
    }
    // id is the first failing id here, and getResourceName renders it as a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
