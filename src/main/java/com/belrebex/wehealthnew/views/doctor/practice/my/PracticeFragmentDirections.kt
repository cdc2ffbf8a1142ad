/*
 * Builds the navigation actions that leave the practice screen. Each companion factory wraps its
 * arguments in a private data class. That class pairs a fixed action id with an arguments getter,
 * and the getter packs the values into a Bundle under fixed string keys. The destinations must
 * read those same keys. Because the classes are data classes, two directions built from equal
 * arguments compare equal.
 */
package com.belrebex.wehealthnew.views.doctor.practice.my

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.Group
import java.io.Serializable

/**
 * The private constructor means the class is only reached through its companion factories.
 */
class PracticeFragmentDirections private constructor() {
    companion object {
        fun toEditPracticeDialog(group: Group): NavDirections =
            ToEditPracticeDialog(
                group
            )

        fun toPracticeInsurancesFragment(isEdit: Boolean, group: String): NavDirections =
            ToPracticeInsurancesFragment(
                isEdit,
                group
            )

        fun toPracticePatientsFragment(code: String): NavDirections =
            ToPracticePatientsFragment(
                code
            )

        fun toPracticeDoctorsFragment(code: String): NavDirections =
            ToPracticeDoctorsFragment(
                code
            )
    }

    private data class ToEditPracticeDialog(
        val group: Group
    ) : NavDirections {
        override val actionId: Int = R.id.to_editPracticeDialog

        /**
         * The suppression covers the casts of Group to Parcelable or Serializable, which the
         * compiler cannot prove will succeed.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            // A new Bundle is built each time arguments is read, so callers never share one
            // instance.
            val result = Bundle()
            // The check runs on the Group class, not on the instance, so Group's declared
            // supertypes fix the branch. Parcelable wins if Group implements both interfaces. If
            // it implements neither, reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Group::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    private data class ToPracticeInsurancesFragment(
        val isEdit: Boolean,
        val group: String
    ) : NavDirections {
        override val actionId: Int = R.id.to_practiceInsurancesFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The key "group" here holds a String, while the edit dialog stores a Group object
            // under the same key name.
            result.putBoolean("isEdit", this.isEdit)
            result.putString("group", this.group)
            return result
        }
    }

    private data class ToPracticePatientsFragment(
        val code: String
    ) : NavDirections {
        override val actionId: Int = R.id.to_practicePatientsFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The patients and doctors destinations both receive only this "code" string.
            result.putString("code", this.code)
            return result
        }
    }

    private data class ToPracticeDoctorsFragment(
        val code: String
    ) : NavDirections {
        override val actionId: Int = R.id.to_practiceDoctorsFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("code", this.code)
            return result
        }
    }
}
