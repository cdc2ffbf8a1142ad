/*
 * Builds the navigation action to the practice-joined destination, packing isSkip into the
 * argument bundle under the same "isSkip" key that the args class reads.
 */
package com.belrebex.wehealthnew.views.doctor.practice.join

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrebex.wehealthnew.R

class DoctorJoinPracticeFragmentDirections private constructor() {
    private data class ToPracticeJoinedFragment(
        val isSkip: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.to_practiceJoinedFragment

        /**
         * Builds a new Bundle on each read of the getter instead of storing one.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isSkip", this.isSkip)
                return result
            }
    }

    companion object {
        fun toPracticeJoinedFragment(isSkip: Boolean = false): NavDirections =
            ToPracticeJoinedFragment(isSkip)
    }
}
