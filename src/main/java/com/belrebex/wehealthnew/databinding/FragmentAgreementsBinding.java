/*
 * Binds the fragment_agreements layout, whose LinearLayout root holds thirteen required child
 * views, among them a WebView, a CheckBox and a nested LinearLayout. Either inflate overload
 * inflates the layout and calls bind. bind checks the ids one by one and throws
 * NullPointerException with the resource name of the first missing id. Otherwise it gives every
 * view to the private constructor. backButton and nextButton are typed TextView while signButton
 * is a Button, so the views under those ids must match these classes.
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

public final class FragmentAgreementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final TextView agreeText;

  /**
   * Typed TextView rather than Button; a view under this id that is not a TextView makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final TextView backButton;

  @NonNull
  public final ImageView close;

  /**
   * helpLayout is found only among the root's descendants, so it is never the root itself even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final Button signButton;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView titleText;

  /**
   * Only the reference is stored; no settings or content are applied to the WebView here, so the
   * caller must configure it.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentAgreementsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreeCheck,
      @NonNull TextView agreeText, @NonNull TextView backButton, @NonNull ImageView close,
      @NonNull LinearLayout helpLayout, @NonNull TextView helpText, @NonNull ImageView imageView6,
      @NonNull TextView nextButton, @NonNull Button signButton, @NonNull TextView stepText,
      @NonNull TextView textView10, @NonNull TextView titleText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.agreeCheck = agreeCheck;
    this.agreeText = agreeText;
    this.backButton = backButton;
    this.close = close;
    this.helpLayout = helpLayout;
    this.helpText = helpText;
    this.imageView6 = imageView6;
    this.nextButton = nextButton;
    this.signButton = signButton;
    this.stepText = stepText;
    this.textView10 = textView10;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own LinearLayout root; adding it to parent is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_agreements, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup exits this block with id still holding the failing id, so the constructor
    // below runs only when all thirteen views exist.
    missingId: {
      id = R.id.agreeCheck;
      CheckBox agreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.agreeText;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.helpLayout;
      LinearLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.signButton;
      Button signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.stepText;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown after all lookups passed.
      return new FragmentAgreementsBinding((LinearLayout) rootView, agreeCheck, agreeText,
          backButton, close, helpLayout, helpText, imageView6, nextButton, signButton, stepText,
          textView10, titleText, webView);
    }
    // For example, if helpText and webView are both absent, the first five lookups succeed, the
    // sixth fails, and the message names R.id.helpText; webView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
