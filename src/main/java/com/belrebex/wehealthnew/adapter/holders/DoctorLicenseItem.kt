/*
 * Read-only licence row: bind stores the licence, which getKey reads, and shows its number and
 * state.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.databinding.ItemDoctorInfoLicenseBinding
import com.belrebex.wehealthnew.repository.models.LicenseItem
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder

class DoctorLicenseItem(
    binding: ItemDoctorInfoLicenseBinding
) : BaseSelectionViewHolder(binding) {

    private var license: LicenseItem? = null

    /**
     * Returns "null" before any bind, since a null id converts to that text.
     */
    override fun getKey(): String =
        license?.id.toString()

    fun bind(item: LicenseItem) {
        // The cast is needed because the base class keeps the binding under its general type.
        with(binding as ItemDoctorInfoLicenseBinding) {
            license = item
            number.text = item.number
            state.text = item.state
        }
    }
}
