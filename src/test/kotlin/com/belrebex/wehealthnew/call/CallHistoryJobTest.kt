/*
 * Drives one end-to-end scenario. Three accounts sign up, the doctor's calls are placed and joined
 * through Rest, and then three screens are built and checked against the same backend history. The
 * token and user in preferences decide whose request Rest sends, so they are swapped before each
 * action. Every screen check is wrapped in waitFor because each screen loads its list
 * asynchronously.
 */
package com.belrebex.wehealthnew.call

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil.app
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.TestUtil.find
import com.belrebex.wehealthnew.TestUtil.fragments
import com.belrebex.wehealthnew.TestUtil.nextStarted
import com.belrebex.wehealthnew.TestUtil.signUp
import com.belrebex.wehealthnew.TestUtil.startApp
import com.belrebex.wehealthnew.TestUtil.stopApp
import com.belrebex.wehealthnew.TestUtil.waitFor
import com.belrebex.wehealthnew.adapter.HistoryAdapter
import com.belrebex.wehealthnew.adapter.PatientHistoryAdapter
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.views.chats_and_calls.ChatsAndCallsActivity
import com.belrebex.wehealthnew.views.chats_and_calls.calls.CallsFragment
import com.belrebex.wehealthnew.views.history.GroupCallDetailsActivity
import com.belrebex.wehealthnew.views.history.HistoryActivity
import com.belrebex.wehealthnew.views.history.HistoryFragment
import com.belrebex.wehealthnew.views.history.MissedFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Call history: a doctor's missed one-to-one call and an answered group call, as the patient sees them in
 * HistoryActivity (all and missed), in the calls tab (CallsFragment) and in GroupCallDetailsActivity.
 */
@RunWith(RobolectricTestRunner::class)
class CallHistoryJobTest {

    @get:Rule
    val standIn = StandIn()

    @After
    fun tearDown() = stopApp()

    @Test
    fun patientSeesMissedAndGroupCallsAndTheGroupsMembers() {
        val preferences = startApp(standIn)
        // The order matters: each signUp leaves its own token in preferences, so the doctor's and
        // the patient's tokens are copied right after their own sign-ups.
        val other = signUp(standIn, preferences, "p2@example.com", "+15555550401", doctor = false)
        val doctor = signUp(standIn, preferences, "dr@example.com", "+15555550402", doctor = true)
        val doctorToken = preferences.token
        val patient = signUp(standIn, preferences, "p1@example.com", "+15555550403", doctor = false)
        val patientToken = preferences.token
        val rest = Rest(preferences)
        preferences.fbToken = "fcm-token" // as login() keeps it; the call requests send it

        // the doctor calls the patient, who doesn't answer, then calls both patients; the patient joins
        preferences.token = doctorToken
        preferences.user = doctor
        // The first call goes to the patient alone and is finished before anyone joins. That gives
        // the patient's missed row checked below.
        val one = rest.setCallTo(arrayOf(patient.id!!)).await().body()!!.room.uniqueName
        rest.finishCall(one).await()
        val group = rest.setCallTo(arrayOf(patient.id!!, other.id!!)).await().body()!!.room.uniqueName
        preferences.token = patientToken
        preferences.user = patient
        // Joined as the patient, so the group call is expected as an answered, incomming row
        // rather than a missed one.
        rest.joinCall(group).await()

        // Navigation.toHistory has no caller; the activity as it would open
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        // The two HistoryFragment tabs are told apart only by whether each is a MissedFragment.
        // single throws if a tab is missing or doubled. The view is null until the tab is created,
        // so list returns null until then.
        fun list(missedOnly: Boolean) = fragments(history).filterIsInstance<HistoryFragment>()
            .single { (it is MissedFragment) == missedOnly }.view?.findViewById<RecyclerView>(R.id.historyRecycler)
        fun listed(missedOnly: Boolean) =
            list(missedOnly)?.adapter?.let { a -> (a as HistoryAdapter).list.filter { !it.isDate }.map { it.itemType } }
        // All calls must read incomming then missed, and the missed tab must list only the
        // one-to-one call.
        assertTrue(waitFor { listed(false) == listOf("incomming", "missed") && listed(true) == listOf("missed") })
        // Checks that the RecyclerView has laid out one child per adapter item, not just that its
        // adapter is filled.
        assertTrue("the list shows its rows", waitFor { list(false)!!.run { childCount == adapter!!.itemCount } })

        // The group call is the history entry with two interlocutors, the two patients; its id is
        // what the details screen is opened with.
        val groupId = rest.getHistory(false, 1, null).await().body()!!.data.calls!!.first { it.interlocutors!!.size == 2 }.id!!
        Navigation.toCallDetails(history, groupId)
        // nextStarted pops the intent toCallDetails queued, so the details activity is built from
        // exactly that intent.
        val details = Robolectric.buildActivity(GroupCallDetailsActivity::class.java, nextStarted()).setup().get()
        // Three participants: the two called patients and the calling doctor.
        assertTrue(waitFor { details.findViewById<TextView>(R.id.countText).text == "3 Participants" })

        // The show_calls extra opens the activity on its calls tab, where CallsFragment is looked
        // for.
        val tabs = Robolectric.buildActivity(ChatsAndCallsActivity::class.java,
            Intent(app, ChatsAndCallsActivity::class.java).putExtra("show_calls", true)).setup().get()
        assertTrue(waitFor {
            val view = tabs.find<CallsFragment>()?.view
            val rows = (view?.findViewById<RecyclerView>(R.id.historyRecycler)?.adapter as? PatientHistoryAdapter)?.currentList
            // The title and the row count must agree on two calls; date rows are left out of the
            // count.
            view?.findViewById<TextView>(R.id.title)?.text == "All calls - 2" && rows?.count { !it.isDate } == 2
        })
    }
}
