/*
 * Result keys that ActionsDialog passes to setResult, each prefixed with the dialog's class path.
 */
@file:JvmName("ActionsDialogKt")

package com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs

const val ARG_CLOSE_SESSION = "com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs.ActionsDialog.close_session"
const val ARG_NEW_USERS = "com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs.ActionsDialog.new_users"
