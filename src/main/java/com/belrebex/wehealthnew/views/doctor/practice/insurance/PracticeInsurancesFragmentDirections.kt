/*
 * Builds the navigation action that opens the insurance edit dialog, packing an optional Group
 * into the argument Bundle under the "group" key that EditInsurancesDialogArgs reads back. The
 * companion factory is the only way to obtain the action, because both the outer constructor and
 * the action class are private.
 */
package com.belrebex.wehealthnew.views.doctor.practice.insurance

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.Group

import java.io.Serializable

class PracticeInsurancesFragmentDirections private constructor() {

    private data class ToEditInsurancesDialog(
            val group: Group?
    ) : NavDirections {

        override val actionId: Int = R.id.to_editInsurancesDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a Group implementing both interfaces is stored
                // as Parcelable. A null group is still written under the key.
                if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                    result.putParcelable("group", this.group as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                    result.putSerializable("group", this.group as Serializable?)
                } else {
                    throw UnsupportedOperationException(Group::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toEditInsurancesDialog(group: Group?) : NavDirections = ToEditInsurancesDialog(group)
    }
}
