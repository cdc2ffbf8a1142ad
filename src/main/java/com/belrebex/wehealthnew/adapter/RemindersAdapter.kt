/*
 * Displays reminders, passing each row two fixed display flags from the constructor, the current
 * isFiltered flag and three callbacks for edit, delete and opening a creator's profile. The
 * two-argument submitList keeps isFiltered in step with the list: the flag is stored only once the
 * diff has been committed, and then every row is rebound. The class is open, so subclasses may
 * extend this binding.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.ReminderItem
import com.belrebex.wehealthnew.databinding.ItemReminderBinding
import com.belrebex.wehealthnew.repository.models.reminder.ReminderModel
import com.belrebex.wehealthnew.utils.getInflater

open class RemindersAdapter(
        val showCreator: Boolean,
        private val canChange: Boolean,
        val onEdit: (item: ReminderModel) -> Unit,
        val onDelete: (item: ReminderModel) -> Unit,
        val onProfileClick: (id: Long, name: String) -> Unit
) : ListAdapter<ReminderModel, ReminderItem>(diffCallBack) {

    /**
     * Setting this directly rebinds nothing; only the two-argument submitList refreshes rows after
     * changing it.
     */
    var isFiltered = false

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<ReminderModel>() {
            override fun areItemsTheSame(
                    oldItem: ReminderModel,
                    newItem: ReminderModel
            ): Boolean {
                // Identity is the nested reminder id, so two items whose reminders are both null,
                // or both lack an id, count as the same item.
                return oldItem.reminder?.id == newItem.reminder?.id
            }

            override fun areContentsTheSame(
                    oldItem: ReminderModel,
                    newItem: ReminderModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderItem {
        return ReminderItem(
            binding = ItemReminderBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ReminderItem, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        holder.bind(showCreator, canChange, item, isFiltered, onEdit, onDelete, onProfileClick)
    }

    fun submitList(list: List<ReminderModel?>?, isFiltered: Boolean) {
        // The flag changes with the list it came with; rows the diff judges unchanged are not
        // rebound by it, so every row is rebound when the flag changed.
        super.submitList(list) {
            // Example: the flag is false and a list arrives with true, so after the commit it
            // becomes true and rows 0 to itemCount-1 rebind; a second call with true skips the
            // rebind.
            if (this@RemindersAdapter.isFiltered != isFiltered) {
                this@RemindersAdapter.isFiltered = isFiltered
                notifyItemRangeChanged(0, itemCount)
            }
        }
    }
}
