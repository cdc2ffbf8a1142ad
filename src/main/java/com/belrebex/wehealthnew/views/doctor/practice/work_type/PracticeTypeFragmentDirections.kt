/*
 * Builds the two navigation actions that leave the practice type screen. Each companion factory
 * wraps isSkip in a private NavDirections whose actionId selects the destination. Its arguments
 * Bundle carries isSkip under "isSkip", the key PracticeTypeFragmentArgs reads. Because the
 * constructor is private, callers can only use the companion factories.
 */
package com.belrebex.wehealthnew.views.doctor.practice.work_type

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class PracticeTypeFragmentDirections private constructor() {
    private data class ToCreatePracticeFragment(
        val isSkip: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.to_createPracticeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isSkip", this.isSkip)
                return result
            }
    }

    private data class ToDoctorJoinPracticeFragment(
        val isSkip: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.to_doctorJoinPracticeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isSkip", this.isSkip)
                return result
            }
    }

    companion object {
        fun toCreatePracticeFragment(isSkip: Boolean): NavDirections =
            ToCreatePracticeFragment(isSkip)

        /**
         * Unlike the create action, this one lets the caller omit isSkip, which then defaults to
         * false.
         */
        fun toDoctorJoinPracticeFragment(isSkip: Boolean = false): NavDirections =
            ToDoctorJoinPracticeFragment(isSkip)
    }
}
