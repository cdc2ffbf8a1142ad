/*
 * A RemindersAdapter, built with both flags true, that decides for each reminder whether the user
 * counts as its creator. Under CREATE_MY that is only when userId equals the reminder's doctor id;
 * under CREATE_ALL it is always; under any other rule it is never. The result is passed to bind
 * along with showCreator, isFiltered and the three callbacks from the base class.
 */
package com.belrebex.wehealthnew.adapter

import com.belrebex.wehealthnew.adapter.holders.ReminderItem
import com.belrebex.wehealthnew.repository.models.reminder.ReminderModel
import com.belrebex.wehealthnew.repository.models.rules.enums.CreateRule

class CardReminderAdapter(private val rule: CreateRule, private val userId: Long,
                          onEdit: (ReminderModel) -> Unit,
                          onDelete: (ReminderModel) -> Unit,
                          onProfileClick: (Long, String) -> Unit
) : RemindersAdapter(true, true, onEdit, onDelete, onProfileClick) {

    override fun onBindViewHolder(holder: ReminderItem, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        val creator = when (rule) {
            CreateRule.CREATE_MY -> userId == item.doctor.id
            CreateRule.CREATE_ALL -> true
            else -> false
        }
        holder.bind(showCreator,creator, item, isFiltered, onEdit, onDelete, onProfileClick)
    }
}
