/*
 * Wraps the accept-insurance item layout, whose FrameLayout root holds a single required TextView
 * found under R.id.insurance. inflate builds R.layout.item_accept_insurance and hands the tree to
 * bind, which either returns a binding with both references set or throws a NullPointerException
 * naming the insurance ID.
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

public final class ItemAcceptInsuranceBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final TextView insurance;

private ItemAcceptInsuranceBinding(@NonNull FrameLayout rootView, @NonNull TextView insurance) {
  this.rootView = rootView;
  this.insurance = insurance;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemAcceptInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemAcceptInsuranceBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent only supplies layout params here; when attachToParent is true the root is added by
  // hand, which needs a non-null parent.
  View root = inflater.inflate(R.layout.item_accept_insurance, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemAcceptInsuranceBinding bind(@NonNull View rootView) {
  // Each required child is looked up in turn; the first missing one is reported by its ID.
  int id;
  missingId: {
    id = R.id.insurance;
    TextView insurance = ViewBindings.findChildViewById(rootView, id);
    if (insurance == null) {
      break missingId;
    }

    // The cast fails with a ClassCastException if the layout's root is not a FrameLayout.
    return new ItemAcceptInsuranceBinding((FrameLayout) rootView, insurance);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
