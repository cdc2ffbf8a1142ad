/*
 * Binds the content_mood_result_top_middle layout, whose root is a CardView with 44 required
 * children, into one object with a typed final field for each child. Besides an empty-state block,
 * a life-impact row and a title, the children form five factor groups: activity, blood pressure,
 * blood sugar, food and sleep. Each group has the same seven parts, and its add button is an
 * included layout held as a nested ViewMoodAddButtonBinding. The inflate overloads end in bind,
 * which checks every id in a fixed order and either returns a complete instance or throws a
 * NullPointerException naming the first missing id.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.belrebex.wehealthnew.R;

/**
 * Instances come only from bind, so each of the 44 view fields is final and non-null. Holding the
 * binding keeps all these views reachable for as long as the binding itself is referenced.
 */
public final class ContentMoodResultTopMiddleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the only Button in the binding. If the view under this id is not a Button or a
   * subclass of it, the assignment in bind throws ClassCastException, because findChildViewById
   * returns whatever type the caller's variable asks for.
   */
  @NonNull
  public final Button addVitalsButton;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass of it.
   * Like every other field here, it is required, and bind fails if the layout lacks it.
   */
  @NonNull
  public final LinearLayout emptyStateContainer;

  /**
   * Together with emptyStateTitle and the container above, this is one of the four empty-state
   * views checked at the start of bind. A layout missing any of them is reported before any factor
   * view is examined.
   */
  @NonNull
  public final TextView emptyStateMessage;

  @NonNull
  public final TextView emptyStateTitle;

  /**
   * This field holds the binding of the included layout, not a View. bind creates it right after
   * the included root is found, and all five factor groups use this same type for their add
   * button.
   */
  @NonNull
  public final ViewMoodAddButtonBinding factorActivityAddButton;

  /**
   * Each factor group's container is a LinearLayout, separate from its value container. bind
   * checks a group's container straight after that group's add button, so a missing add button
   * hides a missing container.
   */
  @NonNull
  public final LinearLayout factorActivityContainer;

  @NonNull
  public final TextView factorActivityLabel;

  /**
   * The RoundCornerProgressBar type comes from the round-corner progress bar library. Each of the
   * five groups has one, and bind finds it the same way as the plain views.
   */
  @NonNull
  public final RoundCornerProgressBar factorActivityProgress;

  /**
   * The factor trend fields are TextViews, unlike lifeImpactTrend, which is an ImageView. Code
   * written for one kind of trend field therefore cannot be reused unchanged for the other.
   */
  @NonNull
  public final TextView factorActivityTrend;

  @NonNull
  public final TextView factorActivityValue;

  /**
   * This is the last of the activity group's seven views. Its lookup is the one that ends the
   * group in bind, before the blood pressure group starts.
   */
  @NonNull
  public final LinearLayout factorActivityValueContainer;

  @NonNull
  public final ViewMoodAddButtonBinding factorBloodPressureAddButton;

  @NonNull
  public final LinearLayout factorBloodPressureContainer;

  @NonNull
  public final TextView factorBloodPressureLabel;

  @NonNull
  public final RoundCornerProgressBar factorBloodPressureProgress;

  @NonNull
  public final TextView factorBloodPressureTrend;

  @NonNull
  public final TextView factorBloodPressureValue;

  @NonNull
  public final LinearLayout factorBloodPressureValueContainer;

  @NonNull
  public final ViewMoodAddButtonBinding factorBloodSugarAddButton;

  @NonNull
  public final LinearLayout factorBloodSugarContainer;

  @NonNull
  public final TextView factorBloodSugarLabel;

  @NonNull
  public final RoundCornerProgressBar factorBloodSugarProgress;

  @NonNull
  public final TextView factorBloodSugarTrend;

  @NonNull
  public final TextView factorBloodSugarValue;

  @NonNull
  public final LinearLayout factorBloodSugarValueContainer;

  @NonNull
  public final ViewMoodAddButtonBinding factorFoodAddButton;

  @NonNull
  public final LinearLayout factorFoodContainer;

  @NonNull
  public final TextView factorFoodLabel;

  @NonNull
  public final RoundCornerProgressBar factorFoodProgress;

  @NonNull
  public final TextView factorFoodTrend;

  @NonNull
  public final TextView factorFoodValue;

  @NonNull
  public final LinearLayout factorFoodValueContainer;

  @NonNull
  public final ViewMoodAddButtonBinding factorSleepAddButton;

  @NonNull
  public final LinearLayout factorSleepContainer;

  @NonNull
  public final TextView factorSleepLabel;

  @NonNull
  public final RoundCornerProgressBar factorSleepProgress;

  @NonNull
  public final TextView factorSleepTrend;

  @NonNull
  public final TextView factorSleepValue;

  @NonNull
  public final LinearLayout factorSleepValueContainer;

  /**
   * Required like every other view. bind looks it up only after all five factor groups, so a
   * missing factorsContainer is reported only when every factor view is present.
   */
  @NonNull
  public final LinearLayout factorsContainer;

  @NonNull
  public final TextView lifeImpactLabel;

  /**
   * The only ImageView field in this binding. If the layout uses another view type for this id,
   * bind throws ClassCastException at the assignment instead of the missing-view error.
   */
  @NonNull
  public final ImageView lifeImpactTrend;

  @NonNull
  public final TextView lifeImpactValue;

  /**
   * This is the final lookup in bind. Its absence is reported only when all 43 earlier views were
   * found.
   */
  @NonNull
  public final TextView moodFactorsTitle;

  /**
   * Called only from bind after all 44 lookups succeed. The parameters are sorted by id name, with
   * uppercase before lowercase, so factorSleep comes before factorsContainer. The five add-button
   * parameters take the nested bindings, not raw views.
   */
  private ContentMoodResultTopMiddleBinding(@NonNull CardView rootView,
      @NonNull Button addVitalsButton, @NonNull LinearLayout emptyStateContainer,
      @NonNull TextView emptyStateMessage, @NonNull TextView emptyStateTitle,
      @NonNull ViewMoodAddButtonBinding factorActivityAddButton,
      @NonNull LinearLayout factorActivityContainer, @NonNull TextView factorActivityLabel,
      @NonNull RoundCornerProgressBar factorActivityProgress, @NonNull TextView factorActivityTrend,
      @NonNull TextView factorActivityValue, @NonNull LinearLayout factorActivityValueContainer,
      @NonNull ViewMoodAddButtonBinding factorBloodPressureAddButton,
      @NonNull LinearLayout factorBloodPressureContainer,
      @NonNull TextView factorBloodPressureLabel,
      @NonNull RoundCornerProgressBar factorBloodPressureProgress,
      @NonNull TextView factorBloodPressureTrend, @NonNull TextView factorBloodPressureValue,
      @NonNull LinearLayout factorBloodPressureValueContainer,
      @NonNull ViewMoodAddButtonBinding factorBloodSugarAddButton,
      @NonNull LinearLayout factorBloodSugarContainer, @NonNull TextView factorBloodSugarLabel,
      @NonNull RoundCornerProgressBar factorBloodSugarProgress,
      @NonNull TextView factorBloodSugarTrend, @NonNull TextView factorBloodSugarValue,
      @NonNull LinearLayout factorBloodSugarValueContainer,
      @NonNull ViewMoodAddButtonBinding factorFoodAddButton,
      @NonNull LinearLayout factorFoodContainer, @NonNull TextView factorFoodLabel,
      @NonNull RoundCornerProgressBar factorFoodProgress, @NonNull TextView factorFoodTrend,
      @NonNull TextView factorFoodValue, @NonNull LinearLayout factorFoodValueContainer,
      @NonNull ViewMoodAddButtonBinding factorSleepAddButton,
      @NonNull LinearLayout factorSleepContainer, @NonNull TextView factorSleepLabel,
      @NonNull RoundCornerProgressBar factorSleepProgress, @NonNull TextView factorSleepTrend,
      @NonNull TextView factorSleepValue, @NonNull LinearLayout factorSleepValueContainer,
      @NonNull LinearLayout factorsContainer, @NonNull TextView lifeImpactLabel,
      @NonNull ImageView lifeImpactTrend, @NonNull TextView lifeImpactValue,
      @NonNull TextView moodFactorsTitle) {
    // The references are stored as they are given. The binding points into the same view tree that
    // was inflated or passed to bind, so changes made through a field show up in that tree.
    this.rootView = rootView;
    this.addVitalsButton = addVitalsButton;
    this.emptyStateContainer = emptyStateContainer;
    this.emptyStateMessage = emptyStateMessage;
    this.emptyStateTitle = emptyStateTitle;
    this.factorActivityAddButton = factorActivityAddButton;
    this.factorActivityContainer = factorActivityContainer;
    this.factorActivityLabel = factorActivityLabel;
    this.factorActivityProgress = factorActivityProgress;
    this.factorActivityTrend = factorActivityTrend;
    this.factorActivityValue = factorActivityValue;
    this.factorActivityValueContainer = factorActivityValueContainer;
    this.factorBloodPressureAddButton = factorBloodPressureAddButton;
    this.factorBloodPressureContainer = factorBloodPressureContainer;
    this.factorBloodPressureLabel = factorBloodPressureLabel;
    this.factorBloodPressureProgress = factorBloodPressureProgress;
    this.factorBloodPressureTrend = factorBloodPressureTrend;
    this.factorBloodPressureValue = factorBloodPressureValue;
    this.factorBloodPressureValueContainer = factorBloodPressureValueContainer;
    this.factorBloodSugarAddButton = factorBloodSugarAddButton;
    this.factorBloodSugarContainer = factorBloodSugarContainer;
    this.factorBloodSugarLabel = factorBloodSugarLabel;
    this.factorBloodSugarProgress = factorBloodSugarProgress;
    this.factorBloodSugarTrend = factorBloodSugarTrend;
    this.factorBloodSugarValue = factorBloodSugarValue;
    this.factorBloodSugarValueContainer = factorBloodSugarValueContainer;
    this.factorFoodAddButton = factorFoodAddButton;
    this.factorFoodContainer = factorFoodContainer;
    this.factorFoodLabel = factorFoodLabel;
    this.factorFoodProgress = factorFoodProgress;
    this.factorFoodTrend = factorFoodTrend;
    this.factorFoodValue = factorFoodValue;
    this.factorFoodValueContainer = factorFoodValueContainer;
    this.factorSleepAddButton = factorSleepAddButton;
    this.factorSleepContainer = factorSleepContainer;
    this.factorSleepLabel = factorSleepLabel;
    this.factorSleepProgress = factorSleepProgress;
    this.factorSleepTrend = factorSleepTrend;
    this.factorSleepValue = factorSleepValue;
    this.factorSleepValueContainer = factorSleepValueContainer;
    this.factorsContainer = factorsContainer;
    this.lifeImpactLabel = lifeImpactLabel;
    this.lifeImpactTrend = lifeImpactTrend;
    this.lifeImpactValue = lifeImpactValue;
    this.moodFactorsTitle = moodFactorsTitle;
  }

  /**
   * Returns the CardView that bind cast from its argument, the same object the caller inflated or
   * passed in.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMoodResultTopMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and is not attached.
    // The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMoodResultTopMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, which would then return the parent instead
    // of the new root. The parent is used only for layout parameters, and the attach is done just
    // below.
    View root = inflater.inflate(R.layout.content_mood_result_top_middle, parent, false);
    if (attachToParent) {
      // Attaching before bind does not affect the lookups, which search under root, not under
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that already contains these ids. The order of the lookups below decides which
   * id is reported when several are absent.
   */
  @NonNull
  public static ContentMoodResultTopMiddleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // Every break jumps past the return to the error path at the end. Leaving this block without
    // returning therefore always means that a lookup failed.
    missingId: {
      // The empty-state views come first, starting with the button. The variable id is reassigned
      // before each lookup, so at any break it names the view that failed.
      id = R.id.addVitalsButton;
      Button addVitalsButton = ViewBindings.findChildViewById(rootView, id);
      if (addVitalsButton == null) {
        break missingId;
      }

      id = R.id.emptyStateContainer;
      LinearLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.emptyStateMessage;
      TextView emptyStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateMessage == null) {
        break missingId;
      }

      id = R.id.emptyStateTitle;
      TextView emptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      // Looked up as a plain View because its children are bound by ViewMoodAddButtonBinding.bind
      // in the next step.
      id = R.id.factorActivityAddButton;
      View factorActivityAddButton = ViewBindings.findChildViewById(rootView, id);
      if (factorActivityAddButton == null) {
        break missingId;
      }
      // The nested bind runs before the rest of this group is checked. Any exception it throws
      // surfaces before the later ids are looked at, and its result is kept in
      // binding_factorActivityAddButton for the constructor.
      ViewMoodAddButtonBinding binding_factorActivityAddButton = ViewMoodAddButtonBinding.bind(factorActivityAddButton);

      id = R.id.factorActivityContainer;
      LinearLayout factorActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (factorActivityContainer == null) {
        break missingId;
      }

      id = R.id.factorActivityLabel;
      TextView factorActivityLabel = ViewBindings.findChildViewById(rootView, id);
      if (factorActivityLabel == null) {
        break missingId;
      }

      id = R.id.factorActivityProgress;
      RoundCornerProgressBar factorActivityProgress = ViewBindings.findChildViewById(rootView, id);
      if (factorActivityProgress == null) {
        break missingId;
      }

      id = R.id.factorActivityTrend;
      TextView factorActivityTrend = ViewBindings.findChildViewById(rootView, id);
      if (factorActivityTrend == null) {
        break missingId;
      }

      id = R.id.factorActivityValue;
      TextView factorActivityValue = ViewBindings.findChildViewById(rootView, id);
      if (factorActivityValue == null) {
        break missingId;
      }

      id = R.id.factorActivityValueContainer;
      LinearLayout factorActivityValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (factorActivityValueContainer == null) {
        break missingId;
      }

      // The blood pressure group uses the same seven lookups in the same order as the activity
      // group. Its add button is again wrapped before the container is checked.
      id = R.id.factorBloodPressureAddButton;
      View factorBloodPressureAddButton = ViewBindings.findChildViewById(rootView, id);
      if (factorBloodPressureAddButton == null) {
        break missingId;
      }
      // A second, separate ViewMoodAddButtonBinding. Each factor group gets its own nested binding
      // over its own included root, so the five add buttons share no views.
      ViewMoodAddButtonBinding binding_factorBloodPressureAddButton = ViewMoodAddButtonBinding.bind(factorBloodPressureAddButton);

      id = R.id.factorBloodPressureContainer;
      LinearLayout factorBloodPressureContainer = ViewBindings.findChildViewById(rootView, id);
      if (factorBloodPressureContainer == null) {
        break missingId;
      }

      id = R.id.factorBloodPressureLabel;
      TextView factorBloodPressureLabel = ViewBindings.findChildViewById(rootView, id);
      if (factorBloodPressureLabel == null) {
        break missingId;
      }

      id = R.id.factorBloodPressureProgress;
      RoundCornerProgressBar factorBloodPressureProgress = ViewBindings.findChildViewById(rootView, id);
      if (factorBloodPressureProgress == null) {
        break missingId;
      }

      id = R.id.factorBloodPressureTrend;
      TextView factorBloodPressureTrend = ViewBindings.findChildViewById(rootView, id);
      if (factorBloodPressureTrend == null) {
        break missingId;
      }

      id = R.id.factorBloodPressureValue;
      TextView factorBloodPressureValue = ViewBindings.findChildViewById(rootView, id);
      if (factorBloodPressureValue == null) {
        break missingId;
      }

      id = R.id.factorBloodPressureValueContainer;
      LinearLayout factorBloodPressureValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (factorBloodPressureValueContainer == null) {
        break missingId;
      }

      // The blood sugar group follows the same pattern: add button, container, label, progress,
      // trend, value, value container.
      id = R.id.factorBloodSugarAddButton;
      View factorBloodSugarAddButton = ViewBindings.findChildViewById(rootView, id);
      if (factorBloodSugarAddButton == null) {
        break missingId;
      }
      ViewMoodAddButtonBinding binding_factorBloodSugarAddButton = ViewMoodAddButtonBinding.bind(factorBloodSugarAddButton);

      id = R.id.factorBloodSugarContainer;
      LinearLayout factorBloodSugarContainer = ViewBindings.findChildViewById(rootView, id);
      if (factorBloodSugarContainer == null) {
        break missingId;
      }

      id = R.id.factorBloodSugarLabel;
      TextView factorBloodSugarLabel = ViewBindings.findChildViewById(rootView, id);
      if (factorBloodSugarLabel == null) {
        break missingId;
      }

      id = R.id.factorBloodSugarProgress;
      RoundCornerProgressBar factorBloodSugarProgress = ViewBindings.findChildViewById(rootView, id);
      if (factorBloodSugarProgress == null) {
        break missingId;
      }

      id = R.id.factorBloodSugarTrend;
      TextView factorBloodSugarTrend = ViewBindings.findChildViewById(rootView, id);
      if (factorBloodSugarTrend == null) {
        break missingId;
      }

      id = R.id.factorBloodSugarValue;
      TextView factorBloodSugarValue = ViewBindings.findChildViewById(rootView, id);
      if (factorBloodSugarValue == null) {
        break missingId;
      }

      id = R.id.factorBloodSugarValueContainer;
      LinearLayout factorBloodSugarValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (factorBloodSugarValueContainer == null) {
        break missingId;
      }

      // The food group starts here with the same seven-step pattern and its own nested add-button
      // binding.
      id = R.id.factorFoodAddButton;
      View factorFoodAddButton = ViewBindings.findChildViewById(rootView, id);
      if (factorFoodAddButton == null) {
        break missingId;
      }
      ViewMoodAddButtonBinding binding_factorFoodAddButton = ViewMoodAddButtonBinding.bind(factorFoodAddButton);

      id = R.id.factorFoodContainer;
      LinearLayout factorFoodContainer = ViewBindings.findChildViewById(rootView, id);
      if (factorFoodContainer == null) {
        break missingId;
      }

      id = R.id.factorFoodLabel;
      TextView factorFoodLabel = ViewBindings.findChildViewById(rootView, id);
      if (factorFoodLabel == null) {
        break missingId;
      }

      id = R.id.factorFoodProgress;
      RoundCornerProgressBar factorFoodProgress = ViewBindings.findChildViewById(rootView, id);
      if (factorFoodProgress == null) {
        break missingId;
      }

      id = R.id.factorFoodTrend;
      TextView factorFoodTrend = ViewBindings.findChildViewById(rootView, id);
      if (factorFoodTrend == null) {
        break missingId;
      }

      id = R.id.factorFoodValue;
      TextView factorFoodValue = ViewBindings.findChildViewById(rootView, id);
      if (factorFoodValue == null) {
        break missingId;
      }

      id = R.id.factorFoodValueContainer;
      LinearLayout factorFoodValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (factorFoodValueContainer == null) {
        break missingId;
      }

      // The sleep group is the last factor group and has the same seven steps.
      id = R.id.factorSleepAddButton;
      View factorSleepAddButton = ViewBindings.findChildViewById(rootView, id);
      if (factorSleepAddButton == null) {
        break missingId;
      }
      ViewMoodAddButtonBinding binding_factorSleepAddButton = ViewMoodAddButtonBinding.bind(factorSleepAddButton);

      id = R.id.factorSleepContainer;
      LinearLayout factorSleepContainer = ViewBindings.findChildViewById(rootView, id);
      if (factorSleepContainer == null) {
        break missingId;
      }

      id = R.id.factorSleepLabel;
      TextView factorSleepLabel = ViewBindings.findChildViewById(rootView, id);
      if (factorSleepLabel == null) {
        break missingId;
      }

      id = R.id.factorSleepProgress;
      RoundCornerProgressBar factorSleepProgress = ViewBindings.findChildViewById(rootView, id);
      if (factorSleepProgress == null) {
        break missingId;
      }

      id = R.id.factorSleepTrend;
      TextView factorSleepTrend = ViewBindings.findChildViewById(rootView, id);
      if (factorSleepTrend == null) {
        break missingId;
      }

      id = R.id.factorSleepValue;
      TextView factorSleepValue = ViewBindings.findChildViewById(rootView, id);
      if (factorSleepValue == null) {
        break missingId;
      }

      id = R.id.factorSleepValueContainer;
      LinearLayout factorSleepValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (factorSleepValueContainer == null) {
        break missingId;
      }

      // The last five lookups belong to no factor group, so a missing one is reported only after
      // every factor view has been found.
      id = R.id.factorsContainer;
      LinearLayout factorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (factorsContainer == null) {
        break missingId;
      }

      id = R.id.lifeImpactLabel;
      TextView lifeImpactLabel = ViewBindings.findChildViewById(rootView, id);
      if (lifeImpactLabel == null) {
        break missingId;
      }

      id = R.id.lifeImpactTrend;
      ImageView lifeImpactTrend = ViewBindings.findChildViewById(rootView, id);
      if (lifeImpactTrend == null) {
        break missingId;
      }

      id = R.id.lifeImpactValue;
      TextView lifeImpactValue = ViewBindings.findChildViewById(rootView, id);
      if (lifeImpactValue == null) {
        break missingId;
      }

      id = R.id.moodFactorsTitle;
      TextView moodFactorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (moodFactorsTitle == null) {
        break missingId;
      }

      // All 44 children were found. The cast of the root to CardView throws ClassCastException if
      // the layout root is some other view type.
      return new ContentMoodResultTopMiddleBinding((CardView) rootView, addVitalsButton,
          emptyStateContainer, emptyStateMessage, emptyStateTitle, binding_factorActivityAddButton,
          factorActivityContainer, factorActivityLabel, factorActivityProgress, factorActivityTrend,
          factorActivityValue, factorActivityValueContainer, binding_factorBloodPressureAddButton,
          factorBloodPressureContainer, factorBloodPressureLabel, factorBloodPressureProgress,
          factorBloodPressureTrend, factorBloodPressureValue, factorBloodPressureValueContainer,
          binding_factorBloodSugarAddButton, factorBloodSugarContainer, factorBloodSugarLabel,
          factorBloodSugarProgress, factorBloodSugarTrend, factorBloodSugarValue,
          factorBloodSugarValueContainer, binding_factorFoodAddButton, factorFoodContainer,
          factorFoodLabel, factorFoodProgress, factorFoodTrend, factorFoodValue,
          factorFoodValueContainer, binding_factorSleepAddButton, factorSleepContainer,
          factorSleepLabel, factorSleepProgress, factorSleepTrend, factorSleepValue,
          factorSleepValueContainer, factorsContainer, lifeImpactLabel, lifeImpactTrend,
          lifeImpactValue, moodFactorsTitle);
    }
    // Suppose factorFoodTrend is missing. id still holds R.id.factorFoodTrend when the break
    // fires, and the food value lookups, the whole sleep group and the final five lookups are
    // skipped. getResourceName then turns the int into a readable name like
    // <package>:id/factorFoodTrend.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind declare no throws clause. A layout missing any
    // required id fails at bind time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
