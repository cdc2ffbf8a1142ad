/*
 * Holds the arguments of the plan details screen: a plan, an optional selected Plan and a
 * corporate string, the same as the change-plan dialog but without promo. It moves these values in
 * and out of a Bundle or a SavedStateHandle. When writing, Plan's own type decides whether both
 * Plan values are stored as Parcelable or Serializable. When reading, the class is rebuilt from
 * the keys plan, selected and corporate. Every key is required on reading, and only plan must also
 * hold a non-null value.
 */
package com.belrebex.wehealthnew.views.patient.payment.card

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.Plan
import java.io.Serializable

/**
 * plan cannot be null. selected and corporate may be null, yet their keys are always written and
 * always required.
 */
data class PlanDetailsFragmentArgs(
  val plan: Plan,
  val selected: Plan?,
  val corporate: String?
) : NavArgs {
  /**
   * Produces a new Bundle with exactly three keys, in a form fromBundle can read back unchanged.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check depends only on Plan's class, so every call takes the same branch. Parcelable wins
    // if Plan implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(Plan::class.java)) {
      result.putParcelable("plan", this.plan as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Plan::class.java)) {
      result.putSerializable("plan", this.plan as Serializable)
    } else {
      // Thrown only when Plan implements neither interface, before any value is stored.
      throw UnsupportedOperationException(Plan::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Uses the same storage choice as plan, and the nullable cast keeps a null selected as a
    // stored null.
    if (Parcelable::class.java.isAssignableFrom(Plan::class.java)) {
      result.putParcelable("selected", this.selected as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Plan::class.java)) {
      result.putSerializable("selected", this.selected as Serializable?)
    } else {
      throw UnsupportedOperationException(Plan::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A null corporate still creates the key, which fromBundle depends on.
    result.putString("corporate", this.corporate)
    return result
  }

  /**
   * Writes the same three keys as toBundle into a new handle for fromSavedStateHandle to read.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Plan::class.java)) {
      result.set("plan", this.plan as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Plan::class.java)) {
      result.set("plan", this.plan as Serializable)
    } else {
      throw UnsupportedOperationException(Plan::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Plan::class.java)) {
      result.set("selected", this.selected as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Plan::class.java)) {
      result.set("selected", this.selected as Serializable?)
    } else {
      throw UnsupportedOperationException(Plan::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("corporate", this.corporate)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlanDetailsFragmentArgs {
      // Must come before the reads so a Parcelable Plan can be unmarshalled with this class's
      // loader.
      bundle.setClassLoader(PlanDetailsFragmentArgs::class.java.classLoader)
      val __plan : Plan?
      if (bundle.containsKey("plan")) {
        if (Parcelable::class.java.isAssignableFrom(Plan::class.java) ||
            Serializable::class.java.isAssignableFrom(Plan::class.java)) {
          // Accepts either storage form and casts to Plan. A value of another type under this key
          // fails the cast.
          __plan = bundle.get("plan") as Plan?
        } else {
          throw UnsupportedOperationException(Plan::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null breaks the non-null plan property, so it is rejected.
        if (__plan == null) {
          throw IllegalArgumentException("Argument \"plan\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Because there is no default value, a missing key ends reading at once.
        throw IllegalArgumentException("Required argument \"plan\" is missing and does not have an android:defaultValue")
      }
      val __selected : Plan?
      if (bundle.containsKey("selected")) {
        if (Parcelable::class.java.isAssignableFrom(Plan::class.java) ||
            Serializable::class.java.isAssignableFrom(Plan::class.java)) {
          // Unlike plan, a null selected is allowed through.
          __selected = bundle.get("selected") as Plan?
        } else {
          throw UnsupportedOperationException(Plan::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selected\" is missing and does not have an android:defaultValue")
      }
      val __corporate : String?
      if (bundle.containsKey("corporate")) {
        // Returns the null written for a null corporate, which the nullable local accepts.
        __corporate = bundle.getString("corporate")
      } else {
        throw IllegalArgumentException("Required argument \"corporate\" is missing and does not have an android:defaultValue")
      }
      // For example, a Bundle holding plan P, selected null and corporate null yields args equal
      // to PlanDetailsFragmentArgs(P, null, null).
      return PlanDetailsFragmentArgs(__plan, __selected, __corporate)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlanDetailsFragmentArgs {
      // Follows the same order and rules as fromBundle, but without setting a class loader, since
      // values come from the handle itself.
      val __plan : Plan?
      if (savedStateHandle.contains("plan")) {
        if (Parcelable::class.java.isAssignableFrom(Plan::class.java) ||
            Serializable::class.java.isAssignableFrom(Plan::class.java)) {
          __plan = savedStateHandle.get<Plan?>("plan")
        } else {
          throw UnsupportedOperationException(Plan::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Keeps the non-null rule for plan the same as in fromBundle.
        if (__plan == null) {
          throw IllegalArgumentException("Argument \"plan\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"plan\" is missing and does not have an android:defaultValue")
      }
      val __selected : Plan?
      if (savedStateHandle.contains("selected")) {
        if (Parcelable::class.java.isAssignableFrom(Plan::class.java) ||
            Serializable::class.java.isAssignableFrom(Plan::class.java)) {
          // A stored null is returned as a null selected.
          __selected = savedStateHandle.get<Plan?>("selected")
        } else {
          throw UnsupportedOperationException(Plan::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selected\" is missing and does not have an android:defaultValue")
      }
      val __corporate : String?
      if (savedStateHandle.contains("corporate")) {
        // The handle's indexed get returns the stored corporate, including a stored null.
        __corporate = savedStateHandle["corporate"]
      } else {
        throw IllegalArgumentException("Required argument \"corporate\" is missing and does not have an android:defaultValue")
      }
      // Every required key has been found by this point, and only plan is guaranteed non-null.
      return PlanDetailsFragmentArgs(__plan, __selected, __corporate)
    }
  }
}
