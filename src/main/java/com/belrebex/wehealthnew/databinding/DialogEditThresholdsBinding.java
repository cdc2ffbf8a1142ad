/*
 * Binds the dialog_edit_thresholds layout, exposing name, type, value, cancel and save labels and
 * the min and max inputs. The inputs use the app's own customView EditText, so their lookups and
 * fields are typed to that class. inflate builds the tree and hands it to bind, which finds each
 * id in turn and builds the binding only when all seven exist. Otherwise it throws a
 * NullPointerException that names the first missing id.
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
import com.belrebex.wehealthnew.customView.EditText;

/**
 * Binding for R.layout.dialog_edit_thresholds, whose root is a LinearLayout.
 */
public final class DialogEditThresholdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Typed as the customView EditText imported above, not the platform class of the same simple
   * name.
   */
  @NonNull
  public final EditText max;

  @NonNull
  public final EditText min;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView value;

  private DialogEditThresholdsBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText max, @NonNull EditText min, @NonNull TextView name, @NonNull TextView save,
      @NonNull TextView type, @NonNull TextView value) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.max = max;
    this.min = min;
    this.name = name;
    this.save = save;
    this.type = type;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditThresholdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the tree is built detached and the caller attaches
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditThresholdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root instead of parent because attachToRoot is false. The addView below
    // does any attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_thresholds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditThresholdsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.max;
      // The assignment relies on the view under R.id.max being of the customView EditText type.
      // Any other type there fails the implicit cast from the generic lookup with a
      // ClassCastException.
      EditText max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.min;
      EditText min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new DialogEditThresholdsBinding((LinearLayout) rootView, cancel, max, min, name, save,
          type, value);
    }
    // If min is absent, id is R.id.min at this point and the message ends in id/min.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
