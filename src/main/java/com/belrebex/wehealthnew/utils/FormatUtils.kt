/*
 * Gives strings for display: international phone formatting, an upper-cased first letter and a
 * fixed symbol.
 */
package com.belrebex.wehealthnew.utils

import android.content.Context
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import java.util.Locale

/**
 * With a null region, parsing succeeds only for numbers written with a leading plus; any exception
 * returns the input unchanged.
 */
fun String.formatPhone(context: Context?): String {
    return try {
        val phoneUtil = PhoneNumberUtil.createInstance(context)
        val number = this
        val phoneNumber: Phonenumber.PhoneNumber = phoneUtil.parse(number, null)
        phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    } catch (exception: Exception) {
        this
    }
}

fun String.upperFirst(): String {
    return if (this.isNotEmpty()) {
        val charAt0 = this[0]
        // Only a lowercase first character changes, e.g. "hello" becomes "Hello"; capitals, digits
        // and empty strings come back unchanged.
        val uCharAt0 = when {
            charAt0.isLowerCase() -> {
                charAt0.titlecase(Locale.getDefault())
            }
            else -> {
                charAt0.toString()
            }
        }
        StringBuilder().append(uCharAt0).append(this.substring(1)).toString()
    } else {
        this
    }
}

/**
 * Decodes three fixed bytes as UTF-8 into a new string on each call.
 */
fun getBigDot(): String {
    val bytes = byteArrayOf(-30, -84, -92)
    return String(bytes, Charsets.UTF_8)
}
