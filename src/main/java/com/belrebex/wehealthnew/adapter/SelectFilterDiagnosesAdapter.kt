/*
 * Lists diagnoses given as string lists, where the first string of each list acts as both the
 * identity and the selection key. DiffUtil matches rows by that first entry, the key provider maps
 * positions to it and back, and binding passes whether the tracker holds that key. Every list must
 * be non-empty, because first() throws on an empty list.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.SelectFilterDiagnoseItem
import com.belrebex.wehealthnew.databinding.ItemSelectDiagnoseBinding
import com.belrebex.wehealthnew.utils.getInflater

class SelectFilterDiagnosesAdapter :
    ListAdapter<List<String>, SelectFilterDiagnoseItem>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<List<String>>() {
            override fun areItemsTheSame(oldItem: List<String>, newItem: List<String>): Boolean =
                oldItem.first() == newItem.first()

            override fun areContentsTheSame(
                oldItem: List<String>,
                newItem: List<String>
            ): Boolean =
                oldItem.containsAll(newItem) &&
                        newItem.containsAll(oldItem)
        }
    }

    /**
     * Stays null until the tracker built from keyProvider is assigned; meanwhile rows bind as
     * unselected.
     */
    var selectionTracker: SelectionTracker<String>? = null

    val keyProvider: ItemKeyProvider<String> = object : ItemKeyProvider<String>(SCOPE_MAPPED) {
        override fun getKey(position: Int): String = getItem(position).first()

        override fun getPosition(key: String): Int = currentList.indexOfFirst { diagnoses ->
            diagnoses.first() == key
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectFilterDiagnoseItem =
        SelectFilterDiagnoseItem(
            ItemSelectDiagnoseBinding.inflate(parent.getInflater(), parent, false)
        )

    override fun onBindViewHolder(holder: SelectFilterDiagnoseItem, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        holder.bind(item, selectionTracker?.isSelected(item.first()) ?: false)
    }
}
