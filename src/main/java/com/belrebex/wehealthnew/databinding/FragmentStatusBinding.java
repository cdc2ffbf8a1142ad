/*
 * Connects the fragment_status layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up each required child by resource ID and passes all of them to the
 * private constructor. Lookups run in a fixed order and stop at the first ID that yields no view;
 * that ID is then reported by name in a NullPointerException. The root is itself a
 * SwipeRefreshLayout and doubles as the refresh field, while wait wraps an included layout in its
 * own PleaseWaitBinding. After construction every field is final and non-null, so callers reach
 * the views without further lookups.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.AssignedChart;
import com.belrebex.wehealthnew.customView.SwitchView;

public final class FragmentStatusBinding implements ViewBinding {
  /**
   * Same object as refresh: both come from the view passed to bind, cast to SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView assignedCount;

  @NonNull
  public final TextView assignedOtherCount;

  @NonNull
  public final TextView availableDescText;

  @NonNull
  public final RecyclerView callsRecycler;

  @NonNull
  public final ConstraintLayout callsStatistic;

  @NonNull
  public final ConstraintLayout chatsLayout;

  @NonNull
  public final RecyclerView chatsRecycler;

  @NonNull
  public final ConstraintLayout devices;

  @NonNull
  public final AssignedChart devicesChart;

  @NonNull
  public final ConstraintLayout group;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView imageView63;

  @NonNull
  public final ImageView imageView64;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView notAssignedCount;

  @NonNull
  public final TextView personEmail;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView personPhone;

  /**
   * Not looked up by ID. bind assigns the root view here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ImageView showAssigned;

  @NonNull
  public final SwitchView switchButton;

  @NonNull
  public final TextView textView126;

  @NonNull
  public final TextView textView160;

  @NonNull
  public final TextView textView164;

  @NonNull
  public final TextView textView168;

  @NonNull
  public final TextView textView169;

  @NonNull
  public final TextView textView170;

  @NonNull
  public final TextView textView196;

  @NonNull
  public final TextView toUnanswered;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalDevices;

  @NonNull
  public final View view23;

  @NonNull
  public final View view28;

  /**
   * Holds a nested binding rather than a view. Its own child views were already resolved by
   * PleaseWaitBinding.bind before this object was built.
   */
  @NonNull
  public final PleaseWaitBinding wait;

  /**
   * Private, so bind is the only path that creates an instance. bind reaches this call only after
   * every lookup has succeeded, which is why no parameter is checked here.
   */
  private FragmentStatusBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView assignedCount,
      @NonNull TextView assignedOtherCount, @NonNull TextView availableDescText,
      @NonNull RecyclerView callsRecycler, @NonNull ConstraintLayout callsStatistic,
      @NonNull ConstraintLayout chatsLayout, @NonNull RecyclerView chatsRecycler,
      @NonNull ConstraintLayout devices, @NonNull AssignedChart devicesChart,
      @NonNull ConstraintLayout group, @NonNull ImageView imageView41, @NonNull ImageView imageView43,
      @NonNull ImageView imageView44, @NonNull ImageView imageView63, @NonNull ImageView imageView64,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout9, @NonNull ConstraintLayout main,
      @NonNull TextView notAssignedCount, @NonNull TextView personEmail, @NonNull TextView personName,
      @NonNull TextView personPhone, @NonNull SwipeRefreshLayout refresh,
      @NonNull NestedScrollView scroll, @NonNull ImageView showAssigned,
      @NonNull SwitchView switchButton, @NonNull TextView textView126, @NonNull TextView textView160,
      @NonNull TextView textView164, @NonNull TextView textView168, @NonNull TextView textView169,
      @NonNull TextView textView170, @NonNull TextView textView196, @NonNull TextView toUnanswered,
      @NonNull TextView total, @NonNull TextView totalDevices, @NonNull View view23,
      @NonNull View view28, @NonNull PleaseWaitBinding wait) {
    this.rootView = rootView;
    this.assignedCount = assignedCount;
    this.assignedOtherCount = assignedOtherCount;
    this.availableDescText = availableDescText;
    this.callsRecycler = callsRecycler;
    this.callsStatistic = callsStatistic;
    this.chatsLayout = chatsLayout;
    this.chatsRecycler = chatsRecycler;
    this.devices = devices;
    this.devicesChart = devicesChart;
    this.group = group;
    this.imageView41 = imageView41;
    this.imageView43 = imageView43;
    this.imageView44 = imageView44;
    this.imageView63 = imageView63;
    this.imageView64 = imageView64;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout9 = linearLayout9;
    this.main = main;
    this.notAssignedCount = notAssignedCount;
    this.personEmail = personEmail;
    this.personName = personName;
    this.personPhone = personPhone;
    this.refresh = refresh;
    this.scroll = scroll;
    this.showAssigned = showAssigned;
    this.switchButton = switchButton;
    this.textView126 = textView126;
    this.textView160 = textView160;
    this.textView164 = textView164;
    this.textView168 = textView168;
    this.textView169 = textView169;
    this.textView170 = textView170;
    this.textView196 = textView196;
    this.toUnanswered = toUnanswered;
    this.total = total;
    this.totalDevices = totalDevices;
    this.view23 = view23;
    this.view28 = view28;
    this.wait = wait;
  }

  /**
   * Returns the root that bind received, the top view of fragment_status.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has nothing to
   * build layout params from, so the root's layout_ attributes are ignored.
   */
  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater create layout params from the root's layout_ attributes.
   * When attachToParent is true, the view is then added to parent, so parent must be non-null in
   * that case or addView throws.
   */
  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the result is the layout root itself rather than
    // parent. Attaching is done by hand below when asked.
    View root = inflater.inflate(R.layout.fragment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not it was attached, the inflated view goes through bind, so a layout missing any
    // required ID fails here.
    return bind(root);
  }

  /**
   * Also accepts a view that already holds fragment_status. It throws if any required child is
   * missing, or if rootView is not a SwipeRefreshLayout (ClassCastException at the casts).
   */
  @NonNull
  public static FragmentStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with id
    // still set to the ID that failed. Reaching the return inside the block means every lookup
    // succeeded.
    missingId: {
      id = R.id.assignedCount;
      // findChildViewById searches the views under rootView and returns null when none has this
      // ID. The generic result is cast to the variable's type, so a view of another class fails
      // with ClassCastException rather than returning null.
      TextView assignedCount = ViewBindings.findChildViewById(rootView, id);
      if (assignedCount == null) {
        break missingId;
      }

      id = R.id.assignedOtherCount;
      TextView assignedOtherCount = ViewBindings.findChildViewById(rootView, id);
      if (assignedOtherCount == null) {
        break missingId;
      }

      id = R.id.availableDescText;
      TextView availableDescText = ViewBindings.findChildViewById(rootView, id);
      if (availableDescText == null) {
        break missingId;
      }

      id = R.id.callsRecycler;
      RecyclerView callsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (callsRecycler == null) {
        break missingId;
      }

      id = R.id.callsStatistic;
      ConstraintLayout callsStatistic = ViewBindings.findChildViewById(rootView, id);
      if (callsStatistic == null) {
        break missingId;
      }

      id = R.id.chatsLayout;
      ConstraintLayout chatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatsLayout == null) {
        break missingId;
      }

      id = R.id.chatsRecycler;
      RecyclerView chatsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatsRecycler == null) {
        break missingId;
      }

      id = R.id.devices;
      ConstraintLayout devices = ViewBindings.findChildViewById(rootView, id);
      if (devices == null) {
        break missingId;
      }

      id = R.id.devicesChart;
      AssignedChart devicesChart = ViewBindings.findChildViewById(rootView, id);
      if (devicesChart == null) {
        break missingId;
      }

      id = R.id.group;
      ConstraintLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.id.imageView43;
      ImageView imageView43 = ViewBindings.findChildViewById(rootView, id);
      if (imageView43 == null) {
        break missingId;
      }

      id = R.id.imageView44;
      ImageView imageView44 = ViewBindings.findChildViewById(rootView, id);
      if (imageView44 == null) {
        break missingId;
      }

      id = R.id.imageView63;
      ImageView imageView63 = ViewBindings.findChildViewById(rootView, id);
      if (imageView63 == null) {
        break missingId;
      }

      id = R.id.imageView64;
      ImageView imageView64 = ViewBindings.findChildViewById(rootView, id);
      if (imageView64 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.notAssignedCount;
      TextView notAssignedCount = ViewBindings.findChildViewById(rootView, id);
      if (notAssignedCount == null) {
        break missingId;
      }

      // Resource IDs and field names can differ: the person_email ID fills the personEmail field.
      // The error message below uses the resource name, not the field name.
      id = R.id.person_email;
      TextView personEmail = ViewBindings.findChildViewById(rootView, id);
      if (personEmail == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.person_phone;
      TextView personPhone = ViewBindings.findChildViewById(rootView, id);
      if (personPhone == null) {
        break missingId;
      }

      // The root is not searched for by ID, because the lookup only examines views below rootView.
      // It is cast directly here, and the same cast is repeated for the constructor's root
      // argument.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.showAssigned;
      ImageView showAssigned = ViewBindings.findChildViewById(rootView, id);
      if (showAssigned == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchView switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.textView126;
      TextView textView126 = ViewBindings.findChildViewById(rootView, id);
      if (textView126 == null) {
        break missingId;
      }

      id = R.id.textView160;
      TextView textView160 = ViewBindings.findChildViewById(rootView, id);
      if (textView160 == null) {
        break missingId;
      }

      id = R.id.textView164;
      TextView textView164 = ViewBindings.findChildViewById(rootView, id);
      if (textView164 == null) {
        break missingId;
      }

      id = R.id.textView168;
      TextView textView168 = ViewBindings.findChildViewById(rootView, id);
      if (textView168 == null) {
        break missingId;
      }

      id = R.id.textView169;
      TextView textView169 = ViewBindings.findChildViewById(rootView, id);
      if (textView169 == null) {
        break missingId;
      }

      id = R.id.textView170;
      TextView textView170 = ViewBindings.findChildViewById(rootView, id);
      if (textView170 == null) {
        break missingId;
      }

      id = R.id.textView196;
      TextView textView196 = ViewBindings.findChildViewById(rootView, id);
      if (textView196 == null) {
        break missingId;
      }

      id = R.id.toUnanswered;
      TextView toUnanswered = ViewBindings.findChildViewById(rootView, id);
      if (toUnanswered == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalDevices;
      TextView totalDevices = ViewBindings.findChildViewById(rootView, id);
      if (totalDevices == null) {
        break missingId;
      }

      id = R.id.view23;
      View view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      id = R.id.view28;
      View view28 = ViewBindings.findChildViewById(rootView, id);
      if (view28 == null) {
        break missingId;
      }

      // Checked last, so a layout missing both wait and an earlier ID reports the earlier one.
      id = R.id.wait;
      View wait = ViewBindings.findChildViewById(rootView, id);
      if (wait == null) {
        break missingId;
      }
      // wait was fetched as a plain View. PleaseWaitBinding.bind resolves the views inside it, so
      // a view missing there throws from this call, not from this block.
      PleaseWaitBinding binding_wait = PleaseWaitBinding.bind(wait);

      // Argument order must match the constructor's parameter list exactly. refresh and the cast
      // rootView are the same object passed twice.
      return new FragmentStatusBinding((SwipeRefreshLayout) rootView, assignedCount,
          assignedOtherCount, availableDescText, callsRecycler, callsStatistic, chatsLayout,
          chatsRecycler, devices, devicesChart, group, imageView41, imageView43, imageView44,
          imageView63, imageView64, linearLayout3, linearLayout4, linearLayout9, main,
          notAssignedCount, personEmail, personName, personPhone, refresh, scroll, showAssigned,
          switchButton, textView126, textView160, textView164, textView168, textView169, textView170,
          textView196, toUnanswered, total, totalDevices, view23, view28, binding_wait);
    }
    // Reached only by a break, so id is the first ID in lookup order with no view. For example, if
    // assignedCount is found but assignedOtherCount is not, id is R.id.assignedOtherCount, and
    // getResourceName returns its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that resource name, so the crash log points at the absent layout entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
