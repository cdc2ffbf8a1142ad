/*
 * Gives typed access to fifteen views of the fragment_search_doctor layout, among them a
 * RecyclerView, a RadioGroup with two RadioButton fields, two kinds of text input and a Button.
 * The inflate methods inflate the layout and hand the root to bind. bind finds each view by id
 * beneath that root and builds the object only when all fifteen are found. Otherwise it throws a
 * NullPointerException naming the first absent id. Instances hold only references to views inside
 * the tree returned by getRoot.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.belrebex.wehealthnew.customView.EditText;

public final class FragmentSearchDoctorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the private constructor, so none of them is ever
   * null once an instance exists.
   */
  @NonNull
  public final ImageView back;

  /**
   * Typed as the app's own customView.EditText, not android.widget.EditText. The view under
   * R.id.code must be that class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final EditText code;

  @NonNull
  public final RecyclerView doctorsRecycler;

  @NonNull
  public final RadioGroup filter;

  @NonNull
  public final RadioButton groupCode;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final Button join;

  /**
   * Unlike code, this input is typed as AppCompatEditText, so the two text fields expose different
   * classes to callers.
   */
  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final RadioButton searchDoctor;

  @NonNull
  public final LinearLayout searchDoctorLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView textView198;

  @NonNull
  public final TextView textView199;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, after every lookup has succeeded, and with the arguments in the same
   * order as the fields.
   */
  private FragmentSearchDoctorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull EditText code, @NonNull RecyclerView doctorsRecycler, @NonNull RadioGroup filter,
      @NonNull RadioButton groupCode, @NonNull ImageView imageView30, @NonNull Button join,
      @NonNull AppCompatEditText search, @NonNull RadioButton searchDoctor,
      @NonNull LinearLayout searchDoctorLayout, @NonNull LinearLayout searchLayout,
      @NonNull TextView skipButton, @NonNull TextView textView198, @NonNull TextView textView199,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.code = code;
    this.doctorsRecycler = doctorsRecycler;
    this.filter = filter;
    this.groupCode = groupCode;
    this.imageView30 = imageView30;
    this.join = join;
    this.search = search;
    this.searchDoctor = searchDoctor;
    this.searchDoctorLayout = searchDoctorLayout;
    this.searchLayout = searchLayout;
    this.skipButton = skipButton;
    this.textView198 = textView198;
    this.textView199 = textView199;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, already cast to ConstraintLayout, so callers can use
    // ConstraintLayout methods directly.
    return rootView;
  }

  @NonNull
  public static FragmentSearchDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching. The root's XML
    // layout params are then not applied by any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater pick layout params that suit that
    // parent without adding the view. Adding is left to the next step.
    View root = inflater.inflate(R.layout.fragment_search_doctor, parent, false);
    // A true flag with a null parent throws here, since addView is called on parent unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDoctorBinding bind(@NonNull View rootView) {
    // Each lookup records its id and leaves the block on the first missing view.
    int id;
    // Leaving this block by break skips the return, so control reaches the throw below only on a
    // missing view.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      // Several ids are snake_case while their fields are camelCase. The lookup uses
      // R.id.doctors_recycler, not a name built from the field.
      id = R.id.doctors_recycler;
      // findChildViewById returns a generic type, so the cast to RecyclerView happens at this
      // assignment. A view of another class under this id throws ClassCastException rather than
      // returning null.
      RecyclerView doctorsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (doctorsRecycler == null) {
        break missingId;
      }

      id = R.id.filter;
      RadioGroup filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.group_code;
      RadioButton groupCode = ViewBindings.findChildViewById(rootView, id);
      if (groupCode == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.join;
      Button join = ViewBindings.findChildViewById(rootView, id);
      if (join == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_doctor;
      RadioButton searchDoctor = ViewBindings.findChildViewById(rootView, id);
      if (searchDoctor == null) {
        break missingId;
      }

      id = R.id.search_doctor_layout;
      LinearLayout searchDoctorLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchDoctorLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.textView198;
      TextView textView198 = ViewBindings.findChildViewById(rootView, id);
      if (textView198 == null) {
        break missingId;
      }

      id = R.id.textView199;
      TextView textView199 = ViewBindings.findChildViewById(rootView, id);
      if (textView199 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have succeeded. The cast requires the layout's root
      // to be a ConstraintLayout.
      return new FragmentSearchDoctorBinding((ConstraintLayout) rootView, back, code, doctorsRecycler,
          filter, groupCode, imageView30, join, search, searchDoctor, searchDoctorLayout, searchLayout,
          skipButton, textView198, textView199, title);
    }
    // For example, if the first twelve views exist but R.id.textView198 does not, id holds that
    // value and its resource name is resolved here. getResourceName needs the id to exist in the
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
