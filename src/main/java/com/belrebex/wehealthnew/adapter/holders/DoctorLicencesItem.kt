/*
 * Shows one removable licence row: bind resets the swipe layout, stores the licence for getKey,
 * fills number and state, and wires delete to snap the row back and report the licence id.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.databinding.ItemDoctorLicencesBinding
import com.belrebex.wehealthnew.repository.models.LicenseItem
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder

class DoctorLicencesItem(
    binding: ItemDoctorLicencesBinding
) : BaseSelectionViewHolder(binding) {

    private var license: LicenseItem? = null

    /**
     * With no licence bound yet, the safe call yields null and toString gives the text "null".
     */
    override fun getKey(): String =
        license?.id.toString()

    fun bind(
        item: LicenseItem,
        onDelete: (Int) -> Unit
    ) {
        with(binding as ItemDoctorLicencesBinding) {
            // Holders are reused, so the swipe view is reset and laid out again before it shows a
            // new licence.
            noteSwipe.reset()
            noteSwipe.invalidate()
            noteSwipe.requestLayout()

            license = item
            number.text = item.number
            state.text = item.state

            delete.setOnClickListener {
                noteSwipe.animateReset()
                // A licence with a null id is reported as 0.
                onDelete.invoke(item.id ?: 0)
            }
        }
    }

}
