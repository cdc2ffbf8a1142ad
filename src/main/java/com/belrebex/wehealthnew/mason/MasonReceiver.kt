/*
 * Receives push intents that carry a command name and an array of "key:value" argument strings,
 * and sends each command to its own handler. Most handlers first require a stored user role. They
 * then look up the foreground activity by reflection and choose between sending an in-app
 * broadcast so that screen refreshes, showing a notification through UserNotificationManager, or
 * both. Call commands act only while CallService is running: they reach it through the binder that
 * peekService returns and touch it only when its room name matches the pushed chat_room_name.
 * Payload parsing relies on the shared Gson, whose date format matches the push timestamps.
 */
package com.belrebex.wehealthnew.mason

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.ArrayMap
import com.belrebex.wehealthnew.firebase.UserNotificationManager
import com.belrebex.wehealthnew.firebase.models.getReminder
import com.belrebex.wehealthnew.repository.models.InterlocutorCall
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.views.call.CallActivity
import com.belrebex.wehealthnew.views.call.CallService
import com.belrebex.wehealthnew.views.call.CallService.CallBinder
import com.belrebex.wehealthnew.views.chats_and_calls.ChatsAndCallsActivity
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.ConversationViewModel
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.web_socket.getCloseMessage
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.web_socket.getMessage
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.web_socket.getNewParticipant
import com.belrebex.wehealthnew.views.doctor.DoctorActivity
import com.belrebex.wehealthnew.views.notifications.NotificationActivity
import com.belrebex.wehealthnew.views.patient.PatientActivity
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.lang.reflect.Field
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class MasonReceiver : BroadcastReceiver() {
    /**
     * Intents with any other action are ignored, and the two extras named below carry the command
     * and its arguments.
     */
    private val ACTION_PUSH_RECEIVE = "com.peldelio.platform.core.action.PUSH_RECEIVE"
    private val EXTRA_PUSH_COMMAND = "com.peldelio.platform.core.extra.PUSH_COMMAND"
    private val EXTRA_PUSH_ARGUMENTS = "com.peldelio.platform.core.extra.PUSH_ARGS"

    /**
     * Shared by the payload parsers so that dates in the form "yyyy-MM-dd HH:mm:ss Z" deserialize.
     */
    private val gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss Z")
        .create()

    /**
     * A push with no argument array is dropped even when its command is known, and a command that
     * matches no branch does nothing; note that "missing_call" is handled by stopCall.
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_PUSH_RECEIVE) {
            val command = intent.getStringExtra(EXTRA_PUSH_COMMAND)
            val arguments = intent.getStringArrayExtra(EXTRA_PUSH_ARGUMENTS)

            if (arguments != null) {
                println(String.format("Got a PUSH message, command(%s)", command))
                when (command) {
                    "canceled_call" -> cancelCall(arguments, context)
                    "conversation_invite" -> newConversationParticipant(arguments, context)
                    "shutdown_call" -> shutdownCall(arguments, context)
                    "play_record" -> playRecord(arguments, context)
                    "new_call_data" -> newCallData(arguments, context)
                    "incoming_call" -> incomingCall(arguments, context)
                    "missing_call" -> stopCall(arguments, context)
                    "new_message" -> newMessage(arguments, context)
                    "conversation_closed" -> closeSession(arguments, context)
                    "admin_notification" -> adminNotification(arguments, context)
                    "health_team_invite" -> showInvite(arguments, context)
                    "reminder" -> showReminder(arguments, context)
                }
            }
        }
    }

    /**
     * A signed-in user is required. With NotificationActivity in front only the refresh broadcast
     * is sent. Patient and doctor screens get the broadcast plus a notification, and any other
     * activity, or none, gets only the notification.
     */
    private fun showInvite(data: Array<String>, context: Context) {
        val prefs = PreferencesUtils(context)

        if (prefs.user?.role == null) return

        val activity = getActivity()

        if (activity != null) {
            if (activity is NotificationActivity) {
                context.sendBroadcast(Intent("com.belrebex.wehealthnew.firebase.FirebaseService.admin_notification"))
            } else if (activity is PatientActivity || activity is DoctorActivity) {
                context.sendBroadcast(Intent("com.belrebex.wehealthnew.firebase.FirebaseService.admin_notification"))
                UserNotificationManager.showPatientPermissionRequestNotification(context, data)
            } else {
                UserNotificationManager.showPatientPermissionRequestNotification(context, data)
            }
        } else {
            UserNotificationManager.showPatientPermissionRequestNotification(context, data)
        }
    }

    /**
     * Follows the same activity routing as showInvite, but parses the reminder first and tells the
     * notification whether the receiver is the doctor.
     */
    private fun showReminder(data: Array<String>, context: Context) {
        val prefs = PreferencesUtils(context)

        if (prefs.user?.role == null) return

        val reminderNotification = data.getReminder(gson)
        // True only when the stored role is exactly "doctor"; any other role counts as the patient
        // side.
        val isReceiverSelf = prefs.user?.role == "doctor"

        val activity = getActivity()

        // The activity is looked up before the thread starts, so the routing uses the screen that
        // was in front when the push arrived, and the broadcast and notification run off the
        // receiver's thread.
        Thread {
            if (activity != null) {
                if (activity is NotificationActivity) {
                    context.sendBroadcast(Intent("com.belrebex.wehealthnew.firebase.FirebaseService.admin_notification"))
                } else if (activity is PatientActivity || activity is DoctorActivity) {
                    context.sendBroadcast(Intent("com.belrebex.wehealthnew.firebase.FirebaseService.admin_notification"))
                    UserNotificationManager.showReminderNotification(context, reminderNotification, isReceiverSelf)
                } else {
                    UserNotificationManager.showReminderNotification(context, reminderNotification, isReceiverSelf)
                }
            } else {
                UserNotificationManager.showReminderNotification(context, reminderNotification, isReceiverSelf)
            }
        }.start()
    }

    private fun newMessage(data: Array<String>, context: Context) {
        val message = data.getMessage(gson)

        // The open conversation shows the message itself
        if (ConversationViewModel.isConnected) {
            val conversationIdCurrent = ConversationViewModel.currentConversationId
            val conversationId = message.conversationId
            // A message with no conversation id never matches, so it is always notified.
            if (conversationId != null && conversationIdCurrent == conversationId) {
                return
            }
        }

        val activity = getActivity()

        // Only the chats screen is told to refresh; the notification below is shown whatever
        // activity is in front.
        if (activity != null && activity is ChatsAndCallsActivity) {
            context.sendBroadcast(Intent("com.belrebex.wehealthnew.firebase.FirebaseService.chat_message_to_update"))
        }

        UserNotificationManager.showMessageNotification(context, message)
    }

    /**
     * Mirrors newMessage: it returns early for the open conversation and otherwise only refreshes
     * the chats screen, never showing a notification.
     */
    private fun closeSession(data: Array<String>, context: Context) {
        val close = data.getCloseMessage()

        if (ConversationViewModel.isConnected) {
            val conversationIdCurrent = ConversationViewModel.currentConversationId
            val conversationId = close.conversationId
            if (conversationId != null && conversationIdCurrent == conversationId) {
                return
            }
        }

        val activity = getActivity()

        if (activity != null && activity is ChatsAndCallsActivity) {
            context.sendBroadcast(Intent("com.belrebex.wehealthnew.firebase.FirebaseService.chat_message_to_update"))
        }
    }

    private fun newConversationParticipant(data: Array<String>, context: Context) {
        val prefs = PreferencesUtils(context)

        if (prefs.user?.role == null) return

        val newConversationParticipant = data.getNewParticipant()
        val activity = getActivity()

        // When the chats screen is not in front the invite is dropped without any notification.
        if (activity != null && activity is ChatsAndCallsActivity) {
            context.sendBroadcast(Intent("com.belrebex.wehealthnew.firebase.FirebaseService.conversation_invite").apply {
                // The cast picks the Serializable overload of putExtra, so a null conversation id
                // can be passed.
                putExtra("conversation_id", newConversationParticipant.conversationId as Serializable?)
            })
        }
    }

    /**
     * Unlike showInvite, a DoctorActivity in front falls into the last branch and gets only the
     * notification, with no refresh broadcast.
     */
    private fun adminNotification(data: Array<String>, context: Context) {
        val prefs = PreferencesUtils(context)

        if (prefs.user?.role == null) return

        val activity = getActivity()

        if (activity != null) {
            if (activity is NotificationActivity) {
                context.sendBroadcast(Intent("com.belrebex.wehealthnew.firebase.FirebaseService.admin_notification"))
            } else if (activity is PatientActivity) {
                context.sendBroadcast(Intent("com.belrebex.wehealthnew.firebase.FirebaseService.admin_notification"))
                UserNotificationManager.showAdminNotification(context, data)
            } else {
                UserNotificationManager.showAdminNotification(context, data)
            }
        } else {
            UserNotificationManager.showAdminNotification(context, data)
        }
    }

    /**
     * Acts only while CallActivity is in front and the payload has chat_room_sid; otherwise the
     * update is dropped.
     */
    private fun newCallData(arguments: Array<String>, context: Context) {
        val prefs = PreferencesUtils(context)

        if (prefs.user?.role == null) return

        val activity = getActivity()

        if (activity != null && activity is CallActivity) {
            val roomSid = arguments.value("chat_room_sid")
            if (roomSid != null) {
                // The TypeToken keeps the generic element type, so Gson builds InterlocutorCall
                // objects and not plain maps.
                val type = object : TypeToken<List<InterlocutorCall>>() {}.type
                val gson = GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss Z")
                    .create()

                // Every "nil" substring in the interlocators text is turned into JSON null before
                // parsing.
                val intr: List<InterlocutorCall> = gson.fromJson(arguments.value("interlocators")?.replace("nil", "null"), type)

                activity.setNewCallData(roomSid, intr)
            }
        }
    }

    /**
     * Starts the incoming-call service only for a signed-in user, a payload with chat_room_name, a
     * push no older than one minute, and when no call service is already running.
     */
    private fun incomingCall(arguments: Array<String>, context: Context) {
        val prefs = PreferencesUtils(context)

        if (prefs.user?.role == null) return

        val chatRoomName = arguments.value("chat_room_name")
        if (chatRoomName != null) {
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US)

            val sendedAt = arguments.value("sended_at")

            // Calls sent more than a minute ago are ignored
            if (sendedAt != null) {
                // Example: if it is now 12:00:30 the cutoff is 11:59:30, so a push sent at
                // 11:59:00 is dropped and one sent at 11:59:45 continues.
                val now = GregorianCalendar.getInstance()
                now.add(Calendar.MINUTE, -1)

                val sendedAtCal = GregorianCalendar.getInstance()
                sendedAtCal.time = df.parse(sendedAt)

                if (sendedAtCal.before(now))
                    return
            }

            // A doctor caller's name is the prefix joined to caller_name with no separator added,
            // so prefix P and name N give PN; other roles use caller_name alone.
            val callerName = if (arguments.value("current_role") == "doctor") {
                (arguments.value("prefix") ?: "") + (arguments.value("caller_name") ?: "")
            } else {
                arguments.value("caller_name") ?: ""
            }

            val avatar = arguments.value("avatar")
            val insurance = arguments.value("insurance")
            val paymentPlan = arguments.value("payment_plan")
            val role = arguments.value("current_role")
            // An empty date_of_birth becomes null instead of being parsed, and it uses the same
            // zoned timestamp format as sended_at.
            val dob = arguments.value("date_of_birth")?.let {
                if (it.isNotEmpty()) {
                    df.parse(it)
                } else null
            }

            val interlocutor = InterlocutorCall(
                currentRole = role ?: "",
                paymentPlan = paymentPlan,
                dateOfBirth = dob,
                fullName = callerName,
                avatar = avatar,
                insurance = insurance
            )

            // A second incoming_call that arrives while a call is active is ignored, and the
            // caller data is passed as a one-element array.
            if (!CallService.isRunning()) {
                Navigation.startCallService(
                    context,
                    true,
                    chatRoomName,
                    callerName,
                    null,
                    arrayOf(interlocutor),
                    null
                )
            }
        }
    }

    /**
     * Runs the action only while CallService is running; the binder passed to it may still be
     * null.
     */
    private fun checkCall(arguments: Array<String>, context: Context, action: (roomName: String?, callBinder: CallBinder?) -> Unit) {
        if (CallService.isRunning()) {
            val chatRoomName = arguments.value("chat_room_name")
            // peekService neither starts nor binds the service; it returns a binder only if the
            // service is already bound, otherwise null.
            val callBinder = bindService(context)

            action(chatRoomName, callBinder)
        }
    }

    private fun stopCall(arguments: Array<String>, context: Context) {
        checkCall(arguments, context) { roomName, callBinder ->
            stopCall(roomName, callBinder)
        }
    }

    /**
     * Finishes the service only while it is not yet in a call and its room matches; an active call
     * is left untouched.
     */
    private fun stopCall(roomName: String?, callBinder: CallBinder?) {
        if (callBinder != null) {
            if (callBinder.service?.inCall == false) {
                if (callBinder.service?.roomName == roomName) {
                    callBinder.service?.finishSelf()
                }
            }
        }
    }

    private fun shutdownCall(arguments: Array<String>, context: Context) {
        checkCall(arguments, context) { roomName, callBinder ->
            shutdownCall(roomName, callBinder)
        }
    }

    /**
     * Has the same conditions as the missed-call path: only a matching room that is not in a call
     * is finished.
     */
    private fun shutdownCall(roomName: String?, callBinder: CallBinder?) {
        if (callBinder != null) {
            if (callBinder.service?.inCall == false) {
                if (callBinder.service?.roomName == roomName) {
                    callBinder.service?.finishSelf()
                }
            }
        }
    }

    private fun cancelCall(arguments: Array<String>, context: Context) {
        checkCall(arguments, context) { roomName, callBinder ->
            cancelCall(roomName, callBinder)
        }
    }

    /**
     * With no inCall check, this finishes a matching room even during an active call; when the
     * binder or service is null the safe calls do nothing.
     */
    private fun cancelCall(roomName: String?, callBinder: CallBinder?) {
        if (callBinder?.service?.roomName == roomName) {
            callBinder?.service?.finishSelf()
        }
    }

    private fun playRecord(arguments: Array<String>, context: Context) {
        checkCall(arguments, context) { roomName, callBinder ->
            playRecord(roomName, callBinder)
        }
    }

    /**
     * Plays the sound only on the outgoing side, before the call connects, and for the matching
     * room.
     */
    private fun playRecord(roomName: String?, callBinder: CallBinder?) {
        if (callBinder != null) {
            if (callBinder.service?.isIncoming() == false && callBinder.service?.inCall == false) {
                if (callBinder.service?.roomName == roomName) {
                    callBinder.service?.playSound()
                }
            }
        }
    }

    /**
     * A binder of any other type becomes null, which the call handlers treat as no service to act
     * on.
     */
    private fun bindService(context: Context): CallBinder? {
        return peekService(context, Intent(context, CallService::class.java)) as? CallBinder
    }

    // Finds the first non-paused activity through the hidden ActivityThread records
    private fun getActivity(): Activity? {
        val activityThreadClass = Class.forName("android.app.ActivityThread")
        val activityThread = activityThreadClass
            .getMethod("currentActivityThread")
            .invoke(null)
        val activitiesField = activityThreadClass.getDeclaredField("mActivities")
        activitiesField.isAccessible = true
        val activities = activitiesField.get(activityThread) as ArrayMap<*, *>
        // If no record is unpaused the result is null, and when several are, the ArrayMap's
        // iteration order decides which one is returned.
        for (activityRecord in activities.values) {
            val activityRecordClass: Class<*> = activityRecord!!.javaClass
            val pausedField: Field = activityRecordClass.getDeclaredField("paused")
            pausedField.isAccessible = true
            if (!pausedField.getBoolean(activityRecord)) {
                val activityField = activityRecordClass.getDeclaredField("activity")
                activityField.isAccessible = true
                val activity = activityField[activityRecord] as Activity
                return activity
            }
        }
        return null
    }

    // Arguments arrive as "key:value" entries
    private fun Array<String>.value(key: String): String? {
        // Takes the first entry that contains the key anywhere, then removes every "key:" from it,
        // so "chat_room_name:room1" gives "room1"; it returns null if no entry contains the key.
        return firstOrNull { it.contains(key) }?.replace("${key}:", "")
    }
}
