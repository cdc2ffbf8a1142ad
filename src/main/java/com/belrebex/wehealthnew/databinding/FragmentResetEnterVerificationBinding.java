/*
 * Gives typed access to the views of the fragment_reset_enter_verification layout under a
 * ConstraintLayout root, including an OTPTextView from the com.otpview library. inflate creates
 * the tree and forwards its root to bind. bind looks up eleven required children in a set order
 * and calls the private constructor only when all of them exist. The first missing child stops
 * binding with a NullPointerException carrying its resource name, so an instance's fields are
 * never null.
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

public final class FragmentResetEnterVerificationBinding implements ViewBinding {
    /**
     * Root of the tree, exposed only through getRoot. bind casts the passed view to
     * ConstraintLayout after all child lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout backButtonLayout;
    @NonNull
    public final TextView errorTextView;
    @NonNull
    public final ImageView logoImageView;
    /**
     * Typed as the library's OTPTextView, so the view under this id must be that class or a
     * subclass for the cast in bind to succeed.
     */
    @NonNull
    public final OTPTextView otpView;
    @NonNull
    public final TextView resendCodeTextView;
    @NonNull
    public final TextView subtitleTextView;
    /**
     * successLogoImageView and successMessageTextView are required like every other field. bind
     * does not read visibility, so a view that is present but hidden still binds.
     */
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
     * Private, so bind is the only source of instances. Each argument is stored unchanged, with
     * null already ruled out by bind's checks.
     */
    private FragmentResetEnterVerificationBinding(@NonNull ConstraintLayout rootView,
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

    /**
     * Returns the same ConstraintLayout on every call, typed narrowly so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResetEnterVerificationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root element's layout_ attributes are
        // not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of FragmentResetEnterVerificationBinding.
     *
     * @param inflater       The LayoutInflater used to inflate the layout.
     * @param parent         The parent ViewGroup.
     * @param attachToParent Whether the inflated view should be attached to the parent.
     * @return A new instance of FragmentResetEnterVerificationBinding.
     */
    @NonNull
    public static FragmentResetEnterVerificationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the new root, not parent, is returned; parent only supplies the type of
        // layout params.
        View root = inflater.inflate(R.layout.fragment_reset_enter_verification, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException. The view is attached before bind, so a bind failure leaves it in
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view to create a new instance of FragmentResetEnterVerificationBinding.
     *
     * @param rootView The root view to bind.
     * @return A new instance of FragmentResetEnterVerificationBinding bound to the given rootView.
     */
    @NonNull
    public static FragmentResetEnterVerificationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Because id is assigned before each lookup, it names the failing view at the break. For
        // example, if timerTextView is absent, eight lookups succeed first and the exception names
        // timerTextView's id.
        missingId: {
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
            // The generic result is cast to OTPTextView here. A view of another class under this
            // id throws ClassCastException, while a missing view yields null and leads to the
            // NullPointerException below.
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

            // Reached only when all eleven lookups returned non-null. The root cast comes last, so
            // a wrong root type fails even when every child exists.
            return new FragmentResetEnterVerificationBinding((ConstraintLayout) rootView,
                    backButtonLayout, errorTextView, logoImageView, otpView, resendCodeTextView,
                    subtitleTextView, successLogoImageView, successMessageTextView, timerTextView,
                    titleTextView, verifyButton);
        }
        // Resolves the numeric id to its package:type/entry name so the message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps bind from ever returning null, in line with its @NonNull annotation.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
