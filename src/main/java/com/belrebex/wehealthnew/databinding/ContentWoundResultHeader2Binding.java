/*
 * Holds typed references to the views of the content_wound_result_header2 layout: a CardView root
 * with label and value TextViews for infection and for severity. The inflate overloads build the
 * tree and pass its root to bind. bind checks the four ids in a fixed order and constructs the
 * binding only when every one resolves; otherwise it throws, naming the first id it did not find.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ContentWoundResultHeader2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Labels and values are separate TextViews, so setting a value's text leaves its label as
   * inflated.
   */
  @NonNull
  public final TextView infectionLabel;

  @NonNull
  public final TextView infectionValue;

  @NonNull
  public final TextView severityLabel;

  @NonNull
  public final TextView severityValue;

  private ContentWoundResultHeader2Binding(@NonNull CardView rootView,
      @NonNull TextView infectionLabel, @NonNull TextView infectionValue,
      @NonNull TextView severityLabel, @NonNull TextView severityValue) {
    this.rootView = rootView;
    this.infectionLabel = infectionLabel;
    this.infectionValue = infectionValue;
    this.severityLabel = severityLabel;
    this.severityValue = severityValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWoundResultHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWoundResultHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the CardView rather than parent. The manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_wound_result_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWoundResultHeader2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run infectionLabel, infectionValue, severityLabel, severityValue. If severityLabel
      // and severityValue are both absent, id is R.id.severityLabel at the break and only that
      // name is reported.
      id = R.id.infectionLabel;
      TextView infectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (infectionLabel == null) {
        break missingId;
      }

      id = R.id.infectionValue;
      TextView infectionValue = ViewBindings.findChildViewById(rootView, id);
      if (infectionValue == null) {
        break missingId;
      }

      id = R.id.severityLabel;
      TextView severityLabel = ViewBindings.findChildViewById(rootView, id);
      if (severityLabel == null) {
        break missingId;
      }

      id = R.id.severityValue;
      TextView severityValue = ViewBindings.findChildViewById(rootView, id);
      if (severityValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; other root types raise ClassCastException.
      return new ContentWoundResultHeader2Binding((CardView) rootView, infectionLabel,
          infectionValue, severityLabel, severityValue);
    }
    // Turns the failing id into its resource name for the message and throws NullPointerException,
    // so a partly filled binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
