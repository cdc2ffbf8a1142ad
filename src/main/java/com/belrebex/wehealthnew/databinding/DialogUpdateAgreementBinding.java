/*
 * Wraps a dialog_update_agreement view tree whose only required child is the Button yes. inflate
 * inflates detached, optionally adds the root to the parent, and then delegates to bind. bind
 * either returns the binding or throws a NullPointerException that names the missing id.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.dialog_update_agreement, whose root is a LinearLayout.
 */
public final class DialogUpdateAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button yes;

  /**
   * Private; only bind constructs this, after the lookup succeeded.
   */
  private DialogUpdateAgreementBinding(@NonNull LinearLayout rootView, @NonNull Button yes) {
    this.rootView = rootView;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout root itself is returned.
    View root = inflater.inflate(R.layout.dialog_update_agreement, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAgreementBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.yes;
      // The Button type is an implicit cast; a view of another class under this id throws
      // ClassCastException.
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Requires a LinearLayout root for the cast.
      return new DialogUpdateAgreementBinding((LinearLayout) rootView, yes);
    }
    // Resolves the id to a name like package:id/yes for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
