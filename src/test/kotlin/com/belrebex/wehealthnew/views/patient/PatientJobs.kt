/*
 * Seeds the patient that the patient tests start from. patient signs up through TestUtil, fills
 * the profile with Rest, and optionally signs the agreement. It then stores the fresh user in
 * preferences, which is the copy the screens read.
 */
package com.belrebex.wehealthnew.views.patient

import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.User
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.utils.PreferencesUtils

/** What the patient job tests share: a patient past sign-up (profile, address, general agreement). */
object PatientJobs {

    /**
     * Public so tests can refer to the same account, as PatientHomeJobTest does when marking it
     * paid.
     */
    const val EMAIL = "pat@example.com"

    /** Signs a patient up and completes what the home screen asks for; [agreement] false leaves the agreement unsigned. */
    fun patient(standIn: StandIn, preferences: PreferencesUtils, agreement: Boolean = true): User {
        TestUtil.signUp(standIn, preferences, EMAIL, "+12125550123", doctor = false)
        val rest = Rest(preferences)
        rest.updateUser(first = "Pat", last = "Lee", gender = "female", birth = "03.15.1990", address = "1 Main St",
            city = "New York", state = "NY", zip = "10001").await()
        // Skipping this lets UpdateAgreementJobTest start with an unsigned agreement.
        if (agreement) rest.signPatientAgreement().await()
        // Re-fetched after the updates, so the stored user reflects the profile and agreement
        // rather than the bare sign-up.
        preferences.user = rest.getUser().await().body()!!.user
        return preferences.user!!
    }
}
