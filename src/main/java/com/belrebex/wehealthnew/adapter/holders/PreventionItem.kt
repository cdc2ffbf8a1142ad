/*
 * Binds one vaccine row in a swipeable list. It fills the name and date, hides or shows the edit
 * and delete area, and sends row, edit and delete taps to the caller's lambdas. The vaccine kept
 * from the last bind gives the selection key. A vaccine with no dates gets a muted icon, a "-"
 * date and a toast in place of the row callback.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.graphics.PorterDuff
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemPreventionBinding
import com.belrebex.wehealthnew.repository.models.prevention.UserVaccine
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.belrebex.wehealthnew.utils.setVisible

class PreventionItem(binding: ItemPreventionBinding) : BaseSelectionViewHolder(binding) {

    /**
     * Set by bind; until then it is null and getKey returns the text "null".
     */
    private var vaccine: UserVaccine? = null

    override fun getKey(): String = vaccine?.id.toString()

    fun bind(
        vaccine: UserVaccine,
        onClick: (UserVaccine) -> Unit,
        onEdit: (UserVaccine) -> Unit,
        onDelete: (UserVaccine) -> Unit,
        showEdit: Boolean
    ) {
        val binding = this.binding as ItemPreventionBinding
        this.vaccine = vaccine

        binding.rightLayout.setVisible(showEdit)

        // Resets the swipe view on each bind, then asks Android to redraw it and run a new layout
        // pass.
        binding.swipe.reset()
        binding.swipe.invalidate()
        binding.swipe.requestLayout()

        // With no dates there is nothing to open, so onClick is never called for this vaccine.
        if (vaccine.dates.isEmpty()) {
            binding.infoImage.setColorFilter(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.chart_lines_color
                ), PorterDuff.Mode.SRC_IN
            )
            binding.date.text = "-"
            binding.item.setOnClickListener {
                Toast.makeText(it.context, "Nothing to show!", Toast.LENGTH_SHORT).show()
            }
        } else {
            binding.infoImage.setColorFilter(
                ContextCompat.getColor(binding.root.context, R.color.text_color),
                PorterDuff.Mode.SRC_IN
            )
            // The branch guarantees the list is not empty, so last() cannot throw; the row shows
            // the vaccinationDate of the final entry.
            binding.date.text = vaccine.dates.last().vaccinationDate
            binding.item.setOnClickListener {
                onClick(vaccine)
            }
        }
        binding.edit.setOnClickListener {
            onEdit(vaccine)
        }
        binding.delete.setOnClickListener {
            onDelete(vaccine)
        }

        binding.name.text = vaccine.name
    }
}
