/*
 * Parses JSON bodies through the response converter that getRetrofit builds for Rest, without any
 * network call, and checks that the models map snake_case fields, nested objects, dates and nulls.
 * One test covers the paged patient list, the other the signed-in user.
 */
package com.belrebex.wehealthnew.repository

import com.belrebex.wehealthnew.repository.models.PatientsResponse
import com.belrebex.wehealthnew.repository.models.UserResponse
import com.belrebex.wehealthnew.utils.getRetrofit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Members
import java.time.Instant
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RestGsonTest {

    /** Reads a body through the converter getRetrofit gives Rest's API; no request is made. */
    private fun <T> read(type: Class<T>, json: String): T =
        getRetrofit("http://localhost/api/v1/").responseBodyConverter<T>(type, arrayOf())
            .convert(json.toResponseBody("application/json".toMediaType()))!!

    @Test
    fun patientListReadsPatientsThroughPatientDeserializer() {
        // A one-member page: members plus pagination, with a null avatar and a dotted dob.
        val body = read(
            PatientsResponse::class.java,
            """{"members":[{"id":7,"email":"ann@mail.example","first_name":"Ann","last_name":"Lee",
               "avatar":null,"dob":"03.15.1990"}],"pagination":{"per_page":15,"total_pages":2,"current_page":1}}"""
        )
        val patient = body.members.single()
        assertEquals(7L, patient.id)
        assertEquals("Ann", patient.firstName)
        assertNull(patient.avatar)
        // The deserializer reads dob as MM.dd.yyyy
        @Suppress("DEPRECATION")
        assertEquals(Date(90, 2, 15), patient.dob)
        // The patient also exposes a Members built from the same id, email and names, with null in
        // the last two places.
        assertEquals(Members(7L, "ann@mail.example", "Ann", "Lee", null, null), patient.member)
        assertEquals(2, body.pagination.totalPages)
    }

    @Test
    fun userResponseReadsTheSignedInUser() {
        val user = read(
            UserResponse::class.java,
            """{"user":{"id":12,"role":"doctor","email":"lee@mail.example","first_name":"Lee","last_name":"Park",
               "date_of_birth":"1980-05-04T10:30:00.000Z","address":"1 Main St","zip":"10001","verified":true,
               "active":false,"speciality_id":3,"languages":["English","Spanish"],"date_of_death":null}}"""
        ).user!!
        assertEquals(12L, user.id)
        assertEquals("doctor", user.role)
        assertEquals("10001", user.zip)
        assertEquals(true, user.verified)
        assertEquals(false, user.active)
        assertEquals(3, user.specialityId)
        assertEquals(listOf("English", "Spanish"), user.languages)
        // The ISO timestamp ending in Z is read as UTC, so it equals the Instant parsed from the
        // same text whatever the default zone.
        assertEquals(Date.from(Instant.parse("1980-05-04T10:30:00Z")), user.birth)
        assertNull(user.dateOfDeath)
    }
}
