/*
 * A RecyclerView adapter for single-choice filter buttons. newData replaces the items, and
 * selected holds the filter value of the highlighted one. A tap on an item that is not already
 * chosen stores its filter, reports it through onClick and redraws every row so the highlight
 * moves.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.holders.CallsFilterHolder
import com.belrebex.wehealthnew.databinding.ItemCallsFilterBinding
import com.belrebex.wehealthnew.utils.getInflater
import com.belrebex.wehealthnew.utils.setVisible

class CallsFilterAdapter(private val onClick: (String?) -> Unit) :
    RecyclerView.Adapter<CallsFilterHolder>() {

    /**
     * Starts as null, so an item whose filter is null is the one highlighted before any tap.
     */
    private var selected: String? = null
    private val list = mutableListOf<CallsFilterItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallsFilterHolder {
        return CallsFilterHolder(
            ItemCallsFilterBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: CallsFilterHolder, position: Int) {
        val item = list[holder.bindingAdapterPosition]
        // The icon is optional. When it is null the image is hidden and only the text is shown.
        if (item.drawable != null) {
            holder.binding.image.setVisible(true)
            holder.binding.image.setImageResource(item.drawable)
        } else {
            holder.binding.image.setVisible(false)
        }
        holder.binding.text.text = item.text
        // Rows are matched by filter value, not by position, so two items that share a filter are
        // highlighted together.
        if (item.filter == selected) {
            holder.binding.root.setBackgroundResource(R.drawable.button_rounded_blue_new)
            holder.binding.text.typeface =
                ResourcesCompat.getFont(holder.itemView.context, R.font.lato_bold)
            holder.binding.text.setTextColor(
                ResourcesCompat.getColorStateList(holder.itemView.context.resources, R.color.colorWhite, null))
        } else {
            holder.binding.root.setBackgroundResource(R.drawable.button_rounded_white)
            holder.binding.text.typeface =
                ResourcesCompat.getFont(holder.itemView.context, R.font.lato)
            holder.binding.text.setTextColor(
                ResourcesCompat.getColorStateList(holder.itemView.context.resources, R.color.text_color, null))
        }
        holder.binding.root.setOnClickListener {
            // A repeat tap on the current choice returns early, so onClick does not fire twice and
            // nothing is redrawn.
            if (selected == item.filter) return@setOnClickListener
            selected = item.filter
            onClick(item.filter)
            notifyDataSetChanged()
        }
    }

    /**
     * selected is not reset here, so after new data the old choice stays highlighted if a new item
     * has the same filter.
     */
    fun newData(list: List<CallsFilterItem>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

}
