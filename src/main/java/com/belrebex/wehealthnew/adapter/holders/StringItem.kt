/*
 * Holds a list row's text button so the adapter can set its text and clicks.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemStringBinding

class StringItem(binding: ItemStringBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Exposed so the owning adapter writes to it directly.
     */
    val button: TextView = binding.stringButton
}
