/*
 * Holds the result key that carries a picked template's body back.
 */
@file:JvmName("TemplateDialogKt")

package com.belrebex.wehealthnew.views.chats_and_calls.conversation.template

const val ARG_TEMPLATE = "com.belrebex.wehealthnew.views.chats_and_calls.conversation.template.TemplateDialog.template"
