/*
 * Shows an admin notification with an image that Picasso loads into a view with rounded corners.
 * Tapping the image passes its address to Navigation.toImageActivity. The key uses the same "an-"
 * prefix as NotificationHolder, and a row counts as unread on the same rule.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.util.TypedValue
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemNotificationImageBinding
import com.belrebex.wehealthnew.repository.models.AdminNotification
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.transformations.RoundedTransformation
import com.squareup.picasso.Picasso

class NotificationImageHolder(
    binding: ItemNotificationImageBinding
) : BaseSelectionViewHolder(binding) {

    var notification: AdminNotification? = null
    private var transformation: RoundedTransformation? = null

    override fun getKey() = "an-${notification?.notificationId}"

    fun bind(data: AdminNotification, time: String) = with(binding as ItemNotificationImageBinding) {
        notification = data

        // The corner radius is 10dp converted to pixels with the view's display metrics. The
        // transformation is built on the first bind and reused on later binds of this holder.
        if (transformation == null) transformation = RoundedTransformation(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                root.context.resources.displayMetrics
            ),
            0f
        )

        notificationTitle.text = data.title
        notificationText.text = data.text
        notificationTime.text = time
        // One drawable serves as the placeholder while loading and as the fallback on error. fit()
        // waits until the view has a size, and the image is then cropped to fill it.
        Picasso.get()
            .load(data.image)
            .transform(transformation!!)
            .error(R.drawable.ic_upload_image)
            .placeholder(R.drawable.ic_upload_image)
            .fit().centerCrop()
            .into(notificationImage)
        root.isSelected = !(data.viewed ?: true)

        notificationImage.setOnClickListener {
            // A null image is passed on as an empty string.
            Navigation.toImageActivity(notificationImage.context, data.image ?: "")
        }
    }
}
