/*
 * Sets the switch's thumb and track tints once, at construction, from colour resources; nothing
 * else about the switch is changed.
 */
package com.belrebex.wehealthnew.customView

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.belrebex.wehealthnew.R

/**
 * The app's on/off switch: the thumb is white and the track takes the accent colour when on and
 * grey when off. Checked state, its listener and toggle are those of the switch.
 */
class SwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    init {
        // A ColorStateList takes the first matching entry. The empty state set matches every
        // state, so it must come last, where it serves as the unchecked colour.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        thumbTintList = ColorStateList(
            states,
            intArrayOf(context.getColor(R.color.colorWhite), context.getColor(R.color.colorWhite))
        )
        trackTintList = ColorStateList(
            states,
            intArrayOf(context.getColor(R.color.colorAccent), context.getColor(R.color.gray_unselected))
        )
    }
}
