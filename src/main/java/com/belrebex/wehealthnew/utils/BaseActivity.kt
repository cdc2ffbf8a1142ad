/*
 * Pads every subclass's content by the navigation bar height, taken from window insets once the
 * activity is created. setupKeyboardListener lifts a chosen view above the keyboard. Both use
 * ViewCompat inset listeners, and a new listener replaces the old one on the same view. Calling
 * setupKeyboardListener on the content view therefore drops the navigation bar padding.
 */
package com.belrebex.wehealthnew.utils

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max

/**
 * Keeps the content above the navigation bar, which edge-to-edge windows draw over.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Set once the content view exists; insets are returned unconsumed so children still get
        // them.
        findViewById<View>(android.R.id.content)?.let { content ->
            ViewCompat.setOnApplyWindowInsetsListener(content) { _, insets ->
                applyNavigationBarPadding(insets)
                insets
            }
        }
    }

    /**
     * Pads the content's bottom by the navigation bar height; the other paddings are kept.
     */
    open fun applyNavigationBarPadding(insets: WindowInsetsCompat) {
        // Only the bottom inset is used; left and right navigation bar insets are ignored.
        val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        findViewById<View>(android.R.id.content)?.apply {
            setPadding(paddingLeft, paddingTop, paddingRight, bottom)
        }
    }

    /**
     * Lifts the view above the soft keyboard by adding to its own bottom padding the part of the
     * keyboard above the navigation bar, and calls onKeyboardChanged each time the keyboard shows
     * or hides.
     */
    fun setupKeyboardListener(view: View, onKeyboardChanged: (() -> Unit)? = null) {
        var keyboardShown = false
        // Captured once, so each inset pass adds to the original padding instead of stacking on
        // the last one.
        val bottomPadding = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val navigationBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // Example: a 900 px keyboard, a 120 px bar and a base padding of 16 give 16 + 780 =
            // 796. When the keyboard is hidden, max keeps the extra at 0.
            v.setPadding(
                v.paddingLeft, v.paddingTop, v.paddingRight,
                bottomPadding + max(ime - navigationBar, 0)
            )
            val shown = insets.isVisible(WindowInsetsCompat.Type.ime())
            // keyboardShown lives in the closure, so the callback fires only when visibility
            // changes, not on every inset pass.
            if (shown != keyboardShown) {
                keyboardShown = shown
                onKeyboardChanged?.invoke()
            }
            insets
        }
    }
}
