/*
 * Binds a BMI result header whose LinearLayout root holds BMI and weight values, each with a unit
 * text view. inflate passes the inflated tree to bind, which resolves the four children in order.
 * bind throws on the first one it cannot find and builds the binding only when all four are
 * present.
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

/**
 * View Binding for ContentWeightBmiResultHeader1.
 */
public final class ContentWeightBmiResultHeader1Binding implements ViewBinding {

    /**
     * The root given to bind; the cast there requires a LinearLayout.
     */
    private final LinearLayout rootView;

    @NonNull
    public final TextView bmiUnit;
    @NonNull
    public final TextView bmiValue;
    @NonNull
    public final TextView weightUnit;
    @NonNull
    public final TextView weightValue;

    private ContentWeightBmiResultHeader1Binding(
            @NonNull LinearLayout rootView,
            @NonNull TextView bmiUnit,
            @NonNull TextView bmiValue,
            @NonNull TextView weightUnit,
            @NonNull TextView weightValue
    ) {
        this.rootView = rootView;
        this.bmiUnit = bmiUnit;
        this.bmiValue = bmiValue;
        this.weightUnit = weightUnit;
        this.weightValue = weightValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentWeightBmiResultHeader1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentWeightBmiResultHeader1Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent shapes layout params only; the addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.content_weight_bmi_result_header1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentWeightBmiResultHeader1Binding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out to the error below.
        int id;
        // Order is bmiUnit, bmiValue, weightUnit, weightValue. With bmiUnit absent, the block
        // exits at once with id at R.id.bmiUnit, and no other lookup runs.
        missingId: {
            id = R.id.bmiUnit;
            TextView bmiUnit = ViewBindings.findChildViewById(rootView, id);
            if (bmiUnit == null) {
                break missingId;
            }

            id = R.id.bmiValue;
            TextView bmiValue = ViewBindings.findChildViewById(rootView, id);
            if (bmiValue == null) {
                break missingId;
            }

            id = R.id.weightUnit;
            TextView weightUnit = ViewBindings.findChildViewById(rootView, id);
            if (weightUnit == null) {
                break missingId;
            }

            id = R.id.weightValue;
            TextView weightValue = ViewBindings.findChildViewById(rootView, id);
            if (weightValue == null) {
                break missingId;
            }

            // Reached only when all four text views were found; a non-LinearLayout root makes the
            // cast throw ClassCastException.
            return new ContentWeightBmiResultHeader1Binding((LinearLayout) rootView, bmiUnit,
                    bmiValue, weightUnit, weightValue);
        }
        // Converts the id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
