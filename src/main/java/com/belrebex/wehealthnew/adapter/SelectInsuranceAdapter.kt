/*
 * Shows insurance search results with selection support from the RecyclerView selection library.
 * Items are diffed by id and then by equality, the key provider converts each id to a string key,
 * and binding tells the holder whether the tracker currently selects that key. The showBorder flag
 * is fixed at construction and passed into every holder the adapter creates.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.SelectInsuranceItem
import com.belrebex.wehealthnew.databinding.ItemSelectInsuranceBinding
import com.belrebex.wehealthnew.repository.models.InsuranceSearchItem
import com.belrebex.wehealthnew.utils.getInflater

/**
 * showBorder defaults to true, so callers only need to pass it to turn the border off.
 */
class SelectInsuranceAdapter(
    private val showBorder: Boolean = true,
) : ListAdapter<InsuranceSearchItem, SelectInsuranceItem>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<InsuranceSearchItem>() {
            override fun areItemsTheSame(
                oldItem: InsuranceSearchItem,
                newItem: InsuranceSearchItem
            ): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: InsuranceSearchItem,
                newItem: InsuranceSearchItem
            ): Boolean =
                oldItem == newItem
        }
    }

    var selectionTracker: SelectionTracker<String>? = null

    /**
     * SCOPE_MAPPED lets the tracker resolve keys for any position, including rows not currently
     * laid out; getPosition returns -1 when the key is no longer in currentList.
     */
    val keyProvider: ItemKeyProvider<String> = object : ItemKeyProvider<String>(SCOPE_MAPPED) {
        override fun getKey(position: Int): String = getItem(position).id.toString()

        override fun getPosition(key: String): Int = currentList.indexOfFirst { insurance ->
            insurance.id.toString() == key
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectInsuranceItem =
        SelectInsuranceItem(
            ItemSelectInsuranceBinding.inflate(parent.getInflater(), parent, false),
            showBorder
        )

    override fun onBindViewHolder(holder: SelectInsuranceItem, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        holder.bind(item, selectionTracker?.isSelected(item.id.toString()) ?: false)
    }

}
