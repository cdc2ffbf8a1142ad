/*
 * Holds typed references to the three children of a country list row: a flag image and two
 * MaterialTextViews for code and name, under a LinearLayout root. Both inflate overloads feed into
 * bind, which resolves every child by id and passes them to the private constructor.
 */
package me.ibrahimsn.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import me.ibrahimsn.lib.R;

public final class ItemCountryPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewFlag;

  @NonNull
  public final MaterialTextView textViewCode;

  @NonNull
  public final MaterialTextView textViewName;

  private ItemCountryPickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewFlag, @NonNull MaterialTextView textViewCode,
      @NonNull MaterialTextView textViewName) {
    this.rootView = rootView;
    this.imageViewFlag = imageViewFlag;
    this.textViewCode = textViewCode;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving a detached row without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets inflation use its layout params, while attachment stays under the
    // attachToParent flag; a null parent with that flag true fails at addView.
    View root = inflater.inflate(R.layout.item_country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the first child
    // that was not found, and later lookups are skipped.
    missingId: {
      id = R.id.imageViewFlag;
      AppCompatImageView imageViewFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFlag == null) {
        break missingId;
      }

      id = R.id.textViewCode;
      MaterialTextView textViewCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCode == null) {
        break missingId;
      }

      id = R.id.textViewName;
      MaterialTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      return new ItemCountryPickerBinding((LinearLayout) rootView, imageViewFlag, textViewCode,
          textViewName);
    }
    // Turns the id into its resource name for the exception message; this runs only when a child
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
