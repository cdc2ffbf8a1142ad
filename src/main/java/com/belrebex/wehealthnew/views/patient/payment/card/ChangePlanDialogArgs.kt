/*
 * Carries the four arguments of a plan-change dialog and converts them to and from a Bundle or a
 * SavedStateHandle under the fixed keys plan, selected, corporate and promo. The to-methods write
 * every key. Both Plan values are stored as Parcelable when Plan implements it, and as
 * Serializable otherwise. The from-methods read the same keys back and rebuild the class. All four
 * keys must be present when reading, so the container should come from toBundle or
 * toSavedStateHandle or hold exactly these keys.
 */
package com.belrebex.wehealthnew.views.patient.payment.card

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.Plan
import java.io.Serializable

/**
 * Only plan is non-null. The other three may be null, but their keys are still written and are
 * still required when reading.
 */
data class ChangePlanDialogArgs(
  val plan: Plan,
  val selected: Plan?,
  val corporate: String?,
  val promo: String?
) : NavArgs {
  /**
   * Builds a fresh Bundle holding all four keys. A null selected, corporate or promo is stored as
   * a null value, so containsKey still finds it in fromBundle.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // Plan's type never changes, so every call takes the same branch. Parcelable is chosen when
    // Plan implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(Plan::class.java)) {
      result.putParcelable("plan", this.plan as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Plan::class.java)) {
      result.putSerializable("plan", this.plan as Serializable)
    } else {
      // Reached only if Plan implements neither interface, before anything has been put in the
      // Bundle.
      throw UnsupportedOperationException(Plan::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // selected uses the same storage choice as plan, and the nullable cast lets a null through
    // unchanged.
    if (Parcelable::class.java.isAssignableFrom(Plan::class.java)) {
      result.putParcelable("selected", this.selected as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Plan::class.java)) {
      result.putSerializable("selected", this.selected as Serializable?)
    } else {
      throw UnsupportedOperationException(Plan::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("corporate", this.corporate)
    result.putString("promo", this.promo)
    return result
  }

  /**
   * Mirrors toBundle key for key, so the handle it returns can be read back by
   * fromSavedStateHandle.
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
    result.set("promo", this.promo)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChangePlanDialogArgs {
      // Set before any read so that a Parcelable Plan inside the Bundle can be unmarshalled with
      // this class's loader.
      bundle.setClassLoader(ChangePlanDialogArgs::class.java.classLoader)
      val __plan : Plan?
      if (bundle.containsKey("plan")) {
        if (Parcelable::class.java.isAssignableFrom(Plan::class.java) ||
            Serializable::class.java.isAssignableFrom(Plan::class.java)) {
          // The value is cast to Plan whether it was stored as Parcelable or Serializable. A value
          // of another type under this key fails the cast.
          __plan = bundle.get("plan") as Plan?
        } else {
          throw UnsupportedOperationException(Plan::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Enforces the non-null plan property: a key that is present but holds null is rejected
        // here, unlike selected.
        if (__plan == null) {
          throw IllegalArgumentException("Argument \"plan\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key is an error even when nullable, because none of the keys has a default
        // value.
        throw IllegalArgumentException("Required argument \"plan\" is missing and does not have an android:defaultValue")
      }
      val __selected : Plan?
      if (bundle.containsKey("selected")) {
        if (Parcelable::class.java.isAssignableFrom(Plan::class.java) ||
            Serializable::class.java.isAssignableFrom(Plan::class.java)) {
          // A null here is accepted and passed on as the nullable selected.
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
        // getString gives back the null that toBundle wrote for a null corporate, and the nullable
        // local accepts it.
        __corporate = bundle.getString("corporate")
      } else {
        throw IllegalArgumentException("Required argument \"corporate\" is missing and does not have an android:defaultValue")
      }
      val __promo : String?
      if (bundle.containsKey("promo")) {
        __promo = bundle.getString("promo")
      } else {
        throw IllegalArgumentException("Required argument \"promo\" is missing and does not have an android:defaultValue")
      }
      // For example, args with selected, corporate and promo all null survive toBundle then
      // fromBundle equal to the original, since data class equality compares all four properties.
      return ChangePlanDialogArgs(__plan, __selected, __corporate, __promo)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChangePlanDialogArgs {
      val __plan : Plan?
      if (savedStateHandle.contains("plan")) {
        if (Parcelable::class.java.isAssignableFrom(Plan::class.java) ||
            Serializable::class.java.isAssignableFrom(Plan::class.java)) {
          __plan = savedStateHandle.get<Plan?>("plan")
        } else {
          throw UnsupportedOperationException(Plan::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A plan key holding null is rejected here as well, keeping the rule the same as in
        // fromBundle.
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
          __selected = savedStateHandle.get<Plan?>("selected")
        } else {
          throw UnsupportedOperationException(Plan::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Even a null selected must have been written under its key for reading to succeed.
        throw IllegalArgumentException("Required argument \"selected\" is missing and does not have an android:defaultValue")
      }
      val __corporate : String?
      if (savedStateHandle.contains("corporate")) {
        __corporate = savedStateHandle["corporate"]
      } else {
        throw IllegalArgumentException("Required argument \"corporate\" is missing and does not have an android:defaultValue")
      }
      val __promo : String?
      if (savedStateHandle.contains("promo")) {
        __promo = savedStateHandle["promo"]
      } else {
        throw IllegalArgumentException("Required argument \"promo\" is missing and does not have an android:defaultValue")
      }
      // All four values are present at this point; only plan is known to be non-null.
      return ChangePlanDialogArgs(__plan, __selected, __corporate, __promo)
    }
  }
}
