/*
 * Calls Navigation.toTestActivity from a bare activity, then checks that the started intent
 * resolves to TestActivity through the manifest and that the screen built from it stays open.
 */
package com.belrebex.wehealthnew.views.registration.test

import android.app.Activity
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.utils.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Navigation.toTestActivity opens the test screen. */
@RunWith(RobolectricTestRunner::class)
class TestActivityJobTest {

    @Test
    fun testScreenOpens() {
        Navigation.toTestActivity(Robolectric.setupActivity(Activity::class.java))
        val intent = TestUtil.nextStarted()!!
        assertEquals(TestActivity::class.java.name, TestUtil.app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        // isFinishing being false after setup shows that TestActivity does not close itself when
        // it starts.
        assertFalse(Robolectric.buildActivity(TestActivity::class.java, intent).setup().get().isFinishing)
    }
}
