/*
 * Wraps a fragment_doctor_agreement view tree, exposing a CheckBox, two TextViews, an ImageView, a
 * Button and a WebView as final fields. Both inflate overloads inflate detached, add the root to
 * the parent by hand when asked, and return bind's result. bind resolves agreeCheck, agreeText,
 * close, continueButton, step and webView in that order, and creates the binding only if all of
 * them exist. The first missing id ends bind with a NullPointerException. A root that is not a
 * LinearLayout throws ClassCastException.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.fragment_doctor_agreement, whose root is a LinearLayout.
 */
public final class FragmentDoctorAgreementBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView step;

  /**
   * Typed as android.webkit.WebView, so bind needs a view of that class under this id.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private; all instances come from bind with six non-null views.
   */
  private FragmentDoctorAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreeCheck, @NonNull TextView agreeText, @NonNull ImageView close,
      @NonNull Button continueButton, @NonNull TextView step, @NonNull WebView webView) {
    this.rootView = rootView;
    this.agreeCheck = agreeCheck;
    this.agreeText = agreeText;
    this.close = close;
    this.continueButton = continueButton;
    this.step = step;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root. Attaching happens separately, so
    // the parent is only used for layout params.
    View root = inflater.inflate(R.layout.fragment_doctor_agreement, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorAgreementBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.agreeCheck;
      // Each lookup's declared type is an implicit cast, so a wrong view class under an id throws
      // ClassCastException and not the NullPointerException below.
      CheckBox agreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.agreeText;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Example: if agreeCheck, agreeText and close exist but continueButton does not, id is
      // R.id.continueButton at the break. The message names package:id/continueButton, and step
      // and webView are never checked.
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.step;
      TextView step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Runs only when all six views were found; the cast assumes a LinearLayout root.
      return new FragmentDoctorAgreementBinding((LinearLayout) rootView, agreeCheck, agreeText,
          close, continueButton, step, webView);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
