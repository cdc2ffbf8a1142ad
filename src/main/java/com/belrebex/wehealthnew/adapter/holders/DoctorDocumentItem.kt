/*
 * Binds one dashboard document row: file name, date, readable size and category, plus delete, edit
 * and open callbacks that the caller supplies on every bind. The isPatient and isShowDelete flags
 * decide whether the swipe actions are offered and whether this method picks the document icon.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemDashboardDocumentBinding
import com.belrebex.wehealthnew.repository.models.DashboardDocumentItem
import com.belrebex.wehealthnew.utils.readableFileSize
import com.belrebex.wehealthnew.utils.setVisible
import java.text.SimpleDateFormat
import java.util.Locale

class DoctorDocumentItem(val binding: ItemDashboardDocumentBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val formatter: SimpleDateFormat = SimpleDateFormat("MM/dd/yyyy hh:mm aaa", Locale.US)

    fun bind(
        data: DashboardDocumentItem,
        onDeleteClick: (DashboardDocumentItem, Int) -> Unit,
        onEditClick: (DashboardDocumentItem) -> Unit,
        onClick: (DashboardDocumentItem) -> Unit,
        isPatient: Boolean,
        isShowDelete: Boolean
    ) {
        // Swipe actions are shown only to non-patients when deletion is allowed
        if (!isPatient && isShowDelete) {
            // Resetting the swipe layout and forcing a redraw and layout closes any swipe that a
            // recycled row left open.
            binding.documentSwipe.reset()
            binding.documentSwipe.invalidate()
            binding.documentSwipe.requestLayout()
        } else {
            binding.rightLayout.setVisible(false)
        }
        binding.fileName.text = data.fileName
        // The date is shown with a 12-hour time; a missing date leaves the field blank.
        binding.date.text = if (data.createdAt != null) formatter.format(data.createdAt) else ""
        binding.size.text = data.size?.readableFileSize()
        binding.category.text = data.categoryName
        binding.delete.setOnClickListener {
            binding.documentSwipe.animateReset()
            // The adapter position is read at click time, not at bind time, so it reflects any
            // later moves in the list.
            onDeleteClick(data, bindingAdapterPosition)
        }
        binding.edit.setOnClickListener {
            binding.documentSwipe.animateReset()
            onEditClick(data)
        }
        binding.doc.setOnClickListener {
            onClick(data)
        }
        if (!isPatient) {
            // Only non-patients get an icon chosen here, picked by the hidden flag; for patients
            // the layout's icon is left as it is.
            binding.image.setImageResource(if (data.hidden == true) R.drawable.ic_new_doc_2 else R.drawable.ic_new_doc_staff_only)
        }
    }
}
