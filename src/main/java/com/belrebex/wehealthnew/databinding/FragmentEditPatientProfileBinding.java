/*
 * Binds the fragment_edit_patient_profile layout to one final field per view: text inputs,
 * tappable LinearLayouts, labels, an image, a scroll view and a save button under a
 * ConstraintLayout root. inflate creates the view tree and passes its root to bind. bind resolves
 * each required id in declaration order and calls the private constructor only when all are found;
 * otherwise it throws, naming the first missing id. Several fields use the project's customView
 * classes EditText and SelectBloodView rather than platform widgets, so the layout must declare
 * views of those classes or their subclasses under these ids.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;
import com.belrebex.wehealthnew.customView.SelectBloodView;

/**
 * Instances exist only after every lookup in bind has succeeded, so none of the public fields is
 * ever null.
 */
public final class FragmentEditPatientProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This EditText is the class from the project's customView package, imported in place of
     * android.widget.EditText, so its API is that class's and not necessarily the platform one.
     */
    @NonNull
    public final EditText addressEdit;

    @NonNull
    public final ImageView back;

    @NonNull
    public final LinearLayout birthButton;

    @NonNull
    public final TextView birthErrorText;

    @NonNull
    public final TextView birthText;

    /**
     * SelectBloodView is a project view class; the binding only stores the reference and sets
     * nothing on it.
     */
    @NonNull
    public final SelectBloodView bloodType;

    @NonNull
    public final EditText cityEdit;

    @NonNull
    public final EditText ecNameEdit;

    @NonNull
    public final EditText ecPhoneEdit;

    @NonNull
    public final EditText ecRelationshipEdit;

    @NonNull
    public final EditText firstNameEdit;

    @NonNull
    public final LinearLayout genderButton;

    @NonNull
    public final TextView genderText;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout imageLayout;

    @NonNull
    public final EditText lastNameEdit;

    @NonNull
    public final EditText mobileNumberEdit;

    @NonNull
    public final Button saveButton;

    /**
     * scrollView2 and the numbered textView fields match the R.id names looked up in bind, so an
     * id renamed in the layout no longer matches R.id.scrollView2 and the like, and this file
     * stops compiling until both agree.
     */
    @NonNull
    public final ScrollView scrollView2;

    @NonNull
    public final EditText stateEdit;

    @NonNull
    public final TextView textView140;

    @NonNull
    public final TextView textView141;

    @NonNull
    public final TextView textView142;

    @NonNull
    public final TextView textView160;

    @NonNull
    public final TextView title;

    @NonNull
    public final EditText zipEdit;

    /**
     * Parameter order must match the argument order in bind exactly; many parameters share a type
     * such as EditText or TextView, so a swap would still compile and wire the wrong view to a
     * field.
     */
    private FragmentEditPatientProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText addressEdit, @NonNull ImageView back,
            @NonNull LinearLayout birthButton, @NonNull TextView birthErrorText,
            @NonNull TextView birthText, @NonNull SelectBloodView bloodType,
            @NonNull EditText cityEdit, @NonNull EditText ecNameEdit, @NonNull EditText ecPhoneEdit,
            @NonNull EditText ecRelationshipEdit, @NonNull EditText firstNameEdit,
            @NonNull LinearLayout genderButton, @NonNull TextView genderText,
            @NonNull ImageView image, @NonNull LinearLayout imageLayout,
            @NonNull EditText lastNameEdit, @NonNull EditText mobileNumberEdit,
            @NonNull Button saveButton, @NonNull ScrollView scrollView2, @NonNull EditText stateEdit,
            @NonNull TextView textView140, @NonNull TextView textView141,
            @NonNull TextView textView142, @NonNull TextView textView160, @NonNull TextView title,
            @NonNull EditText zipEdit) {
        this.rootView = rootView;
        this.addressEdit = addressEdit;
        this.back = back;
        this.birthButton = birthButton;
        this.birthErrorText = birthErrorText;
        this.birthText = birthText;
        this.bloodType = bloodType;
        this.cityEdit = cityEdit;
        this.ecNameEdit = ecNameEdit;
        this.ecPhoneEdit = ecPhoneEdit;
        this.ecRelationshipEdit = ecRelationshipEdit;
        this.firstNameEdit = firstNameEdit;
        this.genderButton = genderButton;
        this.genderText = genderText;
        this.image = image;
        this.imageLayout = imageLayout;
        this.lastNameEdit = lastNameEdit;
        this.mobileNumberEdit = mobileNumberEdit;
        this.saveButton = saveButton;
        this.scrollView2 = scrollView2;
        this.stateEdit = stateEdit;
        this.textView140 = textView140;
        this.textView141 = textView141;
        this.textView142 = textView142;
        this.textView160 = textView160;
        this.title = title;
        this.zipEdit = zipEdit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditPatientProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params from a container and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditPatientProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so inflate returns the layout root itself; with true it
        // would return parent, which is not the root that bind expects to cast.
        View root = inflater.inflate(R.layout.fragment_edit_patient_profile, parent, false);
        // Attaching happens only after inflating, and passing true with a null parent throws
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, since it only searches the children of
        // root.
        return bind(root);
    }

    @NonNull
    public static FragmentEditPatientProfileBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        // Each step sets id before its lookup so that, on a break, id still holds the id that
        // failed.
        missingId: {
            id = R.id.addressEdit;
            // Assigning to a declared type checks the found view's class, so a view of another
            // class under this id throws ClassCastException here instead of breaking out to the
            // missing-view error.
            EditText addressEdit = ViewBindings.findChildViewById(rootView, id);
            if (addressEdit == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.birthButton;
            LinearLayout birthButton = ViewBindings.findChildViewById(rootView, id);
            if (birthButton == null) {
                break missingId;
            }

            id = R.id.birthErrorText;
            TextView birthErrorText = ViewBindings.findChildViewById(rootView, id);
            if (birthErrorText == null) {
                break missingId;
            }

            id = R.id.birthText;
            TextView birthText = ViewBindings.findChildViewById(rootView, id);
            if (birthText == null) {
                break missingId;
            }

            id = R.id.bloodType;
            // The same class check applies to SelectBloodView: the view with this id must be that
            // class or a subclass.
            SelectBloodView bloodType = ViewBindings.findChildViewById(rootView, id);
            if (bloodType == null) {
                break missingId;
            }

            id = R.id.cityEdit;
            EditText cityEdit = ViewBindings.findChildViewById(rootView, id);
            if (cityEdit == null) {
                break missingId;
            }

            // The three ec fields are looked up one after another, so if several are absent only
            // ecNameEdit, the first, is reported.
            id = R.id.ecNameEdit;
            EditText ecNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (ecNameEdit == null) {
                break missingId;
            }

            id = R.id.ecPhoneEdit;
            EditText ecPhoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (ecPhoneEdit == null) {
                break missingId;
            }

            id = R.id.ecRelationshipEdit;
            EditText ecRelationshipEdit = ViewBindings.findChildViewById(rootView, id);
            if (ecRelationshipEdit == null) {
                break missingId;
            }

            id = R.id.firstNameEdit;
            EditText firstNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (firstNameEdit == null) {
                break missingId;
            }

            id = R.id.genderButton;
            LinearLayout genderButton = ViewBindings.findChildViewById(rootView, id);
            if (genderButton == null) {
                break missingId;
            }

            id = R.id.genderText;
            TextView genderText = ViewBindings.findChildViewById(rootView, id);
            if (genderText == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imageLayout;
            LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.lastNameEdit;
            EditText lastNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (lastNameEdit == null) {
                break missingId;
            }

            id = R.id.mobileNumberEdit;
            EditText mobileNumberEdit = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumberEdit == null) {
                break missingId;
            }

            id = R.id.saveButton;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.scrollView2;
            // This is the platform ScrollView; a NestedScrollView under this id does not extend it
            // and would fail the class check.
            ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView2 == null) {
                break missingId;
            }

            id = R.id.stateEdit;
            EditText stateEdit = ViewBindings.findChildViewById(rootView, id);
            if (stateEdit == null) {
                break missingId;
            }

            id = R.id.textView140;
            TextView textView140 = ViewBindings.findChildViewById(rootView, id);
            if (textView140 == null) {
                break missingId;
            }

            id = R.id.textView141;
            TextView textView141 = ViewBindings.findChildViewById(rootView, id);
            if (textView141 == null) {
                break missingId;
            }

            id = R.id.textView142;
            TextView textView142 = ViewBindings.findChildViewById(rootView, id);
            if (textView142 == null) {
                break missingId;
            }

            id = R.id.textView160;
            TextView textView160 = ViewBindings.findChildViewById(rootView, id);
            if (textView160 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.zipEdit;
            EditText zipEdit = ViewBindings.findChildViewById(rootView, id);
            if (zipEdit == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, and from here every field is
            // non-null.
            return new FragmentEditPatientProfileBinding((ConstraintLayout) rootView, addressEdit,
                    back, birthButton, birthErrorText, birthText, bloodType, cityEdit, ecNameEdit,
                    ecPhoneEdit, ecRelationshipEdit, firstNameEdit, genderButton, genderText, image,
                    imageLayout, lastNameEdit, mobileNumberEdit, saveButton, scrollView2, stateEdit,
                    textView140, textView141, textView142, textView160, title, zipEdit);
        }
        // Reached only through a break, when id holds the first id whose view was not found; if
        // only the last lookup failed, the message ends in ":id/zipEdit".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull return promise, so a failed bind
        // never yields a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
