/*
 * One manual vital option: a name, an icon, a background color resource, and three optional
 * gradient color resources that default to null.
 */
package com.belrebex.wehealthnew.adapter

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class ManualVitalType(
    val name: String,
    @DrawableRes val drawableResId: Int,
    @ColorRes val backgroundColorResId: Int,
    @ColorRes val gradientStartColorResId: Int? = null,
    @ColorRes val gradientMiddleColorResId: Int? = null,
    @ColorRes val gradientEndColorResId: Int? = null
)
