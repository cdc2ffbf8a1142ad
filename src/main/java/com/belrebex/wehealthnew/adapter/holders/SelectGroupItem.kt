/*
 * Shows a group's corporate name as one row of the wheel picker.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.customView.wheelpicker.BaseWheelPickerView
import com.belrebex.wehealthnew.databinding.ItemSelectGroupBinding
import com.belrebex.wehealthnew.repository.models.SelectedGroupItem

class SelectGroupItem(private val binding: ItemSelectGroupBinding) :
    BaseWheelPickerView.ViewHolder<SelectedGroupItem>(binding.root) {
    /**
     * The wheel picker calls this for each visible row, and only the name label is written.
     */
    override fun onBindData(data: SelectedGroupItem) {
        binding.practiceName.text = data.corporateName
    }
}
