/*
 * Full-screen dialog that takes weight in pounds and height in feet plus inches, and recomputes a
 * read-only BMI field on every edit. Save recomputes BMI, rejects an empty result with a toast,
 * and posts the values through Rest, passing patientId only when it is set. A 200 response closes
 * the dialog and calls onSave; anything else goes to showError.
 */
package com.belrebex.wehealthnew.views.patient.vitals.measurement.bmi

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.EditText
import com.belrebex.wehealthnew.databinding.DialogAddVitalBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.utils.getInflater
import com.belrebex.wehealthnew.utils.onTextChanged
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError

import io.reactivex.disposables.CompositeDisposable

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlin.math.pow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddBMIDialog(context: Context, private val patientId: Long?, private val onSave: () -> Unit) :
    AlertDialog(context, R.style.AppTheme_FullScreenDialog), KoinComponent {

    private lateinit var binding: DialogAddVitalBinding
    private val rest: Rest by inject()
    private val disposables = CompositeDisposable()
    /**
     * Keeps at most one decimal digit and always uses '.', so save() can parse the text back with
     * toFloat(); 22.96 becomes "23" and 22.94 becomes "22.9".
     */
    private val mFormatter = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US).apply {
        decimalSeparator = '.'
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing both flags lets the text fields take focus and open the soft keyboard.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.statusBarColor = Color.TRANSPARENT
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        binding = DialogAddVitalBinding.inflate(context.getInflater(), null, false)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        // Each input rewrites the BMI field, which is disabled below so it cannot be typed into.
        binding.weight.onTextChanged { _, _, _, _ -> binding.bmi.setText(calculate()) }
        binding.heightFt.onTextChanged { _, _, _, _ -> binding.bmi.setText(calculate()) }
        binding.heightIn.onTextChanged { _, _, _, _ -> binding.bmi.setText(calculate()) }
        binding.bmi.edit.isEnabled = false
        binding.bmi.edit.setTextColor(context.getColor(R.color.text_color))
        binding.weight.edit.setTextColor(context.getColor(R.color.text_color))
        binding.heightFt.edit.setTextColor(context.getColor(R.color.text_color))
        binding.heightIn.edit.setTextColor(context.getColor(R.color.text_color))
        setOnDismissListener {
            disposables.clear()
        }
        binding.cancel.setOnClickListener { dismiss() }
        binding.save.setOnClickListener { save() }
    }

    /**
     * Null, empty or non-numeric text reads as 0 rather than throwing.
     */
    private fun getFloat(editText: EditText): Float {
        return try {
            editText.text?.toFloat() ?: 0f
        } catch (e: Exception) {
            0f
        }
    }

    private fun calculate(): String {
        // Imperial BMI: 703 * weight (lb) / height (in) squared
        val mHeight = getFloat(binding.heightFt) * 12 + getFloat(binding.heightIn)
        // A zero or negative height or weight gives an empty string, which avoids dividing by zero
        // and makes save() refuse.
        if (mHeight > 0f && getFloat(binding.weight) > 0f) {
            // For 5 ft and 10 in with 154 lb: 70 in, then 703 × 154 / 4900 ≈ 22.09, shown as
            // "22.1".
            val mBmi = 703 * getFloat(binding.weight) / mHeight.pow(2)
            return mFormatter.format(mBmi)
        }
        return ""
    }

    private fun save() {
        // Recomputed from the inputs rather than read from the BMI field; the posted BMI is this
        // rounded text.
        val mBmi = calculate()
        if (mBmi.isEmpty()) {
            Toast.makeText(context, "BMI must not be empty!", Toast.LENGTH_LONG).show()
            return
        }

        // Both overloads send height inches, height feet, weight and BMI in that order; only the
        // first also gets patientId.
        val call = if (patientId != null) {
            rest.addVital(
                patientId,
                getFloat(binding.heightIn),
                getFloat(binding.heightFt),
                getFloat(binding.weight),
                mBmi.toFloat()
            )
        } else {
            rest.addVital(
                getFloat(binding.heightIn),
                getFloat(binding.heightFt),
                getFloat(binding.weight),
                mBmi.toFloat()
            )
        }

        call.subscribe({
            // Only status 200 counts as success: the dialog closes, then onSave runs.
            if (it.code() == 200) {
                dismiss()
                onSave.invoke()
            } else showError(
                ErrorModel(
                    null,
                    "addVital",
                    it.code(),
                    it.errorBody()?.string(),
                    "Fail on adding vitals."
                )
            )
        }, {
            // Network or stream failures carry the throwable and no status code.
            showError(ErrorModel(it, "addVital", null, null, "Fail on adding vitals."))
        })
    }
}
