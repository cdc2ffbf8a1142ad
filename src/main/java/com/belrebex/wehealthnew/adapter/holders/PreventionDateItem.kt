/*
 * Shows one prevention date and its id in a selectable row, with change and delete buttons. A date
 * whose time is above zero is formatted and shown in the full text color. Any other date counts as
 * unset and shows a dimmed placeholder. Clicks report the row's current adapter position together
 * with the date or the id.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.core.content.ContextCompat
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemPreventionDateBinding
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PreventionDateItem(binding: ItemPreventionDateBinding) : BaseSelectionViewHolder(binding) {

    private val formatter = SimpleDateFormat("MMM/dd/yyyy", Locale.US)

    /**
     * Two rows holding the same Date share a key. Before bind, the key is "null".
     */
    override fun getKey(): String =
        date?.first.toString()

    private var date: Pair<Date, Long>? = null

    fun bind(date: Pair<Date, Long>, changeDate: (date: Date, pos: Int) -> Unit, onDelete: (id: Long, pos: Int) -> Unit) {
        (binding as ItemPreventionDateBinding).run {
            this@PreventionDateItem.date = date
            // Both branches set the text color, so a recycled row never keeps the color from its
            // previous date.
            completion.text = if (date.first.time > 0) {
                completion.setTextColor(ContextCompat.getColor(root.context, R.color.text_color))
                formatter.format(date.first)
            } else {
                completion.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.text_color_alpha_50
                    )
                )
                "MM/DD/YYYY"
            }
            dateButton.setOnClickListener {
                // The position is read at click time, so it follows moves. It is
                // RecyclerView.NO_POSITION (-1) if the row has been removed.
                changeDate(date.first, bindingAdapterPosition)
            }
            delete.setOnClickListener {
                onDelete(date.second, bindingAdapterPosition)
            }
        }
    }
}
