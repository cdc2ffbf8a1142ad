/*
 * Binds the fragment_enter_corporate_code layout: a ConstraintLayout root with a back image, a
 * custom-EditText input, a save button and two text views. inflate builds the tree and passes its
 * root to bind. bind looks up each required child by id in field order, then either builds the
 * binding or throws NullPointerException naming the first absent id.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

public final class FragmentEnterCorporateCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    /**
     * This is the EditText from the project's customView package, not the platform widget, so the
     * layout must declare that class or a subclass under codeEdit.
     */
    @NonNull
    public final EditText codeEdit;

    @NonNull
    public final Button save;

    @NonNull
    public final TextView textView154;

    @NonNull
    public final TextView titleText;

    /**
     * Private; bind is its only caller and passes views it has already checked are non-null.
     */
    private FragmentEnterCorporateCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView back, @NonNull EditText codeEdit, @NonNull Button save,
            @NonNull TextView textView154, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.back = back;
        this.codeEdit = codeEdit;
        this.save = save;
        this.textView154 = textView154;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnterCorporateCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterCorporateCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_enter_corporate_code, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterCorporateCodeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        // Checked in the order back, codeEdit, save, textView154, titleText, so if save and
        // titleText are both missing the error names save.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.codeEdit;
            EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
            if (codeEdit == null) {
                break missingId;
            }

            id = R.id.save;
            Button save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.textView154;
            TextView textView154 = ViewBindings.findChildViewById(rootView, id);
            if (textView154 == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null views; the cast still requires
            // a ConstraintLayout root.
            return new FragmentEnterCorporateCodeBinding((ConstraintLayout) rootView, back, codeEdit,
                    save, textView154, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
