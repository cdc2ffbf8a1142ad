package com.belrebex.wehealthnew.views.history

/**
 * Argument key telling a history fragment to show only missed calls.
 */
const val ARG_MISSED = "com.belrebex.wehealthapp.views.history.HistoryFragment.isMissed"
