/*
 * Holds typed references to the views of the fragment_patient_general layout, so callers can reach
 * each one without repeated id lookups. Control runs from either inflate overload into bind, which
 * looks up every required child by id below the root, stops at the first one it cannot find, and
 * otherwise passes all of them to the private constructor. The resulting object does not change:
 * every field is final and set once, and getRoot hands back the FrameLayout the layout was
 * inflated into. A missing view is never skipped; bind throws a NullPointerException naming that
 * view's resource id instead of returning a partly filled binding.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * The constructor is private, so bind is the only way an instance is made; through it each inflate
 * overload also ends up here. Implementing ViewBinding lets generic code ask any binding for its
 * root view through getRoot.
 */
public final class FragmentPatientGeneralBinding implements ViewBinding {
  /**
   * Set from bind's argument after a cast to FrameLayout, so the layout's outermost element must
   * be a FrameLayout or bind fails with a ClassCastException once all lookups have passed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView assignImage;

  @NonNull
  public final LinearLayout assignLayout;

  @NonNull
  public final LinearLayout assignTo;

  @NonNull
  public final TextView assignedDoctorName;

  @NonNull
  public final ImageView bloodIcon;

  @NonNull
  public final LinearLayout bloodLayout;

  @NonNull
  public final TextView bloodType;

  @NonNull
  public final ImageView complex;

  /**
   * Bound as a ConstraintLayout, while the next field, despite its similar name, is bound as a
   * LinearLayout; the type of each field is what the matching view in the layout must be.
   */
  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final LinearLayout constraintLayout7;

  @NonNull
  public final TextView deactivation;

  @NonNull
  public final LinearLayout deactivationLayout;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView dob;

  @NonNull
  public final ConstraintLayout healthTeamMember;

  @NonNull
  public final LinearLayout healthTemLayout;

  @NonNull
  public final ImageView image;

  /**
   * The binding only stores this RecyclerView; giving it an adapter and a layout manager is left
   * to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView infoRecycler;

  @NonNull
  public final LinearLayout inviteMember;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LinearLayout memberCall;

  @NonNull
  public final LinearLayout memberChat;

  @NonNull
  public final TextView memberDob;

  @NonNull
  public final TextView memberEmail;

  @NonNull
  public final ImageView memberImage;

  @NonNull
  public final LinearLayout memberInfoLayout;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final ImageView memberOpen;

  @NonNull
  public final TextView memberPhone;

  @NonNull
  public final TextView memberPracticeEmail;

  @NonNull
  public final TextView memberPracticePhone;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout noMemberLayout;

  /**
   * Bound as a FrameLayout, unlike the other container fields, which are LinearLayout or
   * ConstraintLayout.
   */
  @NonNull
  public final FrameLayout noPermission;

  @NonNull
  public final ConstraintLayout notAcceptedMember;

  @NonNull
  public final TextView patientGender;

  @NonNull
  public final ImageView patientImage;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView patientPrn;

  @NonNull
  public final ImageView prnIndicator;

  @NonNull
  public final LinearLayout provider;

  @NonNull
  public final TextView providerDoctorName;

  @NonNull
  public final ImageView providerImage;

  @NonNull
  public final LinearLayout providerLayout;

  @NonNull
  public final ImageView tcm;

  @NonNull
  public final TextView textView118;

  @NonNull
  public final TextView textView227;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final LinearLayout toAllDocs;

  @NonNull
  public final TextView toHealthTeam;

  /**
   * The parameter order must match both the field assignments below and the argument list at the
   * end of bind. Many parameters share a type, such as TextView or LinearLayout, so two swapped
   * arguments would still compile and silently bind views to the wrong fields. Adding a view means
   * adding a field, a parameter, an assignment, a lookup and an argument, each in the same
   * position.
   */
  private FragmentPatientGeneralBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView assignImage, @NonNull LinearLayout assignLayout,
      @NonNull LinearLayout assignTo, @NonNull TextView assignedDoctorName,
      @NonNull ImageView bloodIcon, @NonNull LinearLayout bloodLayout, @NonNull TextView bloodType,
      @NonNull ImageView complex, @NonNull ConstraintLayout constraintLayout6,
      @NonNull LinearLayout constraintLayout7, @NonNull TextView deactivation,
      @NonNull LinearLayout deactivationLayout, @NonNull TextView deviceId,
      @NonNull ImageView deviceImage, @NonNull TextView dob,
      @NonNull ConstraintLayout healthTeamMember, @NonNull LinearLayout healthTemLayout,
      @NonNull ImageView image, @NonNull RecyclerView infoRecycler,
      @NonNull LinearLayout inviteMember, @NonNull LinearLayout linearLayout15,
      @NonNull LinearLayout linearLayout16, @NonNull ConstraintLayout mainLayout,
      @NonNull LinearLayout memberCall, @NonNull LinearLayout memberChat,
      @NonNull TextView memberDob, @NonNull TextView memberEmail, @NonNull ImageView memberImage,
      @NonNull LinearLayout memberInfoLayout, @NonNull TextView memberName,
      @NonNull ImageView memberOpen, @NonNull TextView memberPhone,
      @NonNull TextView memberPracticeEmail, @NonNull TextView memberPracticePhone,
      @NonNull TextView name, @NonNull LinearLayout noMemberLayout,
      @NonNull FrameLayout noPermission, @NonNull ConstraintLayout notAcceptedMember,
      @NonNull TextView patientGender, @NonNull ImageView patientImage,
      @NonNull TextView patientName, @NonNull TextView patientPrn, @NonNull ImageView prnIndicator,
      @NonNull LinearLayout provider, @NonNull TextView providerDoctorName,
      @NonNull ImageView providerImage, @NonNull LinearLayout providerLayout, @NonNull ImageView tcm,
      @NonNull TextView textView118, @NonNull TextView textView227, @NonNull TextView textView24,
      @NonNull TextView textView37, @NonNull TextView textView82, @NonNull LinearLayout toAllDocs,
      @NonNull TextView toHealthTeam) {
    // Plain stores with no checks; bind has already made sure that none of these references is
    // null.
    this.rootView = rootView;
    this.assignImage = assignImage;
    this.assignLayout = assignLayout;
    this.assignTo = assignTo;
    this.assignedDoctorName = assignedDoctorName;
    this.bloodIcon = bloodIcon;
    this.bloodLayout = bloodLayout;
    this.bloodType = bloodType;
    this.complex = complex;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.deactivation = deactivation;
    this.deactivationLayout = deactivationLayout;
    this.deviceId = deviceId;
    this.deviceImage = deviceImage;
    this.dob = dob;
    this.healthTeamMember = healthTeamMember;
    this.healthTemLayout = healthTemLayout;
    this.image = image;
    this.infoRecycler = infoRecycler;
    this.inviteMember = inviteMember;
    this.linearLayout15 = linearLayout15;
    this.linearLayout16 = linearLayout16;
    this.mainLayout = mainLayout;
    this.memberCall = memberCall;
    this.memberChat = memberChat;
    this.memberDob = memberDob;
    this.memberEmail = memberEmail;
    this.memberImage = memberImage;
    this.memberInfoLayout = memberInfoLayout;
    this.memberName = memberName;
    this.memberOpen = memberOpen;
    this.memberPhone = memberPhone;
    this.memberPracticeEmail = memberPracticeEmail;
    this.memberPracticePhone = memberPracticePhone;
    this.name = name;
    this.noMemberLayout = noMemberLayout;
    this.noPermission = noPermission;
    this.notAcceptedMember = notAcceptedMember;
    this.patientGender = patientGender;
    this.patientImage = patientImage;
    this.patientName = patientName;
    this.patientPrn = patientPrn;
    this.prnIndicator = prnIndicator;
    this.provider = provider;
    this.providerDoctorName = providerDoctorName;
    this.providerImage = providerImage;
    this.providerLayout = providerLayout;
    this.tcm = tcm;
    this.textView118 = textView118;
    this.textView227 = textView227;
    this.textView24 = textView24;
    this.textView37 = textView37;
    this.textView82 = textView82;
    this.toAllDocs = toAllDocs;
    this.toHealthTeam = toHealthTeam;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is attached to nothing and gets no
    // layout parameters from a parent; the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so the call returns the layout's own root
    // rather than the parent. A non-null parent still supplies the LayoutParams that the root's
    // layout attributes are read into.
    View root = inflater.inflate(R.layout.fragment_patient_general, parent, false);
    // Attaching here, after inflating, keeps root pointing at the layout's top FrameLayout;
    // inflating with attachToRoot true would have returned the parent, and bind would then have
    // been given the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any attaching, but they search only below root, so views elsewhere in
    // the parent cannot be picked up by mistake.
    return bind(root);
  }

  @NonNull
  public static FragmentPatientGeneralBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, carrying the id that failed, to the
    // throw after it; a full set of views returns from inside the block, so the code after it runs
    // only on a miss.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if assign_image
      // is found but assign_layout is not, id still holds R.id.assign_layout when the block is
      // left, the message names that id, and no later view is checked.
      id = R.id.assign_image;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when no view has the id. The result is assigned to
      // an ImageView, so a view with this id of an unrelated type throws a ClassCastException here
      // rather than a missing-view error.
      ImageView assignImage = ViewBindings.findChildViewById(rootView, id);
      if (assignImage == null) {
        break missingId;
      }

      id = R.id.assign_layout;
      LinearLayout assignLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignLayout == null) {
        break missingId;
      }

      id = R.id.assign_to;
      LinearLayout assignTo = ViewBindings.findChildViewById(rootView, id);
      if (assignTo == null) {
        break missingId;
      }

      id = R.id.assigned_doctor_name;
      TextView assignedDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (assignedDoctorName == null) {
        break missingId;
      }

      id = R.id.blood_icon;
      ImageView bloodIcon = ViewBindings.findChildViewById(rootView, id);
      if (bloodIcon == null) {
        break missingId;
      }

      id = R.id.blood_layout;
      LinearLayout bloodLayout = ViewBindings.findChildViewById(rootView, id);
      if (bloodLayout == null) {
        break missingId;
      }

      id = R.id.blood_type;
      TextView bloodType = ViewBindings.findChildViewById(rootView, id);
      if (bloodType == null) {
        break missingId;
      }

      id = R.id.complex;
      ImageView complex = ViewBindings.findChildViewById(rootView, id);
      if (complex == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      // Assigned to a LinearLayout despite the name, so the view with id constraintLayout7 must be
      // a LinearLayout; a ConstraintLayout here would fail the cast.
      LinearLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.deactivation;
      TextView deactivation = ViewBindings.findChildViewById(rootView, id);
      if (deactivation == null) {
        break missingId;
      }

      // Ids appear both in snake_case and in camelCase; each R.id name must match the id exactly
      // as written in the layout, so renaming an id there means changing its reference here as
      // well.
      id = R.id.deactivationLayout;
      LinearLayout deactivationLayout = ViewBindings.findChildViewById(rootView, id);
      if (deactivationLayout == null) {
        break missingId;
      }

      id = R.id.device_id;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.deviceImage;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.dob;
      TextView dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.healthTeamMember;
      ConstraintLayout healthTeamMember = ViewBindings.findChildViewById(rootView, id);
      if (healthTeamMember == null) {
        break missingId;
      }

      id = R.id.healthTemLayout;
      LinearLayout healthTemLayout = ViewBindings.findChildViewById(rootView, id);
      if (healthTemLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_recycler;
      // Found like any other child; RecyclerView needs nothing more at bind time, since its
      // adapter is left to the caller.
      RecyclerView infoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (infoRecycler == null) {
        break missingId;
      }

      id = R.id.inviteMember;
      LinearLayout inviteMember = ViewBindings.findChildViewById(rootView, id);
      if (inviteMember == null) {
        break missingId;
      }

      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.memberCall;
      LinearLayout memberCall = ViewBindings.findChildViewById(rootView, id);
      if (memberCall == null) {
        break missingId;
      }

      id = R.id.memberChat;
      LinearLayout memberChat = ViewBindings.findChildViewById(rootView, id);
      if (memberChat == null) {
        break missingId;
      }

      id = R.id.memberDob;
      TextView memberDob = ViewBindings.findChildViewById(rootView, id);
      if (memberDob == null) {
        break missingId;
      }

      id = R.id.memberEmail;
      TextView memberEmail = ViewBindings.findChildViewById(rootView, id);
      if (memberEmail == null) {
        break missingId;
      }

      id = R.id.memberImage;
      ImageView memberImage = ViewBindings.findChildViewById(rootView, id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.memberInfoLayout;
      LinearLayout memberInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoLayout == null) {
        break missingId;
      }

      id = R.id.memberName;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.memberOpen;
      ImageView memberOpen = ViewBindings.findChildViewById(rootView, id);
      if (memberOpen == null) {
        break missingId;
      }

      id = R.id.memberPhone;
      TextView memberPhone = ViewBindings.findChildViewById(rootView, id);
      if (memberPhone == null) {
        break missingId;
      }

      id = R.id.memberPracticeEmail;
      TextView memberPracticeEmail = ViewBindings.findChildViewById(rootView, id);
      if (memberPracticeEmail == null) {
        break missingId;
      }

      id = R.id.memberPracticePhone;
      TextView memberPracticePhone = ViewBindings.findChildViewById(rootView, id);
      if (memberPracticePhone == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.noMemberLayout;
      LinearLayout noMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMemberLayout == null) {
        break missingId;
      }

      id = R.id.no_permission;
      // The view with id no_permission must be a FrameLayout, as the variable's type demands.
      FrameLayout noPermission = ViewBindings.findChildViewById(rootView, id);
      if (noPermission == null) {
        break missingId;
      }

      id = R.id.notAcceptedMember;
      ConstraintLayout notAcceptedMember = ViewBindings.findChildViewById(rootView, id);
      if (notAcceptedMember == null) {
        break missingId;
      }

      id = R.id.patient_gender;
      TextView patientGender = ViewBindings.findChildViewById(rootView, id);
      if (patientGender == null) {
        break missingId;
      }

      id = R.id.patient_image;
      ImageView patientImage = ViewBindings.findChildViewById(rootView, id);
      if (patientImage == null) {
        break missingId;
      }

      id = R.id.patient_name;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.patient_prn;
      TextView patientPrn = ViewBindings.findChildViewById(rootView, id);
      if (patientPrn == null) {
        break missingId;
      }

      id = R.id.prn_indicator;
      ImageView prnIndicator = ViewBindings.findChildViewById(rootView, id);
      if (prnIndicator == null) {
        break missingId;
      }

      id = R.id.provider;
      LinearLayout provider = ViewBindings.findChildViewById(rootView, id);
      if (provider == null) {
        break missingId;
      }

      id = R.id.provider_doctor_name;
      TextView providerDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (providerDoctorName == null) {
        break missingId;
      }

      id = R.id.provider_image;
      ImageView providerImage = ViewBindings.findChildViewById(rootView, id);
      if (providerImage == null) {
        break missingId;
      }

      id = R.id.provider_layout;
      LinearLayout providerLayout = ViewBindings.findChildViewById(rootView, id);
      if (providerLayout == null) {
        break missingId;
      }

      id = R.id.tcm;
      ImageView tcm = ViewBindings.findChildViewById(rootView, id);
      if (tcm == null) {
        break missingId;
      }

      id = R.id.textView118;
      TextView textView118 = ViewBindings.findChildViewById(rootView, id);
      if (textView118 == null) {
        break missingId;
      }

      id = R.id.textView227;
      TextView textView227 = ViewBindings.findChildViewById(rootView, id);
      if (textView227 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = ViewBindings.findChildViewById(rootView, id);
      if (textView82 == null) {
        break missingId;
      }

      id = R.id.toAllDocs;
      LinearLayout toAllDocs = ViewBindings.findChildViewById(rootView, id);
      if (toAllDocs == null) {
        break missingId;
      }

      id = R.id.toHealthTeam;
      TextView toHealthTeam = ViewBindings.findChildViewById(rootView, id);
      if (toHealthTeam == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to FrameLayout is the last
      // check, and the arguments follow the constructor's parameter order one for one.
      return new FragmentPatientGeneralBinding((FrameLayout) rootView, assignImage, assignLayout,
          assignTo, assignedDoctorName, bloodIcon, bloodLayout, bloodType, complex,
          constraintLayout6, constraintLayout7, deactivation, deactivationLayout, deviceId,
          deviceImage, dob, healthTeamMember, healthTemLayout, image, infoRecycler, inviteMember,
          linearLayout15, linearLayout16, mainLayout, memberCall, memberChat, memberDob,
          memberEmail, memberImage, memberInfoLayout, memberName, memberOpen, memberPhone,
          memberPracticeEmail, memberPracticePhone, name, noMemberLayout, noPermission,
          notAcceptedMember, patientGender, patientImage, patientName, patientPrn, prnIndicator,
          provider, providerDoctorName, providerImage, providerLayout, tcm, textView118, textView227,
          textView24, textView37, textView82, toAllDocs, toHealthTeam);
    }
    // Reached only through a break, so id is the first required view that was not found.
    // getResourceName turns the number into a readable name in package:type/entry form, ending in
    // id/assign_layout for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, not returning null, keeps every binding either complete or not made at all, so
    // code using the fields never has to check them for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
