/*
 * Lists Patient rows that can be selected through the RecyclerView selection library. The id's
 * string form is the key: keyProvider turns positions into keys and back. The code that builds a
 * SelectionTracker with this provider is expected to store it in selectionTracker, so that each
 * bind can show whether its row is selected.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.AssingPatientHolder
import com.belrebex.wehealthnew.databinding.ItemAssignPatientBinding
import com.belrebex.wehealthnew.repository.models.Patient
import com.belrebex.wehealthnew.utils.getInflater

class AssignPatientAdapter : ListAdapter<Patient, AssingPatientHolder>(diffCallBack) {

    /**
     * While this is null, binding shows every row as unselected.
     */
    var selectionTracker: SelectionTracker<String>? = null
    /**
     * SCOPE_MAPPED lets the tracker ask for keys at any position, not just on-screen ones.
     * getPosition scans currentList in order and returns -1, the library's "no position", for keys
     * no longer present.
     */
    val keyProvider = object : ItemKeyProvider<String>(ItemKeyProvider.SCOPE_MAPPED){
        override fun getKey(position: Int): String =
            getItem(position).id.toString()

        override fun getPosition(key: String): Int =
            currentList.indexOfFirst {
                it.id.toString() == key
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssingPatientHolder {
        val binding = ItemAssignPatientBinding.inflate(parent.getInflater(), parent, false)
        return AssingPatientHolder(binding)
    }

    override fun onBindViewHolder(holder: AssingPatientHolder, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        // Comparing with true turns a null result, when there is no tracker, into false.
        holder.bind(item, selectionTracker?.isSelected(item.id.toString()) == true)
    }

    companion object{
        private val diffCallBack = object: DiffUtil.ItemCallback<Patient>(){
            override fun areItemsTheSame(oldItem: Patient, newItem: Patient): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Patient, newItem: Patient): Boolean =
                oldItem == newItem
        }
    }
}
