/*
 * Binds the eight required children of the fragment_doctor_join_practice layout to public final
 * fields on one object rooted at a ConstraintLayout. inflate builds the tree and calls bind, which
 * looks each child up in a fixed order and throws as soon as one is missing. As a result, a
 * returned binding has every field non-null.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Built only through bind or the inflate methods, because the constructor is private. After
 * construction it only holds references.
 */
public final class FragmentDoctorJoinPracticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView backButton;

    /**
     * A second ConstraintLayout found below the root by its own id. It is a separate view from
     * rootView, even though both have the same type.
     */
    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final TextView join;

    /**
     * Its id in the layout is join_practice_layout. The field and local use the camel-case form,
     * while the lookup uses R.id.join_practice_layout.
     */
    @NonNull
    public final FrameLayout joinPracticeLayout;

    @NonNull
    public final TextView nextButton;

    @NonNull
    public final TextView stepText;

    @NonNull
    public final TextView textView114;

    private FragmentDoctorJoinPracticeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView back, @NonNull TextView backButton,
            @NonNull ConstraintLayout constraintLayout2, @NonNull TextView join,
            @NonNull FrameLayout joinPracticeLayout, @NonNull TextView nextButton,
            @NonNull TextView stepText, @NonNull TextView textView114) {
        this.rootView = rootView;
        this.back = back;
        this.backButton = backButton;
        this.constraintLayout2 = constraintLayout2;
        this.join = join;
        this.joinPracticeLayout = joinPracticeLayout;
        this.nextButton = nextButton;
        this.stepText = stepText;
        this.textView114 = textView114;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDoctorJoinPracticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDoctorJoinPracticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the layout's own root is returned and can be cast
        // in bind. If attachToParent is true, the parent must be non-null, or the addView call
        // that follows throws.
        View root = inflater.inflate(R.layout.fragment_doctor_join_practice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDoctorJoinPracticeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.back;
            // The generic lookup is cast at this assignment, so a child of the wrong class under
            // this id throws a ClassCastException instead of being reported as missing.
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.backButton;
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.join;
            TextView join = ViewBindings.findChildViewById(rootView, id);
            if (join == null) {
                break missingId;
            }

            id = R.id.join_practice_layout;
            FrameLayout joinPracticeLayout = ViewBindings.findChildViewById(rootView, id);
            if (joinPracticeLayout == null) {
                break missingId;
            }

            id = R.id.nextButton;
            TextView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.stepText;
            TextView stepText = ViewBindings.findChildViewById(rootView, id);
            if (stepText == null) {
                break missingId;
            }

            id = R.id.textView114;
            TextView textView114 = ViewBindings.findChildViewById(rootView, id);
            if (textView114 == null) {
                break missingId;
            }

            // Runs only after all eight checks passed. A root that is not a ConstraintLayout fails
            // at this cast.
            return new FragmentDoctorJoinPracticeBinding((ConstraintLayout) rootView, back,
                    backButton, constraintLayout2, join, joinPracticeLayout, nextButton, stepText,
                    textView114);
        }
        // id still holds the lookup that failed. getResourceName turns it into a readable resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
