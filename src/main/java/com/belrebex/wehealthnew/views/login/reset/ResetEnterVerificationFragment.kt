package com.belrebex.wehealthnew.views.login.reset

/**
 * These plain key names are file-private, so they do not clash with the same-named keys in
 * NewPassFragment.
 */
private const val ARG_EMAIL = "email"
private const val ARG_PHONE = "phone"
private const val ARG_EXPIRES_AT = "expires_at"
