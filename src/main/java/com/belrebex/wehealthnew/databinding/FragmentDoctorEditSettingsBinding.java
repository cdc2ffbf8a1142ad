/*
 * Binds the views of the fragment_doctor_edit_settings layout into one object with a public final
 * field for each required child, so callers reach them without repeated lookups. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds all thirty-three children
 * in a fixed order and calls the private constructor only after every one was found. If any lookup
 * comes back null, bind throws instead and names the first missing id, so a returned binding never
 * holds a null field.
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

/**
 * Holds references only and does no work after construction. Every field is set once by the
 * private constructor, and bind is the only caller of that constructor, so instances can come only
 * from bind or the inflate methods.
 */
public final class FragmentDoctorEditSettingsBinding implements ViewBinding {
    /**
     * The top of the bound tree, returned by getRoot. It is the same View passed to bind, cast to
     * ConstraintLayout, so a layout whose root is another type fails at that cast with a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This and the other EditText fields use the com.belrebex.wehealthnew.customView.EditText
     * imported above, not android.widget.EditText, so the views found under those ids are cast to
     * that class.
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

    @NonNull
    public final EditText cityEdit;

    @NonNull
    public final EditText daeEdit;

    @NonNull
    public final EditText firstNameEdit;

    @NonNull
    public final LinearLayout genderButton;

    @NonNull
    public final TextView genderText;

    @NonNull
    public final EditText hospitalAffiliationEdit;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout imageLayout;

    @NonNull
    public final LinearLayout languagesButton;

    @NonNull
    public final TextView languagesText;

    @NonNull
    public final EditText lastNameEdit;

    @NonNull
    public final EditText mobileNumberEdit;

    @NonNull
    public final EditText npiEdit;

    @NonNull
    public final LinearLayout prefixButton;

    @NonNull
    public final TextView prefixErrorText;

    @NonNull
    public final TextView prefixText;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final ScrollView scrollView2;

    @NonNull
    public final LinearLayout specialtyButton;

    @NonNull
    public final TextView specialtyErrorText;

    @NonNull
    public final TextView specialtyText;

    @NonNull
    public final EditText stateEdit;

    @NonNull
    public final TextView textView140;

    @NonNull
    public final TextView textView141;

    @NonNull
    public final TextView textView142;

    @NonNull
    public final TextView textView143;

    @NonNull
    public final TextView title;

    @NonNull
    public final EditText zipEdit;

    /**
     * Private so that no instance can exist with a null field: bind reaches this call only when
     * all thirty-three lookups succeeded. The argument order must match the order bind passes its
     * locals, since many parameters share a type and a swap would still compile.
     */
    private FragmentDoctorEditSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText addressEdit, @NonNull ImageView back,
            @NonNull LinearLayout birthButton, @NonNull TextView birthErrorText,
            @NonNull TextView birthText, @NonNull EditText cityEdit, @NonNull EditText daeEdit,
            @NonNull EditText firstNameEdit, @NonNull LinearLayout genderButton,
            @NonNull TextView genderText, @NonNull EditText hospitalAffiliationEdit,
            @NonNull ImageView image, @NonNull LinearLayout imageLayout,
            @NonNull LinearLayout languagesButton, @NonNull TextView languagesText,
            @NonNull EditText lastNameEdit, @NonNull EditText mobileNumberEdit,
            @NonNull EditText npiEdit, @NonNull LinearLayout prefixButton,
            @NonNull TextView prefixErrorText, @NonNull TextView prefixText,
            @NonNull Button saveButton, @NonNull ScrollView scrollView2,
            @NonNull LinearLayout specialtyButton, @NonNull TextView specialtyErrorText,
            @NonNull TextView specialtyText, @NonNull EditText stateEdit,
            @NonNull TextView textView140, @NonNull TextView textView141,
            @NonNull TextView textView142, @NonNull TextView textView143, @NonNull TextView title,
            @NonNull EditText zipEdit) {
        this.rootView = rootView;
        this.addressEdit = addressEdit;
        this.back = back;
        this.birthButton = birthButton;
        this.birthErrorText = birthErrorText;
        this.birthText = birthText;
        this.cityEdit = cityEdit;
        this.daeEdit = daeEdit;
        this.firstNameEdit = firstNameEdit;
        this.genderButton = genderButton;
        this.genderText = genderText;
        this.hospitalAffiliationEdit = hospitalAffiliationEdit;
        this.image = image;
        this.imageLayout = imageLayout;
        this.languagesButton = languagesButton;
        this.languagesText = languagesText;
        this.lastNameEdit = lastNameEdit;
        this.mobileNumberEdit = mobileNumberEdit;
        this.npiEdit = npiEdit;
        this.prefixButton = prefixButton;
        this.prefixErrorText = prefixErrorText;
        this.prefixText = prefixText;
        this.saveButton = saveButton;
        this.scrollView2 = scrollView2;
        this.specialtyButton = specialtyButton;
        this.specialtyErrorText = specialtyErrorText;
        this.specialtyText = specialtyText;
        this.stateEdit = stateEdit;
        this.textView140 = textView140;
        this.textView141 = textView141;
        this.textView142 = textView142;
        this.textView143 = textView143;
        this.title = title;
        this.zipEdit = zipEdit;
    }

    /**
     * Satisfies the ViewBinding interface by returning the stored root rather than looking
     * anything up, so repeated calls return the same object.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment. The root then gets no layout
     * params from a parent, so attributes that depend on a parent may be ignored until the view is
     * added somewhere.
     */
    @NonNull
    public static FragmentDoctorEditSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only while attachToParent is false. With attachToParent true and
     * parent null, the addView call throws a NullPointerException.
     */
    @NonNull
    public static FragmentDoctorEditSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, even when attachment is wanted. The parent still supplies
        // layout params, but the inflater returns the layout's own root rather than the parent,
        // which is the view bind needs to cast and search.
        View root = inflater.inflate(R.layout.fragment_doctor_edit_settings, parent, false);
        // Attachment is done by hand after inflation, so the returned root is the inflated layout
        // in both cases. The binding's root is then always this view, never the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a root that was inflated elsewhere, for example a view a fragment already created.
     * The children are searched for below this root, and a root that is not a ConstraintLayout
     * fails at the final cast.
     */
    @NonNull
    public static FragmentDoctorEditSettingsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing is reported.
        int id;
        // The labeled block lets any failed lookup jump straight past the constructor call to the
        // error code after the block. id always holds the last id tried, so the error names
        // exactly the lookup that failed.
        missingId: {
            id = R.id.addressEdit;
            // findChildViewById is generic, so the cast to the declared type happens at this
            // assignment. A view of the wrong class under this id throws a ClassCastException here
            // rather than being reported as missing.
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

            id = R.id.cityEdit;
            EditText cityEdit = ViewBindings.findChildViewById(rootView, id);
            if (cityEdit == null) {
                break missingId;
            }

            id = R.id.daeEdit;
            EditText daeEdit = ViewBindings.findChildViewById(rootView, id);
            if (daeEdit == null) {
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

            id = R.id.hospitalAffiliationEdit;
            EditText hospitalAffiliationEdit = ViewBindings.findChildViewById(rootView, id);
            if (hospitalAffiliationEdit == null) {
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

            id = R.id.languagesButton;
            LinearLayout languagesButton = ViewBindings.findChildViewById(rootView, id);
            if (languagesButton == null) {
                break missingId;
            }

            id = R.id.languagesText;
            TextView languagesText = ViewBindings.findChildViewById(rootView, id);
            if (languagesText == null) {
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

            id = R.id.npiEdit;
            EditText npiEdit = ViewBindings.findChildViewById(rootView, id);
            if (npiEdit == null) {
                break missingId;
            }

            id = R.id.prefixButton;
            LinearLayout prefixButton = ViewBindings.findChildViewById(rootView, id);
            if (prefixButton == null) {
                break missingId;
            }

            id = R.id.prefixErrorText;
            TextView prefixErrorText = ViewBindings.findChildViewById(rootView, id);
            if (prefixErrorText == null) {
                break missingId;
            }

            id = R.id.prefixText;
            TextView prefixText = ViewBindings.findChildViewById(rootView, id);
            if (prefixText == null) {
                break missingId;
            }

            id = R.id.saveButton;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.scrollView2;
            ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView2 == null) {
                break missingId;
            }

            id = R.id.specialtyButton;
            LinearLayout specialtyButton = ViewBindings.findChildViewById(rootView, id);
            if (specialtyButton == null) {
                break missingId;
            }

            id = R.id.specialtyErrorText;
            TextView specialtyErrorText = ViewBindings.findChildViewById(rootView, id);
            if (specialtyErrorText == null) {
                break missingId;
            }

            id = R.id.specialtyText;
            TextView specialtyText = ViewBindings.findChildViewById(rootView, id);
            if (specialtyText == null) {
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

            id = R.id.textView143;
            TextView textView143 = ViewBindings.findChildViewById(rootView, id);
            if (textView143 == null) {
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

            // Reached only when none of the thirty-three checks broke out of the block. Each local
            // is therefore non-null, which is what the @NonNull fields promise.
            return new FragmentDoctorEditSettingsBinding((ConstraintLayout) rootView, addressEdit,
                    back, birthButton, birthErrorText, birthText, cityEdit, daeEdit, firstNameEdit,
                    genderButton, genderText, hospitalAffiliationEdit, image, imageLayout,
                    languagesButton, languagesText, lastNameEdit, mobileNumberEdit, npiEdit,
                    prefixButton, prefixErrorText, prefixText, saveButton, scrollView2,
                    specialtyButton, specialtyErrorText, specialtyText, stateEdit, textView140,
                    textView141, textView142, textView143, title, zipEdit);
        }
        // Turns the numeric id into its full resource name, so the message reads as a package,
        // type and entry name rather than a bare integer. For example, if both cityEdit and
        // zipEdit are absent, id still holds R.id.cityEdit, because cityEdit is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so the public @NonNull
        // contract on bind holds. Callers see the failure as soon as binding starts, not later
        // when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
