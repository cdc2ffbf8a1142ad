/*
 * Checks Validation's rules for passwords, emails, matching passwords and US zips, most of which
 * return a pair of a verdict and the message to show.
 */
package com.belrebex.wehealthnew.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidationTest {

    @Test
    fun passwordNeedsEveryCharacterClassAndLength() {
        // The nine-character password with upper case, lower case, digit and symbol passes;
        // without upper case, without a digit, at four characters or at nineteen it fails, so the
        // minimum length lies between 5 and 9 and the maximum between 9 and 18.
        assertTrue(Validation.isPasswordValid("Secret1!x"))
        assertFalse(Validation.isPasswordValid("secret1!x"))
        assertFalse(Validation.isPasswordValid("Secretxx!"))
        assertFalse(Validation.isPasswordValid("S1!a"))
        assertFalse(Validation.isPasswordValid("Secret1!x" + "a".repeat(10)))
    }

    @Test
    fun emailAndPasswordPairsCarryTheirMessages() {
        assertEquals(false to "Field must not be empty", Validation.isEmailValid(""))
        assertEquals(true to "", Validation.isEmailValid("ann@mail.example"))
        assertEquals(false to "Invalid email", Validation.isEmailValid("ann@"))
        assertFalse(Validation.isPasswordsEquals("Secret1!x", "Secret1!y").first)
        assertTrue(Validation.isPasswordsEquals("Secret1!x", "Secret1!x").first)
    }

    @Test
    fun zipTakesFiveDigitsOrZipPlusFour() {
        assertTrue(Validation.isZipValid("10001").first)
        assertTrue(Validation.isZipValid("10001-1234").first)
        assertFalse(Validation.isZipValid("1000").first)
        assertEquals(false to "Field must not be empty", Validation.isZipValid(""))
    }
}
