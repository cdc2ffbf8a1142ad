/*
 * Holds typed references to the three required child views of the fragment_practice_created
 * layout: an ImageView, a TextView and a Button. inflate creates the view tree and passes it to
 * bind, which looks each id up in order and builds an instance only if all three are present.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.fragment_practice_created, whose root is a LinearLayout.
 */
public final class FragmentPracticeCreatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copyCode;

  @NonNull
  public final TextView insuranceNameText;

  @NonNull
  public final Button okButton;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private FragmentPracticeCreatedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView copyCode, @NonNull TextView insuranceNameText, @NonNull Button okButton) {
    this.rootView = rootView;
    this.copyCode = copyCode;
    this.insuranceNameText = insuranceNameText;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachment happens below, only when
    // attachToParent is true, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_practice_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeCreatedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.copyCode;
      ImageView copyCode = ViewBindings.findChildViewById(rootView, id);
      if (copyCode == null) {
        break missingId;
      }

      id = R.id.insuranceNameText;
      TextView insuranceNameText = ViewBindings.findChildViewById(rootView, id);
      if (insuranceNameText == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new FragmentPracticeCreatedBinding((LinearLayout) rootView, copyCode,
          insuranceNameText, okButton);
    }
    // Reached only through a break: if copyCode is found but insuranceNameText is not, id is
    // R.id.insuranceNameText, its resource name ends the message, and okButton is never searched
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
