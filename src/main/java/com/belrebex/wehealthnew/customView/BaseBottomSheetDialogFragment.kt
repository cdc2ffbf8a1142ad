/*
 * Base for bottom sheets that use view binding. onCreateView asks the subclass for its binding,
 * keeps it in binding and returns its root, and every sheet uses the app's bottom sheet theme.
 */
package com.belrebex.wehealthnew.customView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.belrebex.wehealthnew.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment<T: ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Assigned only in onCreateView; reading it before then throws, because it is lateinit.
     */
    protected lateinit var binding: T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme
}
