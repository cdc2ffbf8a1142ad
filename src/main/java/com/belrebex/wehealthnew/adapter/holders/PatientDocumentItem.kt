/*
 * Binds one document row: file name, creation date, readable size, and a tap on the doc view that
 * hands the whole item back to the caller.
 */
package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemPatientDocumentBinding
import com.belrebex.wehealthnew.repository.models.DashboardDocumentItem
import com.belrebex.wehealthnew.utils.readableFileSize
import java.text.SimpleDateFormat
import java.util.Locale

class PatientDocumentItem(val binding: ItemPatientDocumentBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * An abbreviated month, two-digit day and four-digit year; Locale.US keeps month names in
     * English whatever the device locale.
     */
    private val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.US)

    fun bind(data: DashboardDocumentItem, onClick : (DashboardDocumentItem) -> Unit) {
        with(binding) {
            fileName.text = data.fileName
            // A null creation date shows as empty text.
            date.text = if(data.createdAt != null) formatter.format(data.createdAt) else ""
            // A null size sets the text to null, which leaves the field blank.
            size.text = data.size?.let{ size ->
                size.readableFileSize()
            }
            doc.setOnClickListener {
                onClick.invoke(data)
            }
        }
    }
}
