/*
 * Holds typed references to the views of the password management layout: three of the app's
 * customView EditText fields, a Button, a NestedScrollView, a title and a back image. Only bind
 * creates instances, either on an existing view or after an inflate overload inflates
 * R.layout.fragment_password_manage. bind checks seven ids in order and either fills every field
 * or throws, naming the first missing id.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

public final class FragmentPasswordManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Because of the import above, this EditText is the app's customView class, not
   * android.widget.EditText. The same holds for oldPasswordEdit and rePasswordEdit.
   */
  @NonNull
  public final EditText newPasswordEdit;

  @NonNull
  public final Button okButton;

  @NonNull
  public final EditText oldPasswordEdit;

  @NonNull
  public final EditText rePasswordEdit;

  @NonNull
  public final TextView title;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private FragmentPasswordManageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull NestedScrollView nestedScrollView, @NonNull EditText newPasswordEdit,
      @NonNull Button okButton, @NonNull EditText oldPasswordEdit, @NonNull EditText rePasswordEdit,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.nestedScrollView = nestedScrollView;
    this.newPasswordEdit = newPasswordEdit;
    this.okButton = okButton;
    this.oldPasswordEdit = oldPasswordEdit;
    this.rePasswordEdit = rePasswordEdit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentPasswordManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root stays the layout's top view for bind. The flag below attaches
    // it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_password_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set. For example, if back,
    // nestedScrollView and newPasswordEdit are found but okButton is missing, the message names
    // okButton.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.newPasswordEdit;
      EditText newPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEdit == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.oldPasswordEdit;
      EditText oldPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordEdit == null) {
        break missingId;
      }

      id = R.id.rePasswordEdit;
      EditText rePasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (rePasswordEdit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentPasswordManageBinding((ConstraintLayout) rootView, back, nestedScrollView,
          newPasswordEdit, okButton, oldPasswordEdit, rePasswordEdit, title);
    }
    // Builds the message from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
