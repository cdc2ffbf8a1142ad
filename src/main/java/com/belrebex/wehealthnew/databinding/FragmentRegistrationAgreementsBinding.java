/*
 * Gives typed access to the views of the fragment_registration_agreements layout, whose root is a
 * LinearLayout. inflate builds the tree from that resource and passes its root to bind. bind finds
 * all eleven required children in a fixed order and throws a NullPointerException naming the first
 * absent id; otherwise it hands every view to the private constructor. The resulting fields are
 * final and, because of those checks, never null.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentRegistrationAgreementsBinding implements ViewBinding {
    /**
     * Root of the tree. bind casts the passed view to LinearLayout after the child lookups, so a
     * different root type fails only at that point.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CheckBox agreeCheck;
    @NonNull
    public final TextView agreeText;
    /**
     * Declared as a TextView, so the view under this id must be a TextView or a subclass; a view
     * of another class fails the cast inside bind.
     */
    @NonNull
    public final TextView backButton;
    @NonNull
    public final ImageView close;
    @NonNull
    public final LinearLayout helpLayout;
    @NonNull
    public final TextView helpText;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final Button signButton;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView titleText;
    /**
     * bind does not configure the WebView; it only finds it and stores it like any other child.
     */
    @NonNull
    public final WebView webView;

    /**
     * Private, so instances come only from bind, and only after every lookup has succeeded.
     */
    private FragmentRegistrationAgreementsBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox agreeCheck, @NonNull TextView agreeText, @NonNull TextView backButton,
            @NonNull ImageView close, @NonNull LinearLayout helpLayout, @NonNull TextView helpText,
            @NonNull ImageView imageView6, @NonNull Button signButton, @NonNull TextView textView10,
            @NonNull TextView titleText, @NonNull WebView webView) {
        this.rootView = rootView;
        this.agreeCheck = agreeCheck;
        this.agreeText = agreeText;
        this.backButton = backButton;
        this.close = close;
        this.helpLayout = helpLayout;
        this.helpText = helpText;
        this.imageView6 = imageView6;
        this.signButton = signButton;
        this.textView10 = textView10;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegistrationAgreementsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes have no container to build
        // params from and are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of FragmentRegistrationAgreementsBinding.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent The parent ViewGroup.
     * @param attachToParent Whether the inflated view should be attached to the parent.
     * @return A new instance of FragmentRegistrationAgreementsBinding.
     */
    @NonNull
    public static FragmentRegistrationAgreementsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the call returns the new root rather than parent, while parent still
        // shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_registration_agreements, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException. The
        // view is added before bind, so a later bind failure still leaves it inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view to create a FragmentRegistrationAgreementsBinding.
     *
     * @param rootView The root view to bind.
     * @return A new instance of FragmentRegistrationAgreementsBinding.
     */
    @NonNull
    public static FragmentRegistrationAgreementsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is set before each lookup, so at a break it names the view that came back null. For
        // example, a missing signButton ends the block after seven successful lookups, with id
        // equal to R.id.signButton.
        missingId: {
            id = R.id.agreeCheck;
            CheckBox agreeCheck = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheck == null) {
                break missingId;
            }

            id = R.id.agreeText;
            TextView agreeText = ViewBindings.findChildViewById(rootView, id);
            if (agreeText == null) {
                break missingId;
            }

            id = R.id.backButton;
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.helpLayout;
            LinearLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
            if (helpLayout == null) {
                break missingId;
            }

            id = R.id.helpText;
            TextView helpText = ViewBindings.findChildViewById(rootView, id);
            if (helpText == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.signButton;
            Button signButton = ViewBindings.findChildViewById(rootView, id);
            if (signButton == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view; the root cast happens last.
            return new FragmentRegistrationAgreementsBinding((LinearLayout) rootView, agreeCheck,
                    agreeText, backButton, close, helpLayout, helpText, imageView6, signButton,
                    textView10, titleText, webView);
        }
        // Converts the id into its full resource name for the exception text, which is then thrown
        // in place of a null result.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
