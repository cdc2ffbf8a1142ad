/*
 * Holds direct references to 38 descendant views of R.layout.fragment_conversation, so callers
 * work with typed fields rather than id lookups. The views are of mixed types, including an
 * AppCompatEditText, a RecyclerView, a ProgressBar, a custom GroupImageView32 and several nested
 * layouts. The static inflate methods load the layout and pass it to bind. bind looks up each id
 * once in a fixed order and calls the private constructor only when every view was found;
 * otherwise it throws. The fields are final and the class keeps no other state, so one instance
 * stays tied to one inflated tree, and a new inflation needs a new binding.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.GroupImageView32;

public final class FragmentConversationBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout. getRoot returns it, and every other field
   * is found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final FrameLayout attachedFileView;

  @NonNull
  public final ImageView attachedImage;

  @NonNull
  public final FrameLayout attachedImageView;

  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final ConstraintLayout audioRecordLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView call;

  @NonNull
  public final TextView closedText;

  /**
   * A ConstraintLayout nested under the root and distinct from rootView; getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ImageView deleteAttachedFile;

  @NonNull
  public final ImageView deleteAttachedImage;

  @NonNull
  public final ImageView deleteAudioRecord;

  /**
   * Typed as AppCompatEditText, so the layout must supply that class or a subclass at this id, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText edit;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  /**
   * Despite its name this is a LinearLayout, the type bind casts it to; code that treats it as a
   * FrameLayout will not compile.
   */
  @NonNull
  public final LinearLayout frameLayout4;

  @NonNull
  public final ImageView image;

  /**
   * A custom view type; bind only finds it and casts it, configuring nothing on it.
   */
  @NonNull
  public final GroupImageView32 imageGroup;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView imageView50;

  @NonNull
  public final ImageView join;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView newChat;

  @NonNull
  public final TextView patientHint;

  @NonNull
  public final TextView practice;

  /**
   * A ProgressBar whose range and progress bind leaves as the layout sets them.
   */
  @NonNull
  public final ProgressBar recordProgress;

  @NonNull
  public final TextView recordTime;

  /**
   * bind sets neither an adapter nor a layout manager on it; whatever the layout itself declares
   * is all it has.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView role;

  @NonNull
  public final ImageView send;

  @NonNull
  public final ImageView sendAudioRecord;

  @NonNull
  public final ImageView template;

  /**
   * Only typed as View, so TextView methods such as setText need a cast, and bind accepts any view
   * class at this id.
   */
  @NonNull
  public final View textView49;

  /**
   * Arguments are positional and several share a type, such as the many ImageViews, so bind must
   * pass them in exactly this order. A swap would compile and silently bind the wrong views.
   */
  private FragmentConversationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull FrameLayout attachedFileView, @NonNull ImageView attachedImage,
      @NonNull FrameLayout attachedImageView, @NonNull LinearLayout attachmentLayout,
      @NonNull ConstraintLayout audioRecordLayout, @NonNull ImageView back, @NonNull ImageView call,
      @NonNull TextView closedText, @NonNull ConstraintLayout constraintLayout10,
      @NonNull ImageView deleteAttachedFile, @NonNull ImageView deleteAttachedImage,
      @NonNull ImageView deleteAudioRecord, @NonNull AppCompatEditText edit,
      @NonNull ConstraintLayout editLayout, @NonNull TextView fileName, @NonNull TextView fileSize,
      @NonNull LinearLayout frameLayout4, @NonNull ImageView image,
      @NonNull GroupImageView32 imageGroup, @NonNull ImageView imageView29,
      @NonNull ImageView imageView50, @NonNull ImageView join, @NonNull LinearLayout linearLayout2,
      @NonNull ImageView menu, @NonNull ImageView mic, @NonNull TextView name,
      @NonNull ImageView newChat, @NonNull TextView patientHint, @NonNull TextView practice,
      @NonNull ProgressBar recordProgress, @NonNull TextView recordTime,
      @NonNull RecyclerView recycler, @NonNull TextView role, @NonNull ImageView send,
      @NonNull ImageView sendAudioRecord, @NonNull ImageView template, @NonNull View textView49) {
    // Each assignment stores the reference bind found; nothing here checks or changes the views.
    this.rootView = rootView;
    this.add = add;
    this.attachedFileView = attachedFileView;
    this.attachedImage = attachedImage;
    this.attachedImageView = attachedImageView;
    this.attachmentLayout = attachmentLayout;
    this.audioRecordLayout = audioRecordLayout;
    this.back = back;
    this.call = call;
    this.closedText = closedText;
    this.constraintLayout10 = constraintLayout10;
    this.deleteAttachedFile = deleteAttachedFile;
    this.deleteAttachedImage = deleteAttachedImage;
    this.deleteAudioRecord = deleteAudioRecord;
    this.edit = edit;
    this.editLayout = editLayout;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.frameLayout4 = frameLayout4;
    this.image = image;
    this.imageGroup = imageGroup;
    this.imageView29 = imageView29;
    this.imageView50 = imageView50;
    this.join = join;
    this.linearLayout2 = linearLayout2;
    this.menu = menu;
    this.mic = mic;
    this.name = name;
    this.newChat = newChat;
    this.patientHint = patientHint;
    this.practice = practice;
    this.recordProgress = recordProgress;
    this.recordTime = recordTime;
    this.recycler = recycler;
    this.role = role;
    this.send = send;
    this.sendAudioRecord = sendAudioRecord;
    this.template = template;
    this.textView49 = textView49;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object given to bind, so changes made through it show in the live view tree.
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build the root's layout params from, and
    // attachToParent false skips addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root rather
    // than parent. addView below then attaches it, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // id is reassigned before every lookup and read only after the block, so it holds the id of
    // the lookup that ran last. The label lets any of the 38 checks jump straight to the error
    // path.
    missingId: {
      id = R.id.add;
      // Each lookup casts to its variable's type, so a view of the wrong class at this id throws
      // ClassCastException here. The null checks cover only views that are absent.
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.attachedFileView;
      FrameLayout attachedFileView = ViewBindings.findChildViewById(rootView, id);
      if (attachedFileView == null) {
        break missingId;
      }

      id = R.id.attachedImage;
      ImageView attachedImage = ViewBindings.findChildViewById(rootView, id);
      if (attachedImage == null) {
        break missingId;
      }

      id = R.id.attachedImageView;
      FrameLayout attachedImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachedImageView == null) {
        break missingId;
      }

      id = R.id.attachmentLayout;
      LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.audioRecordLayout;
      ConstraintLayout audioRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordLayout == null) {
        break missingId;
      }

      // The lookups run alphabetically by id and stop at the first gap. For example, with add
      // through audioRecordLayout present and back absent, the message names back and the 31 later
      // ids are not checked.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.closedText;
      TextView closedText = ViewBindings.findChildViewById(rootView, id);
      if (closedText == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.deleteAttachedFile;
      ImageView deleteAttachedFile = ViewBindings.findChildViewById(rootView, id);
      if (deleteAttachedFile == null) {
        break missingId;
      }

      id = R.id.deleteAttachedImage;
      ImageView deleteAttachedImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteAttachedImage == null) {
        break missingId;
      }

      id = R.id.deleteAudioRecord;
      ImageView deleteAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (deleteAudioRecord == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.editLayout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.frameLayout4;
      LinearLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageGroup;
      GroupImageView32 imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.imageView50;
      ImageView imageView50 = ViewBindings.findChildViewById(rootView, id);
      if (imageView50 == null) {
        break missingId;
      }

      id = R.id.join;
      ImageView join = ViewBindings.findChildViewById(rootView, id);
      if (join == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.newChat;
      ImageView newChat = ViewBindings.findChildViewById(rootView, id);
      if (newChat == null) {
        break missingId;
      }

      id = R.id.patientHint;
      TextView patientHint = ViewBindings.findChildViewById(rootView, id);
      if (patientHint == null) {
        break missingId;
      }

      id = R.id.practice;
      TextView practice = ViewBindings.findChildViewById(rootView, id);
      if (practice == null) {
        break missingId;
      }

      id = R.id.recordProgress;
      ProgressBar recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.recordTime;
      TextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.sendAudioRecord;
      ImageView sendAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (sendAudioRecord == null) {
        break missingId;
      }

      id = R.id.template;
      ImageView template = ViewBindings.findChildViewById(rootView, id);
      if (template == null) {
        break missingId;
      }

      // Because the variable is View, this lookup can only fail by returning null; no class check
      // applies to it.
      id = R.id.textView49;
      View textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      // All 38 views are non-null at this point. The root cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentConversationBinding((ConstraintLayout) rootView, add, attachedFileView,
          attachedImage, attachedImageView, attachmentLayout, audioRecordLayout, back, call,
          closedText, constraintLayout10, deleteAttachedFile, deleteAttachedImage, deleteAudioRecord,
          edit, editLayout, fileName, fileSize, frameLayout4, image, imageGroup, imageView29,
          imageView50, join, linearLayout2, menu, mic, name, newChat, patientHint, practice,
          recordProgress, recordTime, recycler, role, send, sendAudioRecord, template, textView49);
    }
    // Only reached through a break. id is the first id whose lookup returned null, and
    // getResourceName gives its package:type/entry name, for example one ending in id/back, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is bound on failure: no instance exists, and if inflate was called with
    // attachToParent true, the new views stay attached to parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
