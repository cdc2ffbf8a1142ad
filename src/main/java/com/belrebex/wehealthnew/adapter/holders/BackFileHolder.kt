/*
 * Shows only the file's last path segment, not the full path, in a row.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemBackBinding
import java.io.File

class BackFileHolder(val binding: ItemBackBinding) :
    RecyclerView.ViewHolder(binding.root) {
        fun bind(file: File) {
            binding.apply {
                folder.text = file.name
            }
        }
}
