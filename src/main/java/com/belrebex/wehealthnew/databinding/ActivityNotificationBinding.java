/*
 * Binds the activity_notification layout: a LinearLayout root with a back image, two RecyclerViews
 * and a SwipeRefreshLayout. The inflate overloads end in bind, which verifies the four ids in
 * order and throws with the resource name of the first one absent. Otherwise it builds the
 * instance through the private constructor. All fields are final and non-null once an instance
 * exists.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding for R.layout.activity_notification, whose root is a LinearLayout.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Both recyclers share the RecyclerView type, so bind cannot tell them apart by class. Only the
   * ids R.id.notificationRecycler and R.id.tabRecycler keep them separate, and swapping those ids
   * in the layout would go unnoticed here.
   */
  @NonNull
  public final RecyclerView notificationRecycler;

  /**
   * Held only as a reference. Its refresh listener and spinner state are managed outside this
   * type.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView tabRecycler;

  /**
   * Parameter order matches the field order and the lookup order in bind. Swapping the two
   * RecyclerView arguments would compile without complaint.
   */
  private ActivityNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView notificationRecycler, @NonNull SwipeRefreshLayout refresh,
      @NonNull RecyclerView tabRecycler) {
    this.rootView = rootView;
    this.back = back;
    this.notificationRecycler = notificationRecycler;
    this.refresh = refresh;
    this.tabRecycler = tabRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. The inflated view is returned and attached
    // by hand below when requested.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The first absent id ends the block. For example, if refresh is absent, tabRecycler is never
    // checked and the message names refresh.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.notificationRecycler;
      RecyclerView notificationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notificationRecycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tabRecycler;
      RecyclerView tabRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tabRecycler == null) {
        break missingId;
      }

      // Cast to LinearLayout after all four lookups pass, so a root of another class throws
      // ClassCastException at this point.
      return new ActivityNotificationBinding((LinearLayout) rootView, back, notificationRecycler,
          refresh, tabRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
