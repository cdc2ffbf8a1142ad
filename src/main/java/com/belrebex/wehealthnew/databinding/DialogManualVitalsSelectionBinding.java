/*
 * Wraps the dialog_manual_vitals_selection layout in a holder for its root LinearLayout,
 * closeButton and vitalsRecycler. inflate builds the view tree and hands the root to bind. bind
 * looks up closeButton and then vitalsRecycler, and either constructs the holder or throws naming
 * the first id that is absent.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.dialog_manual_vitals_selection, whose root is a LinearLayout.
 */
public final class DialogManualVitalsSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final RecyclerView vitalsRecycler;

  /**
   * Called only from bind once both lookups have returned views, so neither field is ever null.
   */
  private DialogManualVitalsSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeButton, @NonNull RecyclerView vitalsRecycler) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.vitalsRecycler = vitalsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManualVitalsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManualVitalsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching is decided
    // separately.
    View root = inflater.inflate(R.layout.dialog_manual_vitals_selection, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManualVitalsSelectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Example: if closeButton is found but vitalsRecycler is not, id ends at R.id.vitalsRecycler
      // and the message names vitalsRecycler.
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.vitalsRecycler;
      RecyclerView vitalsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vitalsRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new DialogManualVitalsSelectionBinding((LinearLayout) rootView, closeButton,
          vitalsRecycler);
    }
    // getResourceName turns the failing int id into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
