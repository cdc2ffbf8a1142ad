/*
 * Binds the views of the content_mood layout to typed fields so callers can reach them without
 * their own id lookups. Callers get an instance from inflate, which inflates the layout and may
 * attach it, or from bind, which works on a view tree that is already inflated. Both paths end in
 * bind, which finds each required child by id and checks it before the private constructor stores
 * it. The fields are final and set once, so an instance keeps referring to the one tree it was
 * built from. The layout holds fifteen mood choices, each a button container with an emoji image
 * and a text label, plus intensity and notes views.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class ContentMoodBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it receives to LinearLayout, so the layout's
   * root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each mood choice has three fields sharing a prefix such as angry: a LinearLayout button, an
   * ImageView emoji and a TextView text. The same pattern repeats for all fifteen moods, in
   * alphabetical order.
   */
  @NonNull
  public final LinearLayout angryButton;

  @NonNull
  public final ImageView angryEmoji;

  @NonNull
  public final TextView angryText;

  @NonNull
  public final LinearLayout anxiousButton;

  @NonNull
  public final ImageView anxiousEmoji;

  @NonNull
  public final TextView anxiousText;

  @NonNull
  public final LinearLayout calmButton;

  @NonNull
  public final ImageView calmEmoji;

  @NonNull
  public final TextView calmText;

  @NonNull
  public final LinearLayout confusedButton;

  @NonNull
  public final ImageView confusedEmoji;

  @NonNull
  public final TextView confusedText;

  @NonNull
  public final LinearLayout contentButton;

  @NonNull
  public final ImageView contentEmoji;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout excitedButton;

  @NonNull
  public final ImageView excitedEmoji;

  @NonNull
  public final TextView excitedText;

  /**
   * A standalone TextView that is not part of a mood triple. It sits between excited and
   * frustrated only because the fields are kept in alphabetical order.
   */
  @NonNull
  public final TextView feelingLabel;

  @NonNull
  public final LinearLayout frustratedButton;

  @NonNull
  public final ImageView frustratedEmoji;

  @NonNull
  public final TextView frustratedText;

  @NonNull
  public final LinearLayout gratefulButton;

  @NonNull
  public final ImageView gratefulEmoji;

  @NonNull
  public final TextView gratefulText;

  @NonNull
  public final LinearLayout happyButton;

  @NonNull
  public final ImageView happyEmoji;

  @NonNull
  public final TextView happyText;

  /**
   * The intensity views form one group: a LinearLayout container, an ImageView emoji and two
   * TextViews for the label and the value.
   */
  @NonNull
  public final LinearLayout intensityContainer;

  @NonNull
  public final ImageView intensityEmoji;

  @NonNull
  public final TextView intensityLabel;

  @NonNull
  public final TextView intensityValue;

  @NonNull
  public final LinearLayout lonelyButton;

  @NonNull
  public final ImageView lonelyEmoji;

  @NonNull
  public final TextView lonelyText;

  /**
   * The only EditText field, and so the one view here that accepts typed input.
   */
  @NonNull
  public final EditText notesInput;

  @NonNull
  public final TextView notesLabel;

  @NonNull
  public final LinearLayout overwhelmedButton;

  @NonNull
  public final ImageView overwhelmedEmoji;

  @NonNull
  public final TextView overwhelmedText;

  @NonNull
  public final LinearLayout relaxedButton;

  @NonNull
  public final ImageView relaxedEmoji;

  @NonNull
  public final TextView relaxedText;

  @NonNull
  public final LinearLayout sadButton;

  @NonNull
  public final ImageView sadEmoji;

  @NonNull
  public final TextView sadText;

  @NonNull
  public final LinearLayout stressedButton;

  @NonNull
  public final ImageView stressedEmoji;

  @NonNull
  public final TextView stressedText;

  @NonNull
  public final LinearLayout tiredButton;

  @NonNull
  public final ImageView tiredEmoji;

  @NonNull
  public final TextView tiredText;

  /**
   * The constructor is private, so instances come only from bind. Its 53 parameters follow the
   * field order with rootView first, and bind passes them by position. Adding or reordering a view
   * therefore means changing the field, this parameter list and the call in bind together.
   */
  private ContentMoodBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout angryButton,
      @NonNull ImageView angryEmoji, @NonNull TextView angryText,
      @NonNull LinearLayout anxiousButton, @NonNull ImageView anxiousEmoji,
      @NonNull TextView anxiousText, @NonNull LinearLayout calmButton,
      @NonNull ImageView calmEmoji, @NonNull TextView calmText,
      @NonNull LinearLayout confusedButton, @NonNull ImageView confusedEmoji,
      @NonNull TextView confusedText, @NonNull LinearLayout contentButton,
      @NonNull ImageView contentEmoji, @NonNull TextView contentText,
      @NonNull LinearLayout excitedButton, @NonNull ImageView excitedEmoji,
      @NonNull TextView excitedText, @NonNull TextView feelingLabel,
      @NonNull LinearLayout frustratedButton, @NonNull ImageView frustratedEmoji,
      @NonNull TextView frustratedText, @NonNull LinearLayout gratefulButton,
      @NonNull ImageView gratefulEmoji, @NonNull TextView gratefulText,
      @NonNull LinearLayout happyButton, @NonNull ImageView happyEmoji, @NonNull TextView happyText,
      @NonNull LinearLayout intensityContainer, @NonNull ImageView intensityEmoji,
      @NonNull TextView intensityLabel, @NonNull TextView intensityValue,
      @NonNull LinearLayout lonelyButton, @NonNull ImageView lonelyEmoji,
      @NonNull TextView lonelyText, @NonNull EditText notesInput, @NonNull TextView notesLabel,
      @NonNull LinearLayout overwhelmedButton, @NonNull ImageView overwhelmedEmoji,
      @NonNull TextView overwhelmedText, @NonNull LinearLayout relaxedButton,
      @NonNull ImageView relaxedEmoji, @NonNull TextView relaxedText,
      @NonNull LinearLayout sadButton, @NonNull ImageView sadEmoji, @NonNull TextView sadText,
      @NonNull LinearLayout stressedButton, @NonNull ImageView stressedEmoji,
      @NonNull TextView stressedText, @NonNull LinearLayout tiredButton,
      @NonNull ImageView tiredEmoji, @NonNull TextView tiredText) {
    // These are plain assignments with no checks. The non-null guarantee comes from bind, which
    // throws before construction if any lookup fails.
    this.rootView = rootView;
    this.angryButton = angryButton;
    this.angryEmoji = angryEmoji;
    this.angryText = angryText;
    this.anxiousButton = anxiousButton;
    this.anxiousEmoji = anxiousEmoji;
    this.anxiousText = anxiousText;
    this.calmButton = calmButton;
    this.calmEmoji = calmEmoji;
    this.calmText = calmText;
    this.confusedButton = confusedButton;
    this.confusedEmoji = confusedEmoji;
    this.confusedText = confusedText;
    this.contentButton = contentButton;
    this.contentEmoji = contentEmoji;
    this.contentText = contentText;
    this.excitedButton = excitedButton;
    this.excitedEmoji = excitedEmoji;
    this.excitedText = excitedText;
    this.feelingLabel = feelingLabel;
    this.frustratedButton = frustratedButton;
    this.frustratedEmoji = frustratedEmoji;
    this.frustratedText = frustratedText;
    this.gratefulButton = gratefulButton;
    this.gratefulEmoji = gratefulEmoji;
    this.gratefulText = gratefulText;
    this.happyButton = happyButton;
    this.happyEmoji = happyEmoji;
    this.happyText = happyText;
    this.intensityContainer = intensityContainer;
    this.intensityEmoji = intensityEmoji;
    this.intensityLabel = intensityLabel;
    this.intensityValue = intensityValue;
    this.lonelyButton = lonelyButton;
    this.lonelyEmoji = lonelyEmoji;
    this.lonelyText = lonelyText;
    this.notesInput = notesInput;
    this.notesLabel = notesLabel;
    this.overwhelmedButton = overwhelmedButton;
    this.overwhelmedEmoji = overwhelmedEmoji;
    this.overwhelmedText = overwhelmedText;
    this.relaxedButton = relaxedButton;
    this.relaxedEmoji = relaxedEmoji;
    this.relaxedText = relaxedText;
    this.sadButton = sadButton;
    this.sadEmoji = sadEmoji;
    this.sadText = sadText;
    this.stressedButton = stressedButton;
    this.stressedEmoji = stressedEmoji;
    this.stressedText = stressedText;
    this.tiredButton = tiredButton;
    this.tiredEmoji = tiredEmoji;
    this.tiredText = tiredText;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction, which is the same object
   * bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With no parent, the inflater does not turn the
   * root's layout_ attributes from the XML into layout params.
   */
  @NonNull
  public static ContentMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true the code
   * calls parent.addView, so parent must be non-null.
   */
  @NonNull
  public static ContentMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return parent instead of
    // the inflated root, and bind would then search and cast the wrong view. Passing parent still
    // lets the inflater build layout params that fit parent's type.
    View root = inflater.inflate(R.layout.content_mood, parent, false);
    // Attaching as a separate step keeps root as the view handed to bind. addView uses the layout
    // params the inflater already set on root.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root in both branches, so attaching does not change
    // which views are found.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. It performs 52 lookups in field order and throws
   * on the first one that misses, so it returns either a fully populated binding or nothing.
   */
  @NonNull
  public static ContentMoodBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block replaces nested ifs. Each failed lookup breaks out to the throw after the
    // block, so the return at the end of the block is reached only when every lookup has found its
    // view.
    missingId: {
      id = R.id.angryButton;
      // findChildViewById is generic in its return type and searches only the descendants of
      // rootView, so the root's own id never matches. The assignment casts to the declared class,
      // so a view with this id but a different class throws ClassCastException here instead of
      // returning null.
      LinearLayout angryButton = ViewBindings.findChildViewById(rootView, id);
      if (angryButton == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so the reported id is the first one missing. If both
      // angryEmoji and tiredText are absent, the exception names angryEmoji and tiredText is never
      // looked up.
      id = R.id.angryEmoji;
      ImageView angryEmoji = ViewBindings.findChildViewById(rootView, id);
      if (angryEmoji == null) {
        break missingId;
      }

      id = R.id.angryText;
      TextView angryText = ViewBindings.findChildViewById(rootView, id);
      if (angryText == null) {
        break missingId;
      }

      id = R.id.anxiousButton;
      LinearLayout anxiousButton = ViewBindings.findChildViewById(rootView, id);
      if (anxiousButton == null) {
        break missingId;
      }

      id = R.id.anxiousEmoji;
      ImageView anxiousEmoji = ViewBindings.findChildViewById(rootView, id);
      if (anxiousEmoji == null) {
        break missingId;
      }

      id = R.id.anxiousText;
      TextView anxiousText = ViewBindings.findChildViewById(rootView, id);
      if (anxiousText == null) {
        break missingId;
      }

      id = R.id.calmButton;
      LinearLayout calmButton = ViewBindings.findChildViewById(rootView, id);
      if (calmButton == null) {
        break missingId;
      }

      id = R.id.calmEmoji;
      ImageView calmEmoji = ViewBindings.findChildViewById(rootView, id);
      if (calmEmoji == null) {
        break missingId;
      }

      id = R.id.calmText;
      TextView calmText = ViewBindings.findChildViewById(rootView, id);
      if (calmText == null) {
        break missingId;
      }

      id = R.id.confusedButton;
      LinearLayout confusedButton = ViewBindings.findChildViewById(rootView, id);
      if (confusedButton == null) {
        break missingId;
      }

      id = R.id.confusedEmoji;
      ImageView confusedEmoji = ViewBindings.findChildViewById(rootView, id);
      if (confusedEmoji == null) {
        break missingId;
      }

      id = R.id.confusedText;
      TextView confusedText = ViewBindings.findChildViewById(rootView, id);
      if (confusedText == null) {
        break missingId;
      }

      id = R.id.contentButton;
      LinearLayout contentButton = ViewBindings.findChildViewById(rootView, id);
      if (contentButton == null) {
        break missingId;
      }

      id = R.id.contentEmoji;
      ImageView contentEmoji = ViewBindings.findChildViewById(rootView, id);
      if (contentEmoji == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.excitedButton;
      LinearLayout excitedButton = ViewBindings.findChildViewById(rootView, id);
      if (excitedButton == null) {
        break missingId;
      }

      id = R.id.excitedEmoji;
      ImageView excitedEmoji = ViewBindings.findChildViewById(rootView, id);
      if (excitedEmoji == null) {
        break missingId;
      }

      id = R.id.excitedText;
      TextView excitedText = ViewBindings.findChildViewById(rootView, id);
      if (excitedText == null) {
        break missingId;
      }

      // This view is required like every mood view. Removing its id from the layout makes bind
      // throw rather than leave the field null.
      id = R.id.feelingLabel;
      TextView feelingLabel = ViewBindings.findChildViewById(rootView, id);
      if (feelingLabel == null) {
        break missingId;
      }

      id = R.id.frustratedButton;
      LinearLayout frustratedButton = ViewBindings.findChildViewById(rootView, id);
      if (frustratedButton == null) {
        break missingId;
      }

      id = R.id.frustratedEmoji;
      ImageView frustratedEmoji = ViewBindings.findChildViewById(rootView, id);
      if (frustratedEmoji == null) {
        break missingId;
      }

      id = R.id.frustratedText;
      TextView frustratedText = ViewBindings.findChildViewById(rootView, id);
      if (frustratedText == null) {
        break missingId;
      }

      id = R.id.gratefulButton;
      LinearLayout gratefulButton = ViewBindings.findChildViewById(rootView, id);
      if (gratefulButton == null) {
        break missingId;
      }

      id = R.id.gratefulEmoji;
      ImageView gratefulEmoji = ViewBindings.findChildViewById(rootView, id);
      if (gratefulEmoji == null) {
        break missingId;
      }

      id = R.id.gratefulText;
      TextView gratefulText = ViewBindings.findChildViewById(rootView, id);
      if (gratefulText == null) {
        break missingId;
      }

      id = R.id.happyButton;
      LinearLayout happyButton = ViewBindings.findChildViewById(rootView, id);
      if (happyButton == null) {
        break missingId;
      }

      id = R.id.happyEmoji;
      ImageView happyEmoji = ViewBindings.findChildViewById(rootView, id);
      if (happyEmoji == null) {
        break missingId;
      }

      id = R.id.happyText;
      TextView happyText = ViewBindings.findChildViewById(rootView, id);
      if (happyText == null) {
        break missingId;
      }

      // The four intensity views are checked as separate lookups, and each is required. A missing
      // container is reported by its own id even if its children are missing as well.
      id = R.id.intensityContainer;
      LinearLayout intensityContainer = ViewBindings.findChildViewById(rootView, id);
      if (intensityContainer == null) {
        break missingId;
      }

      id = R.id.intensityEmoji;
      ImageView intensityEmoji = ViewBindings.findChildViewById(rootView, id);
      if (intensityEmoji == null) {
        break missingId;
      }

      id = R.id.intensityLabel;
      TextView intensityLabel = ViewBindings.findChildViewById(rootView, id);
      if (intensityLabel == null) {
        break missingId;
      }

      id = R.id.intensityValue;
      TextView intensityValue = ViewBindings.findChildViewById(rootView, id);
      if (intensityValue == null) {
        break missingId;
      }

      id = R.id.lonelyButton;
      LinearLayout lonelyButton = ViewBindings.findChildViewById(rootView, id);
      if (lonelyButton == null) {
        break missingId;
      }

      id = R.id.lonelyEmoji;
      ImageView lonelyEmoji = ViewBindings.findChildViewById(rootView, id);
      if (lonelyEmoji == null) {
        break missingId;
      }

      id = R.id.lonelyText;
      TextView lonelyText = ViewBindings.findChildViewById(rootView, id);
      if (lonelyText == null) {
        break missingId;
      }

      // This lookup is typed as EditText. A plain TextView carrying this id would fail the cast
      // rather than bind.
      id = R.id.notesInput;
      EditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }

      id = R.id.notesLabel;
      TextView notesLabel = ViewBindings.findChildViewById(rootView, id);
      if (notesLabel == null) {
        break missingId;
      }

      id = R.id.overwhelmedButton;
      LinearLayout overwhelmedButton = ViewBindings.findChildViewById(rootView, id);
      if (overwhelmedButton == null) {
        break missingId;
      }

      id = R.id.overwhelmedEmoji;
      ImageView overwhelmedEmoji = ViewBindings.findChildViewById(rootView, id);
      if (overwhelmedEmoji == null) {
        break missingId;
      }

      id = R.id.overwhelmedText;
      TextView overwhelmedText = ViewBindings.findChildViewById(rootView, id);
      if (overwhelmedText == null) {
        break missingId;
      }

      id = R.id.relaxedButton;
      LinearLayout relaxedButton = ViewBindings.findChildViewById(rootView, id);
      if (relaxedButton == null) {
        break missingId;
      }

      id = R.id.relaxedEmoji;
      ImageView relaxedEmoji = ViewBindings.findChildViewById(rootView, id);
      if (relaxedEmoji == null) {
        break missingId;
      }

      id = R.id.relaxedText;
      TextView relaxedText = ViewBindings.findChildViewById(rootView, id);
      if (relaxedText == null) {
        break missingId;
      }

      id = R.id.sadButton;
      LinearLayout sadButton = ViewBindings.findChildViewById(rootView, id);
      if (sadButton == null) {
        break missingId;
      }

      id = R.id.sadEmoji;
      ImageView sadEmoji = ViewBindings.findChildViewById(rootView, id);
      if (sadEmoji == null) {
        break missingId;
      }

      id = R.id.sadText;
      TextView sadText = ViewBindings.findChildViewById(rootView, id);
      if (sadText == null) {
        break missingId;
      }

      id = R.id.stressedButton;
      LinearLayout stressedButton = ViewBindings.findChildViewById(rootView, id);
      if (stressedButton == null) {
        break missingId;
      }

      id = R.id.stressedEmoji;
      ImageView stressedEmoji = ViewBindings.findChildViewById(rootView, id);
      if (stressedEmoji == null) {
        break missingId;
      }

      id = R.id.stressedText;
      TextView stressedText = ViewBindings.findChildViewById(rootView, id);
      if (stressedText == null) {
        break missingId;
      }

      id = R.id.tiredButton;
      LinearLayout tiredButton = ViewBindings.findChildViewById(rootView, id);
      if (tiredButton == null) {
        break missingId;
      }

      id = R.id.tiredEmoji;
      ImageView tiredEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tiredEmoji == null) {
        break missingId;
      }

      // This is the last lookup. If it passes, all 52 child references are non-null and the
      // constructor can be called.
      id = R.id.tiredText;
      TextView tiredText = ViewBindings.findChildViewById(rootView, id);
      if (tiredText == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view exception. The arguments must match the
      // constructor's parameter order exactly. Many of them share a type, so the compiler cannot
      // catch two same-typed views being swapped.
      return new ContentMoodBinding((LinearLayout) rootView, angryButton, angryEmoji, angryText,
          anxiousButton, anxiousEmoji, anxiousText, calmButton, calmEmoji, calmText, confusedButton,
          confusedEmoji, confusedText, contentButton, contentEmoji, contentText, excitedButton,
          excitedEmoji, excitedText, feelingLabel, frustratedButton, frustratedEmoji,
          frustratedText, gratefulButton, gratefulEmoji, gratefulText, happyButton, happyEmoji,
          happyText, intensityContainer, intensityEmoji, intensityLabel, intensityValue,
          lonelyButton, lonelyEmoji, lonelyText, notesInput, notesLabel, overwhelmedButton,
          overwhelmedEmoji, overwhelmedText, relaxedButton, relaxedEmoji, relaxedText, sadButton,
          sadEmoji, sadText, stressedButton, stressedEmoji, stressedText, tiredButton, tiredEmoji,
          tiredText);
    }
    // This point is reached only through a break, when id holds the lookup that failed.
    // getResourceName turns that integer into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partial binding is ever returned. The message names the one view that
    // was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
