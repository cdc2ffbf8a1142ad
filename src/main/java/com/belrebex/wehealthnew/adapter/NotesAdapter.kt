/*
 * Lists notes, giving each holder the note, the creation rule and the user id along with the edit
 * and delete callbacks, so the holder decides what each row offers. remove drops one note by
 * submitting a copy of the current list without it, which lets the diff animate the removal.
 */
package com.belrebex.wehealthnew.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.adapter.holders.NoteItem
import com.belrebex.wehealthnew.databinding.ItemNoteBinding
import com.belrebex.wehealthnew.repository.models.Note
import com.belrebex.wehealthnew.repository.models.rules.enums.CreateRule
import com.belrebex.wehealthnew.utils.getInflater

class NotesAdapter(
    private val onEditClick: (Note) -> Unit,
    private val onDeleteClick: (Note, position: Int) -> Unit,
    private val rule: CreateRule,
    private val userId: Long?
) : ListAdapter<Note, NoteItem>(diffCallBack) {

    companion object {
        private val diffCallBack = object : DiffUtil.ItemCallback<Note>() {
            // Matching on id lets an edited note update in place instead of being removed and
            // inserted.
            override fun areItemsTheSame(oldItem: Note, newItem: Note): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Note, newItem: Note): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteItem =
        NoteItem(ItemNoteBinding.inflate(parent.getInflater(), parent, false))

    override fun onBindViewHolder(holder: NoteItem, position: Int) {
        getItem(holder.bindingAdapterPosition).also {
            holder.bind(it, rule, userId, onEditClick, onDeleteClick)
        }
    }

    /**
     * position must be a valid index in currentList, or removeAt throws IndexOutOfBoundsException.
     * A fresh list is needed because currentList is read-only and submitList does nothing when
     * given the same list instance.
     */
    fun remove(position: Int) {
        submitList(mutableListOf<Note>().apply {
            addAll(currentList)
            removeAt(position)
        })
    }
}
