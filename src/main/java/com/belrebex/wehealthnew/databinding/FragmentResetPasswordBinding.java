/*
 * Gives typed access to the views of the fragment_reset_password layout under a ConstraintLayout
 * root, including two app-specific customView.EditText fields and two RadioButton fields. inflate
 * builds the tree and passes its root to bind. bind resolves eleven required children in a fixed
 * order and reports the first missing one as a NullPointerException with its resource name. Only
 * after every lookup succeeds does it call the private constructor, so every field of a returned
 * instance is non-null.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

public final class FragmentResetPasswordBinding implements ViewBinding {
    /**
     * Root of the tree. bind casts the passed view to ConstraintLayout as its last step, so a
     * different root type fails there.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout backContainer;
    @NonNull
    public final EditText emailEdit;
    /**
     * emailRadio and mobileRadio are bound as separate views. bind sets no checked state and links
     * neither one to an EditText.
     */
    @NonNull
    public final RadioButton emailRadio;
    @NonNull
    public final ImageView logoContainer;
    @NonNull
    public final EditText mobileEdit;
    @NonNull
    public final RadioButton mobileRadio;
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final Button sendButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * verificationOptions is required too; if it is absent, bind throws just as it does for any
     * other field.
     */
    @NonNull
    public final LinearLayout verificationOptions;

    /**
     * Private, so only bind creates instances, and only after every lookup has returned a view.
     */
    private FragmentResetPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout backContainer, @NonNull EditText emailEdit,
            @NonNull RadioButton emailRadio, @NonNull ImageView logoContainer,
            @NonNull EditText mobileEdit, @NonNull RadioButton mobileRadio,
            @NonNull NestedScrollView scroll, @NonNull Button sendButton,
            @NonNull TextView subtitleText, @NonNull TextView titleText,
            @NonNull LinearLayout verificationOptions) {
        this.rootView = rootView;
        this.backContainer = backContainer;
        this.emailEdit = emailEdit;
        this.emailRadio = emailRadio;
        this.logoContainer = logoContainer;
        this.mobileEdit = mobileEdit;
        this.mobileRadio = mobileRadio;
        this.scroll = scroll;
        this.sendButton = sendButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.verificationOptions = verificationOptions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, leaving the root element's layout_ attributes
     * unapplied.
     */
    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of FragmentResetPasswordBinding.
     *
     * @param inflater the LayoutInflater used to inflate the layout
     * @param parent the parent ViewGroup to attach the layout to
     * @param attachToParent whether to attach the layout to the parent ViewGroup
     * @return a new instance of FragmentResetPasswordBinding
     */
    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the returned view is the new root rather than parent; parent only
        // informs the root's layout params.
        View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        // Adding happens before bind, so a bind failure still leaves the view in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view to create a FragmentResetPasswordBinding instance.
     *
     * @param rootView the root view to bind
     * @return a new instance of FragmentResetPasswordBinding
     */
    @NonNull
    public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each id is stored before its lookup, so a break leaves id naming the missing view. For
        // example, if mobileEdit is missing, four lookups succeed and id holds R.id.mobileEdit
        // when the block is left.
        missingId: {
            id = R.id.backContainer;
            LinearLayout backContainer = ViewBindings.findChildViewById(rootView, id);
            if (backContainer == null) {
                break missingId;
            }

            id = R.id.emailEdit;
            // The generic result is cast to customView.EditText, so a view of another class under
            // this id throws ClassCastException here rather than producing null.
            com.belrebex.wehealthnew.customView.EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
            if (emailEdit == null) {
                break missingId;
            }

            id = R.id.emailRadio;
            RadioButton emailRadio = ViewBindings.findChildViewById(rootView, id);
            if (emailRadio == null) {
                break missingId;
            }

            id = R.id.logoContainer;
            ImageView logoContainer = ViewBindings.findChildViewById(rootView, id);
            if (logoContainer == null) {
                break missingId;
            }

            id = R.id.mobileEdit;
            com.belrebex.wehealthnew.customView.EditText mobileEdit = ViewBindings.findChildViewById(rootView, id);
            if (mobileEdit == null) {
                break missingId;
            }

            id = R.id.mobileRadio;
            RadioButton mobileRadio = ViewBindings.findChildViewById(rootView, id);
            if (mobileRadio == null) {
                break missingId;
            }

            id = R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.sendButton;
            Button sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.verificationOptions;
            LinearLayout verificationOptions = ViewBindings.findChildViewById(rootView, id);
            if (verificationOptions == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The root cast is the final check
            // before the instance is built.
            return new FragmentResetPasswordBinding((ConstraintLayout) rootView, backContainer,
                    emailEdit, emailRadio, logoContainer, mobileEdit, mobileRadio, scroll,
                    sendButton, subtitleText, titleText, verificationOptions);
        }
        // Converts the id to its full resource name, in the package:type/entry form, for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers of bind always get either a complete
        // binding or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
