// Stands in for com.redmadrobot.inputmask.MaskedTextChangedListener (input-mask-android is not served):
// keeps the text of a field in the shape of a mask such as "[00000]-[0000]" or "([000]) [000]-[0000]".
// Each 0 in brackets takes the next digit of the text, and what is not a digit on the way is dropped;
// every other character of the mask is written in where the text has it or digits still follow, so the
// text stops where its digits run out.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MaskedTextChangedListener(private val format: String) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    // The replace calls this again, and the text then already fits the mask.
    override fun afterTextChanged(edit: Editable) {
        val masked = apply(edit.toString())
        if (masked != edit.toString()) edit.replace(0, edit.length, masked)
    }

    private fun apply(text: String): String {
        val out = StringBuilder()
        var i = 0
        var inBrackets = false
        for (m in format) {
            when {
                m == '[' -> inBrackets = true
                m == ']' -> inBrackets = false
                // Only 0 is read as a digit slot here. Any other character in brackets, such as
                // the library's 9 or A, is written in as plain text.
                inBrackets && m == '0' -> {
                    while (i < text.length && !text[i].isDigit()) i++
                    if (i == text.length) break
                    out.append(text[i++])
                }
                else -> {
                    if (i == text.length) break
                    if (text[i] == m) out.append(text[i++])
                    else if (text.drop(i).any { it.isDigit() }) out.append(m)
                    else break
                }
            }
        }
        return out.toString()
    }

    companion object {
        fun installOn(editText: EditText, format: String): MaskedTextChangedListener =
            MaskedTextChangedListener(format).also { editText.addTextChangedListener(it) }
    }
}
