/*
 * Binds the activity_onboarding layout: a LinearLayout root holding a ViewPager, a DotsIndicator,
 * three text views, a text-based login control and a sign-up Button. Construction always goes
 * through bind. It checks the seven ids in a fixed order and throws with the resource name of the
 * first one absent, or passes every view to the private constructor. The pager and indicator are
 * only referenced here, and linking them is left to the code that uses the binding.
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
import androidx.viewpager.widget.ViewPager;

import com.belrebex.wehealthnew.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binding for R.layout.activity_onboarding, whose root is a LinearLayout.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as DotsIndicator from the viewpagerdotsindicator library. A view of another class at
   * this id fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  /**
   * Despite its name, this is a TextView, not a Button, so only TextView methods are available on
   * it.
   */
  @NonNull
  public final TextView loginButton;

  /**
   * Named singUpButton exactly as its layout id, and looked up under R.id.singUpButton below.
   */
  @NonNull
  public final Button singUpButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView versionText;

  /**
   * The pager's adapter is not set here and must be supplied after binding.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the seven views that bind verified, in parameter order matching the fields.
   */
  private ActivityOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull TextView loginButton,
      @NonNull Button singUpButton, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView, @NonNull TextView versionText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.loginButton = loginButton;
    this.singUpButton = singUpButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.versionText = versionText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent directly, so the return value is always the inflated
    // root. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Stops at the first absent id. For example, with dotsIndicator present but loginButton
    // absent, id holds R.id.loginButton and the remaining five ids are not checked.
    missingId: {
      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.loginButton;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.singUpButton;
      Button singUpButton = ViewBindings.findChildViewById(rootView, id);
      if (singUpButton == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check. A different root class throws
      // ClassCastException here.
      return new ActivityOnboardingBinding((LinearLayout) rootView, dotsIndicator, loginButton,
          singUpButton, subtitleTextView, titleTextView, versionText, viewPager);
    }
    // Reached only through a break, so id always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
