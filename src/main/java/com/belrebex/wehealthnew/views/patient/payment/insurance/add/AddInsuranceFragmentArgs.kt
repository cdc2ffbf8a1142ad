/*
 * Carries the one nullable insurance argument of the add-insurance screen and converts it to and
 * from a Bundle and a SavedStateHandle under the key "insurance". Writing and reading both check
 * at runtime, by reflection on the class, whether InsuranceItem implements Parcelable or
 * Serializable, and use that to pick how the value is stored. The key must be present even when
 * the value is null: a missing key throws IllegalArgumentException. If InsuranceItem implements
 * neither interface, every conversion in either direction throws UnsupportedOperationException.
 */
package com.belrebex.wehealthnew.views.patient.payment.insurance.add

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.belrebex.wehealthnew.repository.models.InsuranceItem
import java.io.Serializable

data class AddInsuranceFragmentArgs(
    val insurance: InsuranceItem?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable. The nullable cast lets a null insurance through, and the key is still
        // written with a null value, so fromBundle later finds it.
        if (Parcelable::class.java.isAssignableFrom(InsuranceItem::class.java)) {
            result.putParcelable("insurance", this.insurance as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(InsuranceItem::class.java)) {
            result.putSerializable("insurance", this.insurance as Serializable?)
        } else {
            // The check looks at the class, not the value, so this is reached on every call when
            // InsuranceItem implements neither interface, even if insurance is null.
            throw UnsupportedOperationException(
                    InsuranceItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Follows the same Parcelable-then-Serializable order as toBundle, writing into a fresh
     * SavedStateHandle instead of a Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(InsuranceItem::class.java)) {
            result.set("insurance", this.insurance as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(InsuranceItem::class.java)) {
            result.set("insurance", this.insurance as Serializable?)
        } else {
            throw UnsupportedOperationException(
                    InsuranceItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddInsuranceFragmentArgs {
            // Setting the class loader lets bundle.get unmarshal a Parcelable InsuranceItem, which
            // is a class of this app.
            bundle.classLoader = AddInsuranceFragmentArgs::class.java.classLoader
            val __insurance : InsuranceItem?
            if (bundle.containsKey("insurance")) {
                if (Parcelable::class.java.isAssignableFrom(InsuranceItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(InsuranceItem::class.java)) {
                    // bundle.get returns whatever was stored; a value of another type under this
                    // key fails the cast with ClassCastException.
                    __insurance = bundle.get("insurance") as InsuranceItem?
                } else {
                    throw UnsupportedOperationException(
                            InsuranceItem::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // There is no default value, so every caller must put the key, even when passing
                // null.
                throw IllegalArgumentException("Required argument \"insurance\" is missing and does not have an android:defaultValue")
            }
            return AddInsuranceFragmentArgs(__insurance)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddInsuranceFragmentArgs {
            val __insurance : InsuranceItem?
            if (savedStateHandle.contains("insurance")) {
                if (Parcelable::class.java.isAssignableFrom(InsuranceItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(InsuranceItem::class.java)) {
                    __insurance = savedStateHandle.get<InsuranceItem?>("insurance")
                } else {
                    throw UnsupportedOperationException(
                            InsuranceItem::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"insurance\" is missing and does not have an android:defaultValue")
            }
            return AddInsuranceFragmentArgs(__insurance)
        }
    }
}
