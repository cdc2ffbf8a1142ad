package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * DialogDeleteBinding is a class that provides access to the views in the `dialog_delete.xml` layout file.
 * It implements ViewBinding from the AndroidX ViewBinding library, which helps manage the dialog's views.
 */
public final class DialogDeleteBinding implements ViewBinding {
    /**
     * Every field is non-null once bind returns, because bind throws before constructing if any
     * view is absent.
     */
    @NonNull
    private final FrameLayout rootView;  // The root view of the layout, must not be null.

    @NonNull
    public final TextView delete;        // TextView for the delete action.

    @NonNull
    public final View line;              // View representing a line.

    @NonNull
    public final TextView message;       // TextView for displaying the message.

    @NonNull
    public final TextView ok;            // TextView for the "OK" button.

    @NonNull
    public final TextView title;         // TextView for displaying the dialog title.

    @NonNull
    public final View view16;

    // Private constructor for the binding class, which initializes the properties with the given views.
    private DialogDeleteBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView delete,
            @NonNull View line,
            @NonNull TextView message,
            @NonNull TextView ok,
            @NonNull TextView title,
            @NonNull View view16) {
        this.rootView = rootView;  // Set the root view of the layout.
        this.delete = delete;      // Set the delete TextView.
        this.line = line;          // Set the line view.
        this.message = message;    // Set the message TextView.
        this.ok = ok;              // Set the OK TextView.
        this.title = title;        // Set the title TextView.
        this.view16 = view16;      // Set the additional view16.
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView; // Return the root view of the layout.
    }

    @NonNull
    public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false); // Call the other inflate method with no parent and not attached to root.
    }

    @NonNull
    public static DialogDeleteBinding inflate(
            @NonNull LayoutInflater inflater, // Inflater used to create the view from XML.
            @Nullable ViewGroup parent,       // Parent view to attach the new view to, if applicable.
            boolean attachToParent) {         // Whether to attach the inflated view to the parent.

        // Always inflated unattached; parent only lends layout params so the view is not added
        // twice when attaching below.
        View view = inflater.inflate(R.layout.dialog_delete, parent, false); // Inflate the layout from XML.
        // A true flag with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(view); // Attach the view to the parent if required.
        }
        return bind(view); // Bind the inflated view to the binding class.
    }

    @NonNull
    public static DialogDeleteBinding bind(@NonNull View rootView) {
        int id; // Variable to hold the resource ID for views.
        // Views are found in the order delete, line, message, ok, title, view16; the first one
        // absent ends the search.
        missingId: {
            id = R.id.delete; // The ID for the delete TextView.
            TextView delete = ViewBindings.findChildViewById(rootView, id); // Find the delete TextView by its ID.
            if (delete == null) {
                break missingId; // If not found, break and throw an exception.
            }

            id = R.id.line; // The ID for the line view.
            // Only a plain View is required here, so any widget type with this ID in the layout
            // satisfies the lookup.
            View line = ViewBindings.findChildViewById(rootView, id); // Find the line view by its ID.
            if (line == null) {
                break missingId; // If not found, break and throw an exception.
            }

            id = R.id.message; // The ID for the message TextView.
            TextView message = ViewBindings.findChildViewById(rootView, id); // Find the message TextView by its ID.
            if (message == null) {
                break missingId; // If not found, break and throw an exception.
            }

            id = R.id.ok; // The ID for the OK button TextView.
            TextView ok = ViewBindings.findChildViewById(rootView, id); // Find the OK TextView by its ID.
            if (ok == null) {
                break missingId; // If not found, break and throw an exception.
            }

            id = R.id.title; // The ID for the title TextView.
            TextView title = ViewBindings.findChildViewById(rootView, id); // Find the title TextView by its ID.
            if (title == null) {
                break missingId; // If not found, break and throw an exception.
            }

            id = R.id.view16; // The ID for the view16.
            View view16 = ViewBindings.findChildViewById(rootView, id); // Find the view16 by its ID.
            if (view16 == null) {
                break missingId; // If not found, break and throw an exception.
            }

            // The cast requires the layout root to be a FrameLayout; a different root throws
            // ClassCastException.
            return new DialogDeleteBinding((FrameLayout) rootView, delete, line, message, ok, title, view16); // Return a new instance with the found views.
        }
        // If any view is missing, throw a NullPointerException with the missing view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
