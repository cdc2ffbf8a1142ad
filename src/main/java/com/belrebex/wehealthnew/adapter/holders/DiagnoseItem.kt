/*
 * Binds one diagnosis row with its code and creation date, keeping the item so getKey can return
 * its id as a string.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.databinding.ItemDiagnoseBinding
import com.belrebex.wehealthnew.repository.models.Diagnose
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import java.text.SimpleDateFormat
import java.util.Locale

class DiagnoseItem(binding: ItemDiagnoseBinding) : BaseSelectionViewHolder(binding) {

    private val formatter: SimpleDateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.US)
    private var item: Diagnose? = null
    fun bind(data: Diagnose) {
        val binding = binding as ItemDiagnoseBinding
        item = data
        binding.code.text = data.dxCode
        // The date uses an abbreviated month, a two-digit day and a four-digit year; a missing
        // date shows "Unknown".
        binding.date.text = if (data.createdAt != null) formatter.format(data.createdAt) else "Unknown"
    }

    override fun getKey(): String {
        return item?.id.toString()
    }
}
