/*
 * Keeps fragment content clear of the system navigation bar. One helper pads a root view's bottom
 * by the bar height whenever insets arrive; the other reads that height once.
 */
package com.belrebex.wehealthnew.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

object FragmentNavigationBarUtils {

    fun applyBottomPadding(fragment: Fragment, rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
            val navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

            // Only a positive height replaces the bottom padding; otherwise the view keeps
            // whatever bottom padding it had.
            if (navigationBarHeight > 0) {
                rootView.setPadding(
                    rootView.paddingLeft,
                    rootView.paddingTop,
                    rootView.paddingRight,
                    navigationBarHeight
                )
            }
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
    }

    fun getNavigationBarHeight(fragment: Fragment): Int {
        // Gives 0 when the fragment has no view yet or no root insets are available.
        return fragment.view?.let { view ->
            ViewCompat.getRootWindowInsets(view)?.let {
                it.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom
            }
        } ?: 0
    }
}
