/*
 * Measures the bottom navigation-bar inset of an activity's window and pads the content view by
 * that amount. hasNavigationBar and getBottomPadding read the same inset: on Android 11 (R) and
 * newer through WindowMetrics, and on older versions through the decor view's root insets.
 * applyBottomPadding chains the two. On older versions the root insets exist only once the decor
 * view is attached, so an earlier call yields 0 and adds no padding.
 */
package com.belrebex.wehealthnew.utils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsets

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object NavigationBarUtils {

    /**
     * Проверяет, есть ли навигационная панель (кнопки) на устройстве
     */
    fun hasNavigationBar(activity: Activity): Boolean {
        val navBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.windowManager.currentWindowMetrics.windowInsets.getInsets(
                WindowInsets.Type.navigationBars()
            ).bottom
        } else {
            ViewCompat.getRootWindowInsets(activity.window.decorView)
                ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
        }
        return navBarHeight > 0
    }

    /**
     * Возвращает высоту bottom padding для системных кнопок снизу
     */
    fun getBottomPadding(activity: Activity): Int {
        // The inset is read a second time after hasNavigationBar has read it, so the result is the
        // bottom inset when it is positive and 0 otherwise.
        return if (hasNavigationBar(activity)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.windowManager.currentWindowMetrics.windowInsets.getInsets(
                    WindowInsets.Type.navigationBars()
                ).bottom
            } else {
                ViewCompat.getRootWindowInsets(activity.window.decorView)
                    ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
            }
        } else {
            0
        }
    }

    /**
     * Применяет bottom padding к content
     */
    fun applyBottomPadding(activity: Activity) {
        val bottomPadding = getBottomPadding(activity)
        if (bottomPadding > 0) {
            val contentView = activity.window.decorView.findViewById<View>(android.R.id.content)
            // setPadding replaces all four paddings, so any left, top or right padding is reset to
            // 0; a repeat call sets the same bottom value rather than adding to it.
            contentView?.setPadding(0, 0, 0, bottomPadding)
        }
    }
}
