/*
 * Inflates the doctor settings layout and binds its thirty-two required child views into public
 * final fields. These include text views for profile details such as name, email, phone, NPI and
 * DEA, edit and add icons, two RecyclerViews for languages and licences, numbered text views and
 * two plain View elements. inflate creates the view tree and hands it to bind, which looks up each
 * view in turn and constructs the object only once all are found, so every field of a returned
 * instance is non-null. The first missing view aborts with an exception naming its resource id.
 * The root must be a ConstraintLayout, which getRoot returns.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Holds nothing besides the root and the views found under it, all fixed at construction.
 */
public final class FragmentDoctorSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addLicense;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView affiliation;

  @NonNull
  public final ImageView back;

  /**
   * constraintLayout6 and languagesContainer are ConstraintLayouts nested under the root. Their
   * children are still reached through this object's own fields, because bind searches at any
   * depth.
   */
  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final TextView dea;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView editNPI;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout languagesContainer;

  @NonNull
  public final RecyclerView languagesRecycler;

  @NonNull
  public final TextView languagesText;

  @NonNull
  public final TextView languagesTitle;

  /**
   * The field name licences matches R.id.licences. Renaming only the field would leave bind
   * looking up the same id.
   */
  @NonNull
  public final RecyclerView licences;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView npi;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final TextView speciality;

  @NonNull
  public final TextView textView137;

  @NonNull
  public final TextView textView138;

  @NonNull
  public final TextView textView139;

  @NonNull
  public final TextView textView142;

  @NonNull
  public final TextView textView185;

  @NonNull
  public final TextView textView186;

  @NonNull
  public final TextView textView188;

  @NonNull
  public final TextView textView189;

  @NonNull
  public final TextView textView190;

  @NonNull
  public final TextView title;

  /**
   * view21 and view3 are typed as plain View, so any widget class carrying these ids passes bind;
   * only their absence fails.
   */
  @NonNull
  public final View view21;

  @NonNull
  public final View view3;

  /**
   * Private, so instances come only from bind, whose argument order must match this parameter
   * list.
   */
  private FragmentDoctorSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addLicense, @NonNull TextView address, @NonNull TextView affiliation,
      @NonNull ImageView back, @NonNull ConstraintLayout constraintLayout6, @NonNull TextView dea,
      @NonNull ImageView edit, @NonNull ImageView editNPI, @NonNull TextView email,
      @NonNull ImageView image, @NonNull ConstraintLayout languagesContainer,
      @NonNull RecyclerView languagesRecycler, @NonNull TextView languagesText,
      @NonNull TextView languagesTitle, @NonNull RecyclerView licences, @NonNull TextView name,
      @NonNull TextView npi, @NonNull TextView phone, @NonNull ImageView settings,
      @NonNull TextView speciality, @NonNull TextView textView137, @NonNull TextView textView138,
      @NonNull TextView textView139, @NonNull TextView textView142, @NonNull TextView textView185,
      @NonNull TextView textView186, @NonNull TextView textView188, @NonNull TextView textView189,
      @NonNull TextView textView190, @NonNull TextView title, @NonNull View view21,
      @NonNull View view3) {
    this.rootView = rootView;
    this.addLicense = addLicense;
    this.address = address;
    this.affiliation = affiliation;
    this.back = back;
    this.constraintLayout6 = constraintLayout6;
    this.dea = dea;
    this.edit = edit;
    this.editNPI = editNPI;
    this.email = email;
    this.image = image;
    this.languagesContainer = languagesContainer;
    this.languagesRecycler = languagesRecycler;
    this.languagesText = languagesText;
    this.languagesTitle = languagesTitle;
    this.licences = licences;
    this.name = name;
    this.npi = npi;
    this.phone = phone;
    this.settings = settings;
    this.speciality = speciality;
    this.textView137 = textView137;
    this.textView138 = textView138;
    this.textView139 = textView139;
    this.textView142 = textView142;
    this.textView185 = textView185;
    this.textView186 = textView186;
    this.textView188 = textView188;
    this.textView189 = textView189;
    this.textView190 = textView190;
    this.title = title;
    this.view21 = view21;
    this.view3 = view3;
  }

  /**
   * Returns the same root passed to bind, typed as ConstraintLayout. For inflate callers this is
   * the freshly inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets LayoutInflater derive the root's layout params. Attaching is left to the next
    // lines, so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.fragment_doctor_settings, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers wanting attachment
    // must pass the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run alphabetically by id name, and camelCase ids such as editNPI must match exactly.
    // With several views missing, the error names only the first in this order.
    missingId: {
      id = R.id.addLicense;
      // Searches the root's descendants rather than the root itself. An id that matches a view of
      // another class throws ClassCastException at this assignment.
      ImageView addLicense = ViewBindings.findChildViewById(rootView, id);
      if (addLicense == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.affiliation;
      TextView affiliation = ViewBindings.findChildViewById(rootView, id);
      if (affiliation == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.dea;
      TextView dea = ViewBindings.findChildViewById(rootView, id);
      if (dea == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.editNPI;
      ImageView editNPI = ViewBindings.findChildViewById(rootView, id);
      if (editNPI == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // languagesContainer, languagesRecycler, languagesText and languagesTitle are all required,
      // so a layout lacking any part of the languages section cannot be bound.
      id = R.id.languagesContainer;
      ConstraintLayout languagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (languagesContainer == null) {
        break missingId;
      }

      id = R.id.languagesRecycler;
      RecyclerView languagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (languagesRecycler == null) {
        break missingId;
      }

      id = R.id.languagesText;
      TextView languagesText = ViewBindings.findChildViewById(rootView, id);
      if (languagesText == null) {
        break missingId;
      }

      id = R.id.languagesTitle;
      TextView languagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (languagesTitle == null) {
        break missingId;
      }

      id = R.id.licences;
      RecyclerView licences = ViewBindings.findChildViewById(rootView, id);
      if (licences == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.npi;
      TextView npi = ViewBindings.findChildViewById(rootView, id);
      if (npi == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.speciality;
      TextView speciality = ViewBindings.findChildViewById(rootView, id);
      if (speciality == null) {
        break missingId;
      }

      id = R.id.textView137;
      TextView textView137 = ViewBindings.findChildViewById(rootView, id);
      if (textView137 == null) {
        break missingId;
      }

      id = R.id.textView138;
      TextView textView138 = ViewBindings.findChildViewById(rootView, id);
      if (textView138 == null) {
        break missingId;
      }

      id = R.id.textView139;
      TextView textView139 = ViewBindings.findChildViewById(rootView, id);
      if (textView139 == null) {
        break missingId;
      }

      id = R.id.textView142;
      TextView textView142 = ViewBindings.findChildViewById(rootView, id);
      if (textView142 == null) {
        break missingId;
      }

      id = R.id.textView185;
      TextView textView185 = ViewBindings.findChildViewById(rootView, id);
      if (textView185 == null) {
        break missingId;
      }

      id = R.id.textView186;
      TextView textView186 = ViewBindings.findChildViewById(rootView, id);
      if (textView186 == null) {
        break missingId;
      }

      id = R.id.textView188;
      TextView textView188 = ViewBindings.findChildViewById(rootView, id);
      if (textView188 == null) {
        break missingId;
      }

      id = R.id.textView189;
      TextView textView189 = ViewBindings.findChildViewById(rootView, id);
      if (textView189 == null) {
        break missingId;
      }

      id = R.id.textView190;
      TextView textView190 = ViewBindings.findChildViewById(rootView, id);
      if (textView190 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view21;
      View view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only after all thirty-two checks pass; the cast to ConstraintLayout throws
      // ClassCastException if the inflated root is another type.
      return new FragmentDoctorSettingsBinding((ConstraintLayout) rootView, addLicense, address,
          affiliation, back, constraintLayout6, dea, edit, editNPI, email, image, languagesContainer,
          languagesRecycler, languagesText, languagesTitle, licences, name, npi, phone, settings,
          speciality, textView137, textView138, textView139, textView142, textView185, textView186,
          textView188, textView189, textView190, title, view21, view3);
    }
    // Example: if the root lacks only view3, thirty-one checks pass, id holds R.id.view3, and
    // getResourceName yields a name of the form package:id/view3 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
