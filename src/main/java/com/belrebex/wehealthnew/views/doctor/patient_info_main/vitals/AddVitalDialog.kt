/*
 * Lets a user enter weight in pounds and height in feet and inches, shows the BMI derived from
 * them, and sends the vital for the patient id taken from the navigation arguments. Each input
 * change recomputes the BMI through calculate, which reads the inputs via getFloat. Save
 * recomputes the BMI from the inputs and refuses to send when it is empty. It then calls
 * rest.addVital: a 200 response reports success through setResult, and any other code or a stream
 * error goes to showError.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.EditText
import com.belrebex.wehealthnew.databinding.DialogAddVitalBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.utils.onTextChanged
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import org.koin.android.ext.android.inject
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.pow

class AddVitalDialog : DialogFragment() {

    private lateinit var binding: DialogAddVitalBinding
    private val args: AddVitalDialogArgs by navArgs()
    private val rest: Rest by inject()

    /**
     * US symbols with a '.' separator keep the output parsable by toFloat in save, whatever the
     * device locale. "#.#" keeps at most one decimal, so 21.52 becomes "21.5".
     */
    private val mFormatter = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US).apply {
        decimalSeparator = '.'
    })

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        Dialog(requireContext(), R.style.AppTheme_FullScreenDialog).apply {
            // Clearing the two focus flags lets the edit fields take focus and raise the soft
            // keyboard; the transparent background leaves the drawing to the layout.
            window?.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                statusBarColor = Color.TRANSPARENT
                setLayout(MATCH_PARENT, MATCH_PARENT)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAddVitalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // All three inputs feed the same recalculation, so the BMI field updates on any change and
        // empties when a value is missing or zero.
        binding.weight.onTextChanged { _, _, _, _ -> binding.bmi.setText(calculate()) }
        binding.heightFt.onTextChanged { _, _, _, _ -> binding.bmi.setText(calculate()) }
        binding.heightIn.onTextChanged { _, _, _, _ -> binding.bmi.setText(calculate()) }

        // The BMI field is output only; its text comes solely from calculate.
        binding.bmi.edit.isEnabled = false
        binding.bmi.edit.setTextColor(resources.getColor(R.color.text_color))
        binding.weight.edit.setTextColor(resources.getColor(R.color.text_color))
        binding.heightFt.edit.setTextColor(resources.getColor(R.color.text_color))
        binding.heightIn.edit.setTextColor(resources.getColor(R.color.text_color))

        binding.cancel.setOnClickListener { findNavController().popBackStack() }
        binding.save.setOnClickListener { save() }
    }

    /**
     * Null, empty or unparsable text, such as "abc" or a lone ".", yields 0, which calculate
     * treats as missing.
     */
    private fun getFloat(editText: EditText) = try {
        editText.text?.toFloat() ?: 0f
    } catch (e: Exception) {
        0f
    }

    // BMI from pounds and total inches: 703 * lb / in^2
    private fun calculate(): String {
        // Example: 5 ft and 10 in give 70 in; with 150 lb, 150 * 703 / 4900 is about 21.52, which
        // formats as "21.5".
        val heightInches = getFloat(binding.heightFt) * 12f + getFloat(binding.heightIn)
        if (heightInches > 0f && getFloat(binding.weight) > 0f) {
            val bmi = getFloat(binding.weight) * 703f / (heightInches.pow(2))
            return mFormatter.format(bmi)
        }
        return ""
    }

    private fun save() {
        // An empty string means height or weight was not positive, so nothing is sent.
        val bmiString = calculate()
        if(bmiString.isEmpty()) {
            Toast.makeText(context, "BMI must not be empty!", Toast.LENGTH_LONG).show()
            return
        }
        val vital = rest.addVital(
            args.id,
            getFloat(binding.heightIn),
            getFloat(binding.heightFt),
            getFloat(binding.weight),
            bmiString.toFloat()
        )
        // Only status 200 counts as success; for any other status the error body is read as a
        // string for the message.
        vital.subscribe({
            if (it.code() == 200) {
                onSave()
            } else
                showError(
                    ErrorModel(
                        null,
                        "addVital",
                        it.code(),
                        it.errorBody()?.string(),
                        "Fail on adding vitals."
                    )
                )
        }, {
            showError(
                ErrorModel(it, "addVital", null, null, "Fail on adding vitals.")
            )
        })
    }

    private fun onSave() {
        setResult(ARG_ON_ADD_VITAL, true)
    }
}
