/*
 * Binds the dialog_patient_search_filter layout to 51 typed child-view fields plus a FrameLayout
 * root. inflate builds the view tree and passes its root to bind. bind looks up each required id
 * in turn and stops at the first one not found, throwing an exception that names it. Only when all
 * are found does bind call the private constructor, which is the only way an instance is made, so
 * every public field of a built binding is a found view and is never reassigned. Lookups run in
 * the same order the fields are declared, and that order decides which id is reported when several
 * are missing.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class DialogPatientSearchFilterBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot. bind obtains it by casting the bound
   * root to FrameLayout, so a layout whose root is another class fails at that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The Chip and ChipGroup fields are looked up as exactly those types. A view of another class
   * under one of these ids makes bind throw ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final Chip alertsAll;

  @NonNull
  public final ChipGroup alertsGroup;

  @NonNull
  public final Chip alertsWith;

  @NonNull
  public final Chip alertsWo;

  @NonNull
  public final Button apply;

  @NonNull
  public final Chip assignAll;

  @NonNull
  public final ChipGroup assignGroup;

  @NonNull
  public final Chip assignMe;

  @NonNull
  public final Chip assignUnassign;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView clear;

  @NonNull
  public final Chip complianceAll;

  @NonNull
  public final Chip complianceFalse;

  @NonNull
  public final ChipGroup complianceGroup;

  @NonNull
  public final Chip complianceTrue;

  @NonNull
  public final LinearLayout diagnosisLayout;

  @NonNull
  public final RecyclerView diagnosisRecycler;

  @NonNull
  public final LinearLayout diagnosisTab;

  @NonNull
  public final HorizontalScrollView horizontalScrollView3;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final LinearLayout insuranceLayout;

  @NonNull
  public final RecyclerView insuranceRecycler;

  @NonNull
  public final LinearLayout insuranceTab;

  @NonNull
  public final Chip organizationAll;

  @NonNull
  public final ChipGroup organizationGroup;

  @NonNull
  public final Chip organizationHealth;

  @NonNull
  public final LinearLayout organizationLayout;

  @NonNull
  public final RecyclerView organizationRecycler;

  @NonNull
  public final Chip organizationSelected;

  @NonNull
  public final LinearLayout organizationTab;

  /**
   * patientLayout is typed ScrollView, while the other ...Layout fields are LinearLayout. The view
   * under the patientLayout id must therefore be a ScrollView or one of its subclasses.
   */
  @NonNull
  public final ScrollView patientLayout;

  @NonNull
  public final LinearLayout patientTab;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The three search fields are AppCompatEditText. The views under search_diagnosis,
   * search_insurance and search_organization must be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatEditText searchDiagnosis;

  @NonNull
  public final AppCompatEditText searchInsurance;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final AppCompatEditText searchOrganization;

  @NonNull
  public final Chip statusActive;

  @NonNull
  public final Chip statusAll;

  @NonNull
  public final Chip statusDeceased;

  @NonNull
  public final ChipGroup statusGroup;

  @NonNull
  public final Chip statusInactive;

  /**
   * textView and textView49 are held as plain View, so any view class passes their lookups.
   * Callers need a cast before using TextView methods on them.
   */
  @NonNull
  public final View textView;

  @NonNull
  public final TextView textView181;

  @NonNull
  public final TextView textView224;

  @NonNull
  public final TextView textView225;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final View textView49;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView title;

  /**
   * Arguments are positional, and long runs of them share a type (Chip, ChipGroup, LinearLayout,
   * TextView). The order here must match the call at the end of bind. Swapping statusAll and
   * statusActive, for example, still compiles but binds each field to the other view.
   */
  private DialogPatientSearchFilterBinding(@NonNull FrameLayout rootView,
      @NonNull Chip alertsAll, @NonNull ChipGroup alertsGroup, @NonNull Chip alertsWith,
      @NonNull Chip alertsWo, @NonNull Button apply, @NonNull Chip assignAll,
      @NonNull ChipGroup assignGroup, @NonNull Chip assignMe, @NonNull Chip assignUnassign,
      @NonNull TextView cancel, @NonNull TextView clear, @NonNull Chip complianceAll,
      @NonNull Chip complianceFalse, @NonNull ChipGroup complianceGroup,
      @NonNull Chip complianceTrue, @NonNull LinearLayout diagnosisLayout,
      @NonNull RecyclerView diagnosisRecycler, @NonNull LinearLayout diagnosisTab,
      @NonNull HorizontalScrollView horizontalScrollView3, @NonNull ImageView imageView30,
      @NonNull ImageView imageView31, @NonNull LinearLayout insuranceLayout,
      @NonNull RecyclerView insuranceRecycler, @NonNull LinearLayout insuranceTab,
      @NonNull Chip organizationAll, @NonNull ChipGroup organizationGroup,
      @NonNull Chip organizationHealth, @NonNull LinearLayout organizationLayout,
      @NonNull RecyclerView organizationRecycler, @NonNull Chip organizationSelected,
      @NonNull LinearLayout organizationTab, @NonNull ScrollView patientLayout,
      @NonNull LinearLayout patientTab, @NonNull RecyclerView recycler,
      @NonNull AppCompatEditText searchDiagnosis, @NonNull AppCompatEditText searchInsurance,
      @NonNull LinearLayout searchLayout, @NonNull AppCompatEditText searchOrganization,
      @NonNull Chip statusActive, @NonNull Chip statusAll, @NonNull Chip statusDeceased,
      @NonNull ChipGroup statusGroup, @NonNull Chip statusInactive, @NonNull View textView,
      @NonNull TextView textView181, @NonNull TextView textView224, @NonNull TextView textView225,
      @NonNull TextView textView46, @NonNull View textView49, @NonNull TextView textView51,
      @NonNull TextView title) {
    // Each argument is stored unchanged with no checks here, because bind has already rejected any
    // null lookup before calling.
    this.rootView = rootView;
    this.alertsAll = alertsAll;
    this.alertsGroup = alertsGroup;
    this.alertsWith = alertsWith;
    this.alertsWo = alertsWo;
    this.apply = apply;
    this.assignAll = assignAll;
    this.assignGroup = assignGroup;
    this.assignMe = assignMe;
    this.assignUnassign = assignUnassign;
    this.cancel = cancel;
    this.clear = clear;
    this.complianceAll = complianceAll;
    this.complianceFalse = complianceFalse;
    this.complianceGroup = complianceGroup;
    this.complianceTrue = complianceTrue;
    this.diagnosisLayout = diagnosisLayout;
    this.diagnosisRecycler = diagnosisRecycler;
    this.diagnosisTab = diagnosisTab;
    this.horizontalScrollView3 = horizontalScrollView3;
    this.imageView30 = imageView30;
    this.imageView31 = imageView31;
    this.insuranceLayout = insuranceLayout;
    this.insuranceRecycler = insuranceRecycler;
    this.insuranceTab = insuranceTab;
    this.organizationAll = organizationAll;
    this.organizationGroup = organizationGroup;
    this.organizationHealth = organizationHealth;
    this.organizationLayout = organizationLayout;
    this.organizationRecycler = organizationRecycler;
    this.organizationSelected = organizationSelected;
    this.organizationTab = organizationTab;
    this.patientLayout = patientLayout;
    this.patientTab = patientTab;
    this.recycler = recycler;
    this.searchDiagnosis = searchDiagnosis;
    this.searchInsurance = searchInsurance;
    this.searchLayout = searchLayout;
    this.searchOrganization = searchOrganization;
    this.statusActive = statusActive;
    this.statusAll = statusAll;
    this.statusDeceased = statusDeceased;
    this.statusGroup = statusGroup;
    this.statusInactive = statusInactive;
    this.textView = textView;
    this.textView181 = textView181;
    this.textView224 = textView224;
    this.textView225 = textView225;
    this.textView46 = textView46;
    this.textView49 = textView49;
    this.textView51 = textView51;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPatientSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not resolved against any container.
    // The caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPatientSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of
    // parent. A non-null parent still contributes layout params.
    View root = inflater.inflate(R.layout.dialog_patient_search_filter, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root. A layout that lacks any required id therefore fails
    // here, at inflate time, and no binding is returned.
    return bind(root);
  }

  @NonNull
  public static DialogPatientSearchFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure below can name the missing view.
    int id;
    // The labeled block gives every lookup a single exit: a null result breaks to the throw after
    // the block, and only the return inside it completes successfully.
    missingId: {
      id = R.id.alerts_all;
      // findChildViewById is generic, so its result is cast to Chip on assignment. A present view
      // of the wrong class throws ClassCastException here, before the null check.
      Chip alertsAll = ViewBindings.findChildViewById(rootView, id);
      if (alertsAll == null) {
        break missingId;
      }

      id = R.id.alerts_group;
      ChipGroup alertsGroup = ViewBindings.findChildViewById(rootView, id);
      if (alertsGroup == null) {
        break missingId;
      }

      id = R.id.alerts_with;
      Chip alertsWith = ViewBindings.findChildViewById(rootView, id);
      if (alertsWith == null) {
        break missingId;
      }

      id = R.id.alerts_wo;
      Chip alertsWo = ViewBindings.findChildViewById(rootView, id);
      if (alertsWo == null) {
        break missingId;
      }

      id = R.id.apply;
      Button apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.assign_all;
      Chip assignAll = ViewBindings.findChildViewById(rootView, id);
      if (assignAll == null) {
        break missingId;
      }

      id = R.id.assign_group;
      ChipGroup assignGroup = ViewBindings.findChildViewById(rootView, id);
      if (assignGroup == null) {
        break missingId;
      }

      id = R.id.assign_me;
      Chip assignMe = ViewBindings.findChildViewById(rootView, id);
      if (assignMe == null) {
        break missingId;
      }

      id = R.id.assign_unassign;
      Chip assignUnassign = ViewBindings.findChildViewById(rootView, id);
      if (assignUnassign == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.compliance_all;
      Chip complianceAll = ViewBindings.findChildViewById(rootView, id);
      if (complianceAll == null) {
        break missingId;
      }

      id = R.id.compliance_false;
      Chip complianceFalse = ViewBindings.findChildViewById(rootView, id);
      if (complianceFalse == null) {
        break missingId;
      }

      id = R.id.compliance_group;
      ChipGroup complianceGroup = ViewBindings.findChildViewById(rootView, id);
      if (complianceGroup == null) {
        break missingId;
      }

      id = R.id.compliance_true;
      Chip complianceTrue = ViewBindings.findChildViewById(rootView, id);
      if (complianceTrue == null) {
        break missingId;
      }

      // Id constants mix camelCase and snake_case, for example diagnosisLayout and
      // diagnosis_recycler, yet all fields are camelCase. The R.id constant has to be read from
      // each lookup rather than from the field name, and renaming an id in the layout changes the
      // constant these lines need.
      id = R.id.diagnosisLayout;
      LinearLayout diagnosisLayout = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisLayout == null) {
        break missingId;
      }

      id = R.id.diagnosis_recycler;
      RecyclerView diagnosisRecycler = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisRecycler == null) {
        break missingId;
      }

      id = R.id.diagnosisTab;
      LinearLayout diagnosisTab = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisTab == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView3;
      HorizontalScrollView horizontalScrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView3 == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.insuranceLayout;
      LinearLayout insuranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLayout == null) {
        break missingId;
      }

      id = R.id.insurance_recycler;
      RecyclerView insuranceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (insuranceRecycler == null) {
        break missingId;
      }

      id = R.id.insuranceTab;
      LinearLayout insuranceTab = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTab == null) {
        break missingId;
      }

      id = R.id.organization_all;
      Chip organizationAll = ViewBindings.findChildViewById(rootView, id);
      if (organizationAll == null) {
        break missingId;
      }

      id = R.id.organization_group;
      ChipGroup organizationGroup = ViewBindings.findChildViewById(rootView, id);
      if (organizationGroup == null) {
        break missingId;
      }

      id = R.id.organization_health;
      Chip organizationHealth = ViewBindings.findChildViewById(rootView, id);
      if (organizationHealth == null) {
        break missingId;
      }

      id = R.id.organizationLayout;
      LinearLayout organizationLayout = ViewBindings.findChildViewById(rootView, id);
      if (organizationLayout == null) {
        break missingId;
      }

      id = R.id.organization_recycler;
      RecyclerView organizationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (organizationRecycler == null) {
        break missingId;
      }

      id = R.id.organization_selected;
      Chip organizationSelected = ViewBindings.findChildViewById(rootView, id);
      if (organizationSelected == null) {
        break missingId;
      }

      id = R.id.organizationTab;
      LinearLayout organizationTab = ViewBindings.findChildViewById(rootView, id);
      if (organizationTab == null) {
        break missingId;
      }

      // Unlike the neighbouring ...Layout lookups, this one expects a ScrollView. Changing the
      // view class in the layout means changing both this local type and the field type.
      id = R.id.patientLayout;
      ScrollView patientLayout = ViewBindings.findChildViewById(rootView, id);
      if (patientLayout == null) {
        break missingId;
      }

      id = R.id.patientTab;
      LinearLayout patientTab = ViewBindings.findChildViewById(rootView, id);
      if (patientTab == null) {
        break missingId;
      }

      // This lookup uses the bare recycler id, separate from the diagnosis, insurance and
      // organization recycler ids. Each RecyclerView field is bound to its own view, and all four
      // must be present.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_diagnosis;
      AppCompatEditText searchDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (searchDiagnosis == null) {
        break missingId;
      }

      id = R.id.search_insurance;
      AppCompatEditText searchInsurance = ViewBindings.findChildViewById(rootView, id);
      if (searchInsurance == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_organization;
      AppCompatEditText searchOrganization = ViewBindings.findChildViewById(rootView, id);
      if (searchOrganization == null) {
        break missingId;
      }

      id = R.id.status_active;
      Chip statusActive = ViewBindings.findChildViewById(rootView, id);
      if (statusActive == null) {
        break missingId;
      }

      id = R.id.status_all;
      Chip statusAll = ViewBindings.findChildViewById(rootView, id);
      if (statusAll == null) {
        break missingId;
      }

      id = R.id.status_deceased;
      Chip statusDeceased = ViewBindings.findChildViewById(rootView, id);
      if (statusDeceased == null) {
        break missingId;
      }

      id = R.id.status_group;
      ChipGroup statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.status_inactive;
      Chip statusInactive = ViewBindings.findChildViewById(rootView, id);
      if (statusInactive == null) {
        break missingId;
      }

      // Because textView is typed as plain View, this lookup can fail only when the id is absent,
      // never because of the view's class.
      id = R.id.textView;
      View textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView181;
      TextView textView181 = ViewBindings.findChildViewById(rootView, id);
      if (textView181 == null) {
        break missingId;
      }

      id = R.id.textView224;
      TextView textView224 = ViewBindings.findChildViewById(rootView, id);
      if (textView224 == null) {
        break missingId;
      }

      id = R.id.textView225;
      TextView textView225 = ViewBindings.findChildViewById(rootView, id);
      if (textView225 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView49;
      View textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The constructor call passes the 51 found views in declaration order after the root cast.
      // rootView must be a FrameLayout, or this cast throws ClassCastException even though every
      // child lookup succeeded.
      return new DialogPatientSearchFilterBinding((FrameLayout) rootView, alertsAll, alertsGroup,
          alertsWith, alertsWo, apply, assignAll, assignGroup, assignMe, assignUnassign, cancel,
          clear, complianceAll, complianceFalse, complianceGroup, complianceTrue, diagnosisLayout,
          diagnosisRecycler, diagnosisTab, horizontalScrollView3, imageView30, imageView31,
          insuranceLayout, insuranceRecycler, insuranceTab, organizationAll, organizationGroup,
          organizationHealth, organizationLayout, organizationRecycler, organizationSelected,
          organizationTab, patientLayout, patientTab, recycler, searchDiagnosis, searchInsurance,
          searchLayout, searchOrganization, statusActive, statusAll, statusDeceased, statusGroup,
          statusInactive, textView, textView181, textView224, textView225, textView46, textView49,
          textView51, title);
    }
    // id holds the first failing id in lookup order. For example, if every view through
    // status_group is present but status_inactive is missing, id is R.id.status_inactive and
    // getResourceName returns its package:type/entry name. If title is also missing,
    // status_inactive is still the one reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying that resource name, so that is the
    // type a caller would catch. No binding instance exists at this point, so nothing is partly
    // bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
