/*
 * Binds the inflated fragment_patient_profile layout to typed fields so calling code can reach its
 * widgets without looking each one up. Callers use either inflate overload, which inflates the
 * layout resource and passes its root to bind, or call bind directly on a view inflated elsewhere.
 * bind looks up every required id under the root, stops at the first absent one and throws, and
 * otherwise hands all found views to the private constructor. No method reassigns those references
 * once the object is built.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

public final class FragmentPatientProfileBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the layout root to that class;
   * outside code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the constructor; because bind rejects any null
   * lookup before construction, none of them is null in a built instance.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView birth;

  @NonNull
  public final ImageView bloodIcon;

  @NonNull
  public final LinearLayout bloodLayout;

  @NonNull
  public final TextView bloodType;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final TextView ecName;

  @NonNull
  public final TextView ecPhone;

  @NonNull
  public final TextView ecRelationship;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView prnIndicator;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView textView157;

  @NonNull
  public final TextView textView159;

  @NonNull
  public final TextView textView161;

  @NonNull
  public final TextView textView162;

  @NonNull
  public final TextView textView91;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final TextView textView93;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView title;

  /**
   * Declared as plain View, so only View members are available on it without a further cast.
   */
  @NonNull
  public final View view17;

  @NonNull
  public final TextView zip;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * parameter order must match the argument list at the end of bind, since many parameters share
   * the TextView type and a swap would still compile.
   */
  private FragmentPatientProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ImageView back, @NonNull TextView birth,
      @NonNull ImageView bloodIcon, @NonNull LinearLayout bloodLayout,
      @NonNull TextView bloodType, @NonNull ConstraintLayout constraintLayout6,
      @NonNull ConstraintLayout constraintLayout7, @NonNull TextView ecName,
      @NonNull TextView ecPhone, @NonNull TextView ecRelationship, @NonNull ImageView edit,
      @NonNull ImageView image, @NonNull TextView name, @NonNull TextView phone,
      @NonNull ImageView prnIndicator, @NonNull ImageView settings, @NonNull TextView state,
      @NonNull TextView textView157, @NonNull TextView textView159, @NonNull TextView textView161,
      @NonNull TextView textView162, @NonNull TextView textView91, @NonNull TextView textView92,
      @NonNull TextView textView93, @NonNull TextView textView97, @NonNull TextView title,
      @NonNull View view17, @NonNull TextView zip) {
    this.rootView = rootView;
    this.address = address;
    this.back = back;
    this.birth = birth;
    this.bloodIcon = bloodIcon;
    this.bloodLayout = bloodLayout;
    this.bloodType = bloodType;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.ecName = ecName;
    this.ecPhone = ecPhone;
    this.ecRelationship = ecRelationship;
    this.edit = edit;
    this.image = image;
    this.name = name;
    this.phone = phone;
    this.prnIndicator = prnIndicator;
    this.settings = settings;
    this.state = state;
    this.textView157 = textView157;
    this.textView159 = textView159;
    this.textView161 = textView161;
    this.textView162 = textView162;
    this.textView91 = textView91;
    this.textView92 = textView92;
    this.textView93 = textView93;
    this.textView97 = textView97;
    this.title = title;
    this.view17 = view17;
    this.zip = zip;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers can
   * use ConstraintLayout members without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout is inflated without parent layout parameters and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentPatientProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it; with attachToParent false, parent may be null and only supplies layout
   * parameters during inflation.
   */
  @NonNull
  public static FragmentPatientProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so that LayoutInflater returns the layout's own root rather
    // than the parent; bind needs that root to find the child ids and to cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_patient_profile, parent, false);
    // Attaching here, after inflation, places the root in parent while still keeping the inflated
    // root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups and the missing-view check happen in bind, so inflate fails the same way bind
    // does when the layout lacks an expected id.
    return bind(root);
  }

  /**
   * Public so a view inflated by other means can be wrapped; rootView must be a ConstraintLayout
   * containing every id listed below, or this method throws.
   */
  @NonNull
  public static FragmentPatientProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it with
    // break, skipping the constructor; a complete pass returns from inside the block and never
    // reaches the throw.
    missingId: {
      // Each step writes the id into the shared variable before the lookup, so after a break id
      // still names the first missing view; for example, if address and back are found but birth
      // is not, id holds R.id.birth at the throw.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.birth;
      TextView birth = ViewBindings.findChildViewById(rootView, id);
      if (birth == null) {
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

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.ecName;
      TextView ecName = ViewBindings.findChildViewById(rootView, id);
      if (ecName == null) {
        break missingId;
      }

      id = R.id.ecPhone;
      TextView ecPhone = ViewBindings.findChildViewById(rootView, id);
      if (ecPhone == null) {
        break missingId;
      }

      id = R.id.ecRelationship;
      TextView ecRelationship = ViewBindings.findChildViewById(rootView, id);
      if (ecRelationship == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.prn_indicator;
      ImageView prnIndicator = ViewBindings.findChildViewById(rootView, id);
      if (prnIndicator == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.textView157;
      TextView textView157 = ViewBindings.findChildViewById(rootView, id);
      if (textView157 == null) {
        break missingId;
      }

      id = R.id.textView159;
      TextView textView159 = ViewBindings.findChildViewById(rootView, id);
      if (textView159 == null) {
        break missingId;
      }

      id = R.id.textView161;
      TextView textView161 = ViewBindings.findChildViewById(rootView, id);
      if (textView161 == null) {
        break missingId;
      }

      id = R.id.textView162;
      TextView textView162 = ViewBindings.findChildViewById(rootView, id);
      if (textView162 == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView textView91 = ViewBindings.findChildViewById(rootView, id);
      if (textView91 == null) {
        break missingId;
      }

      id = R.id.textView92;
      TextView textView92 = ViewBindings.findChildViewById(rootView, id);
      if (textView92 == null) {
        break missingId;
      }

      id = R.id.textView93;
      TextView textView93 = ViewBindings.findChildViewById(rootView, id);
      if (textView93 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.zip;
      TextView zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed to bind is of another class, even
      // when every child id was found.
      return new FragmentPatientProfileBinding((ConstraintLayout) rootView, address, back, birth,
          bloodIcon, bloodLayout, bloodType, constraintLayout6, constraintLayout7, ecName, ecPhone,
          ecRelationship, edit, image, name, phone, prnIndicator, settings, state, textView157,
          textView159, textView161, textView162, textView91, textView92, textView93, textView97,
          title, view17, zip);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads either return a
    // fully populated binding or fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
