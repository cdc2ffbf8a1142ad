/*
 * Receives Firebase Cloud Messaging traffic: it keeps the push token registered with the backend
 * and routes each data message to a handler by its "type" key. Reminder, invite and admin messages
 * become a system notification, a NOTIFICATION_ACTION broadcast, or both, depending on which
 * activity is resumed. Chat messages work the same way with MESSAGE_UPDATE_ACTION. An incoming
 * call starts CallService. Other call messages bind to the running service, check its room name,
 * then unbind. Nothing is dispatched unless a session token is stored, and handlers that do not
 * bind to CallService also return early when no stored user has a role.
 */
package com.belrebex.wehealthnew.firebase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.ArrayMap
import com.belrebex.wehealthnew.firebase.models.getReminder
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.InterlocutorCall
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.views.call.CallActivity
import com.belrebex.wehealthnew.views.call.CallService
import com.belrebex.wehealthnew.views.call.CallServiceConnection
import com.belrebex.wehealthnew.views.chats_and_calls.ChatsAndCallsActivity
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.ConversationViewModel
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.web_socket.getCloseMessage
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.web_socket.getMessage
import com.belrebex.wehealthnew.views.doctor.DoctorActivity
import com.belrebex.wehealthnew.views.notifications.NotificationActivity
import com.belrebex.wehealthnew.views.patient.PatientActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Broadcast action sent without extras when the chat list should refresh after a new message or a
 * closed conversation.
 */
const val MESSAGE_UPDATE_ACTION = "com.belrebex.wehealthnew.firebase.FirebaseService.chat_message_to_update"
/**
 * Broadcast action that carries the invited conversation's id as a Long extra named
 * conversation_id.
 */
const val MESSAGE_NEW_PARTICIPANT_ACTION = "com.belrebex.wehealthnew.firebase.FirebaseService.conversation_invite"
/**
 * Broadcast action, sent without extras, for a reminder, invite or admin notification that arrives
 * while a notification, patient or doctor screen is resumed.
 */
const val NOTIFICATION_ACTION = "com.belrebex.wehealthnew.firebase.FirebaseService.admin_notification"

class FirebaseService : FirebaseMessagingService() {

    private val rest: Rest by inject()
    private val preferences: PreferencesUtils by inject()
    /**
     * Passed to every payload parser here, so dates in reminder, message and interlocutor JSON are
     * read with "yyyy-MM-dd HH:mm:ss Z".
     */
    val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss Z").create()

    /**
     * Stores the token before sending it, so the login step sees it as already registered. A
     * failed backend call is ignored here and leaves the stored value in place.
     */
    override fun onNewToken(token: String) {
        println("onNewToken")
        preferences.fbToken = token
        rest.setToken(token)
                .subscribe({}, { })
        super.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data

        // Refetches the current token and resends it on every incoming message, before the session
        // check. The backend copy is refreshed even when the rest of the message is dropped.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            preferences.fbToken = it
            rest.setToken(it)
                    .subscribe({}, { })
        }

        // Without a stored session token the message is dropped here, and the base implementation
        // is not called.
        if (preferences.token.isNullOrEmpty()) return
        println("onMessageReceived")
        println(data["type"])
        println(data["chat_room_sid"])
        // A message with no data payload, such as a notification-only one, goes straight to the
        // base class.
        if (data.isEmpty()) {
            super.onMessageReceived(message)
            return
        }

        // A missing or unknown type matches no branch and only reaches the base call below.
        when (data["type"]) {
            "reminder" -> showReminder(data)
            "new_message" -> newMessage(data)
            "conversation_closed" -> closeSession(data)
            "conversation_invite" -> newConversationParticipant(data)
            "admin_notification" -> adminNotification(data)
            "new_call_data" -> newCallData(data)
            "health_team_invite" -> showInvite(data)
            "incoming_call" -> {
                incomingCall(data)
            }
            "missing_call" -> {
                stopCall(data)
            }
            "play_record" -> {
                playRecord(data)
            }
            "shutdown_call" -> {
                shutdownCall(data)
            }
            "canceled_call" -> {
                cancelCall(data)
            }
        }
        // Handled types also reach the base implementation after their handler returns.
        super.onMessageReceived(message)
    }

    private fun showInvite(data: Map<String, String>) {
        // Returns early when no user is stored or the user has no role; the same guard opens most
        // handlers below.
        preferences.getUser()?.role ?: return
        val currentActivity = getActivity()
        // With no resumed activity, the system notification is the only signal shown.
        if (currentActivity == null) {
            UserNotificationManager.showPatientPermissionRequestNotification(this, data)
        } else {
            // The notification screen only refreshes its list from the broadcast. Patient and
            // doctor screens refresh and also get the system notification. Any other screen gets
            // only the notification.
            if (currentActivity is NotificationActivity) {
                val updateIntent = Intent(NOTIFICATION_ACTION)
                sendBroadcast(updateIntent)
            } else if (currentActivity is PatientActivity || currentActivity is DoctorActivity) {
                val updateIntent = Intent(NOTIFICATION_ACTION)
                sendBroadcast(updateIntent)
                UserNotificationManager.showPatientPermissionRequestNotification(this, data)
            } else {
                UserNotificationManager.showPatientPermissionRequestNotification(this, data)
            }
        }
    }

    private fun showReminder(data: Map<String, String>) {
        preferences.getUser()?.role ?: return

        val reminder = data.getReminder(gson)
        // True only for the doctor role; every other role gives false.
        val role = preferences.getUser()?.role == "doctor"
        val currentActivity = getActivity()
        if (currentActivity == null) {
            UserNotificationManager.showReminderNotification(this, reminder, role)
        } else {
            // Same screen routing as showInvite, using the reminder notification.
            if (currentActivity is NotificationActivity) {
                val updateIntent = Intent(NOTIFICATION_ACTION)
                sendBroadcast(updateIntent)
            } else if (currentActivity is PatientActivity || currentActivity is DoctorActivity) {
                val updateIntent = Intent(NOTIFICATION_ACTION)
                sendBroadcast(updateIntent)
                UserNotificationManager.showReminderNotification(this, reminder, role)
            } else {
                UserNotificationManager.showReminderNotification(this, reminder, role)
            }
        }
    }

    private fun newMessage(data: Map<String, String>) {
        preferences.getUser()?.role ?: return

        val message = data.getMessage(gson)

        // Both values are static on ConversationViewModel. A connected socket showing a different
        // conversation still falls through to the notification.
        if (ConversationViewModel.isConnected
                && ConversationViewModel.currentConversationId == message?.conversationId) {
            // The conversation is already open, so no notification is needed
        } else {
            val currentActivity = getActivity()
            // The notification is shown in both branches; the chat list additionally gets a
            // refresh broadcast.
            if (currentActivity is ChatsAndCallsActivity) {
                val updateIntent = Intent(MESSAGE_UPDATE_ACTION)
                sendBroadcast(updateIntent)
                UserNotificationManager.showMessageNotification(this, message)
            } else {
                UserNotificationManager.showMessageNotification(this, message)
            }
        }
    }

    private fun newConversationParticipant(data: Map<String, String>) {
        preferences.getUser()?.role ?: return

        // A missing conversation_id is sent as 0L, while a non-numeric one makes toLong throw.
        val conversationId = data["conversation_id"]?.toLong() ?: 0L
        val currentActivity = getActivity()
        // Unless the chat list is resumed, the invite is dropped and no notification is raised.
        if (currentActivity is ChatsAndCallsActivity) {
            val updateIntent = Intent(MESSAGE_NEW_PARTICIPANT_ACTION)
            updateIntent.putExtra("conversation_id", conversationId)
            sendBroadcast(updateIntent)
        }
    }

    private fun closeSession(data: Map<String, String>) {
        preferences.getUser()?.role ?: return

        val message = data.getCloseMessage(gson)

        // Only the chat list is refreshed; a closed conversation never raises a notification, even
        // with no activity resumed.
        if (ConversationViewModel.isConnected
                && ConversationViewModel.currentConversationId == message?.conversationId) {
            // The conversation is already open, so nothing needs refreshing
        } else {
            val currentActivity = getActivity()
            if (currentActivity is ChatsAndCallsActivity) {
                val updateIntent = Intent(MESSAGE_UPDATE_ACTION)
                sendBroadcast(updateIntent)
            }
        }
    }

    private fun adminNotification(data: Map<String, String>) {
        preferences.getUser()?.role ?: return
        val currentActivity = getActivity()
        if (currentActivity == null) {
            UserNotificationManager.showAdminNotification(this, data)
        } else {
            // Same screen routing as showInvite, using the admin notification.
            if (currentActivity is NotificationActivity) {
                val updateIntent = Intent(NOTIFICATION_ACTION)
                sendBroadcast(updateIntent)
            } else if (currentActivity is PatientActivity || currentActivity is DoctorActivity) {
                val updateIntent = Intent(NOTIFICATION_ACTION)
                sendBroadcast(updateIntent)
                UserNotificationManager.showAdminNotification(this, data)
            } else {
                UserNotificationManager.showAdminNotification(this, data)
            }
        }
    }

    private fun newCallData(data: Map<String, String>) {
        preferences.getUser()?.role ?: return
        val currentActivity = getActivity()
        // Room and interlocutor updates apply only while the call screen is resumed; otherwise the
        // message is discarded.
        if (currentActivity is CallActivity) {
            // Without chat_room_sid the update is ignored.
            val roomName = data["chat_room_sid"] ?: return
            // The TypeToken keeps the List element type, which erasure would otherwise lose, so
            // Gson builds InterlocutorCall objects.
            val interlocutorsType = object : TypeToken<List<InterlocutorCall>>() {}.type
            val interlocutors = gson.fromJson<List<InterlocutorCall>>(data["interlocators"], interlocutorsType)
            currentActivity.setNewCallData(roomName, interlocutors)
        }
    }

    private fun incomingCall(data: Map<String, String>) {
        preferences.getUser()?.role ?: return
        // A call without chat_room_name is ignored.
        val roomName = data["chat_room_name"] ?: return
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US)
        // Old invites are dropped. If sent at 10:00:00 and received at 10:01:30, the cutoff is
        // 10:00:30, so the call is skipped. Without sended_at no age check is made.
        data["sended_at"]?.let {
            val minuteBefore = GregorianCalendar.getInstance()
            minuteBefore.add(Calendar.MINUTE, -1)
            val dateSent = GregorianCalendar.getInstance()
            dateSent.time = format.parse(it)
            if (dateSent.before(minuteBefore))
                return
        }
        // The prefix is added only when current_role is doctor, and no separator is inserted, so
        // any space must come with the prefix. Missing parts become empty strings.
        val callerName =
            if (data.containsKey("current_role") && data["current_role"] == "doctor") {
                "${data["prefix"] ?: ""}${data["caller_name"] ?: ""}"
            } else {
                (data["caller_name"] ?: "")
            }
        val avatar: String? = data["avatar"]
        val insurance: String? = data["insurance"]
        val planName: String? = data["payment_plan"]
        val role: String? = data["current_role"]
        val dateOfBirthString: String? = data["date_of_birth"]
        // Uses the same full timestamp format as sended_at, so a value without time and zone
        // cannot be parsed. An absent or empty value stays null.
        val dateOfBirth: Date? =
            if (dateOfBirthString.isNullOrEmpty()) null
            else format.parse(dateOfBirthString)
        val interlocutor = InterlocutorCall(
            currentRole = role ?: "",
            paymentPlan = planName,
            dateOfBirth = dateOfBirth,
            fullName = callerName,
            insurance = insurance,
            avatar = avatar
        )
        // If CallService is already running, the new incoming call is dropped, so only one call
        // runs at a time.
        if (!CallService.isRunning())
            Navigation.startCallService(
                applicationContext,
                true,
                roomName,
                callerName,
                null,
                arrayOf(interlocutor),
                null
            )
    }
    /**
     * Acts only when CallService is already running: it binds, runs action once connected, then
     * unbinds at once. With no running service the message has no effect.
     */
    private fun checkCall(data: Map<String, String>, action: (String?, CallServiceConnection) -> Unit) {
        if (CallService.isRunning()) {
            val roomName = data["chat_room_name"]
            val connection = CallServiceConnection()
            connection.onConnect = {
                action(roomName, connection)
                disconnectFromCallService(connection)
            }
            bindService(connection)
        }
    }

    private fun stopCall(data: Map<String, String>) {
        checkCall(data, ::stopCall)
    }

    /**
     * Finishes the service only when it is not yet in a call and its room matches. A null binder
     * or service makes the == false test fail, so nothing happens.
     */
    private fun stopCall(roomName: String?, connection: CallServiceConnection) {
        if (connection.binder?.service?.inCall == false && connection.binder?.service?.roomName == roomName) {
            connection.binder?.service?.finishSelf()
        }
    }

    private fun shutdownCall(data: Map<String, String>) {
        checkCall(data, ::shutdownCall)
    }

    /**
     * Same rule as the missing_call handler, applied to shutdown_call messages.
     */
    private fun shutdownCall(roomName: String?, connection: CallServiceConnection) {
        if (connection.binder?.service?.inCall == false && connection.binder?.service?.roomName == roomName) {
            connection.binder?.service?.finishSelf()
        }
    }

    private fun cancelCall(data: Map<String, String>) {
        checkCall(data, ::cancelCall)
    }

    /**
     * inCall is not checked, so a matching room is finished whether or not the call has started.
     */
    private fun cancelCall(roomName: String?, connection: CallServiceConnection) {
        if (connection.binder?.service?.roomName == roomName) {
            connection.binder?.service?.finishSelf()
        }
    }

    private fun playRecord(data: Map<String, String>) {
        checkCall(data, ::playRecord)
    }

    /**
     * Plays the sound only for a call that is not incoming, not yet in progress and in the same
     * room.
     */
    private fun playRecord(roomName: String?, connection: CallServiceConnection) {
        if (connection.binder?.service?.isIncoming() == false
            && connection.binder?.service?.inCall == false
            && connection.binder?.service?.roomName == roomName) {
            connection.binder?.service?.playSound()
        }
    }

    /**
     * BIND_AUTO_CREATE would create the service if absent; checkCall calls this only after
     * isRunning returned true.
     */
    private fun bindService(connection: CallServiceConnection) {
        Intent(this, CallService::class.java).also { intent ->
            bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Clearing binder makes a repeat call skip unbindService, which throws for a connection that
     * is no longer bound.
     */
    private fun disconnectFromCallService(connection: CallServiceConnection) {
        if (connection.binder != null) {
            unbindService(connection)
            connection.binder = null
        }
    }

    // Finds the first resumed activity through the hidden ActivityThread records
    private fun getActivity(): Activity? {
        // Reaches ActivityThread by reflection. The fields mActivities, paused and activity must
        // exist on the running platform, or these lookups throw.
        val activityThreadClass = Class.forName("android.app.ActivityThread")
        val activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null)
        val activitiesField = activityThreadClass.getDeclaredField("mActivities")
        activitiesField.isAccessible = true

        // Records are visited in the ArrayMap's own order, so when several are unpaused, the first
        // in that order is returned.
        val activities = activitiesField[activityThread] as ArrayMap<*, *>
        for (activityRecord in activities.values) {
            // The !! assumes the map holds no null values.
            val activityRecordClass = activityRecord!!::class.java
            val pausedField = activityRecordClass.getDeclaredField("paused")
            pausedField.isAccessible = true
            // Returns the activity of the first record whose paused flag is false. Gives null when
            // every record is paused or the map is empty.
            if (!pausedField.getBoolean(activityRecord)) {
                val activityField = activityRecordClass.getDeclaredField("activity")
                activityField.isAccessible = true
                return activityField[activityRecord] as Activity
            }
        }
        return null
    }

}
