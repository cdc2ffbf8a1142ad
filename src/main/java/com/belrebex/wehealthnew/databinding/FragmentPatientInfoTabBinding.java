/*
 * Binds the fragment_patient_info_tab layout, whose root is a NestedScrollView, to 45 typed fields
 * for its rows, labels, icons and one list. The inflate overloads build the tree from that layout
 * and pass its root to bind. bind can also be called on a tree the caller already holds. bind
 * looks up every child by id in field order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id. Only after all 45 lookups succeed does it cast the root
 * and build the binding, so callers never see a partly filled instance. The fields are final, so
 * each keeps the same view object for the life of the binding.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentPatientInfoTabBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts the passed root to NestedScrollView
   * only after all 45 lookups pass. A root of another type with the same child ids therefore fails
   * with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * LinearLayout rows such as this one are bound as their container type. Callers get the whole
   * row as one view rather than its individual children.
   */
  @NonNull
  public final LinearLayout addCard;

  @NonNull
  public final LinearLayout addCorporateCode;

  @NonNull
  public final LinearLayout addInsurance;

  @NonNull
  public final ImageView addInsuranceIcon;

  @NonNull
  public final TextView address;

  /**
   * Field names follow the ids: camelCase ids keep their spelling, and snake_case ids become
   * camelCase, as blood_icon becomes bloodIcon here.
   */
  @NonNull
  public final ImageView bloodIcon;

  @NonNull
  public final LinearLayout bloodLayout;

  @NonNull
  public final TextView bloodType;

  /**
   * The card, contact, corporate, emergency, general, insurance, practice and blood rows are each
   * bound as a LinearLayout. A layout that changes any of them to another ViewGroup type breaks
   * the assignment in bind.
   */
  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final ImageView copyCorporateCode;

  @NonNull
  public final TextView corporateAdmin;

  @NonNull
  public final TextView corporateCode;

  @NonNull
  public final TextView corporateExpirationDate;

  @NonNull
  public final LinearLayout corporateLayout;

  @NonNull
  public final TextView corporateName;

  @NonNull
  public final TextView deviceNumber;

  @NonNull
  public final TextView dob;

  @NonNull
  public final TextView dod;

  /**
   * The five edit icons are separate ImageView fields, each with its own id. Each needs its own
   * lookup in bind and its own constructor argument, kept in the same position in both.
   */
  @NonNull
  public final ImageView editCard;

  @NonNull
  public final ImageView editContact;

  @NonNull
  public final ImageView editCorporate;

  @NonNull
  public final ImageView editEmergency;

  @NonNull
  public final ImageView editGeneral;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout emergencyLayout;

  @NonNull
  public final TextView emergencyMobileNumber;

  @NonNull
  public final TextView emergencyName;

  @NonNull
  public final TextView gender;

  @NonNull
  public final LinearLayout generalLayout;

  @NonNull
  public final TextView homeNumber;

  /**
   * The field keeps the id name as it stands. Renaming the id in the layout changes this field's
   * name, and every caller that uses it must change with it.
   */
  @NonNull
  public final ImageView imageView66;

  @NonNull
  public final LinearLayout insuranceLayout;

  /**
   * Only the RecyclerView itself is bound. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView insuranceRecycler;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView planDate;

  @NonNull
  public final ImageView planImage;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView practice;

  @NonNull
  public final LinearLayout practiceLayout;

  @NonNull
  public final TextView prn;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView textView70;

  /**
   * Typed as plain View, so any element with this id passes the lookup. The only check is that it
   * exists.
   */
  @NonNull
  public final View view10;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null. The
   * parameter order must match the argument order in bind's return statement, because all 45 views
   * are passed by position.
   */
  private FragmentPatientInfoTabBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout addCard, @NonNull LinearLayout addCorporateCode,
      @NonNull LinearLayout addInsurance, @NonNull ImageView addInsuranceIcon,
      @NonNull TextView address, @NonNull ImageView bloodIcon, @NonNull LinearLayout bloodLayout,
      @NonNull TextView bloodType, @NonNull LinearLayout cardLayout,
      @NonNull LinearLayout contactLayout, @NonNull ImageView copyCorporateCode,
      @NonNull TextView corporateAdmin, @NonNull TextView corporateCode,
      @NonNull TextView corporateExpirationDate, @NonNull LinearLayout corporateLayout,
      @NonNull TextView corporateName, @NonNull TextView deviceNumber, @NonNull TextView dob,
      @NonNull TextView dod, @NonNull ImageView editCard, @NonNull ImageView editContact,
      @NonNull ImageView editCorporate, @NonNull ImageView editEmergency,
      @NonNull ImageView editGeneral, @NonNull TextView email,
      @NonNull LinearLayout emergencyLayout, @NonNull TextView emergencyMobileNumber,
      @NonNull TextView emergencyName, @NonNull TextView gender,
      @NonNull LinearLayout generalLayout, @NonNull TextView homeNumber,
      @NonNull ImageView imageView66, @NonNull LinearLayout insuranceLayout,
      @NonNull RecyclerView insuranceRecycler, @NonNull TextView mobileNumber,
      @NonNull TextView name, @NonNull TextView planDate, @NonNull ImageView planImage,
      @NonNull TextView planName, @NonNull TextView practice,
      @NonNull LinearLayout practiceLayout, @NonNull TextView prn, @NonNull TextView textView68,
      @NonNull TextView textView70, @NonNull View view10) {
    this.rootView = rootView;
    this.addCard = addCard;
    this.addCorporateCode = addCorporateCode;
    this.addInsurance = addInsurance;
    this.addInsuranceIcon = addInsuranceIcon;
    this.address = address;
    this.bloodIcon = bloodIcon;
    this.bloodLayout = bloodLayout;
    this.bloodType = bloodType;
    this.cardLayout = cardLayout;
    this.contactLayout = contactLayout;
    this.copyCorporateCode = copyCorporateCode;
    this.corporateAdmin = corporateAdmin;
    this.corporateCode = corporateCode;
    this.corporateExpirationDate = corporateExpirationDate;
    this.corporateLayout = corporateLayout;
    this.corporateName = corporateName;
    this.deviceNumber = deviceNumber;
    this.dob = dob;
    this.dod = dod;
    this.editCard = editCard;
    this.editContact = editContact;
    this.editCorporate = editCorporate;
    this.editEmergency = editEmergency;
    this.editGeneral = editGeneral;
    this.email = email;
    this.emergencyLayout = emergencyLayout;
    this.emergencyMobileNumber = emergencyMobileNumber;
    this.emergencyName = emergencyName;
    this.gender = gender;
    this.generalLayout = generalLayout;
    this.homeNumber = homeNumber;
    this.imageView66 = imageView66;
    this.insuranceLayout = insuranceLayout;
    this.insuranceRecycler = insuranceRecycler;
    this.mobileNumber = mobileNumber;
    this.name = name;
    this.planDate = planDate;
    this.planImage = planImage;
    this.planName = planName;
    this.practice = practice;
    this.practiceLayout = practiceLayout;
    this.prn = prn;
    this.textView68 = textView68;
    this.textView70 = textView70;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView cast in bind. Callers attach this as the fragment's content.
    return rootView;
  }

  @NonNull
  public static FragmentPatientInfoTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the root's layout params can be
    // built from it while this method decides on attaching. parent is dereferenced only when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_patient_info_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientInfoTabBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. Leaving
    // the block by break skips the return and falls through to the exception.
    missingId: {
      // Lookups follow the field order, which is sorted by id name. The reported id is the
      // earliest missing one in that order, not the first one in the layout.
      id = R.id.addCard;
      // findChildViewById returns null when no view below rootView carries the id. Its result is
      // assigned to the declared type, so a view of another type with a matching id fails with
      // ClassCastException here instead of breaking out.
      LinearLayout addCard = ViewBindings.findChildViewById(rootView, id);
      if (addCard == null) {
        break missingId;
      }

      id = R.id.addCorporateCode;
      LinearLayout addCorporateCode = ViewBindings.findChildViewById(rootView, id);
      if (addCorporateCode == null) {
        break missingId;
      }

      id = R.id.addInsurance;
      LinearLayout addInsurance = ViewBindings.findChildViewById(rootView, id);
      if (addInsurance == null) {
        break missingId;
      }

      id = R.id.addInsuranceIcon;
      ImageView addInsuranceIcon = ViewBindings.findChildViewById(rootView, id);
      if (addInsuranceIcon == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // The id is blood_icon while the field is bloodIcon. When editing, match the R.id name, not
      // the field name.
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

      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.contactLayout;
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.copyCorporateCode;
      ImageView copyCorporateCode = ViewBindings.findChildViewById(rootView, id);
      if (copyCorporateCode == null) {
        break missingId;
      }

      id = R.id.corporateAdmin;
      TextView corporateAdmin = ViewBindings.findChildViewById(rootView, id);
      if (corporateAdmin == null) {
        break missingId;
      }

      id = R.id.corporateCode;
      TextView corporateCode = ViewBindings.findChildViewById(rootView, id);
      if (corporateCode == null) {
        break missingId;
      }

      id = R.id.corporateExpirationDate;
      TextView corporateExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (corporateExpirationDate == null) {
        break missingId;
      }

      id = R.id.corporateLayout;
      LinearLayout corporateLayout = ViewBindings.findChildViewById(rootView, id);
      if (corporateLayout == null) {
        break missingId;
      }

      id = R.id.corporateName;
      TextView corporateName = ViewBindings.findChildViewById(rootView, id);
      if (corporateName == null) {
        break missingId;
      }

      id = R.id.deviceNumber;
      TextView deviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (deviceNumber == null) {
        break missingId;
      }

      id = R.id.dob;
      TextView dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.dod;
      TextView dod = ViewBindings.findChildViewById(rootView, id);
      if (dod == null) {
        break missingId;
      }

      id = R.id.editCard;
      ImageView editCard = ViewBindings.findChildViewById(rootView, id);
      if (editCard == null) {
        break missingId;
      }

      id = R.id.editContact;
      ImageView editContact = ViewBindings.findChildViewById(rootView, id);
      if (editContact == null) {
        break missingId;
      }

      id = R.id.editCorporate;
      ImageView editCorporate = ViewBindings.findChildViewById(rootView, id);
      if (editCorporate == null) {
        break missingId;
      }

      id = R.id.editEmergency;
      ImageView editEmergency = ViewBindings.findChildViewById(rootView, id);
      if (editEmergency == null) {
        break missingId;
      }

      id = R.id.editGeneral;
      ImageView editGeneral = ViewBindings.findChildViewById(rootView, id);
      if (editGeneral == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emergencyLayout;
      LinearLayout emergencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emergencyLayout == null) {
        break missingId;
      }

      id = R.id.emergencyMobileNumber;
      TextView emergencyMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (emergencyMobileNumber == null) {
        break missingId;
      }

      id = R.id.emergencyName;
      TextView emergencyName = ViewBindings.findChildViewById(rootView, id);
      if (emergencyName == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.generalLayout;
      LinearLayout generalLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalLayout == null) {
        break missingId;
      }

      id = R.id.homeNumber;
      TextView homeNumber = ViewBindings.findChildViewById(rootView, id);
      if (homeNumber == null) {
        break missingId;
      }

      // Same lookup as the rest. If the id is missing, the message names imageView66 even though
      // the field gives no hint of what the view shows.
      id = R.id.imageView66;
      ImageView imageView66 = ViewBindings.findChildViewById(rootView, id);
      if (imageView66 == null) {
        break missingId;
      }

      id = R.id.insuranceLayout;
      LinearLayout insuranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLayout == null) {
        break missingId;
      }

      // Assigned as RecyclerView. Any other view type under insuranceRecycler fails the assignment
      // with ClassCastException.
      id = R.id.insuranceRecycler;
      RecyclerView insuranceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (insuranceRecycler == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.planDate;
      TextView planDate = ViewBindings.findChildViewById(rootView, id);
      if (planDate == null) {
        break missingId;
      }

      id = R.id.planImage;
      ImageView planImage = ViewBindings.findChildViewById(rootView, id);
      if (planImage == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.practice;
      TextView practice = ViewBindings.findChildViewById(rootView, id);
      if (practice == null) {
        break missingId;
      }

      id = R.id.practiceLayout;
      LinearLayout practiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (practiceLayout == null) {
        break missingId;
      }

      id = R.id.prn;
      TextView prn = ViewBindings.findChildViewById(rootView, id);
      if (prn == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = ViewBindings.findChildViewById(rootView, id);
      if (textView68 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      // Checked last. If only this view is absent, all 44 earlier lookups run before the exception
      // is thrown.
      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      // Reached only when all 45 lookups found their views. The argument order must match the
      // private constructor's parameters, since many share a type and a swap would still compile.
      return new FragmentPatientInfoTabBinding((NestedScrollView) rootView, addCard,
          addCorporateCode, addInsurance, addInsuranceIcon, address, bloodIcon, bloodLayout,
          bloodType, cardLayout, contactLayout, copyCorporateCode, corporateAdmin, corporateCode,
          corporateExpirationDate, corporateLayout, corporateName, deviceNumber, dob, dod, editCard,
          editContact, editCorporate, editEmergency, editGeneral, email, emergencyLayout,
          emergencyMobileNumber, emergencyName, gender, generalLayout, homeNumber, imageView66,
          insuranceLayout, insuranceRecycler, mobileNumber, name, planDate, planImage, planName,
          practice, practiceLayout, prn, textView68, textView70, view10);
    }
    // getResourceName gives the package:type/entry form. For example, with the corporate code
    // label absent the message ends in com.belrebex.wehealthnew:id/corporateCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
