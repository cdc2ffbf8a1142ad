/*
 * Binds the second water result header card: a daily goal and an average, each shown as a label
 * and value pair of text views. inflate builds the view tree and passes it to bind. bind finds the
 * four children in turn, fails on the first absent one, and only then builds the binding.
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
 * View Binding for ContentWaterResultHeader2.
 */
public final class ContentWaterResultHeader2Binding implements ViewBinding {

    /**
     * Held so getRoot can return the card that bind received; the cast in bind requires it to be a
     * CardView.
     */
    private final CardView rootView;

    @NonNull
    public final TextView avgLabel;
    @NonNull
    public final TextView avgValue;
    @NonNull
    public final TextView dailyGoalLabel;
    @NonNull
    public final TextView dailyGoalValue;

    private ContentWaterResultHeader2Binding(
            @NonNull CardView rootView,
            @NonNull TextView avgLabel,
            @NonNull TextView avgValue,
            @NonNull TextView dailyGoalLabel,
            @NonNull TextView dailyGoalValue
    ) {
        this.rootView = rootView;
        this.avgLabel = avgLabel;
        this.avgValue = avgValue;
        this.dailyGoalLabel = dailyGoalLabel;
        this.dailyGoalValue = dailyGoalValue;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentWaterResultHeader2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root carries no parent layout params until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentWaterResultHeader2Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only shapes layout params here; adding to it happens below, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.content_water_result_header2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentWaterResultHeader2Binding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out to the error below.
        int id;
        // Each step stores the id before the lookup, so a break reports the right view. For
        // example, with avgLabel and avgValue present but dailyGoalLabel absent, the break leaves
        // id at R.id.dailyGoalLabel, and dailyGoalValue is skipped.
        missingId: {
            id = R.id.avgLabel;
            TextView avgLabel = ViewBindings.findChildViewById(rootView, id);
            if (avgLabel == null) {
                break missingId;
            }

            id = R.id.avgValue;
            TextView avgValue = ViewBindings.findChildViewById(rootView, id);
            if (avgValue == null) {
                break missingId;
            }

            id = R.id.dailyGoalLabel;
            TextView dailyGoalLabel = ViewBindings.findChildViewById(rootView, id);
            if (dailyGoalLabel == null) {
                break missingId;
            }

            id = R.id.dailyGoalValue;
            TextView dailyGoalValue = ViewBindings.findChildViewById(rootView, id);
            if (dailyGoalValue == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null views.
            return new ContentWaterResultHeader2Binding(
                    (CardView) rootView, avgLabel, avgValue, dailyGoalLabel, dailyGoalValue);
        }
        // The error names the resource rather than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
