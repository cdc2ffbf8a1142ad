package com.belrebex.wehealthnew.views.call

/**
 * Notification id passed to Android; reusing it replaces the existing notification instead of
 * posting a second one.
 */
private const val NOTIFICATION_ID = 1

/**
 * Intent action strings; senders and the receiving filter must use identical values.
 */
private const val INCOMING_CANCEL = "com.belrebex.wehealthapp.views.incoming_cancel"
private const val INCOMING_ACCEPT = "com.belrebex.wehealthapp.views.incoming_accept"
private const val OUTGOING_CANCEL = "com.belrebex.wehealthapp.views.outgoing_cancel"
private const val CALL_CANCEL = "com.belrebex.wehealthapp.views.cancel_call"
