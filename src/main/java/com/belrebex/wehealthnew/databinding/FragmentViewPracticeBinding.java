/*
 * Gives typed access to the views of the practice-details layout, whose root is a ScrollView. The
 * inflate methods build R.layout.fragment_view_practice and pass the tree to bind; bind resolves
 * twenty-two required children in a fixed order and hands them, with the root, to the private
 * constructor. Each public field is therefore set once and is non-null after construction. If any
 * child is missing, no binding is made and a NullPointerException naming that child's resource ID
 * is thrown instead.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

/**
 * Instances come only from bind, because the constructor is private, and the object holds nothing
 * but view references.
 */
public final class FragmentViewPracticeBinding implements ViewBinding {
/**
 * bind casts the incoming root to ScrollView, so a layout whose top view has another type fails
 * with a ClassCastException before the constructor runs.
 */
@NonNull
private final ScrollView rootView;

@NonNull
public final TextView aboutOrganization;

@NonNull
public final TextView adminName;

@NonNull
public final TextView adminPhone;

@NonNull
public final ImageView logo;

@NonNull
public final TextView organizationAddress;

@NonNull
public final TextView organizationEmail;

@NonNull
public final TextView organizationName;

@NonNull
public final TextView organizationPhone;

@NonNull
public final TextView organizationType;

@NonNull
public final TextView organizationWeb;

/**
 * The numbered fields textView119 through textView221 are each looked up under the identically
 * named ID, while the other fields map to snake_case IDs such as about_organization.
 */
@NonNull
public final TextView textView119;

@NonNull
public final TextView textView201;

@NonNull
public final TextView textView202;

@NonNull
public final TextView textView203;

@NonNull
public final TextView textView204;

@NonNull
public final TextView textView205;

@NonNull
public final TextView textView206;

@NonNull
public final TextView textView207;

@NonNull
public final TextView textView208;

@NonNull
public final TextView textView209;

@NonNull
public final TextView textView211;

@NonNull
public final TextView textView221;

/**
 * Performs no checks; every argument has already been confirmed non-null by bind.
 */
private FragmentViewPracticeBinding(@NonNull ScrollView rootView,
    @NonNull TextView aboutOrganization, @NonNull TextView adminName,
    @NonNull TextView adminPhone, @NonNull ImageView logo,
    @NonNull TextView organizationAddress, @NonNull TextView organizationEmail,
    @NonNull TextView organizationName, @NonNull TextView organizationPhone,
    @NonNull TextView organizationType, @NonNull TextView organizationWeb,
    @NonNull TextView textView119, @NonNull TextView textView201, @NonNull TextView textView202,
    @NonNull TextView textView203, @NonNull TextView textView204, @NonNull TextView textView205,
    @NonNull TextView textView206, @NonNull TextView textView207, @NonNull TextView textView208,
    @NonNull TextView textView209, @NonNull TextView textView211, @NonNull TextView textView221) {
  this.rootView = rootView;
  this.aboutOrganization = aboutOrganization;
  this.adminName = adminName;
  this.adminPhone = adminPhone;
  this.logo = logo;
  this.organizationAddress = organizationAddress;
  this.organizationEmail = organizationEmail;
  this.organizationName = organizationName;
  this.organizationPhone = organizationPhone;
  this.organizationType = organizationType;
  this.organizationWeb = organizationWeb;
  this.textView119 = textView119;
  this.textView201 = textView201;
  this.textView202 = textView202;
  this.textView203 = textView203;
  this.textView204 = textView204;
  this.textView205 = textView205;
  this.textView206 = textView206;
  this.textView207 = textView207;
  this.textView208 = textView208;
  this.textView209 = textView209;
  this.textView211 = textView211;
  this.textView221 = textView221;
}

@Override
@NonNull
public ScrollView getRoot() {
  // Returns the same ScrollView that bind received, detached when it came from the one-argument
  // inflate.
  return rootView;
}

@NonNull
public static FragmentViewPracticeBinding inflate(@NonNull LayoutInflater inflater) {
  // A null parent means the root's layout_ attributes are not applied to any container, and the
  // view is returned without a parent.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentViewPracticeBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating without attaching keeps the returned view as the layout's own root; parent is passed
  // only so the inflater can create layout params for it.
  View root = inflater.inflate(R.layout.fragment_view_practice, parent, false);
  if (attachToParent) {
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentViewPracticeBinding bind(@NonNull View rootView) {
  // Each required child is looked up in turn; the first missing one is reported by its ID.
  int id;
  // The labeled block lets any failed lookup skip the constructor; id keeps the last ID tried, so
  // after a break it identifies the missing view.
  missingId: {
    id = R.id.about_organization;
    // A ScrollView takes a single direct child, so these views sit deeper in the tree;
    // findChildViewById searches all descendants below the root and returns null when none carries
    // the ID.
    TextView aboutOrganization = ViewBindings.findChildViewById(rootView, id);
    if (aboutOrganization == null) {
      break missingId;
    }

    id = R.id.admin_name;
    TextView adminName = ViewBindings.findChildViewById(rootView, id);
    if (adminName == null) {
      break missingId;
    }

    id = R.id.admin_phone;
    TextView adminPhone = ViewBindings.findChildViewById(rootView, id);
    if (adminPhone == null) {
      break missingId;
    }

    id = R.id.logo;
    // logo is the only ImageView here; a non-ImageView found under R.id.logo would fail the
    // implicit cast with a ClassCastException rather than reach the null check.
    ImageView logo = ViewBindings.findChildViewById(rootView, id);
    if (logo == null) {
      break missingId;
    }

    id = R.id.organization_address;
    TextView organizationAddress = ViewBindings.findChildViewById(rootView, id);
    if (organizationAddress == null) {
      break missingId;
    }

    id = R.id.organization_email;
    TextView organizationEmail = ViewBindings.findChildViewById(rootView, id);
    if (organizationEmail == null) {
      break missingId;
    }

    id = R.id.organization_name;
    TextView organizationName = ViewBindings.findChildViewById(rootView, id);
    if (organizationName == null) {
      break missingId;
    }

    id = R.id.organization_phone;
    TextView organizationPhone = ViewBindings.findChildViewById(rootView, id);
    if (organizationPhone == null) {
      break missingId;
    }

    id = R.id.organization_type;
    TextView organizationType = ViewBindings.findChildViewById(rootView, id);
    if (organizationType == null) {
      break missingId;
    }

    id = R.id.organization_web;
    TextView organizationWeb = ViewBindings.findChildViewById(rootView, id);
    if (organizationWeb == null) {
      break missingId;
    }

    // The numbered lookups run in ascending order, and that order decides which ID is reported
    // when several views are missing at once.
    id = R.id.textView119;
    TextView textView119 = ViewBindings.findChildViewById(rootView, id);
    if (textView119 == null) {
      break missingId;
    }

    id = R.id.textView201;
    TextView textView201 = ViewBindings.findChildViewById(rootView, id);
    if (textView201 == null) {
      break missingId;
    }

    id = R.id.textView202;
    TextView textView202 = ViewBindings.findChildViewById(rootView, id);
    if (textView202 == null) {
      break missingId;
    }

    id = R.id.textView203;
    TextView textView203 = ViewBindings.findChildViewById(rootView, id);
    if (textView203 == null) {
      break missingId;
    }

    id = R.id.textView204;
    TextView textView204 = ViewBindings.findChildViewById(rootView, id);
    if (textView204 == null) {
      break missingId;
    }

    id = R.id.textView205;
    TextView textView205 = ViewBindings.findChildViewById(rootView, id);
    if (textView205 == null) {
      break missingId;
    }

    id = R.id.textView206;
    TextView textView206 = ViewBindings.findChildViewById(rootView, id);
    if (textView206 == null) {
      break missingId;
    }

    id = R.id.textView207;
    TextView textView207 = ViewBindings.findChildViewById(rootView, id);
    if (textView207 == null) {
      break missingId;
    }

    id = R.id.textView208;
    TextView textView208 = ViewBindings.findChildViewById(rootView, id);
    if (textView208 == null) {
      break missingId;
    }

    id = R.id.textView209;
    TextView textView209 = ViewBindings.findChildViewById(rootView, id);
    if (textView209 == null) {
      break missingId;
    }

    id = R.id.textView211;
    TextView textView211 = ViewBindings.findChildViewById(rootView, id);
    if (textView211 == null) {
      break missingId;
    }

    id = R.id.textView221;
    TextView textView221 = ViewBindings.findChildViewById(rootView, id);
    if (textView221 == null) {
      break missingId;
    }

    // Reached only after all twenty-two lookups succeed; the argument order must match the
    // constructor's parameters, because many of them share the TextView type and a swap would
    // still compile.
    return new FragmentViewPracticeBinding((ScrollView) rootView, aboutOrganization, adminName,
        adminPhone, logo, organizationAddress, organizationEmail, organizationName,
        organizationPhone, organizationType, organizationWeb, textView119, textView201, textView202,
        textView203, textView204, textView205, textView206, textView207, textView208, textView209,
        textView211, textView221);
  }
  // Example: if organization_web is absent, nine lookups succeed, the tenth breaks out with id
  // equal to R.id.organization_web, and getResourceName gives its package:type/entry name.
  String missingId = rootView.getResources().getResourceName(id);
  // Throwing instead of returning null ensures a caller never holds a binding with unset fields.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
