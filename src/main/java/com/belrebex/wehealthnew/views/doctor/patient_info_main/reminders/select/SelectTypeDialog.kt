/*
 * A full-screen dialog that lets the user pick one reminder type from a list and returns the
 * chosen id. The navigation argument seeds the view model's typeId, and a value of zero or less
 * means nothing is preselected. The view model loads the types, and the adapter shows them. A
 * selection-tracker observer writes each newly selected key back into the view model as an integer
 * id. Save returns that id through setResult only when one is set; otherwise a toast asks the user
 * to choose.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.select

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.ReminderTypeAdapter
import com.belrebex.wehealthnew.databinding.DialogSelectReminderTypeBinding
import com.belrebex.wehealthnew.repository.models.reminder.ReminderType
import com.belrebex.wehealthnew.utils.TrackerFactory
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.errors.showError
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Result key under which save hands back the selected type id.
 */
const val ARG_SELECTED_TYPE =
    "com.belrebex.wehealthnew.views.doctor.patient.reminders.select.SelectTypeDialog.selected_type"

class SelectTypeDialog : DialogFragment() {

    private lateinit var binding: DialogSelectReminderTypeBinding

    private val args: SelectTypeDialogArgs by navArgs()
    private val viewModel: SelectTypeViewModel by viewModel()

    private val adapter: ReminderTypeAdapter = ReminderTypeAdapter()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the window take focus and
        // work with the input method. The transparent background and status bar, plus MATCH_PARENT
        // on both axes, let the themed layout fill the whole screen.
        return Dialog(requireContext(), R.style.AppTheme_FullScreenDialog).apply {
            window?.run {
                clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                statusBarColor = Color.TRANSPARENT

                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogSelectReminderTypeBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // Maps the argument to an optional id, for example 5 stays 5 while 0 or -1 become
            // null, so "no preselection" is simply a non-positive argument.
            typeId = args.typeId.let {
                when {
                    it > 0 -> it
                    else -> null
                }
            }
        }

        setupViews()
        setupObservers()

        // Must run after setupViews, because the tracker is created there and is null before it.
        // Tracker keys are strings, so id 5 is selected as key "5".
        if (viewModel.typeId != null) {
            adapter.selectionTracker?.select(viewModel.typeId.toString())
        }
    }

    private fun setupViews() {
        binding.back.setOnClickListener { dismissAllowingStateLoss() }
        binding.save.setOnClickListener { save() }

        binding.typesRecycler.apply {
            layoutManager = LinearLayoutManager(this@SelectTypeDialog.context)
            setHasFixedSize(true)
            adapter = this@SelectTypeDialog.adapter
        }

        adapter.selectionTracker = TrackerFactory.create(
            recyclerView = binding.typesRecycler,
            keyProvider = adapter.keyProvider,
            id = "type_tracker"
        )

        // Only selection events update typeId. Deselecting an item leaves the last chosen id in
        // place, so save still returns it.
        adapter.selectionTracker?.addObserver(
            object : SelectionTracker.SelectionObserver<String>() {
                override fun onItemStateChanged(key: String, selected: Boolean) {
                    if (selected) {
                        viewModel.typeId = key.toInt()
                    }
                }
            }
        )
    }

    private fun save() {
        if (validateSelection()) {
            // Returns the id under ARG_SELECTED_TYPE; the dialog is not dismissed here.
            setResult(ARG_SELECTED_TYPE, viewModel.typeId)
        }
    }

    /**
     * True when an id is set. Otherwise it shows a toast and returns false, so save does nothing.
     */
    private fun validateSelection(): Boolean = when(viewModel.typeId != null) {
        true -> true
        false -> {
            Toast.makeText(context, R.string.please_select_type, Toast.LENGTH_LONG).show()
            false
        }
    }

    private fun setupObservers() {
        // Tied to the view lifecycle, so list updates stop once the view is destroyed. Load errors
        // go to showError.
        viewModel.observeReminderType(viewLifecycleOwner, ::onLoadType, this::showError)
    }


    private fun onLoadType(list: List<ReminderType>) {
        adapter.submitList(list)
    }
}
