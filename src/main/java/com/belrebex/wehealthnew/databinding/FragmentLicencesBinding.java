/*
 * Binds a licences layout with a LinearLayout root holding back and menu image views, dea and npi
 * text views, and a RecyclerView named licences. inflate creates the view tree and hands its root
 * to bind, which checks back, dea, licences, menu and npi in that order. The binding is
 * constructed only after all five are found; otherwise a NullPointerException names the first
 * missing id.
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
 * Binding for R.layout.fragment_licences, whose root is a LinearLayout.
 */
public final class FragmentLicencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView dea;

  /**
   * Only the view reference is held; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView licences;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView npi;

  private FragmentLicencesBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView dea, @NonNull RecyclerView licences, @NonNull ImageView menu,
      @NonNull TextView npi) {
    this.rootView = rootView;
    this.back = back;
    this.dea = dea;
    this.licences = licences;
    this.menu = menu;
    this.npi = npi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLicencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLicencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself, which is what bind searches; with
    // attachToRoot true it would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_licences, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; the one-argument inflate passes false and never reaches this
      // branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLicencesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With menu and npi both missing, the block is left at menu, and only menu is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dea;
      TextView dea = ViewBindings.findChildViewById(rootView, id);
      if (dea == null) {
        break missingId;
      }

      id = R.id.licences;
      // The result is cast to RecyclerView on assignment, so a view of another class with this id
      // throws ClassCastException.
      RecyclerView licences = ViewBindings.findChildViewById(rootView, id);
      if (licences == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.npi;
      TextView npi = ViewBindings.findChildViewById(rootView, id);
      if (npi == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found.
      return new FragmentLicencesBinding((LinearLayout) rootView, back, dea, licences, menu, npi);
    }
    // getResourceName turns the int into a package:type/entry string, so the message names the
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
