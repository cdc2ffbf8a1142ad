/*
 * Declares ARG_NEW_CALL; Java callers reach it through the CallGroupChatActionsKt class.
 */
@file:JvmName("CallGroupChatActionsKt")

package com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs

const val ARG_NEW_CALL = "com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs.NewGroupChatActions.new_call_users"
