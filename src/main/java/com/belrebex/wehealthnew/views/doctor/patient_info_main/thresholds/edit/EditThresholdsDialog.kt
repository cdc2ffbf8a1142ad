/*
 * A full-screen dialog for editing the min and max of one patient threshold, which arrives in the
 * navigation arguments. On creation it puts the id and threshold into the view model, fills the
 * fields, and copies every valid integer the user types back into the view model. Save runs the
 * validation chain first and then the unchanged-values check, and calls viewModel.save only if
 * both pass. A success reaches onSave, which reports the result under ON_EDIT_ACTION. The "oxygen"
 * label disables the max field, shows it as "-", and skips all max checks.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.thresholds.edit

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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.DialogEditThresholdsBinding
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.onTextChanged
import com.belrebex.wehealthnew.utils.setResult

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The key under which onSave reports the edit.
 */
const val ARG_ON_EDIT_THRESHOLD = "com.belrebex.wehealthnew.views.doctor.patient_info_main.thresholds.edit.EditThresholdsDialog.onEdit"

class EditThresholdsDialog : DialogFragment() {

    private lateinit var binding: DialogEditThresholdsBinding
    private val viewModel: EditThresholdsViewModel by viewModel()

    private val args: EditThresholdsDialogArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.AppTheme_FullScreenDialog).apply {
            // Clearing both focus flags lets the dialog window take focus and work with the soft
            // keyboard, which the edit fields need.
            window?.run {
                clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

                clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                statusBarColor = Color.TRANSPARENT

                ViewGroup.LayoutParams.MATCH_PARENT.let { size ->
                    setLayout(size, size)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogEditThresholdsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both values must be set before setupViews, because it reads viewModel.threshold, min and
        // max.
        viewModel.patientId = args.id
        viewModel.threshold = args.threshold
        setupViews()
        setupObserves()
    }

    private fun setupObserves() {
        viewModel.run {
            // The middle lambda runs onSave when the save is reported. The trailing lambda shows
            // any error.
            observeSave(viewLifecycleOwner, { onSave() }) { showError(it) }
        }
    }

    private fun setupViews() {
        binding.run {
            name.text = viewModel.threshold.name
            type.text = viewModel.threshold.thresholdType
            value.text = viewModel.threshold.measurement

            min.text = viewModel.min.toString()
            // An oxygen threshold has no editable upper bound, so its max shows "-" and cannot be
            // edited.
            max.text = if (args.threshold.label == "oxygen") "-" else viewModel.max.toString()
            if (args.threshold.label == "oxygen") {
                max.edit.isEnabled = false
            }

            // Text that does not parse as an integer, including an empty field, is ignored. The
            // view model then keeps the last valid value, but isMinValid still rejects the field
            // text when Save is tapped.
            min.onTextChanged { text, _, _, _ ->
                try {
                    min.disableError()
                    text?.toString()?.toInt()?.let { int ->
                        viewModel.min = int
                    }
                } catch (e: Exception) {}

            }
            max.onTextChanged { text, _, _, _ ->
                try {
                    max.disableError()
                    text?.toString()?.toInt()?.let { int ->
                        viewModel.max = int
                    }
                } catch (e: Exception) {}
            }

            cancel.setOnClickListener { findNavController().popBackStack() }

            save.setOnClickListener {
                // Because of short-circuit evaluation, the "default threshold" toast appears only
                // when the fields are already valid.
                if (isValid() && !isSame()) {
                    viewModel.save()
                }
            }
        }
    }

    private fun isSame(): Boolean {
        // Compares the original min and max from the arguments with the edited ones. For example,
        // an original of 60/100 edited back to 60/100 returns true and blocks the save.
        val res = args.threshold.run {
            min == viewModel.min && max == viewModel.max
        }
        if (res) {
            Toast.makeText(context, "Can't save default threshold", Toast.LENGTH_SHORT).show()
        }
        return res
    }

    private fun isValid(): Boolean {
        return isMinValid() && isMaxValid() && isMinMaxValid()
    }

    private fun isMinValid(): Boolean {
        // A field fails if it is empty, is not an integer, or is at most zero. For example, "0"
        // fails the sign check and "abc" fails the integer check. A failure marks the field with
        // an error, which the next text change clears.
        val empty = binding.min.text.isNullOrEmpty()

        var isInt = true
        try {
            binding.min.text.toString().toInt()
        } catch (e: Exception) {
            isInt = false
        }

        var isMoreThenZero = true
        try {
            isMoreThenZero = binding.min.text.toString().toInt() > 0
        } catch (e: Exception) {
        }

        if (empty || !isInt || !isMoreThenZero) {
            binding.min.error = "Invalid value"
        }
        return !( empty || !isInt || !isMoreThenZero)
    }

    private fun isMaxValid(): Boolean {
        // Oxygen has no max value, so this check always passes for it.
        if (args.threshold.label == "oxygen") return true
        val empty = binding.max.text.isNullOrEmpty()

        var isInt = true
        try {
            binding.max.text.toString().toInt()
        } catch (e: Exception) {
            isInt = false
        }

        var isMoreThenZero = true
        try {
            isMoreThenZero = binding.max.text.toString().toInt() > 0
        } catch (e: Exception) {
        }

        if (empty || !isInt || !isMoreThenZero) {
            binding.max.error = "Invalid value"
        }
        return !(empty || !isInt || !isMoreThenZero)
    }

    private fun isMinMaxValid(): Boolean {
        if (args.threshold.label == "oxygen") return true
        // Reaching this point means both fields already passed their own checks, so the 0 defaults
        // are not used in practice.
        var max = 0
        try {
            max = binding.max.text.toString().toInt()
        } catch (e: Exception) {
        }
        var min = 0
        try {
            min = binding.min.text.toString().toInt()
        } catch (e: Exception) {
        }

        // The check is strict: min 80 with max 80 fails, while min 80 with max 81 passes.
        val valid = max > min

        if (!valid) {
            Toast.makeText(
                context,
                "Invalid values, grater value must be bigger then less value",
                Toast.LENGTH_SHORT
            ).show()
        }

        return valid
    }

    private fun onSave() {
        // Sends true under ON_EDIT_ACTION through setResult.
        setResult(ON_EDIT_ACTION, true)
    }

    companion object {
        const val ON_EDIT_ACTION =
            ARG_ON_EDIT_THRESHOLD
    }
}
