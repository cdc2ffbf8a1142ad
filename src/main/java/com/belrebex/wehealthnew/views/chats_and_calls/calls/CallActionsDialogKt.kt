/*
 * Result key under which the call-actions dialog posts its user id and role pair.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.calls

const val ARG_CARD = "com.belrebex.wehealthnew.views.chats_and_calls.calls.card"
