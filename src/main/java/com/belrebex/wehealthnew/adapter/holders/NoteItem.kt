/*
 * Fills a swipeable note row and wires its edit, delete and tap actions to callbacks passed into
 * bind. The create rule and the viewer's id decide whether the right-side action layout is shown.
 * When that layout is visible, the swipe is reset on every bind so a recycled row does not stay
 * open. Both action buttons close the swipe with an animation before calling their callback.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemNoteBinding
import com.belrebex.wehealthnew.repository.models.Note
import com.belrebex.wehealthnew.repository.models.rules.enums.CreateRule
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.visible
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NoteItem(
    val binding: ItemNoteBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val transform = CircleTransformation()
    /**
     * Shows the month abbreviation, day and year, then the 12-hour time with an AM/PM marker.
     * Locale.US keeps month names in English.
     */
    private val formatter = SimpleDateFormat("MMM dd, yyyy | hh:mm aaa", Locale.US)

    fun bind(
        data: Note,
        rule: CreateRule,
        userId: Long?,
        onEditClick: (Note) -> Unit,
        onDeleteClick: (Note, Int) -> Unit
    ) = with(binding) {
        // With CREATE_MY, the actions appear only when userId equals doctorId, so a null userId
        // matches only a null doctorId. Any rule other than the two listed hides them.
        binding.rightLayout.visible = when (rule) {
            CreateRule.CREATE_ALL -> true
            CreateRule.CREATE_MY -> userId == data.doctorId
            else -> false
        }

        if (rightLayout.visible) {
            noteSwipe.reset()
            noteSwipe.invalidate()
            noteSwipe.requestLayout()
        }

        noteCategory.text = data.category
        doctorImage.load(data.avatar, transform)
        doctorName.text = data.doctorName
        // A missing createdAt shows the current time.
        noteDate.text = formatter.format(data.createdAt ?: Date())
        note.text = data.body

        edit.setOnClickListener {
            noteSwipe.animateReset()
            onEditClick.invoke(data)
        }

        delete.setOnClickListener {
            noteSwipe.animateReset()
            // The position is read when the click happens, not when the row is bound, so it is the
            // row's position at that moment.
            onDeleteClick.invoke(data, adapterPosition)
        }

        mainLayout.setOnClickListener {
            // Tapping the note body swipes the row left to reveal the actions.
            noteSwipe.animateSwipeLeft()
        }
    }
}
