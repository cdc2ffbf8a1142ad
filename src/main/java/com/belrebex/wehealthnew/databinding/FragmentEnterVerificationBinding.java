/*
 * Binds the fragment_enter_verification layout to final fields: six TextViews, two ImageViews, a
 * LinearLayout, a Button and an OTPTextView from the com.otpview package. inflate creates the tree
 * and passes its root to bind. bind resolves each id in field order and constructs the binding
 * only when all are found; otherwise it throws NullPointerException naming the first id not found.
 * bind only collects references and sets no text, visibility or listeners, so whatever the screen
 * shows is left to the code that holds the binding.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.otpview.OTPTextView;

/**
 * All references are final and set once, so a binding always points at the one view tree it was
 * made from, and a re-inflated layout needs a new binding.
 */
public final class FragmentEnterVerificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as LinearLayout rather than a button class, so only View and LinearLayout methods,
     * such as setting a click listener, are available through it.
     */
    @NonNull
    public final LinearLayout backButtonLayout;

    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final ImageView logoImageView;

    /**
     * OTPTextView comes from the com.otpview package; the binding holds the reference and
     * configures nothing on it.
     */
    @NonNull
    public final OTPTextView otpView;

    @NonNull
    public final TextView resendCodeTextView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final ImageView successLogoImageView;

    @NonNull
    public final TextView successMessageTextView;

    @NonNull
    public final TextView timerTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final Button verifyButton;

    /**
     * Parameter order must match bind's argument order exactly; several adjacent parameters are
     * TextViews or ImageViews, so a swap would compile and wire the wrong view to a field.
     */
    private FragmentEnterVerificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout backButtonLayout, @NonNull TextView errorTextView,
            @NonNull ImageView logoImageView, @NonNull OTPTextView otpView,
            @NonNull TextView resendCodeTextView, @NonNull TextView subtitleTextView,
            @NonNull ImageView successLogoImageView, @NonNull TextView successMessageTextView,
            @NonNull TextView timerTextView, @NonNull TextView titleTextView,
            @NonNull Button verifyButton) {
        this.rootView = rootView;
        this.backButtonLayout = backButtonLayout;
        this.errorTextView = errorTextView;
        this.logoImageView = logoImageView;
        this.otpView = otpView;
        this.resendCodeTextView = resendCodeTextView;
        this.subtitleTextView = subtitleTextView;
        this.successLogoImageView = successLogoImageView;
        this.successMessageTextView = successMessageTextView;
        this.timerTextView = timerTextView;
        this.titleTextView = titleTextView;
        this.verifyButton = verifyButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnterVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root itself rather than the
        // parent, which bind could not cast to ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_enter_verification, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterVerificationBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            // This is the first lookup, so if rootView has none of these children, as when bind is
            // given a different layout, the error names backButtonLayout.
            id = R.id.backButtonLayout;
            LinearLayout backButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (backButtonLayout == null) {
                break missingId;
            }

            id = R.id.errorTextView;
            TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorTextView == null) {
                break missingId;
            }

            id = R.id.logoImageView;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.otpView;
            // The view under otpView must be an OTPTextView or a subclass, otherwise this
            // assignment throws ClassCastException rather than breaking out to the missing-view
            // error.
            OTPTextView otpView = ViewBindings.findChildViewById(rootView, id);
            if (otpView == null) {
                break missingId;
            }

            id = R.id.resendCodeTextView;
            TextView resendCodeTextView = ViewBindings.findChildViewById(rootView, id);
            if (resendCodeTextView == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            // The success views are required like all the others, so a layout that drops them
            // fails to bind instead of binding without them.
            id = R.id.successLogoImageView;
            ImageView successLogoImageView = ViewBindings.findChildViewById(rootView, id);
            if (successLogoImageView == null) {
                break missingId;
            }

            id = R.id.successMessageTextView;
            TextView successMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (successMessageTextView == null) {
                break missingId;
            }

            id = R.id.timerTextView;
            TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
            if (timerTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.verifyButton;
            Button verifyButton = ViewBindings.findChildViewById(rootView, id);
            if (verifyButton == null) {
                break missingId;
            }

            // Runs only once every lookup has succeeded; the cast still throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new FragmentEnterVerificationBinding((ConstraintLayout) rootView,
                    backButtonLayout, errorTextView, logoImageView, otpView, resendCodeTextView,
                    subtitleTextView, successLogoImageView, successMessageTextView, timerTextView,
                    titleTextView, verifyButton);
        }
        // If only verifyButton, the last lookup, is missing, the message ends in
        // ":id/verifyButton".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
