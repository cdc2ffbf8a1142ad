package com.belrebex.wehealthnew.utils

import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog

/**
 * Observes the current entry's SavedStateHandle for the view's lifetime, so call it once the view
 * exists. setResult writes to this entry from the next screen.
 */
fun <T> Fragment.waitForResult(key: String, onResult: (result: T) -> Unit) {
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)
        ?.observe(viewLifecycleOwner, Observer { result -> onResult(result) })
}

/**
 * Observes the result with the given owner instead of the fragment's view lifecycle.
 */
fun <T> NavController.waitForResult(
    owner: LifecycleOwner,
    key: String,
    onResult: (result: T) -> Unit
) {
    currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)
        ?.observe(owner, Observer { result -> onResult(result) })
}

fun <T> DialogFragment.waitForResult(key: String, onResult: (result: T) -> Unit) {
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)
        ?.observe(viewLifecycleOwner, Observer { result -> onResult(result) })
}

/**
 * The result is set before popping, while the caller is still previousBackStackEntry.
 */
fun <T> Fragment.setResult(key: String, value: T) {
    findNavController().apply {
        previousBackStackEntry?.savedStateHandle?.set(key, value)
        popBackStack()
    }
}

/**
 * Uses the given controller, if any, instead of looking it up from the fragment.
 */
fun <T> Fragment.setResult(key: String, value: T, controller: NavController?) {
    // A null controller makes this a no-op.
    controller?.previousBackStackEntry?.savedStateHandle?.set(key, value)
    controller?.popBackStack()
}

/**
 * Sets the result on the previous entry and closes the dialog.
 */
fun <T> BaseFullScreenDialog<*>.setResult(key: String, value: T) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
    close()
}

/**
 * Sets the result on the given destination's entry and pops back to it.
 */
fun <T> Fragment.setResult(destinationId: Int, key: String, value: T) {
    findNavController().apply {
        // getBackStackEntry throws IllegalArgumentException when destinationId is not on the back
        // stack.
        getBackStackEntry(destinationId).savedStateHandle.set(key, value)
        // false keeps destinationId's entry, so the entry holding the result stays.
        popBackStack(destinationId, false)
    }
}

/**
 * Sets the result on the given destination's entry and pops back to it once the dialog is closed.
 */
fun <T> BaseFullScreenDialog<*>.setResult(destinationId: Int, key: String, value: T) {
    findNavController().apply {
        getBackStackEntry(destinationId).savedStateHandle.set(key, value)
    }.also { controller ->
        close {
            controller.popBackStack(destinationId, false)
        }
    }
}


fun Fragment.setOnBackPressedListener(listener: () -> Unit) {
    // The callback is removed when the view is destroyed. While it is active, the default back
    // handling is replaced.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) { listener() }
}
