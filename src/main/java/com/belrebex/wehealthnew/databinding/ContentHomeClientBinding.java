/*
 * Binds the content_home_client layout with a ConstraintLayout root. It holds chat and out-call
 * ImageViews, five LinearLayout entries (health team, health tracker, my chart, my family and
 * vitals), a notification RecyclerView, four TextViews and an optional fabAddButton. inflate
 * builds the tree and passes it to bind. bind requires every view except fabAddButton and throws
 * for the first required ID it cannot find. A missing fabAddButton is stored as null and does not
 * cause an error.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ContentHomeClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatButton;

  /**
   * The only nullable field. bind stores whatever the lookup returned, so code that uses it must
   * check for null first.
   */
  @Nullable
  public final ImageView fabAddButton;

  /**
   * The field is camelCase, but bind looks it up as R.id.health_team. The same holds for
   * healthTracker, myChart and myFamily, so renaming one of these IDs in the layout means changing
   * the lookup, not the field.
   */
  @NonNull
  public final LinearLayout healthTeam;

  @NonNull
  public final LinearLayout healthTracker;

  @NonNull
  public final LinearLayout myChart;

  @NonNull
  public final LinearLayout myFamily;

  @NonNull
  public final RecyclerView notificationRecycler;

  @NonNull
  public final ImageView outCallButton;

  @NonNull
  public final TextView textView212;

  @NonNull
  public final TextView textView213;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final LinearLayout vitalsButton;

  /**
   * fabAddButton is the only parameter that may be null. The argument order in bind's return call
   * must match this list.
   */
  private ContentHomeClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatButton, @Nullable ImageView fabAddButton,
      @NonNull LinearLayout healthTeam, @NonNull LinearLayout healthTracker,
      @NonNull LinearLayout myChart, @NonNull LinearLayout myFamily,
      @NonNull RecyclerView notificationRecycler, @NonNull ImageView outCallButton,
      @NonNull TextView textView212, @NonNull TextView textView213, @NonNull TextView textView7,
      @NonNull TextView textView76, @NonNull LinearLayout vitalsButton) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.fabAddButton = fabAddButton;
    this.healthTeam = healthTeam;
    this.healthTracker = healthTracker;
    this.myChart = myChart;
    this.myFamily = myFamily;
    this.notificationRecycler = notificationRecycler;
    this.outCallButton = outCallButton;
    this.textView212 = textView212;
    this.textView213 = textView213;
    this.textView7 = textView7;
    this.textView76 = textView76;
    this.vitalsButton = vitalsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the ConstraintLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.content_home_client, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeClientBinding bind(@NonNull View rootView) {
    int id;
    // Only required lookups assign id and break on null. A failure message can therefore name only
    // a required view.
    missingId: {
      id = R.id.chatButton;
      ImageView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      ImageView fabAddButton = ViewBindings.findChildViewById(rootView, R.id.fabAddButton);

      // The optional lookup above does not touch id, so id stays at R.id.chatButton until this
      // line sets it.
      id = R.id.health_team;
      LinearLayout healthTeam = ViewBindings.findChildViewById(rootView, id);
      if (healthTeam == null) {
        break missingId;
      }

      id = R.id.health_tracker;
      LinearLayout healthTracker = ViewBindings.findChildViewById(rootView, id);
      if (healthTracker == null) {
        break missingId;
      }

      id = R.id.my_chart;
      LinearLayout myChart = ViewBindings.findChildViewById(rootView, id);
      if (myChart == null) {
        break missingId;
      }

      id = R.id.my_family;
      LinearLayout myFamily = ViewBindings.findChildViewById(rootView, id);
      if (myFamily == null) {
        break missingId;
      }

      id = R.id.notificationRecycler;
      RecyclerView notificationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notificationRecycler == null) {
        break missingId;
      }

      id = R.id.outCallButton;
      ImageView outCallButton = ViewBindings.findChildViewById(rootView, id);
      if (outCallButton == null) {
        break missingId;
      }

      id = R.id.textView212;
      TextView textView212 = ViewBindings.findChildViewById(rootView, id);
      if (textView212 == null) {
        break missingId;
      }

      id = R.id.textView213;
      TextView textView213 = ViewBindings.findChildViewById(rootView, id);
      if (textView213 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView76;
      TextView textView76 = ViewBindings.findChildViewById(rootView, id);
      if (textView76 == null) {
        break missingId;
      }

      id = R.id.vitalsButton;
      LinearLayout vitalsButton = ViewBindings.findChildViewById(rootView, id);
      if (vitalsButton == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout and passes fabAddButton as found, possibly null, while
      // every other view here is known to be non-null.
      return new ContentHomeClientBinding((ConstraintLayout) rootView, chatButton, fabAddButton,
          healthTeam, healthTracker, myChart, myFamily, notificationRecycler, outCallButton,
          textView212, textView213, textView7, textView76, vitalsButton);
    }
    // Runs only after a required lookup breaks. id then names that view, for example
    // R.id.health_team if the health team entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
