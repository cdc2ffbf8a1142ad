package com.belrebex.wehealthnew.adapter.holders

import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemMultipleStringSelectionBinding

/**
 * View holder for a single checkable text item in a list where multiple options can be selected.
 */
class MultipleStringSelectorItem(val binding: ItemMultipleStringSelectionBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The views are taken from the binding once, so the adapter can reach them without going
     * through the binding.
     */
    val checkbox: CheckBox = binding.languageCheckbox
    val text: TextView = binding.languageText
}
