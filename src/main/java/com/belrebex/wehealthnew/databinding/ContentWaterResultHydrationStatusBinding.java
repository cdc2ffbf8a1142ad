/*
 * Binds a hydration status panel whose root is a LinearLayout holding a level title, a nested
 * status container and three text views for icon, title and subtitle. Callers reach a binding
 * through inflate, which inflates the layout and optionally attaches it, or through bind on an
 * existing tree. bind resolves all five children in a fixed order and throws NullPointerException
 * naming the first one it cannot find. Each field is final and set once, so a binding stays tied
 * to the tree it was made from.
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
 * View Binding for ContentWaterResultHydrationStatus.
 */
public final class ContentWaterResultHydrationStatusBinding implements ViewBinding {

    /**
     * The outer LinearLayout passed to bind, distinct from the nested hydrationStatusContainer
     * field.
     */
    private final LinearLayout rootView;

    @NonNull
    public final TextView hydrationLevelTitle;
    /**
     * A second LinearLayout found beneath the root, not the root itself.
     */
    @NonNull
    public final LinearLayout hydrationStatusContainer;
    /**
     * Although named an icon, it is bound as a TextView; a view of another class under this id
     * fails the assignment in bind with ClassCastException.
     */
    @NonNull
    public final TextView hydrationStatusIcon;
    @NonNull
    public final TextView hydrationStatusSubtitle;
    @NonNull
    public final TextView hydrationStatusTitle;

    private ContentWaterResultHydrationStatusBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView hydrationLevelTitle,
            @NonNull LinearLayout hydrationStatusContainer,
            @NonNull TextView hydrationStatusIcon,
            @NonNull TextView hydrationStatusSubtitle,
            @NonNull TextView hydrationStatusTitle
    ) {
        this.rootView = rootView;
        this.hydrationLevelTitle = hydrationLevelTitle;
        this.hydrationStatusContainer = hydrationStatusContainer;
        this.hydrationStatusIcon = hydrationStatusIcon;
        this.hydrationStatusSubtitle = hydrationStatusSubtitle;
        this.hydrationStatusTitle = hydrationStatusTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentWaterResultHydrationStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentWaterResultHydrationStatusBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Layout params come from parent when one is given; attachment happens only in the branch
        // below, which calls addView on parent and so needs it non-null.
        View root = inflater.inflate(R.layout.content_water_result_hydration_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentWaterResultHydrationStatusBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out to the error below.
        int id;
        // Five lookups in declaration order; the first null breaks out with id still naming that
        // view. If only hydrationStatusTitle is absent, the first four succeed, and the error
        // names hydrationStatusTitle.
        missingId: {
            id = R.id.hydrationLevelTitle;
            TextView hydrationLevelTitle = ViewBindings.findChildViewById(rootView, id);
            if (hydrationLevelTitle == null) {
                break missingId;
            }

            id = R.id.hydrationStatusContainer;
            LinearLayout hydrationStatusContainer = ViewBindings.findChildViewById(rootView, id);
            if (hydrationStatusContainer == null) {
                break missingId;
            }

            id = R.id.hydrationStatusIcon;
            TextView hydrationStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (hydrationStatusIcon == null) {
                break missingId;
            }

            id = R.id.hydrationStatusSubtitle;
            TextView hydrationStatusSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (hydrationStatusSubtitle == null) {
                break missingId;
            }

            id = R.id.hydrationStatusTitle;
            TextView hydrationStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (hydrationStatusTitle == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout means the layout's root must be that class, or a
            // ClassCastException is thrown.
            return new ContentWaterResultHydrationStatusBinding((LinearLayout) rootView,
                    hydrationLevelTitle, hydrationStatusContainer, hydrationStatusIcon,
                    hydrationStatusSubtitle, hydrationStatusTitle);
        }
        // The name comes from the view's own Resources, so the message shows the readable id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
