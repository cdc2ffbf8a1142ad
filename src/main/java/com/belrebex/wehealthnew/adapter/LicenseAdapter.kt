/*
 * Edits a list of licenses, each a number and a state, with per-row error display and removal.
 * Edits are written straight into the items of the shared list, so validate can later check every
 * item, flag empty fields and rebind all rows to show the flags. Rows whose item already has an id
 * cannot change their number or pick a state. Focus on either field reports the row view and
 * position through focus, and a close tap removes the row.
 */
package com.belrebex.wehealthnew.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.holders.LicenseItem
import com.belrebex.wehealthnew.databinding.ItemLicenseBinding
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.getInflater

class LicenseAdapter(
    val list: MutableList<com.belrebex.wehealthnew.repository.models.LicenseItem>,
    private val isShowClose: Boolean,
    private val isCanEdit: Boolean,
    val focus: (View, Int) -> Unit,
) : RecyclerView.Adapter<LicenseItem>() {

    /**
     * isShowClose is handed to the holder; the adapter does not read it anywhere else.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LicenseItem {
        return LicenseItem(
            ItemLicenseBinding.inflate(
                parent.getInflater(),
                parent,
                false
            ), isShowClose
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: LicenseItem, position: Int) {
        // Clears watchers added by earlier binds of this recycled holder so they do not pile up.
        // It runs before the number is set, and the new watcher is added after, so filling the
        // field during a bind does not clear the item's number error.
        holder.license.removeTextChangedListeners()
        holder.close.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) remove(position)
        }
        holder.license.text = list[holder.bindingAdapterPosition].number
        holder.stateText.setText(list[holder.bindingAdapterPosition].state)
        // Each keystroke clears the row's number error and copies the text into the item, storing
        // null as "".
        holder.license.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                holder.license.disableError()
                list[holder.bindingAdapterPosition].isNumberError = false
                list[holder.bindingAdapterPosition].number = holder.license.text ?: ""
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // The number error is shown inside the field, while the state error uses INVISIBLE so the
        // row keeps its height; choosing a state later hides it with GONE instead.
        if (list[holder.bindingAdapterPosition].isNumberError) {
            holder.license.setError("Invalid field")
        } else {
            holder.license.disableError()
        }
        if (list[holder.bindingAdapterPosition].isStateError) {
            holder.stateError.text = "Invalid field"
            holder.stateError.visibility = View.VISIBLE
        } else {
            holder.stateError.visibility = View.INVISIBLE
        }
        // The number is editable only for items without an id, and only when isCanEdit is true.
        holder.license.getEdit().isEnabled =
            list[holder.bindingAdapterPosition].id == null && isCanEdit
        // Only items without an id get the state picker; otherwise the listener is cleared,
        // because a recycled holder may still carry one from an earlier bind.
        if (list[holder.bindingAdapterPosition].id == null) {
            holder.state.setOnClickListener {
                DialogUtils.showTextSelectionDialog(
                    it.context,
                    it.context.resources.getStringArray(R.array.states).toList(),
                ) { value ->
                    holder.stateText.text = value
                    list[holder.bindingAdapterPosition].state = value
                    holder.stateError.visibility = View.GONE
                    list[holder.bindingAdapterPosition].isStateError = false
                }
            }
        } else holder.state.setOnClickListener(null)
        holder.state.setOnFocusChangeListener { _, b ->
            if (b) {
                focus(holder.itemView, holder.bindingAdapterPosition)
            }
        }
        holder.license.setOnFocusChangeListener { _, b ->
            if (b) {
                focus(holder.itemView, holder.bindingAdapterPosition)
            }
        }
    }

    /**
     * Returns true only if the list has at least one item and every item has a non-empty number
     * and state. Each empty field sets its error flag, but no flag is cleared here. Example: an
     * empty list gives false with nothing flagged; with two items where only the second lacks a
     * state, it gives false and only that item's isStateError is set.
     */
    fun validate(): Boolean {
        var isValid = list.size >= 1
        list.forEach {
            if (it.number.isNullOrEmpty()) {
                it.isNumberError = true
                isValid = false
            }
            if (it.state.isNullOrEmpty()) {
                it.isStateError = true
                isValid = false
            }
        }
        notifyDataSetChanged()
        return isValid
    }

    private fun remove(position: Int) {
        // The position comes from bindingAdapterPosition at click time; the click skips the -1 of
        // a holder that is being removed.
        list.removeAt(position)
        notifyItemRemoved(position)
    }
}
