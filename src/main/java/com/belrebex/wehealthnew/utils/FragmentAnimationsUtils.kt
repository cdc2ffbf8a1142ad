/*
 * Adds fragments with slide animations and puts each transaction on the back stack, either beside
 * the caller or inside it.
 */
package com.belrebex.wehealthnew.utils

import androidx.fragment.app.Fragment
import com.belrebex.wehealthnew.R

/**
 * A null fragmentManager skips the whole chain silently; the caller is hidden rather than removed,
 * so popping restores it.
 */
fun Fragment.animatedAdd(containerViewId: Int, fragment: Fragment) {
    fragmentManager
        ?.beginTransaction()
        ?.setCustomAnimations(
            R.anim.slide_left, R.anim.slide_left_fragment,
            R.anim.slide_right_fragment, R.anim.slide_right
        )
        ?.add(containerViewId, fragment)
        ?.hide(this)
        ?.addToBackStack(null)
        ?.commitAllowingStateLoss()
}

/**
 * Uses the child manager, so containerViewId must be inside this fragment's own view.
 */
fun Fragment.animatedLikeActivity(containerViewId: Int, fragment: Fragment) {
    childFragmentManager.beginTransaction()
        .setCustomAnimations(R.anim.slide_up, R.anim.empty, R.anim.empty, R.anim.slide_down)
        .add(containerViewId, fragment)
        .addToBackStack(null)
        .commitAllowingStateLoss()
}
