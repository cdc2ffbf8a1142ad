/*
 * Holds input checks for sign-up, profile and payment forms. Some checks return a bare Boolean.
 * Others return a pair of the verdict and a message for the field, and that message is worth
 * showing only when the verdict is false. The pair-returning checks report empty input with its
 * own message, separate from malformed input.
 */
package com.belrebex.wehealthnew.utils

import android.util.Patterns
import java.util.Calendar
import java.util.GregorianCalendar

object Validation {

    val ZIP5 = "^[0-9]{5}$".toRegex()
    val ZIP = "^[0-9]{5}(?:-[0-9]{4})?\$".toRegex()
    /**
     * Allows optional leading plus signs and an optional parenthesised group of 1 to 4 digits,
     * followed by any run of digits, spaces, dashes, dots and slashes. For example, (555) 123-4567
     * passes.
     */
    val PHONE = "^[+]*[(]{0,1}[0-9]{1,4}[)]{0,1}[-\\s\\./0-9]*\$".toRegex()
    /**
     * Requires 8 to 18 characters with at least one lowercase letter, one uppercase letter, one
     * digit and one listed symbol. Each lookahead checks one class without consuming input.
     */
    val PASSWORD =
        "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[#\$^+=!*()@%&?_/;:~'\"|{}<>,.\\[\\]\\\\]).{8,18}\$".toRegex()
    val EMAIL =
        "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}.[a-zA-Z0-9]{0,25}".toRegex()

    /**
     * isEmailValidToSave returns only a Boolean from the EMAIL regex. isEmailValid instead uses
     * the platform pattern and returns a message for the form.
     */
    fun isEmailValidToSave(email: String) = EMAIL.matches(email)
    fun isEmailValid(email: String) = when {
        email.isEmpty() -> false to "Field must not be empty"
        Patterns.EMAIL_ADDRESS.matcher(email).matches() -> true to ""
        else -> false to "Invalid email"
    }

    fun isPasswordValid(password: String) = PASSWORD.matches(password)

    /**
     * Only the confirmation field is checked for emptiness. When it is filled, the mismatch
     * message comes back even on success.
     */
    fun isPasswordsEquals(first: String, second: String): Pair<Boolean, String> =
        if (second.isEmpty()) {
            false to "Field must not be empty"
        } else {
            (first == second) to "Passwords are not equals"
        }

    fun isNameValid(name: String) = name.isNotEmpty()

    fun isZipValid(zip: String) = when {
        zip.isEmpty() -> false to "Field must not be empty"
        ZIP.matches(zip) -> true to "Invalid zip code"
        // Hyphens are stripped before this second try, so input such as 123-45 becomes 12345 and
        // passes.
        ZIP5.matches(zip.replace("-", "")) -> true to "Invalid zip code"
        else -> false to "Invalid zip code"
    }

    fun isPhoneValid(phone: String) = PHONE.matches(phone)

    fun isTaxValid(tax: String) = when {
        tax.isEmpty() -> false to "Field must not be empty"
        // Only the length is counted, so any 9 characters pass. The same holds for the
        // 10-character license check below.
        tax.length == 9 -> true to "Invalid Tax ID must be 9 digits"
        else -> false to "Invalid Tax ID must be 9 digits"
    }

    fun isLicenseValid(license: String) = when {
        license.isEmpty() -> false to "Field must not be empty"
        license.length == 10 -> true to "Invalid license number must be 10 digits"
        else -> false to "Invalid license number must be 10 digits"
    }

    fun isAddressValid(address: String) = address.isNotEmpty()

    fun isCardNumberValid(number: String) = number.length == 19
    fun isCVVValid(cvv: String) = cvv.length == 3
    /**
     * Input must be digits, because toInt throws NumberFormatException on anything else, including
     * an empty string.
     */
    fun isMonthValid(month: String) = month.toInt() >= 1 && month.toInt() < 13
    fun isCardYearValid(year: String): Boolean {
        if (year.length != 4) return false
        return GregorianCalendar.getInstance().get(Calendar.YEAR) >= year.toInt()
    }

    fun isCardMonthAndYearValid(month: String, year: String): Boolean {
        val calendar = GregorianCalendar.getInstance()

        if (calendar.get(Calendar.YEAR) > year.toInt()) return true

        val currentMonth = calendar.get(Calendar.MONTH) + 1

        return currentMonth >= month.toInt()
    }

    /**
     * Setting forShowing to false also accepts the literal string "null", so a stored "null"
     * passes this check but fails the display check.
     */
    fun isBloodValid(blood: String, forShowing: Boolean): Boolean {
        val bloodType = if (forShowing) listOf(
            "A+",
            "A-",
            "B+",
            "B-",
            "O+",
            "O-",
            "AB+",
            "AB-"
        ) else listOf(
            "A+",
            "A-",
            "B+",
            "B-",
            "O+",
            "O-",
            "AB+",
            "AB-",
            "null"
        )

        return bloodType.contains(blood)
    }

    fun isCodeValid(code: String) = code.length == 6
}
