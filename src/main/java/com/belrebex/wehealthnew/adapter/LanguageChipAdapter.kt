/*
 * Displays a fixed list of language names as chips, one row per string, each bound by setting its
 * languageText to the string at that position. The nested holder only keeps the binding so
 * onBindViewHolder can reach the text view.
 */
package com.belrebex.wehealthnew.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemLanguageChipBinding

class LanguageChipAdapter(private val languages: List<String>) :
    RecyclerView.Adapter<LanguageChipAdapter.LanguageChipViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageChipViewHolder {
        val binding = ItemLanguageChipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageChipViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageChipViewHolder, position: Int) {
        holder.binding.languageText.text = languages[position]
    }

    override fun getItemCount(): Int = languages.size

    class LanguageChipViewHolder(val binding: ItemLanguageChipBinding) :
        RecyclerView.ViewHolder(binding.root)
}
