/*
 * Binds the doctor item layout, whose ConstraintLayout root holds five required views: TextViews
 * under email, name and specialization, an ImageView under image, and an AppCompatCheckBox under
 * select. The inflate methods build R.layout.item_add_doctor and pass the tree to bind, which
 * looks the IDs up in that order and calls the private constructor only when all five are found;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ItemAddDoctorBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView email;

@NonNull
public final ImageView image;

@NonNull
public final TextView name;

@NonNull
public final AppCompatCheckBox select;

@NonNull
public final TextView specialization;

/**
 * Stores references only and trusts bind to have checked each one for null.
 */
private ItemAddDoctorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView email,
    @NonNull ImageView image, @NonNull TextView name, @NonNull AppCompatCheckBox select,
    @NonNull TextView specialization) {
  this.rootView = rootView;
  this.email = email;
  this.image = image;
  this.name = name;
  this.select = select;
  this.specialization = specialization;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemAddDoctorBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemAddDoctorBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater never attaches the view itself; parent supplies layout params, and a true
  // attachToParent adds the root afterwards, so it needs a non-null parent.
  View root = inflater.inflate(R.layout.item_add_doctor, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemAddDoctorBinding bind(@NonNull View rootView) {
  // Each required child is looked up in turn; the first missing one is reported by its ID.
  int id;
  missingId: {
    id = R.id.email;
    TextView email = ViewBindings.findChildViewById(rootView, id);
    if (email == null) {
      break missingId;
    }

    id = R.id.image;
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      break missingId;
    }

    id = R.id.name;
    TextView name = ViewBindings.findChildViewById(rootView, id);
    if (name == null) {
      break missingId;
    }

    id = R.id.select;
    // A view under R.id.select that is not an AppCompatCheckBox fails the implicit cast with a
    // ClassCastException rather than reaching the null check.
    AppCompatCheckBox select = ViewBindings.findChildViewById(rootView, id);
    if (select == null) {
      break missingId;
    }

    id = R.id.specialization;
    TextView specialization = ViewBindings.findChildViewById(rootView, id);
    if (specialization == null) {
      break missingId;
    }

    // The constructor takes the views in lookup order; the three TextView arguments are
    // interchangeable by type, so swapping them would compile but bind the wrong views.
    return new ItemAddDoctorBinding((ConstraintLayout) rootView, email, image, name, select,
        specialization);
  }
  // Example: if select is absent, the email, image and name lookups pass, id holds R.id.select,
  // and getResourceName turns it into a name in package:type/entry form for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
