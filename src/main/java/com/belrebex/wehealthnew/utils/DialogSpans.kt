/*
 * Clickable spans for the support contact details in account and two-factor messages. Each span
 * reads the text it covers from the tapped TextView and hands it to a dial or email chooser. The
 * spans hold no data, so one class works for whatever number or address it is placed over.
 */
package com.belrebex.wehealthnew.utils

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * The text this span covers in the tapped TextView, e.g. the phone number or address shown there.
 */
private fun ClickableSpan.spannedText(widget: View): String {
    // This holds when the span's onClick runs: the widget is a TextView whose Spanned text carries
    // this span. Any other widget makes the casts throw.
    val text = (widget as TextView).text as Spanned
    return text.subSequence(text.getSpanStart(this), text.getSpanEnd(this)).toString()
}

/**
 * Opens the dialer with the number the span covers; nothing is called until the user confirms.
 */
private fun ClickableSpan.dial(widget: View) {
    widget.context.startActivity(
        Intent.createChooser(
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:${spannedText(widget)}")),
            "Choose application to call"
        )
    )
}

/**
 * ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
 */
private fun ClickableSpan.mail(widget: View) {
    widget.context.startActivity(
        Intent.createChooser(
            Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse("mailto:${spannedText(widget)}") },
            "Choose application to send email"
        )
    )
}

/**
 * The support phone number in the blocked-account text.
 */
class BlockAccountSpan1 : ClickableSpan() {
    override fun onClick(widget: View) = dial(widget)
}

/**
 * The support email address in the blocked-account text.
 */
class BlockAccountSpan2 : ClickableSpan() {
    override fun onClick(widget: View) = mail(widget)
}

/**
 * The support phone number of the two-factor lockout dialog.
 */
class Get2faLockoutSpan1 : ClickableSpan() {
    override fun onClick(widget: View) = dial(widget)
}

/**
 * Like Get2faLockoutSpan1, tapping dials the text the span covers.
 */
class Get2faTemporaryLockoutSpan1 : ClickableSpan() {
    override fun onClick(widget: View) = dial(widget)
}

/**
 * Also dials the covered text.
 */
class Get2faTemporaryLockoutWithTimerSpan1 : ClickableSpan() {
    override fun onClick(widget: View) = dial(widget)
}
