/*
 * Binds the views of the fragment_documents layout to typed final fields so callers reach them
 * without doing their own lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind finds each required child by id in a fixed order. It either builds the binding
 * through the private constructor or throws, naming the first id it could not find. The result
 * holds only final references, so it stays tied to the one view tree it was bound from.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Holds the root ConstraintLayout plus one field per required child, and getRoot fulfils
 * ViewBinding by returning the root that bind received.
 */
public final class FragmentDocumentsBinding implements ViewBinding {
    /**
     * Kept private, so the root is handed out only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final LinearLayout benefits;

    @NonNull
    public final LinearLayout demographics;

    @NonNull
    public final LinearLayout doctorDocuments;

    @NonNull
    public final ImageView imageView49;

    @NonNull
    public final LinearLayout membership;

    @NonNull
    public final TextView titleText;

    private FragmentDocumentsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull LinearLayout benefits, @NonNull LinearLayout demographics,
            @NonNull LinearLayout doctorDocuments, @NonNull ImageView imageView49,
            @NonNull LinearLayout membership, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.back = back;
        this.benefits = benefits;
        this.demographics = demographics;
        this.doctorDocuments = doctorDocuments;
        this.imageView49 = imageView49;
        this.membership = membership;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false even when a parent is given, so inflate returns the
        // layout's own root rather than the parent; attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_documents, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDocumentsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        // Lookups run in this order, so when several views are absent the error names the first;
        // with both benefits and titleText gone it reports benefits.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.benefits;
            LinearLayout benefits = ViewBindings.findChildViewById(rootView, id);
            if (benefits == null) {
                break missingId;
            }

            id = R.id.demographics;
            LinearLayout demographics = ViewBindings.findChildViewById(rootView, id);
            if (demographics == null) {
                break missingId;
            }

            id = R.id.doctor_documents;
            LinearLayout doctorDocuments = ViewBindings.findChildViewById(rootView, id);
            if (doctorDocuments == null) {
                break missingId;
            }

            id = R.id.imageView49;
            ImageView imageView49 = ViewBindings.findChildViewById(rootView, id);
            if (imageView49 == null) {
                break missingId;
            }

            id = R.id.membership;
            LinearLayout membership = ViewBindings.findChildViewById(rootView, id);
            if (membership == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here even though every child was found.
            return new FragmentDocumentsBinding((ConstraintLayout) rootView, back, benefits,
                    demographics, doctorDocuments, imageView49, membership, titleText);
        }
        // getResourceName returns the package:type/entry form, so a missing membership view gives
        // a message ending in ":id/membership".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
