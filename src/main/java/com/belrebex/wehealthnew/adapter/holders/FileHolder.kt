package com.belrebex.wehealthnew.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemFileBinding
import com.belrebex.wehealthnew.utils.readableFileSize
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows a file or folder from its name, modification date, size and an icon chosen by type.
 */
class FileHolder(val binding: ItemFileBinding): RecyclerView.ViewHolder(binding.root) {

    /**
     * One formatter per holder; the Locale.US setting keeps month abbreviations in English on any
     * device.
     */
    private val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.US)

    fun bind(file: File) {
        binding.folder.text = file.name
        val date = Date()
        // File.lastModified returns 0 when the time cannot be read, which formats as the epoch
        // date.
        date.time = file.lastModified()
        binding.date.text = formatter.format(date)
        binding.size.text = file.length().readableFileSize()
        binding.image.setImageResource(
            if (file.isDirectory) {
                R.drawable.ic_folder
            } else {
                // Case-sensitive, so a name ending ".PDF" gets the docx icon; every non-folder
                // that is not a PDF does too.
                if (file.name.endsWith(".pdf")) {
                    R.drawable.ic_file_pdf
                } else {
                    R.drawable.ic_file_docx
                }
            }
        )
    }

}
