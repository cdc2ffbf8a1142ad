/*
 * Binds the add-device dialog, giving callers its back ImageView and the RecyclerView
 * devicesRecycler. inflate creates the tree, attaches it only on request, and hands it to bind.
 * bind looks up back and then devicesRecycler and builds the binding only if both exist; otherwise
 * a NullPointerException names the missing id.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.dialog_add_device, whose root is a LinearLayout.
 */
public final class DialogAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Nothing in this class sets an adapter on it; its items come from whoever uses the binding.
   */
  @NonNull
  public final RecyclerView devicesRecycler;

  private DialogAddDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView devicesRecycler) {
    this.rootView = rootView;
    this.back = back;
    this.devicesRecycler = devicesRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller receives a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; returning the layout root instead of parent
    // depends on attach being false.
    View root = inflater.inflate(R.layout.dialog_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDeviceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Searched only after back was found, so a layout missing both reports back.
      id = R.id.devicesRecycler;
      RecyclerView devicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (devicesRecycler == null) {
        break missingId;
      }

      return new DialogAddDeviceBinding((LinearLayout) rootView, back, devicesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
