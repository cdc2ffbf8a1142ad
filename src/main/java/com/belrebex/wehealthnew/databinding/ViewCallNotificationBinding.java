/*
 * Wraps the view_call_notification layout, which has a RelativeLayout root, a decline ImageView
 * and title and subtitle TextViews. Callers reach these as typed fields. The inflate methods build
 * the tree and pass it to bind, and bind can also wrap a view inflated elsewhere. bind resolves
 * each child in turn and creates a binding only when all three are present, so none of its fields
 * is null.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Binding class for {@code view_call_notification.xml}.
 */
public final class ViewCallNotificationBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView declineButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private ViewCallNotificationBinding(@NonNull RelativeLayout rootView,
                                        @NonNull ImageView declineButton,
                                        @NonNull TextView subtitleText,
                                        @NonNull TextView titleText) {
        this.rootView = rootView;
        this.declineButton = declineButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCallNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCallNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent is passed with false so that its layout params apply without attaching the
        // view. The attachment is done below only on request, and then parent must not be null.
        View root = inflater.inflate(R.layout.view_call_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCallNotificationBinding bind(@NonNull View rootView) {
        // Set just before each break and read only after the block, so it always names the view
        // that was not found.
        int id;
        // Leaving the block any way other than the return means a child is missing. Control then
        // reaches the lookup and throw after the block.
        missingId:
        {
            // The order is declineButton, subtitleText, titleText, so if both subtitleText and
            // titleText are missing, the message names subtitleText.
            ImageView declineButton = ViewBindings.findChildViewById(rootView, R.id.declineButton);
            if (declineButton == null) {
                id = R.id.declineButton;
                break missingId;
            }

            TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
            if (subtitleText == null) {
                id = R.id.subtitleText;
                break missingId;
            }

            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
            if (titleText == null) {
                id = R.id.titleText;
                break missingId;
            }

            // The cast happens only after every child is found, and a root of another type throws
            // ClassCastException here.
            return new ViewCallNotificationBinding((RelativeLayout) rootView,
                    declineButton, subtitleText, titleText);
        }

        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
