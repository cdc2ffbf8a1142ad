/*
 * Wraps a view in an AlertDialog whose window covers the whole screen with a tinted backdrop, and
 * stretches the view to the visible frame so the view's own layout places the content.
 */
package com.belrebex.wehealthnew.utils

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.belrebex.wehealthnew.R

fun Context.createCenteredDialog(view: View): AlertDialog {
    // The window exists only after create, which is why every window call below follows it.
    val alertDialog = AlertDialog.Builder(this, R.style.AppTheme_FullScreenDialogAlpha)
        .setView(view)
        .create()
    alertDialog.window?.setBackgroundDrawable(
        ColorDrawable(
            resources.getColor(
                R.color.dialog_pop_up_background, null
            )
        )
    )
    // The window fills the screen so the translucent background covers everything behind the
    // dialog.
    alertDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    val rect = Rect()
    // The view gets the visible frame size as its minimum so it fills the window. With no window,
    // rect stays 0 × 0 and no minimum applies.
    alertDialog.window?.decorView?.getWindowVisibleDisplayFrame(rect)
    view.minimumWidth = rect.width()
    view.minimumHeight = rect.height()
    // The dialog is returned unshown; the caller shows it.
    return alertDialog
}
