/*
 * Builds and posts Android notifications for administrator messages, patient invitations, chat
 * messages and reminders. Each show method follows the same path: make the PendingIntent a tap
 * fires, fill a NotificationCompat builder (title, text, custom sound, group key, optional large
 * icon), register the channel on Android O and later, then post the item followed by its group
 * summary. Admin and invitation posts share one channel, one group and one fixed summary ID, which
 * clearNotifications cancels. Chat posts get a summary ID per conversation, which
 * clearMessageNotifications cancels. Reminders have their own channel, group and summary. The
 * Array overloads repeat the Map ones but read each field through value.
 */
package com.belrebex.wehealthnew.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.firebase.models.ReminderNotification
import com.belrebex.wehealthnew.repository.models.chat.Message
import com.belrebex.wehealthnew.utils.isImageUrl
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import com.belrebex.wehealthnew.views.chats_and_calls.ChatsAndCallsActivity
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.web_socket.value
import com.belrebex.wehealthnew.views.notifications.NotificationActivity
import com.squareup.picasso.Picasso
import java.io.IOException
import java.util.Random

/**
 * Fixed ID of the summary shared by admin and invitation posts. Each new post replaces this
 * summary rather than adding another, and clearNotifications cancels it.
 */
private const val SUMMARY_NOTIFICATION_ID = 3
/**
 * Base for chat summary IDs. The conversation ID is added to it, so conversation 12 gets summary
 * 42.
 */
private const val SUMMARY_MESSAGE_NOTIFICATION_ID = 30
/**
 * Fixed ID of the reminder group summary, so only one reminder summary is ever shown.
 */
private const val SUMMARY_REMINDER_ID = 4

object UserNotificationManager {
    /**
     * Posts an administrator notification from a push data map with "image", "title" and "text"
     * keys. A missing key leaves that title or text null, and a missing image means no large icon.
     */
    fun showAdminNotification(context: Context, data: Map<String, String>) {
        // Admin, invitation and reminder posts all use request code 0 and the same extra-free
        // intent, so they share one PendingIntent. FLAG_UPDATE_CURRENT refreshes that
        // PendingIntent rather than creating a new one.
        val pendingActivityIntent =
            Intent(context, NotificationActivity::class.java).let { intent ->
                PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        val imageUrl = data["image"]
        val title = data["title"]
        val text = data["text"]
        // Resource URI built from the numeric ID of R.raw.sound. The builder uses it below Android
        // O, and the channel uses it from O on.
        val audioUri = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.sound)
        val notification =
            NotificationCompat.Builder(context, CHANNEL_ID).apply {
                setSmallIcon(R.drawable.ic_app_logo)
                color = context.resources.getColor(R.color.notification_color, null)
                setContentTitle(title)
                setContentText(text)
                setAutoCancel(true)
                setContentIntent(pendingActivityIntent)
                setSound(audioUri)
                // The shared group key lets Android N and later bundle these posts under the
                // summary posted below.
                setGroup(GROUP_NOTIFICATION_ID)
                if (!imageUrl.isNullOrEmpty()) {
                    // getImage blocks on a network load, so this whole method must run off the
                    // main thread.
                    val bitmap = getImage(imageUrl)
                    if (bitmap != null) {
                        setLargeIcon(bitmap)
                    }
                }
            }
        // Channels exist only from Android O. Creating a channel whose ID already exists keeps the
        // sound it was first given, so changes here reach only fresh installs or a new ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance).apply {
                description = "Messages that come from the application administrator."
                setSound(audioUri, null)
            }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        // Summary that stands for the whole admin group. It has the same tap target, so tapping it
        // or a child opens NotificationActivity.
        val summaryNotification =
            NotificationCompat.Builder(context, CHANNEL_ID).apply {
                setContentTitle(context.resources.getString(R.string.app_name))
                setContentText("You have few notifications")
                setSmallIcon(R.drawable.ic_app_logo)
                color = context.resources.getColor(R.color.notification_color, null)
                setGroup(GROUP_NOTIFICATION_ID)
                setGroupSummary(true)
                setAutoCancel(true)
                setContentIntent(pendingActivityIntent)
            }.build()
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // A random ID makes each post add a new entry instead of replacing the previous one.
        val notificationId = Random().nextInt()
        notificationManagerCompat.notify(
            notificationId, notification.build()
        )
        // The summary is posted after the child, always under the same ID, so a single admin
        // summary shows and is refreshed on each call.
        notificationManagerCompat.notify(
            SUMMARY_NOTIFICATION_ID, summaryNotification
        )
    }

    /**
     * Same flow as the Map overload, except that fields are read from a string array through the
     * value extension.
     */
    fun showAdminNotification(context: Context, data: Array<String>) {
        val pendingActivityIntent =
            Intent(context, NotificationActivity::class.java).let { intent ->
                PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        val imageUrl = data.value("image")
        val title = data.value("title")
        val text = data.value("text")
        val audioUri = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.sound)
        val notification =
            NotificationCompat.Builder(context, CHANNEL_ID).apply {
                setSmallIcon(R.drawable.ic_app_logo)
                color = context.resources.getColor(R.color.notification_color, null)
                setContentTitle(title)
                setContentText(text)
                setAutoCancel(true)
                setContentIntent(pendingActivityIntent)
                setSound(audioUri)
                setGroup(GROUP_NOTIFICATION_ID)
                if (!imageUrl.isNullOrEmpty()) {
                    val bitmap = getImage(imageUrl)
                    if (bitmap != null) {
                        setLargeIcon(bitmap)
                    }
                }
            }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance).apply {
                description = "Messages that come from the application administrator."
                setSound(audioUri, null)
            }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        val summaryNotification =
            NotificationCompat.Builder(context, CHANNEL_ID).apply {
                setContentTitle(context.resources.getString(R.string.app_name))
                setContentText("You have few notifications")
                setSmallIcon(R.drawable.ic_app_logo)
                color = context.resources.getColor(R.color.notification_color, null)
                setGroup(GROUP_NOTIFICATION_ID)
                setGroupSummary(true)
                setAutoCancel(true)
                setContentIntent(pendingActivityIntent)
            }.build()
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        notificationManagerCompat.notify(
            Random().nextInt(), notification.build()
        )
        notificationManagerCompat.notify(
            SUMMARY_NOTIFICATION_ID, summaryNotification
        )
    }

    /**
     * Posts an invitation with the fixed title "Invitation" and only the "text" field. It has no
     * large icon and uses the admin channel, group and summary ID.
     */
    fun showPatientPermissionRequestNotification(context: Context, data: Map<String, String>) {
        val pendingActivityIntent =
            Intent(context, NotificationActivity::class.java).let { intent ->
                PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        val text = data["text"]
        val audioUri = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.sound)
        val notification =
            NotificationCompat.Builder(context, CHANNEL_ID).apply {
                setSmallIcon(R.drawable.ic_app_logo)
                color = context.resources.getColor(R.color.notification_color, null)
                setContentTitle("Invitation")
                setContentText(text)
                setAutoCancel(true)
                setContentIntent(pendingActivityIntent)
                setSound(audioUri)
                setGroup(GROUP_NOTIFICATION_ID)
            }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance).apply {
                description = "Messages that come from the application administrator."
                setSound(audioUri, null)
            }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        val summaryNotification =
            NotificationCompat.Builder(context, CHANNEL_ID).apply {
                setContentTitle(context.resources.getString(R.string.app_name))
                setContentText("You have few notifications")
                setSmallIcon(R.drawable.ic_app_logo)
                color = context.resources.getColor(R.color.notification_color, null)
                setGroup(GROUP_NOTIFICATION_ID)
                setGroupSummary(true)
                setAutoCancel(true)
                setContentIntent(pendingActivityIntent)
            }.build()
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        val notificationId = Random().nextInt()
        notificationManagerCompat.notify(
            notificationId, notification.build()
        )
        notificationManagerCompat.notify(
            SUMMARY_NOTIFICATION_ID, summaryNotification
        )
    }

    /**
     * Array form of the invitation post, reading "text" through value. Otherwise it matches the
     * Map overload.
     */
    fun showPatientPermissionRequestNotification(context: Context, data: Array<String>) {
        val pendingActivityIntent =
            Intent(context, NotificationActivity::class.java).let { intent ->
                PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        val text = data.value("text")
        val audioUri = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.sound)
        val notification =
            NotificationCompat.Builder(context, CHANNEL_ID).apply {
                setSmallIcon(R.drawable.ic_app_logo)
                color = context.resources.getColor(R.color.notification_color, null)
                setContentTitle("Invitation")
                setContentText(text)
                setAutoCancel(true)
                setContentIntent(pendingActivityIntent)
                setSound(audioUri)
                setGroup(GROUP_NOTIFICATION_ID)
            }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance).apply {
                description = "Messages that come from the application administrator."
                setSound(audioUri, null)
            }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        val summaryNotification =
            NotificationCompat.Builder(context, CHANNEL_ID).apply {
                setContentTitle(context.resources.getString(R.string.app_name))
                setContentText("You have few notifications")
                setSmallIcon(R.drawable.ic_app_logo)
                color = context.resources.getColor(R.color.notification_color, null)
                setGroup(GROUP_NOTIFICATION_ID)
                setGroupSummary(true)
                setAutoCancel(true)
                setContentIntent(pendingActivityIntent)
            }.build()
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        notificationManagerCompat.notify(
            Random().nextInt(), notification.build()
        )
        notificationManagerCompat.notify(
            SUMMARY_NOTIFICATION_ID, summaryNotification
        )
    }

    /**
     * Cancels only the fixed admin summary ID. Child posts carry random IDs that are stored
     * nowhere, so no child is cancelled by ID here.
     */
    fun clearNotifications(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(SUMMARY_NOTIFICATION_ID)
    }

    //Chat notifications
    fun showMessageNotification(context: Context, message: Message) {
        // Posts a chat message notification. A tap opens ChatsAndCallsActivity with "open_chat"
        // set to the message's conversation ID.
        val intent = Intent(context, ChatsAndCallsActivity::class.java)
        intent.putExtra("open_chat", message.conversationId)
        // The conversation ID serves as request code, which keeps one PendingIntent per
        // conversation. PendingIntent matching ignores extras, so with a shared code
        // FLAG_UPDATE_CURRENT would overwrite an earlier conversation's "open_chat" value. For
        // example, conversations 7 and 9 keep separate intents.
        val pendingActivityIntent = PendingIntent.getActivity(
            context, message.conversationId.toInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val imageUrl = message.creator?.avatar
        val title = message.creator?.name
        // A null or empty body falls back to messageText, which names the attachment kind, for
        // example "Photo" for an image URL.
        val text = if (message.body.isNullOrEmpty()) messageText(message) else message.body
        val audioUri = Uri.parse("android.resource://${context.packageName}/${R.raw.sound}")
        val notification =
            NotificationCompat.Builder(context, MESSAGES_CHANNEL_ID).apply {
                setSmallIcon(R.drawable.ic_app_logo)
                val color =
                    context.resources.getColor(R.color.notification_color, null)
                setColor(color)
                setContentTitle(title)
                setContentText(text)
                setAutoCancel(true)
                setContentIntent(pendingActivityIntent)
                setSound(audioUri)
                setGroup(GROUP_MESSAGE_NOTIFICATION_ID)
                // With an avatar URL, a failed download leaves no large icon. Without one, a
                // placeholder is chosen by creator role: "doctor" picks the doctor image, and any
                // other role or a null creator picks the patient image.
                if (!imageUrl.isNullOrEmpty()) {
                    val bitmap = getImage(imageUrl)
                    if (bitmap != null) {
                        setLargeIcon(bitmap)
                    }
                } else {
                    setLargeIcon(if (message.creator?.role == "doctor") getBitmapFromVectorDrawable(
                        context,
                        R.drawable.doctor_placeholder
                    ) else getBitmapFromVectorDrawable(
                        context, R.drawable.patient_placeholder
                    ))
                }
            }
        // Chat messages get their own channel, separate from the admin one, so the user's settings
        // for each channel apply independently.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(
                MESSAGES_CHANNEL_ID,
                MESSAGES_CHANNEL_NAME,
                importance
            ).apply {
                description =
                    "Messages that come from other users of the application - doctors, patients, etc."
                setSound(audioUri, null)
            }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        // The summary has no text and reuses this message's PendingIntent, so tapping it opens the
        // conversation of the latest message posted to it.
        val summaryNotification =
            NotificationCompat.Builder(context, MESSAGES_CHANNEL_ID).apply {
                setContentTitle(context.resources.getString(R.string.app_name))
                setSmallIcon(R.drawable.ic_app_logo)
                val color =
                    context.resources.getColor(R.color.notification_color, null)
                setColor(color)
                setGroup(GROUP_MESSAGE_NOTIFICATION_ID)
                setGroupSummary(true)
                setAutoCancel(true)
                setContentIntent(pendingActivityIntent)
            }.build()
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // Keyed by message ID, so posting the same message again replaces its entry instead of
        // adding one.
        notificationManagerCompat.notify(
            message.id.toInt(),
            notification.build()
        )
        // One summary per conversation, with ID 30 plus the conversation ID (null counts as 0).
        // For example, conversation 5 gives 35, which is the ID clearMessageNotifications cancels.
        notificationManagerCompat.notify(
            SUMMARY_MESSAGE_NOTIFICATION_ID + (message.conversationId
                ?: 0L).toInt(), summaryNotification
        )
    }

    /**
     * Cancels the summary of conversation id using the same 30 + id formula. With a null context,
     * or a service that is not a NotificationManager, the chain yields null and nothing is
     * cancelled.
     */
    fun clearMessageNotifications(id: Long, context: Context?) {
        val notificationManager =
            context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.cancel(SUMMARY_MESSAGE_NOTIFICATION_ID + id.toInt())
    }

    /**
     * Builds a label for the message. A non-empty body wins, then the attachment kind taken from
     * fileUrl, then "Patient card" when messageFileId is set, otherwise an empty string.
     */
    private fun messageText(item: Message): String {
        return when {
            item.body.isNullOrEmpty().not() -> item.body ?: ""
            // Any non-null fileUrl enters this branch, and ".mp3" is checked before isImageUrl.
            // For example, an empty fileUrl with messageFileId 4 gives "Patient card", while an
            // empty fileUrl with no file ID gives "".
            item.fileUrl != null -> when {
                item.fileUrl?.contains(".mp3") == true -> "Audio record"
                item.fileUrl?.isImageUrl() == true -> "Photo"
                else -> {
                    if (item.fileUrl.isNullOrEmpty().not()) {
                        "File attachment"
                    } else if (item.messageFileId != null) {
                        "Patient card"
                    } else {
                        ""
                    }
                }
            }

            item.messageFileId != null -> "Patient card"
            else -> ""
        }
    }

    /**
     * Posts a reminder on its own channel with its own sound. isDoctor decides whose name and
     * avatar the reminder shows.
     */
    fun showReminderNotification(
        context: Context,
        reminder: ReminderNotification,
        isDoctor: Boolean
    ) {
        val pendingActivityIntent =
            Intent(context, NotificationActivity::class.java).let { intent ->
                PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        // Reminders use the sound_reminder resource, so they sound different from admin and chat
        // posts.
        val audioUri =
            Uri.parse("android.resource://" + context.packageName + "/" + R.raw.sound_reminder)
        val notification =
            NotificationCompat.Builder(context, REMINDER_CHANNEL_ID).apply {
                setSmallIcon(R.drawable.ic_app_logo)
                val color =
                    context.resources.getColor(R.color.notification_color, null)
                setColor(color)
                // Shows the other party: a doctor sees the reminder's patient, and a patient sees
                // the doctor.
                val userData = if (isDoctor) reminder.patient else reminder.doctor
                setContentTitle(userData.fullName)
                setContentText(reminder.text)
                // For example, a title of "Pills" gives the subtext "Reminder(Pills)".
                setSubText("Reminder(${reminder.title})")
                setAutoCancel(true)
                setContentIntent(pendingActivityIntent)
                setSound(audioUri)
                setGroup(GROUP_REMINDER_NOTIFICATION_ID)
                // If the avatar is null, empty, "nil" or fails to load, the placeholder for the
                // other party's role is decoded from resources instead.
                val bitmap = getImage(userData.avatar)
                if (bitmap != null) {
                    setLargeIcon(bitmap)
                } else {
                    setLargeIcon(
                        if (isDoctor) {
                            BitmapFactory.decodeResource(
                                context.resources,
                                R.drawable.patient_placeholder
                            )
                        } else {
                            BitmapFactory.decodeResource(
                                context.resources,
                                R.drawable.doctor_placeholder
                            )
                        }
                    )
                }
            }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel =
                NotificationChannel(REMINDER_CHANNEL_ID, REMINDER_CHANNEL_NAME, importance).apply {
                    description = "Reminders that you or your doctor have created for you."
                    setSound(audioUri, null)
                }
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        // The reminder summary has no title or text and always uses the fixed reminder summary ID.
        val summaryNotification =
            NotificationCompat.Builder(context, REMINDER_CHANNEL_ID).apply {
                setSmallIcon(R.drawable.ic_app_logo)
                val color =
                    context.resources.getColor(R.color.notification_color, null)
                setColor(color)
                setGroup(GROUP_REMINDER_NOTIFICATION_ID)
                setGroupSummary(true)
                setAutoCancel(true)
                setContentIntent(pendingActivityIntent)
            }.build()
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        val notificationId = Random().nextInt()
        notificationManagerCompat.notify(
            notificationId, notification.build()
        )
        notificationManagerCompat.notify(
            SUMMARY_REMINDER_ID, summaryNotification
        )
    }

    /**
     * Draws a drawable at its intrinsic size onto a new ARGB_8888 bitmap so it can serve as a
     * large icon. Neither the context nor the resolved drawable may be null.
     */
    private fun getBitmapFromVectorDrawable(context: Context?, drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context!!, drawableId)
        val bitmap = Bitmap.createBitmap(
            drawable!!.intrinsicWidth, drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds must be set before draw, because a drawable whose bounds are never set has zero
        // size and draws nothing.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Loads an avatar through Picasso and applies CircleTransformation. Null, empty and "nil" URLs
     * return null without any network call.
     */
    private fun getImage(imageUrl: String?): Bitmap? = when {
        imageUrl == "nil" -> null
        imageUrl.isNullOrEmpty() -> null
        else -> {
            val transformation = CircleTransformation()
            // Picasso's get() is synchronous and throws on the main thread, so callers must run on
            // a background thread. A load failure gives null.
            try {
                Picasso.get()
                    .load(imageUrl)
                    .transform(transformation)
                    .get()
            } catch (e: IOException) {
                // Only IOException is caught here, so any other exception from Picasso reaches the
                // caller.
                null
            }
        }
    }
}
