/*
 * Builds navigation actions from the doctor profile info screen. One passes an array of
 * SpecialityItem to the speciality dialog, and the other passes one SpecialityItem to the licenses
 * screen. Each action builds a fresh Bundle whenever arguments is read.
 */
package com.belrebex.wehealthnew.views.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.SpecialityItem

import java.io.Serializable

class DoctorProfileInfoFragmentDirections private constructor() {
    companion object {
        fun toSpecialityDialog(list: Array<SpecialityItem>): NavDirections = ToSpecialityDialog(list)

        fun toLicensesFragment(speciality: SpecialityItem): NavDirections = ToLicensesFragment(speciality)
    }

    /**
     * Data class equality compares Array fields by reference, so two actions holding equal
     * contents in different arrays are not equal.
     */
    private data class ToSpecialityDialog(val list: Array<SpecialityItem>) : NavDirections {
        override val actionId: Int = R.id.to_specialityDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putParcelableArray takes a Parcelable array, so this compiles only while
                // SpecialityItem is Parcelable.
                result.putParcelableArray("list", list)
                return result
            }
    }

    private data class ToLicensesFragment(val speciality: SpecialityItem) : NavDirections {
        override val actionId: Int = R.id.to_licensesFragment

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // Checked at run time; Parcelable wins when a class implements both, and the
                // receiver must read "speciality" with the matching getter.
                if (Parcelable::class.java.isAssignableFrom(SpecialityItem::class.java)) {
                    result.putParcelable("speciality", speciality as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SpecialityItem::class.java)) {
                    result.putSerializable("speciality", speciality as Serializable)
                } else {
                    // Thrown from the arguments getter, so it surfaces when navigation reads the
                    // arguments, not when the action is created.
                    throw UnsupportedOperationException(SpecialityItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
