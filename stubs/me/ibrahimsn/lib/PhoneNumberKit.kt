// Stands in for the phone number kit library's main class (not in the first commit; its two
// bindings are): attached to a TextInputLayout with a picked country, it formats what is typed there
// as the number is entered, with libphonenumber's as-you-type formatter for that country.
package me.ibrahimsn.lib

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale

/**
 * Only the Builder and attachToInput are here; the library's kit also offers a country picker
 * through setupCountryPicker.
 */
class PhoneNumberKit private constructor(context: Context) {
    private val phoneNumberUtil = PhoneNumberUtil.createInstance(context)
    private var input: TextInputLayout? = null
    private var country = ""

    private val textWatcher = object : TextWatcher {
        private var formatting = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * Feeds the digits (and a leading '+') to a fresh formatter, e.g. "+12125550100" for "us"
         * becomes "+1 212-555-0100".
         */
        override fun afterTextChanged(s: Editable?) {
            if (formatting || s == null) return
            val formatter = phoneNumberUtil.getAsYouTypeFormatter(country.uppercase(Locale.ROOT))
            var formatted = ""
            s.forEachIndexed { index, c ->
                if (c.isDigit() || (c == '+' && index == 0)) formatted = formatter.inputDigit(c)
            }
            if (formatted != s.toString()) {
                formatting = true
                s.replace(0, s.length, formatted)
                formatting = false
            }
        }
    }

    /**
     * Attaching again, to the same or another input, moves the formatting there with the new
     * country.
     */
    fun attachToInput(input: TextInputLayout, defaultCountry: String) {
        this.input?.editText?.removeTextChangedListener(textWatcher)
        this.input = input
        country = defaultCountry
        input.editText?.addTextChangedListener(textWatcher)
    }

    class Builder(private val context: Context) {
        fun build(): PhoneNumberKit = PhoneNumberKit(context)
    }
}
