/*
 * Holds the inflated fragment_practice_code layout: its root ConstraintLayout and a single
 * customView EditText. Either inflate overload passes the new root to bind, which returns the
 * binding if code is found beneath it and otherwise throws a NullPointerException naming that id.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

public final class FragmentPracticeCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText code;

  private FragmentPracticeCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText code) {
    this.rootView = rootView;
    this.code = code;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root; attaching with attachToParent true then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_practice_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.code;
      // The variable's type makes the lookup cast to the app's customView EditText, so a plain
      // android.widget.EditText under this id would throw ClassCastException.
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      return new FragmentPracticeCodeBinding((ConstraintLayout) rootView, code);
    }
    // Only one id can fail, so the message always names code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
