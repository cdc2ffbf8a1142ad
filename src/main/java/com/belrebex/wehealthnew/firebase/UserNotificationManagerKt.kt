/*
 * Shared keys for UserNotificationManager. Group keys bundle posts under their summaries, and the
 * ID and name pairs register the admin, chat and reminder channels.
 */
package com.belrebex.wehealthnew.firebase

const val GROUP_NOTIFICATION_ID = "com.belrebex.wehealthnew.firebase.UserNotificationManager.notification_group"
const val GROUP_MESSAGE_NOTIFICATION_ID =
    "com.belrebex.wehealthnew.firebase.UserNotificationManager.message_group"
const val GROUP_REMINDER_NOTIFICATION_ID =
    "com.belrebex.wehealthnew.firebase.UserNotificationManager.reminder_group"
/**
 * Channel IDs persist on a device, so changing an ID creates a new channel.
 */
const val CHANNEL_ID = "com.belrebex.wehealthnew.admin_notification"
const val CHANNEL_NAME = "Amin Notification"
const val MESSAGES_CHANNEL_ID = "com.belrebex.wehealthnew.chat_notification"
const val MESSAGES_CHANNEL_NAME = "Chat Message"
const val REMINDER_CHANNEL_ID = "com.belrebex.wehealthnew.reminder_notification"
const val REMINDER_CHANNEL_NAME = "Reminder Notification"
