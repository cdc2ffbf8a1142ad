/*
 * Binds the weight entry layout: three EnterVitalsView inputs for weight and height in feet and
 * inches, a BMI value text with its section label and containers, and four range views, each
 * paired with its own LinearLayout container. inflate builds the tree and delegates to bind, which
 * checks all sixteen children in a fixed order before calling the private constructor. Any absent
 * child stops binding with a NullPointerException that names it, so callers get either a fully
 * populated binding or none. The root is cast to LinearLayout, so the layout's top element must be
 * that class.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EnterVitalsView;

/**
 * View Binding for ContentWeight.
 */
public final class ContentWeightBinding implements ViewBinding {

    /**
     * The LinearLayout given to bind; getRoot returns this same instance.
     */
    private final LinearLayout rootView;

    /**
     * Holds the BMI display; bmiRangesContainer below is a separate container for the range rows.
     */
    @NonNull
    public final LinearLayout bmiDisplayContainer;
    @NonNull
    public final LinearLayout bmiRangesContainer;
    @NonNull
    public final TextView bmiSectionLabel;
    @NonNull
    public final TextView bmiValueText;
    /**
     * Height is taken in two inputs, feet here and inches in heightInchesInput, while weightInput
     * is a third input of the same class.
     */
    @NonNull
    public final EnterVitalsView heightFeetInput;
    @NonNull
    public final EnterVitalsView heightInchesInput;
    @NonNull
    public final TextView heightLabel;
    /**
     * Typed as plain View, so bind checks only that a view with this id exists, not its class; the
     * same holds for obeseRange, overRange and underRange.
     */
    @NonNull
    public final View normalRange;
    /**
     * Each range view has a matching container field: normalRange with normalRangeContainer, and
     * likewise for obese, over and under.
     */
    @NonNull
    public final LinearLayout normalRangeContainer;
    @NonNull
    public final View obeseRange;
    @NonNull
    public final LinearLayout obeseRangeContainer;
    @NonNull
    public final View overRange;
    @NonNull
    public final LinearLayout overRangeContainer;
    @NonNull
    public final View underRange;
    @NonNull
    public final LinearLayout underRangeContainer;
    @NonNull
    public final EnterVitalsView weightInput;

    /**
     * Takes seventeen arguments in field order, the root first; bind passes them by position, so
     * two arguments of the same type, such as the three EnterVitalsView inputs, could be swapped
     * without a compile error and end up on the wrong fields.
     */
    private ContentWeightBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout bmiDisplayContainer,
            @NonNull LinearLayout bmiRangesContainer,
            @NonNull TextView bmiSectionLabel,
            @NonNull TextView bmiValueText,
            @NonNull EnterVitalsView heightFeetInput,
            @NonNull EnterVitalsView heightInchesInput,
            @NonNull TextView heightLabel,
            @NonNull View normalRange,
            @NonNull LinearLayout normalRangeContainer,
            @NonNull View obeseRange,
            @NonNull LinearLayout obeseRangeContainer,
            @NonNull View overRange,
            @NonNull LinearLayout overRangeContainer,
            @NonNull View underRange,
            @NonNull LinearLayout underRangeContainer,
            @NonNull EnterVitalsView weightInput
    ) {
        this.rootView = rootView;
        this.bmiDisplayContainer = bmiDisplayContainer;
        this.bmiRangesContainer = bmiRangesContainer;
        this.bmiSectionLabel = bmiSectionLabel;
        this.bmiValueText = bmiValueText;
        this.heightFeetInput = heightFeetInput;
        this.heightInchesInput = heightInchesInput;
        this.heightLabel = heightLabel;
        this.normalRange = normalRange;
        this.normalRangeContainer = normalRangeContainer;
        this.obeseRange = obeseRange;
        this.obeseRangeContainer = obeseRangeContainer;
        this.overRange = overRange;
        this.overRangeContainer = overRangeContainer;
        this.underRange = underRange;
        this.underRangeContainer = underRangeContainer;
        this.weightInput = weightInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentWeightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, leaving the root without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentWeightBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // A non-null parent supplies layout params even though attachToRoot is false; attaching is
        // done below and calls addView on parent, so attachToParent true requires one.
        View root = inflater.inflate(R.layout.content_weight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentWeightBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out to the error below.
        int id;
        // Sixteen lookups run in declaration order. If only weightInput is absent, the fifteen
        // before it all succeed, and the break leaves id at R.id.weightInput for the error
        // message.
        missingId: {
            id = R.id.bmiDisplayContainer;
            LinearLayout bmiDisplayContainer = ViewBindings.findChildViewById(rootView, id);
            if (bmiDisplayContainer == null) {
                break missingId;
            }

            id = R.id.bmiRangesContainer;
            LinearLayout bmiRangesContainer = ViewBindings.findChildViewById(rootView, id);
            if (bmiRangesContainer == null) {
                break missingId;
            }

            id = R.id.bmiSectionLabel;
            TextView bmiSectionLabel = ViewBindings.findChildViewById(rootView, id);
            if (bmiSectionLabel == null) {
                break missingId;
            }

            id = R.id.bmiValueText;
            TextView bmiValueText = ViewBindings.findChildViewById(rootView, id);
            if (bmiValueText == null) {
                break missingId;
            }

            id = R.id.heightFeetInput;
            EnterVitalsView heightFeetInput = ViewBindings.findChildViewById(rootView, id);
            if (heightFeetInput == null) {
                break missingId;
            }

            id = R.id.heightInchesInput;
            EnterVitalsView heightInchesInput = ViewBindings.findChildViewById(rootView, id);
            if (heightInchesInput == null) {
                break missingId;
            }

            id = R.id.heightLabel;
            TextView heightLabel = ViewBindings.findChildViewById(rootView, id);
            if (heightLabel == null) {
                break missingId;
            }

            id = R.id.normalRange;
            // As a plain View, this lookup cannot fail on class, only when the id is absent.
            View normalRange = ViewBindings.findChildViewById(rootView, id);
            if (normalRange == null) {
                break missingId;
            }

            id = R.id.normalRangeContainer;
            LinearLayout normalRangeContainer = ViewBindings.findChildViewById(rootView, id);
            if (normalRangeContainer == null) {
                break missingId;
            }

            id = R.id.obeseRange;
            View obeseRange = ViewBindings.findChildViewById(rootView, id);
            if (obeseRange == null) {
                break missingId;
            }

            id = R.id.obeseRangeContainer;
            LinearLayout obeseRangeContainer = ViewBindings.findChildViewById(rootView, id);
            if (obeseRangeContainer == null) {
                break missingId;
            }

            id = R.id.overRange;
            View overRange = ViewBindings.findChildViewById(rootView, id);
            if (overRange == null) {
                break missingId;
            }

            id = R.id.overRangeContainer;
            LinearLayout overRangeContainer = ViewBindings.findChildViewById(rootView, id);
            if (overRangeContainer == null) {
                break missingId;
            }

            id = R.id.underRange;
            View underRange = ViewBindings.findChildViewById(rootView, id);
            if (underRange == null) {
                break missingId;
            }

            id = R.id.underRangeContainer;
            LinearLayout underRangeContainer = ViewBindings.findChildViewById(rootView, id);
            if (underRangeContainer == null) {
                break missingId;
            }

            id = R.id.weightInput;
            EnterVitalsView weightInput = ViewBindings.findChildViewById(rootView, id);
            if (weightInput == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null; the LinearLayout cast fails with
            // ClassCastException if the root is another class.
            return new ContentWeightBinding((LinearLayout) rootView, bmiDisplayContainer,
                    bmiRangesContainer, bmiSectionLabel, bmiValueText, heightFeetInput,
                    heightInchesInput, heightLabel, normalRange, normalRangeContainer, obeseRange,
                    obeseRangeContainer, overRange, overRangeContainer, underRange,
                    underRangeContainer, weightInput);
        }
        // The resource name from the view's Resources turns the numeric id into a readable one for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
