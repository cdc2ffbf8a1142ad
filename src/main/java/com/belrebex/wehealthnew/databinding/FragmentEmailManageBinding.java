/*
 * Binds the fragment_email_manage layout to final fields: a back image, two text labels, the
 * project's custom EditText, a NestedScrollView and a button. inflate builds the view tree and
 * passes its root to bind. bind walks the required ids in order and returns a binding only when
 * all are found; otherwise it throws with the resource name of the first missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

public final class FragmentEmailManageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView changeEmailText;

    @NonNull
    public final EditText firstNameEdit;

    /**
     * This is the AndroidX NestedScrollView, not the platform ScrollView; the two classes are
     * unrelated, so the layout must use this one for the lookup's class check to pass.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final Button okButton;

    @NonNull
    public final TextView title;

    /**
     * Called only from bind, after all six lookups have returned non-null views.
     */
    private FragmentEmailManageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull TextView changeEmailText, @NonNull EditText firstNameEdit,
            @NonNull NestedScrollView nestedScrollView, @NonNull Button okButton,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.changeEmailText = changeEmailText;
        this.firstNameEdit = firstNameEdit;
        this.nestedScrollView = nestedScrollView;
        this.okButton = okButton;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmailManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmailManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied below rather than here, so the returned view is the layout
        // root that bind casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_email_manage, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmailManageBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // The layout id is change_email_text while the field is changeEmailText, so this
            // lookup must use the id exactly as the layout declares it.
            id = R.id.change_email_text;
            TextView changeEmailText = ViewBindings.findChildViewById(rootView, id);
            if (changeEmailText == null) {
                break missingId;
            }

            id = R.id.firstNameEdit;
            EditText firstNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (firstNameEdit == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.okButton;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // If rootView is not a ConstraintLayout, this cast throws ClassCastException even
            // though every child was found.
            return new FragmentEmailManageBinding((ConstraintLayout) rootView, back,
                    changeEmailText, firstNameEdit, nestedScrollView, okButton, title);
        }
        // With only okButton absent, the message ends in ":id/okButton".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
