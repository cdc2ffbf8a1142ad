/*
 * Shows a bottom sheet listing the strings passed in as navigation arguments and forwards the item
 * reported by the adapter's callback to setResult under PREFIX_RESULT. onCreateView inflates the
 * binding, and only then does onViewCreated call setupRecycler, which reads both binding and args.
 * args is resolved lazily from the fragment's arguments through navArgs.
 */
package com.belrebex.wehealthnew.views.doctor.settings.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.StringSelectionAdapterNew
import com.belrebex.wehealthnew.databinding.DialogPrefixesBinding
import com.belrebex.wehealthnew.utils.setResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The class and setupRecycler are open, so a subclass can replace how the list is built.
 */
open class PrefixDialog : BottomSheetDialogFragment() {

    lateinit var binding: DialogPrefixesBinding
    val args: PrefixDialogArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPrefixesBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

    open fun setupRecycler() {
        with(binding.prefixRecycler) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@PrefixDialog.context)
            // The array is copied into a List for the adapter, and the lambda forwards whatever
            // value the adapter passes it.
            adapter = StringSelectionAdapterNew(args.list.toList()) { setResult(PREFIX_RESULT, it) }
        }
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
}
