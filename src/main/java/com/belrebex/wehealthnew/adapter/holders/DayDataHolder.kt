/*
 * Binds one day-statistics row by the reading's device type. The type picks the indicator tint,
 * the label, and whether a second value row is shown and what it is titled; the row's own text,
 * second value and time are written after that for every type. The bound item is kept so the
 * getKey override can return its id as a string.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.ble.DeviceType
import com.belrebex.wehealthnew.databinding.ItemStatisticDayBinding
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.views.patient.vitals.statistics.show_day.DayDataItem

class DayDataHolder(binding: ItemStatisticDayBinding) : BaseSelectionViewHolder(binding) {
    private var item: DayDataItem? = null
    override fun getKey(): String {
        // Kotlin's toString on a null receiver yields "null", so a holder that has not been bound
        // still returns a non-null key.
        return item?.id.toString()
    }

    fun bind(dataItem: DayDataItem) {
        // The base class holds the binding as a general type, so it is cast back to the day-row
        // layout; a holder built with any other binding would throw ClassCastException here.
        val binding = binding as ItemStatisticDayBinding
        this.item = dataItem
        when (dataItem.type) {
            DeviceType.WEIGHT -> {
                // SRC_IN keeps the icon's shape and replaces its colours with the device colour,
                // so each type gets a single-colour indicator.
                binding.devIndicator.setColorFilter(
                    ContextCompat.getColor(binding.root.context, R.color.scale_color),
                    PorterDuff.Mode.SRC_IN
                )
                binding.devType.setText(R.string.scale)
                // Scales and glucose meters give one value, so the second row is hidden; the blood
                // pressure and SpO2 branches show it with a pulse or oxygen title.
                binding.second.setVisible(false)
            }
            DeviceType.CONTOUR -> {
                binding.devIndicator.setColorFilter(
                    ContextCompat.getColor(binding.root.context, R.color.gl_color),
                    PorterDuff.Mode.SRC_IN
                )
                binding.devType.setText(R.string.gl)
                binding.second.setVisible(false)
            }
            DeviceType.LD575 -> {
                binding.devIndicator.setColorFilter(
                    ContextCompat.getColor(binding.root.context, R.color.bp_color),
                    PorterDuff.Mode.SRC_IN
                )
                binding.devType.setText(R.string.bp)
                binding.second.setVisible(true)
                binding.secondTitle.setText(R.string.pulse)
            }
            DeviceType.U807 -> {
                binding.devIndicator.setColorFilter(
                    ContextCompat.getColor(binding.root.context, R.color.bp_color),
                    PorterDuff.Mode.SRC_IN
                )
                binding.devType.setText(R.string.bp)
                binding.second.setVisible(true)
                binding.secondTitle.setText(R.string.pulse)
            }
            DeviceType.BM1000C -> {
                binding.devIndicator.setColorFilter(
                    ContextCompat.getColor(binding.root.context, R.color.spo2_color),
                    PorterDuff.Mode.SRC_IN
                )
                binding.devType.setText(R.string.spo2)
                binding.second.setVisible(true)
                binding.secondTitle.setText(R.string.oxygen)
            }
            DeviceType.AD805 -> {
                binding.devIndicator.setColorFilter(
                    ContextCompat.getColor(binding.root.context, R.color.spo2_color),
                    PorterDuff.Mode.SRC_IN
                )
                binding.devType.setText(R.string.spo2)
                binding.second.setVisible(true)
                binding.secondTitle.setText(R.string.pulse)
            }
            // An unknown type changes no tint, label or visibility, so these views keep what they
            // held before this bind.
            DeviceType.UNKNOWN -> {
            }
        }
        binding.data.setText(dataItem.title)
        // The second value is written even when its row is hidden.
        binding.secondText.setText(dataItem.second)
        binding.time.setText(dataItem.time)
    }
}
