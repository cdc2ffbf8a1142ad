/*
 * Lists Template rows and hands each holder the three callbacks for tapping, editing and deleting
 * a template. The adapter holds no state beyond the list given through submitList. DiffUtil
 * matches templates by id and redraws a row when equals reports a change.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.TemplateItem
import com.belrebex.wehealthnew.databinding.ItemTemplateMessageBinding
import com.belrebex.wehealthnew.repository.models.templates.Template
import com.belrebex.wehealthnew.utils.getInflater

class TemplatesAdapter(
    private val onClick: (Template) -> Unit,
    private val onEdit: (Template) -> Unit,
    private val onDelete: (Template) -> Unit
) : ListAdapter<Template, TemplateItem>(diffCallBack) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TemplateItem {
        return TemplateItem(
            ItemTemplateMessageBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TemplateItem, position: Int) {
        // The callbacks are passed on every bind, so the holder gets the same three functions
        // whichever template it shows.
        holder.bind(
            getItem(holder.bindingAdapterPosition),
            onClick,
            onEdit,
            onDelete
        )
    }

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<Template>() {
            override fun areItemsTheSame(
                oldItem: Template,
                newItem: Template
            ): Boolean {
                // Matching by id lets an edited template update in place instead of being removed
                // and inserted again.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: Template,
                newItem: Template
            ): Boolean {
                return oldItem == newItem
            }

        }
    }
}
