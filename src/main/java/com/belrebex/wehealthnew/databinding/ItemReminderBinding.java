/*
 * Binds the item_reminder row to typed fields. These are a SwipeLayout root holding mainLayout,
 * rightLayout and untilLayout; text views for name, speciality, reminder body, category, time and
 * repeat; and the delete, edit, image and open icons. inflate creates the row and feeds its root
 * to bind. bind resolves thirteen child ids in alphabetical order and takes the root itself as
 * noteSwipe. Any missing id aborts with a NullPointerException naming it, so a returned binding
 * always has every field set. All fields are final, so the binding stays tied to that one view
 * tree.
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

import ru.rambler.libs.swipe_layout.SwipeLayout;

/**
 * Binding for R.layout.item_reminder, whose root is a SwipeLayout.
 */
public final class ItemReminderBinding implements ViewBinding {
  /**
   * The same SwipeLayout instance as noteSwipe; getRoot returns it.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView name;

  /**
   * Not a child: bind assigns the root view here, so noteSwipe is the same object getRoot returns.
   */
  @NonNull
  public final SwipeLayout noteSwipe;

  @NonNull
  public final ImageView open;

  @NonNull
  public final TextView reminderBody;

  @NonNull
  public final TextView reminderCategory;

  @NonNull
  public final TextView reminderTime;

  @NonNull
  public final TextView repeat;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView speciality;

  @NonNull
  public final LinearLayout untilLayout;

  private ItemReminderBinding(@NonNull SwipeLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView edit, @NonNull ImageView image, @NonNull LinearLayout mainLayout,
      @NonNull TextView name, @NonNull SwipeLayout noteSwipe, @NonNull ImageView open,
      @NonNull TextView reminderBody, @NonNull TextView reminderCategory,
      @NonNull TextView reminderTime, @NonNull TextView repeat, @NonNull LinearLayout rightLayout,
      @NonNull TextView speciality, @NonNull LinearLayout untilLayout) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.image = image;
    this.mainLayout = mainLayout;
    this.name = name;
    this.noteSwipe = noteSwipe;
    this.open = open;
    this.reminderBody = reminderBody;
    this.reminderCategory = reminderCategory;
    this.reminderTime = reminderTime;
    this.repeat = repeat;
    this.rightLayout = rightLayout;
    this.speciality = speciality;
    this.untilLayout = untilLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but never attaches here. Attaching happens only
    // through addView when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReminderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Sits in alphabetical position between the name and open lookups but does no lookup. The
      // root is cast to SwipeLayout, which throws ClassCastException for any other root type.
      SwipeLayout noteSwipe = (SwipeLayout) rootView;

      id = R.id.open;
      ImageView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.reminderBody;
      TextView reminderBody = ViewBindings.findChildViewById(rootView, id);
      if (reminderBody == null) {
        break missingId;
      }

      id = R.id.reminderCategory;
      TextView reminderCategory = ViewBindings.findChildViewById(rootView, id);
      if (reminderCategory == null) {
        break missingId;
      }

      id = R.id.reminderTime;
      TextView reminderTime = ViewBindings.findChildViewById(rootView, id);
      if (reminderTime == null) {
        break missingId;
      }

      id = R.id.repeat;
      TextView repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.speciality;
      TextView speciality = ViewBindings.findChildViewById(rootView, id);
      if (speciality == null) {
        break missingId;
      }

      // Last lookup; if untilLayout fails, every view found before it is discarded, since nothing
      // is returned on a partial match.
      id = R.id.untilLayout;
      LinearLayout untilLayout = ViewBindings.findChildViewById(rootView, id);
      if (untilLayout == null) {
        break missingId;
      }

      // All thirteen lookups succeeded here; rootView is passed twice, once as the root and once
      // as noteSwipe.
      return new ItemReminderBinding((SwipeLayout) rootView, delete, edit, image, mainLayout, name,
          noteSwipe, open, reminderBody, reminderCategory, reminderTime, repeat, rightLayout,
          speciality, untilLayout);
    }
    // Example: a row with every view except reminderTime breaks out after reminderCategory
    // succeeds, so id is R.id.reminderTime and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
