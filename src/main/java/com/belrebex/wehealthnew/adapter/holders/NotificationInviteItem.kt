/*
 * Shows an invite notification. If the status is known, it appears as colored text. For any other
 * status the row shows the action buttons and, if there is one, the agreement document. Accept,
 * decline and agreement clicks go to callbacks passed into bind. The selection key is the invite
 * id with an "i-" prefix.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemInviteNotificationBinding
import com.belrebex.wehealthnew.repository.models.AdminNotification
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.belrebex.wehealthnew.utils.upperFirst
import com.belrebex.wehealthnew.utils.visible

class NotificationInviteItem(
    binding: ItemInviteNotificationBinding
) : BaseSelectionViewHolder(binding) {

    private var notification: AdminNotification? = null

    override fun getKey() = "i-${notification?.inviteId}"

    fun bind(
        notification: AdminNotification,
        time: String,
        accept: (AdminNotification) -> Unit,
        decline: (AdminNotification) -> Unit,
        onAgreementClick: (String?) -> Unit
    ) = with(binding as ItemInviteNotificationBinding) {
        // This is qualified because the parameter has the same name as the field.
        this@NotificationInviteItem.notification = notification
        notificationText.text = notification.description
        notificationTime.text = time
        // The defaults are reset on every bind, so a recycled row that showed the buttons goes
        // back to showing the status.
        status.visible = true
        docLayout.visible = false
        // The status is shown with its first letter capitalized, and a null status leaves the text
        // empty.
        status.text = notification.status?.upperFirst()

        // Matching is exact and case-sensitive. Only "pending", "approved" and "decline" get
        // colors, and anything else, including null, takes the else branch.
        when (notification.status) {
            "pending" -> status.setTextColor(root.resources.getColor(R.color.blue_gray_text_color, null))
            "approved" -> status.setTextColor(root.resources.getColor(R.color.approved_color, null))
            "decline" -> status.setTextColor(root.resources.getColor(R.color.missed_color, null))
            else -> {
                // No known status yet: show the agreement and the action buttons instead
                status.visible = false
                docLayout.visible = true
                if (notification.agreement != null) {
                    doc.visible = true
                    doc.setOnClickListener {
                        onAgreementClick.invoke(notification.agreement)
                    }
                    // Shows the part after the last slash, so "a/b/terms.pdf" shows "terms.pdf". A
                    // value with no slash is shown whole.
                    fileName.text = notification.agreement!!.split("/").last()
                    yesButton.setText(R.string.i_agree)
                } else {
                    // The document view is hidden again here in case a recycled row had shown it.
                    doc.visible = false
                    yesButton.setText(R.string.accept)
                }
            }
        }

        // Both listeners are set for every status and call back with the notification passed to
        // this bind.
        yesButton.setOnClickListener {
            accept.invoke(notification)
        }

        declineButton.setOnClickListener {
            decline.invoke(notification)
        }
    }
}
