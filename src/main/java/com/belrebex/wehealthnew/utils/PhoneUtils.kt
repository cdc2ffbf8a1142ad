/*
 * Formats, validates and compares phone numbers typed into the app's custom EditText, which
 * carries a country code picker. initFormattingAndValidation wires the picker and a text watcher
 * so that each insertion is run through a PhoneNumberKit formatter on a separate scratch input,
 * copied back without the country code, and then reported as valid or not through the callback.
 * setPhoneNumber works the other way: it parses a stored international number to set the picker's
 * country and the local digits. isPhoneSame compares a local number plus its code against a stored
 * full number after stripping formatting characters.
 */
package com.belrebex.wehealthnew.utils

import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.widget.Toast

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.EditText
import com.belrebex.wehealthnew.databinding.PhoneFormatBinding

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

import java.util.Locale

import me.ibrahimsn.lib.PhoneNumberKit

object PhoneUtils {
    fun initFormattingAndValidation(editText: EditText, validation: (Boolean) -> Unit) {
        // The binding is inflated with no parent; its input only serves as a scratch field that
        // the formatter writes into.
        val phoneBinding = PhoneFormatBinding.inflate(LayoutInflater.from(editText.context), null, false)

        val kit = PhoneNumberKit.Builder(editText.context)
            .build()

        // Changing country reattaches the formatter for the new region and clears the text, so
        // digits typed for one country are not reformatted under another.
        editText.countryCodePicker.setOnCountryChangeListener {
            kit.attachToInput(phoneBinding.input,
                editText.countryCodePicker.selectedCountryNameCode.lowercase(Locale.ROOT))
            editText.text = ""
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Reattaching before every change keeps the formatter's region in step with the
                // picker's current selection.
                kit.attachToInput(phoneBinding.input, editText.countryCodePicker.selectedCountryNameCode.lowercase(Locale.ROOT))
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                editText.disableError()
                // Only pure insertions (before == 0) of non-empty text are reformatted; deletions
                // pass through untouched, so the user can remove formatting characters.
                if (before == 0 && s?.isNotEmpty() == true) {
                    phoneBinding.input.editText?.setText(editText.countryCode + s)
                    // The read-back is posted so that the formatter has already rewritten the
                    // scratch field; only a result that differs from s is written back, and the
                    // cursor is then put at the end.
                    editText.post {
                        val text = phoneBinding.input.editText?.text?.toString()
                        if (text != null && (s?.toString() != text)) {
                            // For example, if countryCode is "+1" and the scratch field holds "+1
                            // 202-555-0123", the field receives "202-555-0123".
                            val replaceText = text.replace(editText.countryCode, "").trim()
                            editText.setText(replaceText)
                            editText.getEdit().setSelection(editText.getEdit().length())
                        }
                    }
                }
                // Validity is checked on every change, deletions included, and is reported even
                // when the text is empty.
                val validate = checkPhone(editText)
                println("validation = $validate")
                validation(validate)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Only digits and the formatter's punctuation can be typed; the leading + and code come
        // from the picker.
        editText.getEdit().keyListener = DigitsKeyListener.getInstance("0123456789() -")
    }

    fun setPhoneNumber(editText: EditText, phoneNumber: String?) {
        if (phoneNumber.isNullOrEmpty()) {
            return
        }
        val util = PhoneNumberUtil.createInstance(editText.context)
        try {
            // Parsing with a null region needs a leading + and country code, so a number without
            // one throws and the toast is shown instead.
            val replace = phoneNumber.replace("(", "").replace(")", "").replace(" ", "").replace("-", "")
            val phoneNumber: Phonenumber.PhoneNumber = util.parse(replace, null)
            val phone = util.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
            editText.countryCodePicker.setCountryForPhoneCode(phoneNumber.countryCode)
            // Only "+code" is removed, so "+44 20 7946 0958" becomes " 20 7946 0958", keeping the
            // space that follows the code.
            editText.setText(phone.replace("+" + phoneNumber.countryCode, ""))
        } catch (e: Exception) {
            Toast.makeText(editText.context, R.string.fix_mobile, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * A new PhoneNumberUtil is made on every call; a parse failure counts as invalid instead of
     * propagating.
     */
    private fun checkPhone(itemPhoneRegisterCall: EditText): Boolean {
        try {
            val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(itemPhoneRegisterCall.context)
            val numberProto: Phonenumber.PhoneNumber = phoneUtil.parse(itemPhoneRegisterCall.phoneNumber, null)
            return phoneUtil.isValidNumber(numberProto)
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Two empty values count as the same; if only one side is empty, the result is false, because
     * newPhone stays null.
     */
    fun isPhoneSame(phone: String?, code: String?, fbPhone: String?): Boolean{
        if (phone.isNullOrEmpty() && fbPhone.isNullOrEmpty()) {
            return true
        }
        var newPhone: String? = null
        if (!phone.isNullOrEmpty()) {

            // For example, code "+1" and phone "(202) 555-0123" give "+12025550123", which must
            // equal fbPhone exactly.
            newPhone =  code + phone.replace("(", "").replace(")", "").replace(" ", "").replace("-", "")
        }
        return newPhone == fbPhone
    }
}
