/*
 * Binds one diagnosis note row with its kind and creation date, keeping the note so getKey can
 * return its id as a string.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.databinding.ItemDiagnoseNoteBinding
import com.belrebex.wehealthnew.repository.models.DiagnoseNote
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import java.text.SimpleDateFormat
import java.util.Locale

class DiagnoseNoteItem(binding: ItemDiagnoseNoteBinding) :
    BaseSelectionViewHolder(binding) {
    private val formatter: SimpleDateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.US)
    private var item: DiagnoseNote? = null
    fun bind(data: DiagnoseNote) {
        val binding = binding as ItemDiagnoseNoteBinding
        item = data
        // Only an explicit true counts as initial; false and null both show "Follow-Up".
        binding.type.text = if (data.initial == true) "Initial" else "Follow-Up"
        binding.date.text = if (data.create != null) formatter.format(data.create) else "Unknown"
    }

    override fun getKey(): String {
        // A holder that has not been bound yields the string "null" here.
        return item?.id.toString()
    }
}
