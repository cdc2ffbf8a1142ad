/*
 * Shows diagnoses in a list with multiple-choice support from the RecyclerView selection library.
 * DiffUtil matches items by id and then compares them by equality, the key provider turns each
 * item's id into a string key, and binding asks the attached tracker whether that key is selected
 * so the holder can draw its checked state. The tracker is built elsewhere from keyProvider and
 * must be assigned to selectionTracker afterwards.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.SelectDiagnoseItem
import com.belrebex.wehealthnew.databinding.ItemSelectDiagnoseBinding
import com.belrebex.wehealthnew.repository.models.diagnose.DiagnoseItem
import com.belrebex.wehealthnew.utils.getInflater

class SelectDiagnoseAdapter : ListAdapter<DiagnoseItem, SelectDiagnoseItem>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<DiagnoseItem>() {
            override fun areItemsTheSame(oldItem: DiagnoseItem, newItem: DiagnoseItem): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: DiagnoseItem, newItem: DiagnoseItem): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Until this is set, every row binds as unselected.
     */
    var selectionTracker: SelectionTracker<String>? = null

    val keyProvider: ItemKeyProvider<String> = object : ItemKeyProvider<String>(SCOPE_MAPPED) {
        override fun getKey(position: Int): String = getItem(position).id.toString()

        // Linear search over the current list; an unknown key yields -1, which equals
        // RecyclerView.NO_POSITION.
        override fun getPosition(key: String): Int = currentList.indexOfFirst { diagnose ->
            diagnose.id.toString() == key
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectDiagnoseItem =
        SelectDiagnoseItem(ItemSelectDiagnoseBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(holder: SelectDiagnoseItem, position: Int) {
        val item = getItem(holder.adapterPosition)
        holder.bind(item, selectionTracker?.isSelected(item.id.toString()) ?: false)
    }


}
