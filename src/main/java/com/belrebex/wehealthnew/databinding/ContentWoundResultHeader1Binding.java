/*
 * Binds the content_wound_result_header1 layout, whose LinearLayout root must contain one TextView
 * with id woundType. inflate builds the tree and hands its root to bind, which resolves woundType
 * and either returns the binding or throws with that id's name.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ContentWoundResultHeader1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView woundType;

  private ContentWoundResultHeader1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView woundType) {
    this.rootView = rootView;
    this.woundType = woundType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWoundResultHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWoundResultHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the inflated LinearLayout; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.content_wound_result_header1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWoundResultHeader1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.woundType;
      TextView woundType = ViewBindings.findChildViewById(rootView, id);
      if (woundType == null) {
        break missingId;
      }

      // The only required child has been found, so the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ContentWoundResultHeader1Binding((LinearLayout) rootView, woundType);
    }
    // Reached only when woundType is absent, with id still set to R.id.woundType for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
