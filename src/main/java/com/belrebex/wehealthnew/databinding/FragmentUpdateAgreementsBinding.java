/*
 * Binds the fragment_update_agreements layout to typed fields; its LinearLayout root holds, among
 * other views, a CheckBox, a Button and a WebView. inflate creates the tree without attaching it,
 * adds it to parent afterwards if asked, and passes the root to bind. bind resolves eight child
 * IDs in a fixed order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent ID.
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

public final class FragmentUpdateAgreementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final Button signButton;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, so every field is non-null and refers to a view found under rootView.
   */
  private FragmentUpdateAgreementsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreeCheck, @NonNull TextView agreeText, @NonNull LinearLayout helpLayout,
      @NonNull TextView helpText, @NonNull ImageView imageView6, @NonNull Button signButton,
      @NonNull TextView textView10, @NonNull WebView webView) {
    this.rootView = rootView;
    this.agreeCheck = agreeCheck;
    this.agreeText = agreeText;
    this.helpLayout = helpLayout;
    this.helpText = helpText;
    this.imageView6 = imageView6;
    this.signButton = signButton;
    this.textView10 = textView10;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflater ignores layout_ attributes on the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_update_agreements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateAgreementsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check leaves id at the ID just looked up, and a break reports that ID. For example,
    // R.id.signButton is reported when the first five views exist but signButton does not.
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

      id = R.id.signButton;
      Button signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView is only located here; the binding neither configures it nor loads content into
      // it.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after all eight lookups succeed, so a
      // wrong root type with all children present fails here with ClassCastException.
      return new FragmentUpdateAgreementsBinding((LinearLayout) rootView, agreeCheck, agreeText,
          helpLayout, helpText, imageView6, signButton, textView10, webView);
    }
    // getResourceName returns the full package:type/entry form of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
