/*
 * Wraps the reminder_notification_layout layout, which has a RelativeLayout root, one ImageView
 * and four TextViews. Callers fill these views without looking them up by ID. Both inflate paths
 * pass the inflated root to bind. bind checks every required child in turn and throws before it
 * creates an object if any child is absent, so callers can use every field without a null check.
 * Each call builds a new, independent binding.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

// Generated view binding class for layout/reminder_notification_layout.xml
public final class ReminderNotificationLayoutBinding implements ViewBinding {

    /**
     * getRoot returns this field. It is the same view that bind was given, so its root must be a
     * RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final ImageView image;
    public final TextView name;
    public final TextView reminderBody;
    public final TextView reminderCategory;
    public final TextView speciality;

    private ReminderNotificationLayoutBinding(RelativeLayout rootView,
                                              ImageView image,
                                              TextView name,
                                              TextView reminderBody,
                                              TextView reminderCategory,
                                              TextView speciality) {
        this.rootView = rootView;
        this.image = image;
        this.name = name;
        this.reminderBody = reminderBody;
        this.reminderCategory = reminderCategory;
        this.speciality = speciality;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no layout params are taken from a container and nothing is
     * attached.
     */
    public static ReminderNotificationLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReminderNotificationLayoutBinding inflate(LayoutInflater inflater,
                                                            ViewGroup parent,
                                                            boolean attachToParent) {
        // False is passed even when there is a parent, so the inflater only uses the parent to
        // create layout params. The attachment is done by hand below, and only when attachToParent
        // is true; a null parent there would fail in addView.
        View root = inflater.inflate(R.layout.reminder_notification_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in a fixed order: image, name, reminder_body, reminder_category, speciality.
     * The first child not found stops the method with a NullPointerException that carries its
     * resource name. For example, if both name and speciality are absent, only name is reported.
     */
    public static ReminderNotificationLayoutBinding bind(@NonNull View rootView) {
        ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.image));
        }

        TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.name));
        }

        TextView reminderBody = ViewBindings.findChildViewById(rootView, R.id.reminder_body);
        if (reminderBody == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.reminder_body));
        }

        TextView reminderCategory = ViewBindings.findChildViewById(rootView, R.id.reminder_category);
        if (reminderCategory == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.reminder_category));
        }

        TextView speciality = ViewBindings.findChildViewById(rootView, R.id.speciality);
        if (speciality == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.speciality));
        }

        // This cast runs after all five children have been found. A root that is not a
        // RelativeLayout then fails here with ClassCastException.
        return new ReminderNotificationLayoutBinding((RelativeLayout) rootView, image, name, reminderBody, reminderCategory, speciality);
    }
}
