/*
 * Wraps the view_gradient_alert layout, which has a ConstraintLayout root, a buttons container,
 * call and chat buttons, and a description TextView. Callers reach these views as typed fields.
 * The inflate methods build the tree and call bind, and bind looks up each child in order and
 * throws on the first one missing. The container field is not looked up; it is the root itself, so
 * it can never be the missing view. Each call returns a new object.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

// Generated view binding class for layout/view_gradient_alert.xml
public final class ViewGradientAlertBinding implements ViewBinding {

    /**
     * getRoot returns this field, and bind casts the root to ConstraintLayout, so a root of
     * another type fails there.
     */
    private final ConstraintLayout rootView;

    /**
     * The call and chat buttons are typed as LinearLayout, so the views at those IDs must be
     * LinearLayouts; otherwise bind throws ClassCastException.
     */
    public final LinearLayout buttonsContainer;
    public final LinearLayout callButton;
    public final LinearLayout chatButton;
    // Same view as the root layout
    public final ConstraintLayout container;
    public final TextView description;

    private ViewGradientAlertBinding(ConstraintLayout rootView,
                                     LinearLayout buttonsContainer,
                                     LinearLayout callButton,
                                     LinearLayout chatButton,
                                     ConstraintLayout container,
                                     TextView description) {
        this.rootView = rootView;
        this.buttonsContainer = buttonsContainer;
        this.callButton = callButton;
        this.chatButton = chatButton;
        this.container = container;
        this.description = description;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no container layout params are applied and the view stays
     * detached.
     */
    public static ViewGradientAlertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewGradientAlertBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent only supplies layout params here. The view is attached below when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_gradient_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in the order buttonsContainer, callButton, chatButton, description. If both
     * chatButton and description are absent, the message names chatButton.
     */
    public static ViewGradientAlertBinding bind(@NonNull View rootView) {
        LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, R.id.buttonsContainer);
        if (buttonsContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.buttonsContainer));
        }

        LinearLayout callButton = ViewBindings.findChildViewById(rootView, R.id.callButton);
        if (callButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.callButton));
        }

        LinearLayout chatButton = ViewBindings.findChildViewById(rootView, R.id.chatButton);
        if (chatButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chatButton));
        }

        // No lookup is done here, so container can never be reported as missing. The cast throws
        // ClassCastException at this point if the root is not a ConstraintLayout, even before
        // description is checked.
        ConstraintLayout container = (ConstraintLayout) rootView;

        TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.description));
        }

        // The first and fifth arguments are the same object, so rootView and container always
        // refer to one view.
        return new ViewGradientAlertBinding(
                (ConstraintLayout) rootView,
                buttonsContainer,
                callButton,
                chatButton,
                container,
                description);
    }
}
