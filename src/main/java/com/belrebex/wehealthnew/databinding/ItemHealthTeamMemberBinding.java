/*
 * Holds direct references to the views of one health-team-member row, so callers can reach them
 * without repeated lookups. inflate builds the view tree from the layout and hands it to bind.
 * bind finds each required child by id in field order. It then returns a binding holding all of
 * them, or throws a NullPointerException naming the first absent id. The root must be a
 * SwipeLayout, and it serves as both getRoot and memberSwipe, so those two refer to one object.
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
 * Binding for R.layout.item_health_team_member, whose root is a SwipeLayout.
 */
public final class ItemHealthTeamMemberBinding implements ViewBinding {
  /**
   * Same object as memberSwipe. It is kept private and returned through getRoot, which narrows the
   * ViewBinding return type to SwipeLayout.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView call;

  @NonNull
  public final ImageView chat;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView dob;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final LinearLayout linearLayout16;

  /**
   * Not found by id: bind assigns the root itself here, because findChildViewById searches only
   * the descendants of rootView and never matches the root.
   */
  @NonNull
  public final SwipeLayout memberSwipe;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView open;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView practiceEmail;

  @NonNull
  public final TextView practicePhone;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null. Many
   * parameters share a type, so a swapped argument in bind would still compile.
   */
  private ItemHealthTeamMemberBinding(@NonNull SwipeLayout rootView, @NonNull ImageView call,
      @NonNull ImageView chat, @NonNull ImageView delete, @NonNull TextView dob,
      @NonNull TextView email, @NonNull TextView emailText, @NonNull ImageView image,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout linearLayout15,
      @NonNull LinearLayout linearLayout16, @NonNull SwipeLayout memberSwipe,
      @NonNull TextView name, @NonNull ImageView open, @NonNull TextView phone,
      @NonNull TextView phoneText, @NonNull TextView practiceEmail, @NonNull TextView practicePhone,
      @NonNull LinearLayout rightLayout) {
    this.rootView = rootView;
    this.call = call;
    this.chat = chat;
    this.delete = delete;
    this.dob = dob;
    this.email = email;
    this.emailText = emailText;
    this.image = image;
    this.infoLayout = infoLayout;
    this.linearLayout15 = linearLayout15;
    this.linearLayout16 = linearLayout16;
    this.memberSwipe = memberSwipe;
    this.name = name;
    this.open = open;
    this.phone = phone;
    this.phoneText = phoneText;
    this.practiceEmail = practiceEmail;
    this.practicePhone = practicePhone;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not turned into layout params until some
   * container adds it.
   */
  @NonNull
  public static ItemHealthTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params built for that container. The false argument
    // keeps the inflater from attaching it, so attachment happens only in the step below.
    View root = inflater.inflate(R.layout.item_health_team_member, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthTeamMemberBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Reaching the return at the end of this block means every lookup succeeded. Any break skips
    // to the error path with id still holding the failed id.
    missingId: {
      id = R.id.call;
      // If a view with this id exists but is not an ImageView, the assignment throws
      // ClassCastException instead of reaching the null check.
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.chat;
      ImageView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.dob;
      TextView dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      // This cast runs after the first ten lookups. A root that is not a SwipeLayout therefore
      // throws ClassCastException only when those ten views exist; otherwise the
      // NullPointerException for the absent id comes first.
      SwipeLayout memberSwipe = (SwipeLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.open;
      ImageView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.practiceEmail;
      TextView practiceEmail = ViewBindings.findChildViewById(rootView, id);
      if (practiceEmail == null) {
        break missingId;
      }

      id = R.id.practicePhone;
      TextView practicePhone = ViewBindings.findChildViewById(rootView, id);
      if (practicePhone == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      return new ItemHealthTeamMemberBinding((SwipeLayout) rootView, call, chat, delete, dob, email,
          emailText, image, infoLayout, linearLayout15, linearLayout16, memberSwipe, name, open,
          phone, phoneText, practiceEmail, practicePhone, rightLayout);
    }
    // Example: if R.id.chat is the first absent view, the message ends with the full resource
    // name, such as com.belrebex.wehealthnew:id/chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
