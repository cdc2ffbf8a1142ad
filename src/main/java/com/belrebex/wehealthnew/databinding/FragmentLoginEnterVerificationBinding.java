/*
 * Wraps an inflated fragment_login_enter_verification view tree and holds typed references to its
 * ten required child views, among them an OTPTextView, a Button, an ImageView and several
 * TextViews. Callers either pass a LayoutInflater to inflate, which builds the tree and hands it
 * to bind, or call bind directly on a tree they already have. bind looks up every id in a fixed
 * order and either returns a fully populated instance or throws. No field is ever left null, and
 * the root is reached only through getRoot.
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
import com.otpview.OTPTextView;

/**
 * Binding for R.layout.fragment_login_enter_verification, whose root is a LinearLayout.
 */
public final class FragmentLoginEnterVerificationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the passed view to LinearLayout, so
   * a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backButtonLayout;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final OTPTextView otpView;

  @NonNull
  public final TextView resendCodeTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final ImageView successLogoImageView;

  @NonNull
  public final TextView successMessageTextView;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button verifyButton;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private FragmentLoginEnterVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backButtonLayout, @NonNull TextView errorTextView,
      @NonNull OTPTextView otpView, @NonNull TextView resendCodeTextView,
      @NonNull TextView subtitleTextView, @NonNull ImageView successLogoImageView,
      @NonNull TextView successMessageTextView, @NonNull TextView timerTextView,
      @NonNull TextView titleTextView, @NonNull Button verifyButton) {
    this.rootView = rootView;
    this.backButtonLayout = backButtonLayout;
    this.errorTextView = errorTextView;
    this.otpView = otpView;
    this.resendCodeTextView = resendCodeTextView;
    this.subtitleTextView = subtitleTextView;
    this.successLogoImageView = successLogoImageView;
    this.successMessageTextView = successMessageTextView;
    this.timerTextView = timerTextView;
    this.titleTextView = titleTextView;
    this.verifyButton = verifyButton;
  }

  /**
   * Declared to return LinearLayout rather than View, so callers get the root's concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the returned root has no parent
   * and gets no layout params from a container.
   */
  @NonNull
  public static FragmentLoginEnterVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEnterVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, while false keeps the
    // inflater from attaching the root; attachment, if any, is then done explicitly with addView.
    View root = inflater.inflate(R.layout.fragment_login_enter_verification, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEnterVerificationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block's last statement returns, so the code after it runs only when some lookup has
    // broken out.
    missingId: {
      id = R.id.backButtonLayout;
      // The result is cast to the declared type at the assignment, so a view of a different class
      // under this id fails with ClassCastException rather than reaching the missing-view error.
      LinearLayout backButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (backButtonLayout == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.otpView;
      // The view under this id must be an OTPTextView or a subclass of it.
      OTPTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.resendCodeTextView;
      TextView resendCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.successLogoImageView;
      ImageView successLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (successLogoImageView == null) {
        break missingId;
      }

      id = R.id.successMessageTextView;
      TextView successMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (successMessageTextView == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.verifyButton;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // All ten lookups passed; several arguments are TextViews, so a swapped pair would still
      // compile, and the order must match the constructor's parameter list.
      return new FragmentLoginEnterVerificationBinding((LinearLayout) rootView, backButtonLayout,
          errorTextView, otpView, resendCodeTextView, subtitleTextView, successLogoImageView,
          successMessageTextView, timerTextView, titleTextView, verifyButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // for example, if only timerTextView is missing, the first seven lookups pass, id is
    // R.id.timerTextView, and titleTextView and verifyButton are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
