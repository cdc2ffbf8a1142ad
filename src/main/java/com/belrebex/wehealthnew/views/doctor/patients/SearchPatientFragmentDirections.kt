/*
 * Builds the navigation actions that lead away from the patient search screen, each as a private
 * NavDirections value made through the companion. The filter action puts its nullable filter under
 * "filter". It picks Parcelable or Serializable storage from the filter's class at run time and
 * throws if the class is neither. The patient action puts the id under "id" as a long. These keys
 * must match the argument names declared for the destinations.
 */
package com.belrebex.wehealthnew.views.doctor.patients

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.views.doctor.patients.filter.PatientsFilter
import java.io.Serializable

public class SearchPatientFragmentDirections private constructor() {
    private data class ToPatientSearchFilterDialog(
        public val filter: PatientsFilter?,
    ) : NavDirections {
        public override val actionId: Int = R.id.to_patientSearchFilterDialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the class, not the value, so a null filter is still written
                // under the key as null.
                if (Parcelable::class.java.isAssignableFrom(PatientsFilter::class.java)) {
                    result.putParcelable("filter", this.filter as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PatientsFilter::class.java)) {
                    result.putSerializable("filter", this.filter as Serializable?)
                } else {
                    // Thrown each time arguments is read, not when the direction is created.
                    throw UnsupportedOperationException(PatientsFilter::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToPatientInfoMainFragment(
        public val id: Long,
    ) : NavDirections {
        public override val actionId: Int = R.id.to_patientInfoMainFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("id", this.id)
                return result
            }
    }

    public companion object {
        public fun toPatientInfoMainFragment(id: Long): NavDirections =
            ToPatientInfoMainFragment(id)

        public fun toPatientSearchFilterDialog(filter: PatientsFilter?): NavDirections =
            ToPatientSearchFilterDialog(filter)
    }
}
