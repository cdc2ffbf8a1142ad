/*
 * Key under which EditTemplateDialog passes true to setResult after a successful edit.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation.template

const val ARG_EDIT_TEMPLATE = "com.belrebex.wehealthnew.views.chats_and_calls.conversation.template.EditTemplateDialog.edited"
