/*
 * Wraps an inflated doctor-detail layout in one object that holds typed references to its thirteen
 * named views, so callers reach them as fields instead of repeated lookups. Either inflate method
 * creates the view tree and passes its root to bind. bind finds every child by id in a fixed order
 * and only then calls the private constructor, so a binding never exists with a missing view. The
 * root must be a LinearLayout, and any absent id ends binding with an exception naming that id.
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
 * Binding for R.layout.fragment_doctor_detail_info, whose root is a LinearLayout.
 */
public final class FragmentDoctorDetailInfoBinding implements ViewBinding {
  /**
   * Top of the tree passed to bind; it is returned by getRoot and is never exposed as a public
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView call;

  @NonNull
  public final TextView dea;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView image;

  /**
   * Only the RecyclerView reference is held; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView licenseRecycler;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView npi;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView speciality;

  @NonNull
  public final TextView stateCity;

  @NonNull
  public final TextView zip;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every field was
   * checked non-null first.
   */
  private FragmentDoctorDetailInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull ImageView back, @NonNull ImageView call, @NonNull TextView dea,
      @NonNull TextView email, @NonNull ImageView image, @NonNull RecyclerView licenseRecycler,
      @NonNull TextView name, @NonNull TextView npi, @NonNull TextView phone,
      @NonNull TextView speciality, @NonNull TextView stateCity, @NonNull TextView zip) {
    this.rootView = rootView;
    this.address = address;
    this.back = back;
    this.call = call;
    this.dea = dea;
    this.email = email;
    this.image = image;
    this.licenseRecycler = licenseRecycler;
    this.name = name;
    this.npi = npi;
    this.phone = phone;
    this.speciality = speciality;
    this.stateCity = stateCity;
    this.zip = zip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that was passed to bind, so callers can add it to a hierarchy or use
    // it as a fragment's content.
    return rootView;
  }

  @NonNull
  public static FragmentDoctorDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because with attachToRoot true LayoutInflater would return the
    // parent instead of the layout root, and bind needs the root. The parent is still passed so
    // the root's layout parameters are built to suit it.
    View root = inflater.inflate(R.layout.fragment_doctor_detail_info, parent, false);
    // A caller asking to attach must supply a real parent, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree matches this layout, not only one produced by inflate, so a
   * view already in a hierarchy can be bound afterwards.
   */
  @NonNull
  public static FragmentDoctorDetailInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, so if both dea and zip are absent the exception
      // names dea, the first one reached.
      id = R.id.address;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id. The result is cast on assignment, so a view of another class with this id throws
      // ClassCastException.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.dea;
      TextView dea = ViewBindings.findChildViewById(rootView, id);
      if (dea == null) {
        break missingId;
      }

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

      id = R.id.licenseRecycler;
      RecyclerView licenseRecycler = ViewBindings.findChildViewById(rootView, id);
      if (licenseRecycler == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.npi;
      TextView npi = ViewBindings.findChildViewById(rootView, id);
      if (npi == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.speciality;
      TextView speciality = ViewBindings.findChildViewById(rootView, id);
      if (speciality == null) {
        break missingId;
      }

      id = R.id.stateCity;
      TextView stateCity = ViewBindings.findChildViewById(rootView, id);
      if (stateCity == null) {
        break missingId;
      }

      id = R.id.zip;
      TextView zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout, even with every child present.
      return new FragmentDoctorDetailInfoBinding((LinearLayout) rootView, address, back, call, dea,
          email, image, licenseRecycler, name, npi, phone, speciality, stateCity, zip);
    }
    // id still holds the value that failed, and it is turned into its full resource name of the
    // form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
