/*
 * Binds a second BMI result header card of three label and value pairs: a seven-day average, a
 * goal and a status. inflate builds the tree and calls bind, which resolves the six text views in
 * declaration order. It breaks out on the first absent one and throws NullPointerException naming
 * it. The constructor is private, so bind is the only way to get an instance, and every field it
 * sets is non-null.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * View Binding for ContentWeightBmiResultHeader2.
 */
public final class ContentWeightBmiResultHeader2Binding implements ViewBinding {

    /**
     * Returned by getRoot; bind's cast requires the layout root to be a CardView.
     */
    private final CardView rootView;

    /**
     * Labels and values are bound as separate text views, so a pair is two independent fields,
     * with avg7DayValue as this one's partner.
     */
    @NonNull
    public final TextView avg7DayLabel;
    @NonNull
    public final TextView avg7DayValue;
    @NonNull
    public final TextView goalLabel;
    @NonNull
    public final TextView goalValue;
    @NonNull
    public final TextView statusLabel;
    @NonNull
    public final TextView statusValue;

    private ContentWeightBmiResultHeader2Binding(
            @NonNull CardView rootView,
            @NonNull TextView avg7DayLabel,
            @NonNull TextView avg7DayValue,
            @NonNull TextView goalLabel,
            @NonNull TextView goalValue,
            @NonNull TextView statusLabel,
            @NonNull TextView statusValue
    ) {
        this.rootView = rootView;
        this.avg7DayLabel = avg7DayLabel;
        this.avg7DayValue = avg7DayValue;
        this.goalLabel = goalLabel;
        this.goalValue = goalValue;
        this.statusLabel = statusLabel;
        this.statusValue = statusValue;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentWeightBmiResultHeader2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentWeightBmiResultHeader2Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so a non-null parent only supplies layout params; the manual
        // addView below requires parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.content_weight_bmi_result_header2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentWeightBmiResultHeader2Binding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out to the error below.
        int id;
        // Six lookups, each storing id first. If statusLabel is absent, the four before it
        // succeed, the break leaves id at R.id.statusLabel, and statusValue is never looked up.
        missingId: {
            id = R.id.avg7DayLabel;
            TextView avg7DayLabel = ViewBindings.findChildViewById(rootView, id);
            if (avg7DayLabel == null) {
                break missingId;
            }

            id = R.id.avg7DayValue;
            TextView avg7DayValue = ViewBindings.findChildViewById(rootView, id);
            if (avg7DayValue == null) {
                break missingId;
            }

            id = R.id.goalLabel;
            TextView goalLabel = ViewBindings.findChildViewById(rootView, id);
            if (goalLabel == null) {
                break missingId;
            }

            id = R.id.goalValue;
            TextView goalValue = ViewBindings.findChildViewById(rootView, id);
            if (goalValue == null) {
                break missingId;
            }

            id = R.id.statusLabel;
            TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }

            id = R.id.statusValue;
            TextView statusValue = ViewBindings.findChildViewById(rootView, id);
            if (statusValue == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null views.
            return new ContentWeightBmiResultHeader2Binding((CardView) rootView, avg7DayLabel,
                    avg7DayValue, goalLabel, goalValue, statusLabel, statusValue);
        }
        // The message carries the resource name of the first absent view, not its integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
