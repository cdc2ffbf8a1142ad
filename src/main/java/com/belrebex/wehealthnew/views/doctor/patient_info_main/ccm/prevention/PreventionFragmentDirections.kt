/*
 * Builds the navigation actions that lead from the prevention screen to its edit dialog and its
 * info dialog. Each companion factory returns a private NavDirections value that pairs a
 * navigation action id with an argument Bundle. The Bundle is built afresh each time arguments is
 * read, under the keys "id" and "vaccine".
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.prevention

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.prevention.UserVaccine

import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to get these directions,
 * and the outer class is never instantiated.
 */
class PreventionFragmentDirections private constructor() {
    private data class ToEditPreventionDialog(val id: Long, val vaccine: UserVaccine?) : NavDirections {
        override val actionId: Int = R.id.to_editPreventionDialog

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putLong("id", this.id)
            // The type test runs on the UserVaccine class, not on the value. A null vaccine is
            // therefore still stored, as null, through putParcelable or putSerializable. If the
            // class is neither Parcelable nor Serializable, every read of arguments throws.
            if (Parcelable::class.java.isAssignableFrom(UserVaccine::class.java)) {
                result.putParcelable("vaccine", this.vaccine as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UserVaccine::class.java)) {
                result.putSerializable("vaccine", this.vaccine as Serializable?)
            } else {
                throw UnsupportedOperationException(UserVaccine::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ToPreventionInfoDialog(val vaccine: UserVaccine) : NavDirections {
        override val actionId: Int = R.id.to_preventionInfoDialog

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(UserVaccine::class.java)) {
                // Here vaccine is non-null, so the cast never stores null under "vaccine".
                result.putParcelable("vaccine", this.vaccine as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserVaccine::class.java)) {
                result.putSerializable("vaccine", this.vaccine as Serializable)
            } else {
                throw UnsupportedOperationException(UserVaccine::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * vaccine may be null here, unlike in toPreventionInfoDialog, so the edit dialog can open
         * with only an id.
         */
        fun toEditPreventionDialog(id: Long, vaccine: UserVaccine?): NavDirections =
                ToEditPreventionDialog(id, vaccine)

        fun toPreventionInfoDialog(vaccine: UserVaccine): NavDirections =
                ToPreventionInfoDialog(vaccine)
    }
}
