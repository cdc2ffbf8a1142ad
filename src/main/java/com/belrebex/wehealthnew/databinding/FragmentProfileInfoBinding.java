/*
 * Maps the fragment_profile_info layout to typed, non-null view fields, so callers can use the
 * views without looking up ids themselves. Callers go through inflate, which builds the view tree
 * and hands its root to bind, or call bind directly on a tree that already exists. bind looks up
 * every required child in a fixed order and only then calls the private constructor, so a finished
 * instance never holds a null field. A missing child stops the lookups at once with a
 * NullPointerException that names that child's resource id.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

public final class FragmentProfileInfoBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot. bind casts the
     * passed view to ConstraintLayout, so a layout with a different root type fails at that cast.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout birthButton;
    @NonNull
    public final TextView birthErrorText;
    @NonNull
    public final TextView birthText;
    @NonNull
    public final RadioButton femaleRadioButton;
    /**
     * Typed as the app's own customView.EditText, which is imported in place of
     * android.widget.EditText. The view found under this id must therefore be that class or a
     * subclass, or the cast in bind fails.
     */
    @NonNull
    public final EditText firstNameEdit;
    @NonNull
    public final TextView genderErrorText;
    @NonNull
    public final LinearLayout genderLayout;
    /**
     * genderRadioGroup and the three RadioButton fields are bound independently of each other.
     * bind checks nothing about how they nest, only that each id is found.
     */
    @NonNull
    public final RadioGroup genderRadioGroup;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout languageButton;
    @NonNull
    public final TextView languageErrorText;
    @NonNull
    public final TextView languageText;
    @NonNull
    public final EditText lastNameEdit;
    @NonNull
    public final RadioButton maleRadioButton;
    @NonNull
    public final RadioButton otherRadioButton;
    @NonNull
    public final LinearLayout photo;
    @NonNull
    public final LinearLayout prefixButton;
    @NonNull
    public final TextView prefixErrorText;
    @NonNull
    public final TextView prefixText;
    @NonNull
    public final Button save;
    @NonNull
    public final NestedScrollView scroll;
    /**
     * The four textView fields are bound and null-checked like the rest, so removing any of them
     * from the layout makes bind throw.
     */
    @NonNull
    public final TextView textView146;
    @NonNull
    public final TextView textView174;
    @NonNull
    public final TextView textView175;
    @NonNull
    public final TextView textView176;
    @NonNull
    public final TextView title;

    /**
     * Private, so bind is the only way to get an instance. It stores each argument unchanged and
     * checks nothing itself, relying on bind to have rejected null before calling it.
     */
    private FragmentProfileInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout birthButton, @NonNull TextView birthErrorText,
            @NonNull TextView birthText, @NonNull RadioButton femaleRadioButton,
            @NonNull EditText firstNameEdit, @NonNull TextView genderErrorText,
            @NonNull LinearLayout genderLayout, @NonNull RadioGroup genderRadioGroup,
            @NonNull ImageView image, @NonNull LinearLayout languageButton,
            @NonNull TextView languageErrorText, @NonNull TextView languageText,
            @NonNull EditText lastNameEdit, @NonNull RadioButton maleRadioButton,
            @NonNull RadioButton otherRadioButton, @NonNull LinearLayout photo,
            @NonNull LinearLayout prefixButton, @NonNull TextView prefixErrorText,
            @NonNull TextView prefixText, @NonNull Button save, @NonNull NestedScrollView scroll,
            @NonNull TextView textView146, @NonNull TextView textView174,
            @NonNull TextView textView175, @NonNull TextView textView176, @NonNull TextView title) {
        this.rootView = rootView;
        this.birthButton = birthButton;
        this.birthErrorText = birthErrorText;
        this.birthText = birthText;
        this.femaleRadioButton = femaleRadioButton;
        this.firstNameEdit = firstNameEdit;
        this.genderErrorText = genderErrorText;
        this.genderLayout = genderLayout;
        this.genderRadioGroup = genderRadioGroup;
        this.image = image;
        this.languageButton = languageButton;
        this.languageErrorText = languageErrorText;
        this.languageText = languageText;
        this.lastNameEdit = lastNameEdit;
        this.maleRadioButton = maleRadioButton;
        this.otherRadioButton = otherRadioButton;
        this.photo = photo;
        this.prefixButton = prefixButton;
        this.prefixErrorText = prefixErrorText;
        this.prefixText = prefixText;
        this.save = save;
        this.scroll = scroll;
        this.textView146 = textView146;
        this.textView174 = textView174;
        this.textView175 = textView175;
        this.textView176 = textView176;
        this.title = title;
    }

    /**
     * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers get the
     * root without a cast. The same object is returned on every call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attachment. With no parent, LayoutInflater has no container
     * to build layout params from, so the layout_ attributes on the root element are not applied.
     */
    @NonNull
    public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of FragmentProfileInfoBinding.
     *
     * @param inflater  the layout inflater
     * @param parent    the parent ViewGroup
     * @param attachToParent whether the inflated view should be attached to the parent
     * @return a new FragmentProfileInfoBinding instance
     */
    @NonNull
    public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so inflate returns the new root itself rather than parent. parent
        // is still supplied so the root gets layout params that suit that container type.
        View root = inflater.inflate(R.layout.fragment_profile_info, parent, false);
        // Attaching is done by hand after inflation, and with attachToParent true parent must not
        // be null or addView throws NullPointerException. The view is added before bind runs, so a
        // bind failure leaves it already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a View to create a FragmentProfileInfoBinding instance.
     *
     * @param rootView the root View of the layout
     * @return a FragmentProfileInfoBinding instance
     */
    @NonNull
    public static FragmentProfileInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step stores the id before its lookup, so when a lookup returns null and control
        // breaks out, id still holds the resource that failed. For example, if only save is
        // absent, the first nineteen lookups succeed, id equals R.id.save at the break, and the
        // message names that id.
        missingId: {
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

            id = R.id.femaleRadioButton;
            RadioButton femaleRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (femaleRadioButton == null) {
                break missingId;
            }

            id = R.id.firstNameEdit;
            // The lookup is generic, so its result is cast to the variable's type. A view of
            // another class under this id throws ClassCastException here rather than yielding
            // null.
            com.belrebex.wehealthnew.customView.EditText firstNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (firstNameEdit == null) {
                break missingId;
            }

            id = R.id.genderErrorText;
            TextView genderErrorText = ViewBindings.findChildViewById(rootView, id);
            if (genderErrorText == null) {
                break missingId;
            }

            id = R.id.genderLayout;
            LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
            if (genderLayout == null) {
                break missingId;
            }

            id = R.id.genderRadioGroup;
            RadioGroup genderRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (genderRadioGroup == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.languageButton;
            LinearLayout languageButton = ViewBindings.findChildViewById(rootView, id);
            if (languageButton == null) {
                break missingId;
            }

            id = R.id.languageErrorText;
            TextView languageErrorText = ViewBindings.findChildViewById(rootView, id);
            if (languageErrorText == null) {
                break missingId;
            }

            id = R.id.languageText;
            TextView languageText = ViewBindings.findChildViewById(rootView, id);
            if (languageText == null) {
                break missingId;
            }

            id = R.id.lastNameEdit;
            com.belrebex.wehealthnew.customView.EditText lastNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (lastNameEdit == null) {
                break missingId;
            }

            id = R.id.maleRadioButton;
            RadioButton maleRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (maleRadioButton == null) {
                break missingId;
            }

            id = R.id.otherRadioButton;
            RadioButton otherRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (otherRadioButton == null) {
                break missingId;
            }

            id = R.id.photo;
            LinearLayout photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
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

            // Lookups follow the fixed order of the field list, so when several views are missing
            // only the earliest is reported. For instance, birthButton is reported before save.
            id = R.id.save;
            Button save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.textView146;
            TextView textView146 = ViewBindings.findChildViewById(rootView, id);
            if (textView146 == null) {
                break missingId;
            }

            id = R.id.textView174;
            TextView textView174 = ViewBindings.findChildViewById(rootView, id);
            if (textView174 == null) {
                break missingId;
            }

            id = R.id.textView175;
            TextView textView175 = ViewBindings.findChildViewById(rootView, id);
            if (textView175 == null) {
                break missingId;
            }

            id = R.id.textView176;
            TextView textView176 = ViewBindings.findChildViewById(rootView, id);
            if (textView176 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all twenty-six lookups returned non-null. The cast of rootView
            // comes last, so a wrong root type throws ClassCastException even when every child
            // exists.
            return new FragmentProfileInfoBinding((ConstraintLayout) rootView, birthButton,
                    birthErrorText, birthText, femaleRadioButton, firstNameEdit, genderErrorText,
                    genderLayout, genderRadioGroup, image, languageButton, languageErrorText,
                    languageText, lastNameEdit, maleRadioButton, otherRadioButton, photo,
                    prefixButton, prefixErrorText, prefixText, save, scroll, textView146,
                    textView174, textView175, textView176, title);
        }
        // Turns the numeric id into its full resource name, in the package:type/entry form, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the failure by throwing rather than returning null, which keeps the @NonNull
        // contract on bind's return value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
