/*
 * Binds the dialog_add_doctor layout: an approve button, a close image, a search field, its
 * searchLayout container, a search results list and a material TabLayout. inflate builds the view
 * tree and hands it to bind. bind checks the six ids in declaration order and only then calls the
 * private constructor, so a returned binding always has every field filled. getRoot returns the
 * LinearLayout that the lookups were made from.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.dialog_add_doctor, whose root is a LinearLayout.
 */
public final class DialogAddDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button approveButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final TabLayout tabLayout;

  private DialogAddDoctorBinding(@NonNull LinearLayout rootView, @NonNull Button approveButton,
      @NonNull ImageView close, @NonNull EditText search, @NonNull LinearLayout searchLayout,
      @NonNull RecyclerView searchRecycler, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.close = close;
    this.search = search;
    this.searchLayout = searchLayout;
    this.searchRecycler = searchRecycler;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent. The root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_doctor, parent, false);
    // The view is added before bind runs, so if bind then throws, the view stays attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDoctorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // This is a labeled block: every failed lookup jumps past the return to the error lines below,
    // with id still naming the resource that failed.
    missingId: {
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

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchRecycler;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new DialogAddDoctorBinding((LinearLayout) rootView, approveButton, close, search,
          searchLayout, searchRecycler, tabLayout);
    }
    // getResourceName turns the int id back into a readable name. For example, a layout that lacks
    // tabLayout yields "Missing required view with ID: " followed by a name ending in
    // id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
