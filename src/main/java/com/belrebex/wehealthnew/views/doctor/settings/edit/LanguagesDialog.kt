/*
 * Lets the user tick any number of languages in a bottom sheet list and returns the final choice
 * as a string array under LANGUAGES_RESULT. Navigation arguments supply the full list and the
 * starting selection. The starting selection seeds a set, and the adapter's callback updates that
 * set on every toggle. Save publishes the set and closes the sheet, while Cancel closes it without
 * publishing anything.
 */
package com.belrebex.wehealthnew.views.doctor.settings.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.MultipleStringSelectionAdapter
import com.belrebex.wehealthnew.databinding.DialogLanguagesBinding
import com.belrebex.wehealthnew.utils.setResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

const val LANGUAGES_RESULT =
    "com.belrebex.wehealthnew.views.doctor.settings.edit.LanguagesDialog.languages"



class LanguagesDialog : BottomSheetDialogFragment() {

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    lateinit var binding: DialogLanguagesBinding
    private val args by navArgs<LanguagesDialogArgs>()
    /**
     * Insertion-ordered set, so duplicates in the incoming selection collapse and the saved array
     * keeps its order: starting with [English, French] and then ticking Spanish gives [English,
     * French, Spanish].
     */
    private val selectedLanguages: MutableSet<String> = mutableSetOf()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLanguagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedLanguages.addAll(args.selectedLanguages)
        setupViews()
        // Must run after the set is seeded, because the adapter is handed a one-time copy of it as
        // its initial checked state.
        setupRecycler()
    }

    private fun setupViews() {
        binding.save.setOnClickListener {
            setResult(LANGUAGES_RESULT, selectedLanguages.toTypedArray())
            dismiss()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    private fun setupRecycler() {
        binding.languagesRecycler.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@LanguagesDialog.context)
            adapter = MultipleStringSelectionAdapter(
                args.availableLanguages.toList(),
                selectedLanguages.toList()
            ) { item, added ->
                if (added) {
                    selectedLanguages.add(item)
                } else {
                    selectedLanguages.remove(item)
                }
            }
        }
    }

}
