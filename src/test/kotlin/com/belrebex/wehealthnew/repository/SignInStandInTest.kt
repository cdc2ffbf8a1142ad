/*
 * Registers a user through Rest against the StandIn backend and walks the sign-in: password check,
 * code sending, code check and finally an authorised user fetch with the returned token.
 */
package com.belrebex.wehealthnew.repository

import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.utils.PreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Sign-in through the app's Rest, pointed at the backend stand-in by the api_url preference: the password and
 * then the two-factor code the stand-in sends are checked, and a wrong one is refused.
 */
@RunWith(RobolectricTestRunner::class)
class SignInStandInTest {

    @get:Rule
    val standIn = StandIn()

    @Test
    fun signInNeedsTheRightPasswordAndTheCodeSent() {
        val preferences = PreferencesUtils(RuntimeEnvironment.getApplication())
        preferences.apiUrl = standIn.apiUrl
        val rest = Rest(preferences)
        val user = rest.registration("ann@example.com", "+15550100", "secret-1", false).await().body()!!.data!!.user!!

        assertEquals(401, rest.login("ann@example.com", "secret-2").await().code())
        assertEquals(user.id, rest.login("ann@example.com", "secret-1").await().body()!!.data!!.user!!.id)

        assertEquals(200, rest.sendTFACode(user.id!!, false).await().code())
        // StandIn records each code it sends by phone number; the !! fails the test if none was
        // sent.
        val code = standIn.codeSentTo("+15550100")!!
        // Picks a code that always differs from the one actually sent, so the refusal cannot be a
        // lucky match.
        assertEquals(422, rest.verifyTFACode(user.id!!, if (code == "000000") "000001" else "000000").await().code())
        val verified = rest.verifyTFACode(user.id!!, code).await().body()!!
        assertEquals("ann@example.com", verified.user!!.email)

        // Storing the token from the verified code is what the getUser call below relies on.
        preferences.token = verified.token
        assertEquals("ann@example.com", rest.getUser().await().body()!!.user!!.email)
    }
}
