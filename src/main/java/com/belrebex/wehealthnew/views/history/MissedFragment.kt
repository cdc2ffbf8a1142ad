/*
 * HistoryFragment variant whose factory stores the missed flag under ARG_MISSED, the key
 * HistoryFragment reads.
 */
package com.belrebex.wehealthnew.views.history

import android.os.Bundle

class MissedFragment : HistoryFragment() {

    companion object {
        fun getInstance(isMissed: Boolean) = MissedFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_MISSED, isMissed)
            }
        }
    }

}
