/*
 * Shows a title and info line, keyed by title, and makes the row clickable only for items that
 * carry a click action.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.databinding.ItemGeneralInfoBinding
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.belrebex.wehealthnew.views.doctor.patient_info_main.general.GeneralInfoItem

class GeneralInfoHolder(
    binding: ItemGeneralInfoBinding
) : BaseSelectionViewHolder(binding) {

    private var info: GeneralInfoItem? = null

    override fun getKey(): String =
        info?.title.toString()

    fun bind(item: GeneralInfoItem) {
        with(binding as ItemGeneralInfoBinding) {
            // Inside with(binding), a bare "info" resolves to the binding's view, so the holder's
            // field needs the qualified receiver.
            this@GeneralInfoHolder.info = item
            title.text = item.title
            this.info.text = item.info
            // Holders are reused, so a listener set for an earlier item stays in place when the
            // new item has no action.
            if (item.onClick != null) {
                root.setOnClickListener { item.onClick.invoke() }
            }
        }
    }
}
