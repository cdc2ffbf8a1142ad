package com.belrebex.wehealthnew.firebase

/**
 * Action strings for in-app broadcasts; senders and receivers must use the same values.
 */
const val MESSAGE_UPDATE_ACTION = "com.belrebex.wehealthnew.firebase.FirebaseService.chat_message_to_update"
const val MESSAGE_NEW_PARTICIPANT_ACTION = "com.belrebex.wehealthnew.firebase.FirebaseService.conversation_invite"
const val NOTIFICATION_ACTION = "com.belrebex.wehealthnew.firebase.FirebaseService.admin_notification"
