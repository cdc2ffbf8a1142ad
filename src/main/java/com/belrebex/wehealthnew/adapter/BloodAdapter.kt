/*
 * An ArrayAdapter that shows the fixed blood types in items as framed text rows and highlights the
 * one held in selected. Tapping a row other than the selected one selects it. setSelection sets
 * the choice from outside, and both paths redraw every row.
 */
package com.belrebex.wehealthnew.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.get
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemBloodBinding
import com.belrebex.wehealthnew.utils.getInflater

/**
 * The blood types offered, in the order Validation lists them.
 */
private val items = listOf("A+", "A-", "B+", "B-", "O+", "O-", "AB+", "AB-")

class BloodAdapter(private val context: Context, textViewResourceId: Int) :
    ArrayAdapter<String>(context, textViewResourceId, items) {

    private var selected: String? = null
    fun getSelectedType() = selected

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
        ((convertView as FrameLayout?) ?: ItemBloodBinding.inflate(
            context.getInflater(),
            parent,
            false
        ).root).apply {
            // The label is the first child of the FrameLayout root. A recycled convertView is cast
            // to that same layout.
            val view = this[0] as TextView
            view.text = items[position]
            // The match ignores case, so a selection passed to setSelection as "ab+" still
            // highlights "AB+". The check inside the click listener, by contrast, compares
            // exactly.
            if (selected?.lowercase() == items[position].lowercase()) {
                setBackgroundResource(R.drawable.blood_selected_background)
                view.setTextColor(context.getColor(R.color.blood_color))
            }
            else {
                setBackgroundResource(R.drawable.blood_background)
                view.setTextColor(context.getColor(R.color.text_color))
            }
            setOnClickListener {
                this@BloodAdapter.selected = if (selected == items[position])
                    "null"
                else
                    items[position]
                this@BloodAdapter.notifyDataSetChanged()
            }
        }

    // Passing null leaves every row unhighlighted.
    fun setSelection(sel: String?) {
        selected = sel
        notifyDataSetChanged()
    }
}
