package com.belrebex.wehealthnew.utils.errors

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.google.firebase.Firebase
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.firestore
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 40: an error is shown to the user, its details on request, and it is added to the remote "android" log. */
@RunWith(RobolectricTestRunner::class)
class ErrorDialogJobTest {

    @Test
    fun errorIsShownWithDetailsAndLoggedRemotely() {
        val activity = Robolectric.setupActivity(AppCompatActivity::class.java)
        val model = ErrorModel(IOException("timeout"), "getAlerts", 500, """{"errors":{}}""", "Can't load alerts list.")
        var dismissed = false
        activity.showError(model) { dismissed = true }

        val dialog = DoctorJobs.dialog("Can't load alerts list.")!!
        assertEquals(model.getHashMap(), logged().last())
        dialog.findViewById<View>(R.id.show).performClick()
        val details = DoctorJobs.dialog("getAlerts")!!
        assertTrue(DoctorJobs.texts(details.window!!.decorView).containsAll(listOf("500", """{"errors":{}}""", "timeout")))
        details.findViewById<View>(R.id.ok).performClick()
        assertTrue(DoctorJobs.waitFor { dismissed })
    }

    /** The documents the app added to the remote store's "android" collection (kept in memory by its stand-in). */
    @Suppress("UNCHECKED_CAST")
    private fun logged(): List<Any> = CollectionReference::class.java.getDeclaredField("documents").apply { isAccessible = true }
        .get(Firebase.firestore.collection("android")).let { (it as Map<String, Any>).values.toList() }.also { assertNotNull(it) }
}
