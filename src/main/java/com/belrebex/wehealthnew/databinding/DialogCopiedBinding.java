package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * DialogCopiedBinding is a class that provides access to the views in the `dialog_copied.xml` layout file.
 * It implements ViewBinding from the AndroidX ViewBinding library, which helps manage the dialog's views.
 */
public final class DialogCopiedBinding implements ViewBinding {
    /**
     * Returned by getRoot, so callers attach or show this view rather than the child fields.
     */
    @NonNull
    private final ConstraintLayout rootView;  // The root view of the layout, must not be null.

    @NonNull
    public final ImageView imageView23;  // First image view in the layout.

    @NonNull
    public final TextView textView31;    // First text view in the layout.

    // Private constructor for the binding class, which initializes the properties with the given views.
    private DialogCopiedBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView23,
            @NonNull TextView textView31) {
        this.rootView = rootView;      // Set the root view of the layout.
        this.imageView23 = imageView23; // Set the first image view.
        this.textView31 = textView31;   // Set the first text view.
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView; // Return the root view of the layout.
    }

    @NonNull
    public static DialogCopiedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false); // Call the other inflate method with no parent and not attached to root.
    }

    @NonNull
    public static DialogCopiedBinding inflate(
            @NonNull LayoutInflater inflater, // Inflater used to create the view from XML.
            @Nullable ViewGroup parent,       // Parent view to attach the new view to, if applicable.
            boolean attachToParent) {         // Whether to attach the inflated view to the parent.

        // The layout is always inflated with attachToParent false so it is never added twice;
        // parent still supplies layout params for the root.
        View view = inflater.inflate(R.layout.dialog_copied, parent, false); // Inflate the layout from XML.
        // Passing true with a null parent throws a NullPointerException here, since only this flag
        // is checked before addView.
        if (attachToParent) {
            parent.addView(view); // Attach the view to the parent if required.
        }
        return bind(view); // Bind the inflated view to the binding class.
    }

    @NonNull
    public static DialogCopiedBinding bind(@NonNull View rootView) {
        int id; // Variable to hold the resource ID for views.
        // Lookups run in field order, and the first missing view stops the rest, so the exception
        // names only that first ID.
        missingId: {
            id = R.id.imageView23; // The ID for the first image view.
            ImageView imageView23 = ViewBindings.findChildViewById(rootView, id); // Find the image view by its ID.
            if (imageView23 == null) {
                break missingId; // If the image view is not found, break and throw an exception.
            }

            id = R.id.textView31; // The ID for the first text view.
            TextView textView31 = ViewBindings.findChildViewById(rootView, id); // Find the text view by its ID.
            if (textView31 == null) {
                break missingId; // If the text view is not found, break and throw an exception.
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException instead of the missing-view error.
            return new DialogCopiedBinding((ConstraintLayout) rootView, imageView23, textView31); // Return a new instance with the found views.
        }
        // If any view is missing, throw a NullPointerException with the missing view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
