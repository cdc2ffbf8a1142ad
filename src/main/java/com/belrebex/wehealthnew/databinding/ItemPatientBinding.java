/*
 * Gives typed access to the views of the item_patient layout. The inflate methods build that
 * layout and pass its root to bind; a caller that already has an inflated root can call bind
 * directly. bind looks up each of the 39 required children by id and stops at the first one that
 * is absent, throwing with that id's resource name. If every child is found, it builds an instance
 * through the private constructor. The object only holds final references, so every view it
 * exposes belongs to the one card returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, because the constructor is private. Each public field is a child
 * of the card, found by id and typed as declared here, and none is null once construction
 * succeeds.
 */
public final class ItemPatientBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView alertsCount;

  @NonNull
  public final TextView assign;

  @NonNull
  public final TextView assignedText;

  @NonNull
  public final LinearLayout bloodLayout;

  @NonNull
  public final TextView bloodType;

  @NonNull
  public final TextView ccm;

  @NonNull
  public final TextView ccmText;

  @NonNull
  public final TextView ccmTime;

  @NonNull
  public final TextView communic;

  @NonNull
  public final TextView communicText;

  @NonNull
  public final TextView compliance;

  @NonNull
  public final TextView complianceText;

  @NonNull
  public final ImageView deviceType;

  @NonNull
  public final LinearLayout diagnosesLayout;

  @NonNull
  public final TextView dob;

  /**
   * Declared as a plain View, so the layout may use any view class for this id and the lookup
   * still succeeds.
   */
  @NonNull
  public final View dottedView;

  @NonNull
  public final View dottedView2;

  @NonNull
  public final TextView gender;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageDod;

  @NonNull
  public final ImageView imageView47;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView insurance;

  @NonNull
  public final TextView insuranceText;

  @NonNull
  public final TextView measure;

  @NonNull
  public final TextView measureText;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView organization;

  @NonNull
  public final TextView organizationText;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView prm;

  @NonNull
  public final TextView prmText;

  @NonNull
  public final TextView prmTime;

  @NonNull
  public final ImageView showMore;

  @NonNull
  public final TextView subscription;

  @NonNull
  public final TextView subscriptionText;

  @NonNull
  public final ImageView tcmComplex;

  /**
   * Receives the views in the same order bind finds them and stores them unchanged. Adding a view
   * means adding a field, a parameter here, and a lookup plus a matching argument in bind, all
   * kept in the same order.
   */
  private ItemPatientBinding(@NonNull MaterialCardView rootView, @NonNull TextView age,
      @NonNull TextView alertsCount, @NonNull TextView assign, @NonNull TextView assignedText,
      @NonNull LinearLayout bloodLayout, @NonNull TextView bloodType, @NonNull TextView ccm,
      @NonNull TextView ccmText, @NonNull TextView ccmTime, @NonNull TextView communic,
      @NonNull TextView communicText, @NonNull TextView compliance, @NonNull TextView complianceText,
      @NonNull ImageView deviceType, @NonNull LinearLayout diagnosesLayout, @NonNull TextView dob,
      @NonNull View dottedView, @NonNull View dottedView2, @NonNull TextView gender,
      @NonNull ImageView image, @NonNull ImageView imageDod, @NonNull ImageView imageView47,
      @NonNull ImageView indicator, @NonNull TextView insurance, @NonNull TextView insuranceText,
      @NonNull TextView measure, @NonNull TextView measureText, @NonNull TextView name,
      @NonNull TextView organization, @NonNull TextView organizationText, @NonNull TextView phone,
      @NonNull TextView phoneText, @NonNull TextView prm, @NonNull TextView prmText,
      @NonNull TextView prmTime, @NonNull ImageView showMore, @NonNull TextView subscription,
      @NonNull TextView subscriptionText, @NonNull ImageView tcmComplex) {
    this.rootView = rootView;
    this.age = age;
    this.alertsCount = alertsCount;
    this.assign = assign;
    this.assignedText = assignedText;
    this.bloodLayout = bloodLayout;
    this.bloodType = bloodType;
    this.ccm = ccm;
    this.ccmText = ccmText;
    this.ccmTime = ccmTime;
    this.communic = communic;
    this.communicText = communicText;
    this.compliance = compliance;
    this.complianceText = complianceText;
    this.deviceType = deviceType;
    this.diagnosesLayout = diagnosesLayout;
    this.dob = dob;
    this.dottedView = dottedView;
    this.dottedView2 = dottedView2;
    this.gender = gender;
    this.image = image;
    this.imageDod = imageDod;
    this.imageView47 = imageView47;
    this.indicator = indicator;
    this.insurance = insurance;
    this.insuranceText = insuranceText;
    this.measure = measure;
    this.measureText = measureText;
    this.name = name;
    this.organization = organization;
    this.organizationText = organizationText;
    this.phone = phone;
    this.phoneText = phoneText;
    this.prm = prm;
    this.prmText = prmText;
    this.prmTime = prmTime;
    this.showMore = showMore;
    this.subscription = subscription;
    this.subscriptionText = subscriptionText;
    this.tcmComplex = tcmComplex;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card itself. A caller that inflated without attaching adds this view to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ItemPatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout parameters on the card's root are not
    // resolved against any container. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching is
    // always false here and is done separately below, so the inflater returns the card itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_patient, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The card is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the card is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ItemPatientBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the shared error code below. Leaving the
    // block without returning can only happen through a break, so id then names the view that was
    // absent.
    missingId: {
      // Lookups run in the same order as the constructor parameters, and only the first missing id
      // is reported. For example, a layout lacking both age and name reports age.
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.alerts_count;
      TextView alertsCount = ViewBindings.findChildViewById(rootView, id);
      if (alertsCount == null) {
        break missingId;
      }

      id = R.id.assign;
      TextView assign = ViewBindings.findChildViewById(rootView, id);
      if (assign == null) {
        break missingId;
      }

      id = R.id.assigned_text;
      TextView assignedText = ViewBindings.findChildViewById(rootView, id);
      if (assignedText == null) {
        break missingId;
      }

      id = R.id.blood_layout;
      // The generic result is cast to the variable's declared type. A view with this id that is
      // not a LinearLayout therefore throws ClassCastException here instead of being reported as
      // missing.
      LinearLayout bloodLayout = ViewBindings.findChildViewById(rootView, id);
      if (bloodLayout == null) {
        break missingId;
      }

      id = R.id.blood_type;
      TextView bloodType = ViewBindings.findChildViewById(rootView, id);
      if (bloodType == null) {
        break missingId;
      }

      id = R.id.ccm;
      TextView ccm = ViewBindings.findChildViewById(rootView, id);
      if (ccm == null) {
        break missingId;
      }

      id = R.id.ccm_text;
      TextView ccmText = ViewBindings.findChildViewById(rootView, id);
      if (ccmText == null) {
        break missingId;
      }

      id = R.id.ccm_time;
      TextView ccmTime = ViewBindings.findChildViewById(rootView, id);
      if (ccmTime == null) {
        break missingId;
      }

      id = R.id.communic;
      TextView communic = ViewBindings.findChildViewById(rootView, id);
      if (communic == null) {
        break missingId;
      }

      id = R.id.communic_text;
      TextView communicText = ViewBindings.findChildViewById(rootView, id);
      if (communicText == null) {
        break missingId;
      }

      id = R.id.compliance;
      TextView compliance = ViewBindings.findChildViewById(rootView, id);
      if (compliance == null) {
        break missingId;
      }

      id = R.id.complianceText;
      TextView complianceText = ViewBindings.findChildViewById(rootView, id);
      if (complianceText == null) {
        break missingId;
      }

      id = R.id.device_type;
      ImageView deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.diagnosesLayout;
      LinearLayout diagnosesLayout = ViewBindings.findChildViewById(rootView, id);
      if (diagnosesLayout == null) {
        break missingId;
      }

      id = R.id.dob;
      TextView dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.dottedView;
      View dottedView = ViewBindings.findChildViewById(rootView, id);
      if (dottedView == null) {
        break missingId;
      }

      id = R.id.dottedView2;
      View dottedView2 = ViewBindings.findChildViewById(rootView, id);
      if (dottedView2 == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_dod;
      ImageView imageDod = ViewBindings.findChildViewById(rootView, id);
      if (imageDod == null) {
        break missingId;
      }

      id = R.id.imageView47;
      ImageView imageView47 = ViewBindings.findChildViewById(rootView, id);
      if (imageView47 == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.insurance;
      TextView insurance = ViewBindings.findChildViewById(rootView, id);
      if (insurance == null) {
        break missingId;
      }

      id = R.id.insurance_text;
      TextView insuranceText = ViewBindings.findChildViewById(rootView, id);
      if (insuranceText == null) {
        break missingId;
      }

      id = R.id.measure;
      TextView measure = ViewBindings.findChildViewById(rootView, id);
      if (measure == null) {
        break missingId;
      }

      id = R.id.measure_text;
      TextView measureText = ViewBindings.findChildViewById(rootView, id);
      if (measureText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.organization;
      TextView organization = ViewBindings.findChildViewById(rootView, id);
      if (organization == null) {
        break missingId;
      }

      id = R.id.organization_text;
      TextView organizationText = ViewBindings.findChildViewById(rootView, id);
      if (organizationText == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.prm;
      TextView prm = ViewBindings.findChildViewById(rootView, id);
      if (prm == null) {
        break missingId;
      }

      id = R.id.prm_text;
      TextView prmText = ViewBindings.findChildViewById(rootView, id);
      if (prmText == null) {
        break missingId;
      }

      id = R.id.prm_time;
      TextView prmTime = ViewBindings.findChildViewById(rootView, id);
      if (prmTime == null) {
        break missingId;
      }

      id = R.id.show_more;
      ImageView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.subscription;
      TextView subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      id = R.id.subscription_text;
      TextView subscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionText == null) {
        break missingId;
      }

      id = R.id.tcm_complex;
      ImageView tcmComplex = ViewBindings.findChildViewById(rootView, id);
      if (tcmComplex == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast requires the layout's root to be a
      // MaterialCardView, matching the type getRoot returns.
      return new ItemPatientBinding((MaterialCardView) rootView, age, alertsCount, assign,
          assignedText, bloodLayout, bloodType, ccm, ccmText, ccmTime, communic, communicText,
          compliance, complianceText, deviceType, diagnosesLayout, dob, dottedView, dottedView2,
          gender, image, imageDod, imageView47, indicator, insurance, insuranceText, measure,
          measureText, name, organization, organizationText, phone, phoneText, prm, prmText, prmTime,
          showMore, subscription, subscriptionText, tcmComplex);
    }
    // Converts the numeric id into its full resource name, in the form package:type/entry, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException with that name appended, so callers learn
    // which required view the layout lacks instead of hitting a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
