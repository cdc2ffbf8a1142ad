/*
 * Binds a home notification card that has an image, a title, text and a close button. The
 * notification is kept so that getKey can give the selection code its id as text. Picasso loads
 * the image into the view with a rounded transformation that is built once per holder.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.util.TypedValue
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemHomeImageNotificationBinding
import com.belrebex.wehealthnew.repository.models.AdminNotification
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.belrebex.wehealthnew.utils.transformations.RoundedTransformation
import com.squareup.picasso.Picasso

class HomeImageNotificationHolder(
    binding: ItemHomeImageNotificationBinding
) : BaseSelectionViewHolder(binding) {
    private var transformation: RoundedTransformation? = null
    var notification: AdminNotification? = null
    /**
     * Gives the bound notification's id as a string for the selection base class.
     */
    override fun getKey() = notification?.notificationId.toString()

    fun bind(data: AdminNotification, close: (Long) -> Unit) {
        val binding = binding as ItemHomeImageNotificationBinding
        notification = data
        // The rounded transformation is built only on the first bind: 6dp is converted to pixels
        // by the display density, so at a density of 2.0 the radius is 12px, and later binds reuse
        // it.
        if (transformation == null) {
            transformation = RoundedTransformation(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    6f,
                    binding.root.context.resources.displayMetrics
                ),
                0f
            )
        }
        binding.notificationTitle.text = data.title
        binding.notificationText.text = data.text
        binding.notificationClose.setOnClickListener {
            // Close passes the notification id to the caller.
            close.invoke(data.notificationId!!)
        }
        // fit and centerCrop scale the image to fill the view's bounds, and the same drawable is
        // used both while loading and on error.
        Picasso.get().load(data.image)
            .transform(transformation!!)
            .error(R.drawable.ic_upload_image)
            .placeholder(R.drawable.ic_upload_image)
            .fit()
            .centerCrop()
            .into(binding.notificationImage)
    }
}
