/*
 * Holds typed references to the views of the popup_patient_info layout: three text buttons and one
 * plain view. Callers get them directly instead of looking them up by ID. Both inflate methods end
 * in bind, and bind can also be called on a view that is already inflated. bind checks every
 * required child before it creates an object, so a binding never holds a null field. Each call
 * returns a new object, and no state is shared between calls.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

// Generated view binding class for layout/popup_patient_info.xml
public final class PopupPatientInfoBinding implements ViewBinding {

    /**
     * getRoot returns this field, and bind casts the root to LinearLayout. A layout whose root is
     * any other type fails with ClassCastException in bind.
     */
    private final LinearLayout rootView;

    public final TextView complexButton;
    public final TextView tcmButton;
    public final TextView thresholdsButton;
    public final View view12;

    private PopupPatientInfoBinding(LinearLayout rootView,
                                    TextView complexButton,
                                    TextView tcmButton,
                                    TextView thresholdsButton,
                                    View view12) {
        this.rootView = rootView;
        this.complexButton = complexButton;
        this.tcmButton = tcmButton;
        this.thresholdsButton = thresholdsButton;
        this.view12 = view12;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is no parent here, so the root gets no layout params from a container and is never
     * attached.
     */
    public static PopupPatientInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopupPatientInfoBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent is passed with false, so the inflater can build layout params from the parent
        // without adding the view. The addView below attaches it only on request, and that path
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_patient_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The children are checked in a fixed order, and the method throws on the first one it cannot
     * find, naming that resource. For example, if both tcm_button and view12 are absent, the
     * message names tcm_button.
     */
    public static PopupPatientInfoBinding bind(@NonNull View rootView) {
        TextView complexButton = ViewBindings.findChildViewById(rootView, R.id.complex_button);
        if (complexButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.complex_button));
        }

        TextView tcmButton = ViewBindings.findChildViewById(rootView, R.id.tcm_button);
        if (tcmButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tcm_button));
        }

        TextView thresholdsButton = ViewBindings.findChildViewById(rootView, R.id.thresholds_button);
        if (thresholdsButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.thresholds_button));
        }

        View view12 = ViewBindings.findChildViewById(rootView, R.id.view12);
        if (view12 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view12));
        }

        // The root is cast only after all four children have been found.
        return new PopupPatientInfoBinding((LinearLayout) rootView, complexButton, tcmButton, thresholdsButton, view12);
    }
}
