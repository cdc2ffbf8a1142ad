/*
 * Binds the dialog_change_plan layout, giving typed access to its current and newPlan labels and
 * its cancel and ok buttons. inflate builds the views and passes the root to bind, which resolves
 * the four ids in order. The binding is constructed only when all exist, and the first absent id
 * is reported in a NullPointerException.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.dialog_change_plan, whose root is a LinearLayout.
 */
public final class DialogChangePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView current;

  @NonNull
  public final TextView newPlan;

  @NonNull
  public final Button ok;

  private DialogChangePlanBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull TextView current, @NonNull TextView newPlan, @NonNull Button ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.current = current;
    this.newPlan = newPlan;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater fit the root to that container but
    // return the root itself. The explicit addView then attaches it, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_change_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePlanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every lookup sits inside this labeled block, and its last step returns, so control can never
    // fall off the end. Reaching the code after the block therefore always means some break fired
    // with id set to the failing view.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.newPlan;
      TextView newPlan = ViewBindings.findChildViewById(rootView, id);
      if (newPlan == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // Views are passed in field order, and the root is cast because getRoot promises a
      // LinearLayout.
      return new DialogChangePlanBinding((LinearLayout) rootView, cancel, current, newPlan, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
