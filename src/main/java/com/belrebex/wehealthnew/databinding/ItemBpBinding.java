/*
 * Binds item_bp, a LinearLayout root with six required TextViews: dia, pul and sys texts, the pul
 * and sys labels, and a time text. The inflate overloads create the tree and always call bind.
 * bind resolves each TextView below the root in a fixed order and builds the binding only when all
 * six are present. The first id that cannot be found is reported in a NullPointerException.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.item_bp, whose root is a LinearLayout.
 */
public final class ItemBpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView diaText;

  @NonNull
  public final TextView pulLabel;

  @NonNull
  public final TextView pulText;

  @NonNull
  public final TextView sysLabel;

  @NonNull
  public final TextView sysText;

  @NonNull
  public final TextView timeText;

  private ItemBpBinding(@NonNull LinearLayout rootView, @NonNull TextView diaText,
      @NonNull TextView pulLabel, @NonNull TextView pulText, @NonNull TextView sysLabel,
      @NonNull TextView sysText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.diaText = diaText;
    this.pulLabel = pulLabel;
    this.pulText = pulText;
    this.sysLabel = sysLabel;
    this.sysText = sysText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so any layout params on the root are not tied to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds matching layout params. Attaching happens
    // through addView, so a true attachToParent with a null parent ends in a NullPointerException
    // from that call.
    View root = inflater.inflate(R.layout.item_bp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups go diaText, pulLabel, pulText, sysLabel, sysText, timeText. If both pulLabel and
    // sysText are missing, id stops at R.id.pulLabel and only that name reaches the message.
    missingId: {
      id = R.id.diaText;
      TextView diaText = ViewBindings.findChildViewById(rootView, id);
      if (diaText == null) {
        break missingId;
      }

      id = R.id.pulLabel;
      TextView pulLabel = ViewBindings.findChildViewById(rootView, id);
      if (pulLabel == null) {
        break missingId;
      }

      id = R.id.pulText;
      TextView pulText = ViewBindings.findChildViewById(rootView, id);
      if (pulText == null) {
        break missingId;
      }

      id = R.id.sysLabel;
      TextView sysLabel = ViewBindings.findChildViewById(rootView, id);
      if (sysLabel == null) {
        break missingId;
      }

      id = R.id.sysText;
      TextView sysText = ViewBindings.findChildViewById(rootView, id);
      if (sysText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root cast comes after all six lookups; if the root is not a LinearLayout, the error is
      // a ClassCastException rather than a missing-view error.
      return new ItemBpBinding((LinearLayout) rootView, diaText, pulLabel, pulText, sysLabel,
          sysText, timeText);
    }
    // The id left by the failed step is resolved to its resource name so the message can identify
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
