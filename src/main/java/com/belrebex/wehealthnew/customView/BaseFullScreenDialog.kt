/*
 * A base class for full-screen dialog fragments that use view binding. onCreateDialog builds a
 * dialog in the full-screen style and keeps its window background ColorDrawable in drawable.
 * onCreateView stores the binding the subclass makes, and onDestroyView drops it so the view tree
 * is not held after the view is gone.
 */
package com.belrebex.wehealthnew.customView

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.belrebex.wehealthnew.R

/**
 * A dialog fragment that fills the screen over a translucent background. Subclasses inflate their
 * binding in createBinding and call setupViews and setupObservers themselves from onViewCreated.
 */
abstract class BaseFullScreenDialog<VB : ViewBinding> : DialogFragment() {

    private var _binding: VB? = null

    /**
     * Valid from onCreateView until onDestroyView.
     */
    protected val binding: VB
        get() = _binding!!

    /**
     * The window background; its alpha can be animated when closing.
     */
    protected lateinit var drawable: Drawable

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun setupViews() {}

    open fun setupObservers() {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Created here, so drawable is set only once the dialog exists; reading it earlier throws.
        drawable = ColorDrawable(resources.getColor(R.color.dialog_pop_up_background, null))
        return Dialog(requireContext(), R.style.AppTheme_FullScreenDialog).apply {
            window?.apply {
                setBackgroundDrawable(drawable)
                // Set on the window so the dialog covers the whole screen instead of wrapping its
                // content.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createBinding(inflater, container).also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun withBinding(block: VB.() -> Unit) = binding.block()

    open fun close() {
        // Subclasses may override this to animate first. close(onClosed) still runs onClosed as
        // soon as this returns, not when an animation ends.
        dismiss()
    }

    /**
     * Closes the dialog, then runs onClosed.
     */
    fun close(onClosed: () -> Unit) {
        close()
        onClosed()
    }
}
