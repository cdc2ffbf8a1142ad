/*
 * Binds the content_water_intake layout: a LinearLayout root with four cup buttons, a cup size
 * label, a total intake label and an EnterVitalsView input. Each cup button is a LinearLayout
 * paired with its own ImageView icon. inflate builds the view tree and hands it to bind, which can
 * also be called directly on an existing root. bind searches for all eleven children in a fixed
 * order and builds the binding only if each is found, so the returned fields can be given click
 * handlers or updated without null checks.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EnterVitalsView;

public final class ContentWaterIntakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cupSizeLabel;

  /**
   * The cup buttons are LinearLayout containers rather than Button views, each bound separately
   * from the icon inside it.
   */
  @NonNull
  public final LinearLayout largeCupButton;

  @NonNull
  public final ImageView largeCupIcon;

  @NonNull
  public final LinearLayout mediumCupButton;

  @NonNull
  public final ImageView mediumCupIcon;

  @NonNull
  public final LinearLayout smallCupButton;

  @NonNull
  public final ImageView smallCupIcon;

  @NonNull
  public final TextView totalWaterIntakeLabel;

  /**
   * Typed as EnterVitalsView, so the view at this id must be that class or a subclass.
   */
  @NonNull
  public final EnterVitalsView waterIntakeInput;

  @NonNull
  public final LinearLayout xlargeCupButton;

  @NonNull
  public final ImageView xlargeCupIcon;

  /**
   * Private; instances exist only through bind, after all eleven lookups have succeeded.
   */
  private ContentWaterIntakeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cupSizeLabel, @NonNull LinearLayout largeCupButton,
      @NonNull ImageView largeCupIcon, @NonNull LinearLayout mediumCupButton,
      @NonNull ImageView mediumCupIcon, @NonNull LinearLayout smallCupButton,
      @NonNull ImageView smallCupIcon, @NonNull TextView totalWaterIntakeLabel,
      @NonNull EnterVitalsView waterIntakeInput, @NonNull LinearLayout xlargeCupButton,
      @NonNull ImageView xlargeCupIcon) {
    this.rootView = rootView;
    this.cupSizeLabel = cupSizeLabel;
    this.largeCupButton = largeCupButton;
    this.largeCupIcon = largeCupIcon;
    this.mediumCupButton = mediumCupButton;
    this.mediumCupIcon = mediumCupIcon;
    this.smallCupButton = smallCupButton;
    this.smallCupIcon = smallCupIcon;
    this.totalWaterIntakeLabel = totalWaterIntakeLabel;
    this.waterIntakeInput = waterIntakeInput;
    this.xlargeCupButton = xlargeCupButton;
    this.xlargeCupIcon = xlargeCupIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWaterIntakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is returned free of any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWaterIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, keeping root as the layout's own
    // LinearLayout for bind.
    View root = inflater.inflate(R.layout.content_water_intake, parent, false);
    if (attachToParent) {
      // If attachToParent is true the caller must pass a parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWaterIntakeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the absent view. With
    // cupSizeLabel and largeCupButton present but largeCupIcon absent, the error reports
    // largeCupIcon and the remaining eight views are not searched.
    missingId: {
      id = R.id.cupSizeLabel;
      TextView cupSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (cupSizeLabel == null) {
        break missingId;
      }

      id = R.id.largeCupButton;
      LinearLayout largeCupButton = ViewBindings.findChildViewById(rootView, id);
      if (largeCupButton == null) {
        break missingId;
      }

      id = R.id.largeCupIcon;
      ImageView largeCupIcon = ViewBindings.findChildViewById(rootView, id);
      if (largeCupIcon == null) {
        break missingId;
      }

      id = R.id.mediumCupButton;
      LinearLayout mediumCupButton = ViewBindings.findChildViewById(rootView, id);
      if (mediumCupButton == null) {
        break missingId;
      }

      id = R.id.mediumCupIcon;
      ImageView mediumCupIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediumCupIcon == null) {
        break missingId;
      }

      id = R.id.smallCupButton;
      LinearLayout smallCupButton = ViewBindings.findChildViewById(rootView, id);
      if (smallCupButton == null) {
        break missingId;
      }

      id = R.id.smallCupIcon;
      ImageView smallCupIcon = ViewBindings.findChildViewById(rootView, id);
      if (smallCupIcon == null) {
        break missingId;
      }

      id = R.id.totalWaterIntakeLabel;
      TextView totalWaterIntakeLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalWaterIntakeLabel == null) {
        break missingId;
      }

      id = R.id.waterIntakeInput;
      // The generic lookup takes its type from this variable; a different class at this id throws
      // ClassCastException instead of breaking out.
      EnterVitalsView waterIntakeInput = ViewBindings.findChildViewById(rootView, id);
      if (waterIntakeInput == null) {
        break missingId;
      }

      id = R.id.xlargeCupButton;
      LinearLayout xlargeCupButton = ViewBindings.findChildViewById(rootView, id);
      if (xlargeCupButton == null) {
        break missingId;
      }

      id = R.id.xlargeCupIcon;
      ImageView xlargeCupIcon = ViewBindings.findChildViewById(rootView, id);
      if (xlargeCupIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes a LinearLayout root.
      return new ContentWaterIntakeBinding((LinearLayout) rootView, cupSizeLabel, largeCupButton,
          largeCupIcon, mediumCupButton, mediumCupIcon, smallCupButton, smallCupIcon,
          totalWaterIntakeLabel, waterIntakeInput, xlargeCupButton, xlargeCupIcon);
    }
    // Builds the exception text from the missing id's resource name rather than its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
