/*
 * Runs three zip lookups at once and collects each result by zip in a map, waiting until every
 * returned handle is disposed. A zip that finds nothing never reaches the map, which is how an
 * unknown zip shows up here.
 */
package com.belrebex.wehealthnew.utils

import com.belrebex.wehealthnew.TestUtil.app
import com.belrebex.wehealthnew.TestUtil.waitFor
import fenmetro.androidzipcodelib.library.ZipResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The zip lookup the address screens rest on: a zip with a leading zero and a ZIP+4 (both pass
 * Validation.isZipValid) find their place; an unknown zip calls nothing back, leaving the fields as typed.
 */
@RunWith(RobolectricTestRunner::class)
class ZipCodeUtilsTest {

    @Test
    fun zipFindsCityAndState() {
        val found = mutableMapOf<String, ZipResult>()
        val lookups = listOf("01001", "90210-1234", "00000").map { zip ->
            ZipCodeUtils.getCityAndState(app, zip) { found[zip] = it }
        }
        assertTrue(waitFor { lookups.all { it.isDisposed } })
        assertEquals(setOf("01001", "90210-1234"), found.keys)
        // The leading zero survives because zips stay strings; the first city and the state are
        // compared.
        assertEquals("Agawam" to "MA", found["01001"]!!.cities.first() to found["01001"]!!.state)
        assertEquals("Beverly Hills" to "CA", found["90210-1234"]!!.cities.first() to found["90210-1234"]!!.state)
    }
}
