/*
 * Binds the ten views of the item_statistic_day layout to typed fields: text views, image views,
 * and one linear layout. inflate turns the layout resource into a view tree and passes its root to
 * bind. bind searches the tree for each id in a fixed order and stops at the first failure. Only
 * when all ten are found does it build a holder whose fields are final, so callers never see a
 * partly bound instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ItemStatisticDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView data;

  @NonNull
  public final ImageView devIndicator;

  @NonNull
  public final TextView devType;

  @NonNull
  public final ImageView imageView68;

  /**
   * The only container among the bound views; every other field is a text or image view.
   */
  @NonNull
  public final LinearLayout second;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView textView187;

  @NonNull
  public final TextView textView193;

  @NonNull
  public final TextView time;

  /**
   * Private; bind calls it only after all ten lookups succeed, in the same argument order as the
   * lookups.
   */
  private ItemStatisticDayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView data,
      @NonNull ImageView devIndicator, @NonNull TextView devType, @NonNull ImageView imageView68,
      @NonNull LinearLayout second, @NonNull TextView secondText, @NonNull TextView secondTitle,
      @NonNull TextView textView187, @NonNull TextView textView193, @NonNull TextView time) {
    this.rootView = rootView;
    this.data = data;
    this.devIndicator = devIndicator;
    this.devType = devType;
    this.imageView68 = imageView68;
    this.second = second;
    this.secondText = secondText;
    this.secondTitle = secondTitle;
    this.textView187 = textView187;
    this.textView193 = textView193;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent contributes layout params only and the
    // returned view is the layout's root. The manual addView after it needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_statistic_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticDayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, and its result is cast to the
      // declared type. A view with this id that is not a TextView throws ClassCastException rather
      // than reaching the null check.
      TextView data = ViewBindings.findChildViewById(rootView, R.id.data);
      if (data == null) {
        id = R.id.data;
        break missingId;
      }

      ImageView devIndicator = ViewBindings.findChildViewById(rootView, R.id.devIndicator);
      if (devIndicator == null) {
        id = R.id.devIndicator;
        break missingId;
      }

      TextView devType = ViewBindings.findChildViewById(rootView, R.id.devType);
      if (devType == null) {
        id = R.id.devType;
        break missingId;
      }

      ImageView imageView68 = ViewBindings.findChildViewById(rootView, R.id.imageView68);
      if (imageView68 == null) {
        id = R.id.imageView68;
        break missingId;
      }

      // Unlike the other lookups this expects a LinearLayout, so the id must belong to a container
      // in the layout.
      LinearLayout second = ViewBindings.findChildViewById(rootView, R.id.second);
      if (second == null) {
        id = R.id.second;
        break missingId;
      }

      TextView secondText = ViewBindings.findChildViewById(rootView, R.id.secondText);
      if (secondText == null) {
        id = R.id.secondText;
        break missingId;
      }

      TextView secondTitle = ViewBindings.findChildViewById(rootView, R.id.secondTitle);
      if (secondTitle == null) {
        id = R.id.secondTitle;
        break missingId;
      }

      TextView textView187 = ViewBindings.findChildViewById(rootView, R.id.textView187);
      if (textView187 == null) {
        id = R.id.textView187;
        break missingId;
      }

      TextView textView193 = ViewBindings.findChildViewById(rootView, R.id.textView193);
      if (textView193 == null) {
        id = R.id.textView193;
        break missingId;
      }

      TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        id = R.id.time;
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new ItemStatisticDayBinding((ConstraintLayout) rootView, data, devIndicator, devType,
          imageView68, second, secondText, secondTitle, textView187, textView193, time);
    }
    // Only the first missing id in check order is reported. For example, if both second and time
    // are absent, the chain breaks at second, the fifth lookup, and time is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
