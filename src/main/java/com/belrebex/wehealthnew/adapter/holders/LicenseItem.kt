/*
 * Holds the views of one license entry row, fixes at construction whether its close button shows,
 * and limits the license input length.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.text.InputFilter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.databinding.ItemLicenseBinding

class LicenseItem(binding: ItemLicenseBinding,isShowClose: Boolean): RecyclerView.ViewHolder(binding.root) {
    val license = binding.license
    val state = binding.stateButton
    val stateText = binding.stateText
    val stateError = binding.stateErrorText
    val close = binding.close

    init {
        if (isShowClose) close.visibility = View.VISIBLE
        else close.visibility = View.GONE

        // Caps input at 12 characters; the new array replaces any filters already set.
        license.getEdit().filters = arrayOf(InputFilter.LengthFilter(12))
    }
}
