/*
 * Wraps an inflated water result header card and exposes its four text views as typed fields. Both
 * inflate overloads end in bind, which can also be handed a view inflated elsewhere. bind finds
 * every required child before it calls the private constructor, so a returned binding never has a
 * null field.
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
 * View Binding for ContentWaterResultHeader1.
 */
public final class ContentWaterResultHeader1Binding implements ViewBinding {

    /**
     * Root of the layout; bind casts the given view to CardView, so a root of another type fails
     * there with ClassCastException.
     */
    private final CardView rootView;

    @NonNull
    public final TextView cupsTodayLabel;
    @NonNull
    public final TextView cupsTodayValue;
    @NonNull
    public final TextView waterIntakeLabel;
    @NonNull
    public final TextView waterIntakeValue;

    private ContentWaterResultHeader1Binding(
            @NonNull CardView rootView,
            @NonNull TextView cupsTodayLabel,
            @NonNull TextView cupsTodayValue,
            @NonNull TextView waterIntakeLabel,
            @NonNull TextView waterIntakeValue
    ) {
        this.rootView = rootView;
        this.cupsTodayLabel = cupsTodayLabel;
        this.cupsTodayValue = cupsTodayValue;
        this.waterIntakeLabel = waterIntakeLabel;
        this.waterIntakeValue = waterIntakeValue;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentWaterResultHeader1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentWaterResultHeader1Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing the parent with attachToRoot false still lets a non-null parent supply layout
        // params. Attaching is done by hand just below, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.content_water_result_header1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentWaterResultHeader1Binding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out to the error below.
        int id;
        // The lookups run in a fixed order, and id always holds the one being checked. If
        // cupsTodayValue is absent, the block exits with id set to R.id.cupsTodayValue, and the
        // two later views are never looked up.
        missingId: {
            id = R.id.cupsTodayLabel;
            TextView cupsTodayLabel = ViewBindings.findChildViewById(rootView, id);
            if (cupsTodayLabel == null) {
                break missingId;
            }

            id = R.id.cupsTodayValue;
            TextView cupsTodayValue = ViewBindings.findChildViewById(rootView, id);
            if (cupsTodayValue == null) {
                break missingId;
            }

            id = R.id.waterIntakeLabel;
            TextView waterIntakeLabel = ViewBindings.findChildViewById(rootView, id);
            if (waterIntakeLabel == null) {
                break missingId;
            }

            id = R.id.waterIntakeValue;
            TextView waterIntakeValue = ViewBindings.findChildViewById(rootView, id);
            if (waterIntakeValue == null) {
                break missingId;
            }

            return new ContentWaterResultHeader1Binding(
                    (CardView) rootView, cupsTodayLabel, cupsTodayValue, waterIntakeLabel,
                    waterIntakeValue);
        }
        // Turns the numeric id into its resource name, so the exception message names the view
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
