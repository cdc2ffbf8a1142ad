/*
 * Declares ARG_NEW_CHAT, the key NewGroupChatActions uses when returning selected user ids.
 */
@file:JvmName("NewGroupChatActionsKt")

package com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs

const val ARG_NEW_CHAT = "com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs.NewGroupChatActions.new_chat_users"
