/*
 * Binds a card showing water intake progress: a RoundCornerProgressBar plus title, guideline and
 * progress label text views. inflate hands the inflated tree to bind, which looks up each child by
 * id, stops at the first it cannot find, and only when all are present creates the binding.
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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.belrebex.wehealthnew.R;

/**
 * View Binding for ContentWaterResultTopMiddlePart1.
 */
public final class ContentWaterResultTopMiddlePart1Binding implements ViewBinding {

    private final CardView rootView;

    @NonNull
    public final TextView guideline;
    /**
     * Typed as the library's progress bar; findChildViewById is generic, so a view of another
     * class under this id fails on assignment with ClassCastException.
     */
    @NonNull
    public final RoundCornerProgressBar intakeProgress;
    @NonNull
    public final TextView progressLabel;
    @NonNull
    public final TextView title;

    private ContentWaterResultTopMiddlePart1Binding(
            @NonNull CardView rootView,
            @NonNull TextView guideline,
            @NonNull RoundCornerProgressBar intakeProgress,
            @NonNull TextView progressLabel,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.intakeProgress = intakeProgress;
        this.progressLabel = progressLabel;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentWaterResultTopMiddlePart1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentWaterResultTopMiddlePart1Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToRoot false, a non-null parent only provides layout params; the manual
        // addView below needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.content_water_result_top_middle_part1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentWaterResultTopMiddlePart1Binding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out to the error below.
        int id;
        // Order is guideline, intakeProgress, progressLabel, title; if intakeProgress is absent,
        // the error names it, and progressLabel and title are not checked.
        missingId: {
            id = R.id.guideline;
            TextView guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.intakeProgress;
            RoundCornerProgressBar intakeProgress = ViewBindings.findChildViewById(rootView, id);
            if (intakeProgress == null) {
                break missingId;
            }

            id = R.id.progressLabel;
            TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
            if (progressLabel == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast requires the root to be a
            // CardView.
            return new ContentWaterResultTopMiddlePart1Binding((CardView) rootView, guideline,
                    intakeProgress, progressLabel, title);
        }
        // Reports the first absent view by resource name rather than numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
