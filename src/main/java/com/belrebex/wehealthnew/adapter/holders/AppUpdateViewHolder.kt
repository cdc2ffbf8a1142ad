/*
 * Shows one app update entry with its version number, its date and its list of changes.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemAppUpdateBinding
import com.belrebex.wehealthnew.repository.models.AppUpdate

class AppUpdateViewHolder(private val binding: ItemAppUpdateBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(appUpdate: AppUpdate) {
        binding.textVersionNumber.text = appUpdate.versionNumber
        binding.textDate.text = appUpdate.date
        // Each change becomes its own dash-prefixed line ending in CRLF, so ["a","b"] gives "- a
        // \r\n- b \r\n"; an empty list gives empty text.
        binding.textChanges.text = appUpdate.changes.joinToString(separator = "", prefix = "", postfix = "") { change -> "- $change \r\n" }
    }
}
