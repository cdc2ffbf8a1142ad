/*
 * Shows call history as two stacked lists in one container, a missed-calls list and an all-calls
 * list, and switches between them with a check control. On first creation both fragments are
 * added, with the missed one hidden. After recreation, the existing instances are found again in
 * the fragment manager instead. The intent extra picks the starting list. It is applied only after
 * the listener is attached, so setting the check runs the same hide/show swap as a user tap.
 */
package com.belrebex.wehealthnew.views.history

import android.os.Bundle
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ActivityHistoryBinding
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.getInflater

/**
 * Intent extra read at first creation; true opens the screen on the missed list, absent or false
 * on the full list.
 */
const val IS_MISSED_ARG = "com.belrebex.wehealthnew.views.history.HistoryActivity.missed"

class HistoryActivity : BaseActivity() {

    private lateinit var binding: ActivityHistoryBinding

    private lateinit var missed: MissedFragment
    private lateinit var all: HistoryFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHistoryBinding.inflate(getInflater())
        setContentView(binding.root)

        // Only a fresh start adds fragments; re-adding after recreation would stack duplicates
        // over the ones the manager restores.
        if (savedInstanceState == null) {
            missed = MissedFragment.getInstance(true)
            all = HistoryFragment.getInstance(false)
            supportFragmentManager.beginTransaction()
                .add(R.id.historyFragment, missed)
                .hide(missed)
                .add(R.id.historyFragment, all)
                .commitAllowingStateLoss()
        } else {
            // MissedFragment extends HistoryFragment, so it also matches the second test and is
            // briefly stored in all. The plain list only ends up in all because it was added after
            // missed and so is visited later.
            supportFragmentManager.fragments.forEach { fragment ->
                if (fragment is MissedFragment) {
                    missed = fragment
                }

                if (fragment is HistoryFragment) {
                    all = fragment
                }
            }
        }

        binding.missedHistoryCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Checked: hide the full list and show missed; unchecked does the reverse, so
                // exactly one is visible.
                supportFragmentManager.beginTransaction()
                    .hide(all)
                    .show(missed)
                    .commitAllowingStateLoss()
            } else {
                supportFragmentManager.beginTransaction()
                    .hide(missed)
                    .show(all)
                    .commitAllowingStateLoss()
            }
        }

        if (savedInstanceState == null) {
            val savedIsMissed = intent.getBooleanExtra(IS_MISSED_ARG, false)
            // With the extra true, this change fires the listener and swaps to missed; with false
            // the check stays unchanged, no callback runs, and the full list added last stays
            // visible.
            binding.missedHistoryCheck.isChecked = savedIsMissed
        }

        binding.back.setOnClickListener { onBackPressed() }
    }

}
