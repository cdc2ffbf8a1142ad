/*
 * Shows a fixed list of DayDataItem rows in an AlertDialog under a date title. onCreate styles the
 * window, inflates the binding, sets it as content and then calls setupViews. setupViews fills the
 * title and hands the whole list to DayDataAdapter. Data and date are fixed at construction, so
 * new data needs a new dialog.
 */
package com.belrebex.wehealthnew.views.patient.vitals.statistics.show_day

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.belrebex.wehealthnew.adapter.DayDataAdapter
import com.belrebex.wehealthnew.databinding.DialogShowDayDataBinding
import com.belrebex.wehealthnew.utils.getInflater

class ShowDayDataDialog(
    context: Context,
    private val data: List<DayDataItem>,
    private val date: String
) : AlertDialog(context) {
    private lateinit var binding: DialogShowDayDataBinding
    private val adapter = DayDataAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing this flag and the next one lets the dialog window take focus and interact with
        // the input method.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.statusBarColor = Color.TRANSPARENT
        // Width is 176 dp converted to pixels and truncated by toInt; at density 2.0 that is 352
        // px, while height wraps the content.
        window?.setLayout(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 176f,
            context.resources.displayMetrics).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // No parent is given because setContentView attaches the root to the dialog window.
        binding = DialogShowDayDataBinding.inflate(context.getInflater(),
            null, false)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        binding.title.text = "Date: $date"
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        // The adapter receives the list once; later changes to the caller's list object are not
        // resubmitted.
        adapter.submitList(data)
    }
}
