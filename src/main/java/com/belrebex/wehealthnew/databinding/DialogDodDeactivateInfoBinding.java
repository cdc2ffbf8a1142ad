/*
 * Binds the deactivation info dialog layout, exposing its title, data text, ok text and a fourth
 * view as final fields. inflate builds the tree from R.layout.dialog_dod_deactivate_info and
 * passes the root to bind. bind looks up the four ids in order and either constructs the holder or
 * throws, naming the first id it could not find.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class DialogDodDeactivateInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view11;

  private DialogDodDeactivateInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView data,
      @NonNull TextView ok, @NonNull TextView title, @NonNull View view11) {
    this.rootView = rootView;
    this.data = data;
    this.ok = ok;
    this.title = title;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDodDeactivateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDodDeactivateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dod_deactivate_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDodDeactivateInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is data, ok, title, view11; if both ok and title are absent, only ok is
    // reported, because the first break ends the search.
    missingId: {
      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the FrameLayout type check is the only
      // validation applied to the root itself.
      return new DialogDodDeactivateInfoBinding((FrameLayout) rootView, data, ok, title, view11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
