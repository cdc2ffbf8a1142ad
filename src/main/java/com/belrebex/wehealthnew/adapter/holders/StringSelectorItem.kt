/*
 * Holds a selector row's Button so the adapter can set its label and clicks directly.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemStringSelectionNewBinding

class StringSelectorItem(binding: ItemStringSelectionNewBinding) : RecyclerView.ViewHolder(binding.root) {
    val button: Button = binding.stringButton
}
