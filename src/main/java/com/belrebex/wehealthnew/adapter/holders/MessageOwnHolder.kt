/*
 * Renders one chat message sent by the current user as a list row: the own-bubble background,
 * optional text, send time, a read or sent icon, and either an inline image or a file card chosen
 * from the file URL. bind stores the message so that getKey can report its id. For non-image
 * files, bind starts a size lookup whose subscription stays in disposable until closeDisposable
 * disposes it.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemMessageOwnBinding
import com.belrebex.wehealthnew.repository.models.chat.Message
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.belrebex.wehealthnew.utils.DisposableObject
import com.belrebex.wehealthnew.utils.getUrlFileSize
import com.belrebex.wehealthnew.utils.isImageUrl
import com.belrebex.wehealthnew.utils.readableFileSize
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.transformations.RoundedTransformation
import com.squareup.picasso.Picasso
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Locale

class MessageOwnHolder(
    binding: ItemMessageOwnBinding
) : BaseSelectionViewHolder(binding), DisposableObject {

    /**
     * Formats in 12-hour form with an AM/PM marker, so 14:05 shows as "02:05 PM".
     */
    private val todayFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)
    /**
     * Turns a 12dp corner radius into pixels using the display density, giving 36px at density
     * 3.0. It is built lazily, on the first image message.
     */
    private val roundedTransformation by lazy {
        val radius = 12f
        val dp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, radius,
            binding.root.context.resources.displayMetrics
        )
        RoundedTransformation(dp, 0f)
    }

    private var disposable: Disposable? = null

    private var message: Message? = null

    override fun getKey(): String {
        // Returns the text "null" while no message has been bound.
        return message?.id.toString()
    }

    fun bind(
        item: Message,
        onImageClick: (String?) -> Unit
    ) {
        with(binding as ItemMessageOwnBinding) {
            this@MessageOwnHolder.message = item

            // Held in a local so that the image branch below can switch back to the same bubble
            // when a caption is present.
            val background = R.drawable.chat_message_own_background
            root.setBackgroundResource(background)
            if (item.body.isNullOrEmpty()) {
                message.setVisible(false)
            } else {
                message.setVisible(true)
                message.text = item.body
            }
            time.text = todayFormatter.format(item.createdAt)

            // The icon reflects the message's read flag: a read icon once read, otherwise a sent
            // icon.
            read.setImageResource(if(item.read) R.drawable.ic_readed_message else R.drawable.ic_sent_message)

            if (item.fileUrl.isNullOrEmpty()) {
                image.setVisible(false)
                fileLayout.setVisible(false)
            } else if (item.fileUrl.isImageUrl()) {
                image.setVisible(true)
                fileLayout.setVisible(false)
                Picasso.get().load(item.fileUrl)
                    .transform(roundedTransformation)
                    .fit().centerCrop().into(image)
                // A caption-less image drops the bubble for a plain white background.
                root.setBackgroundResource(
                    if (item.body.isNullOrEmpty()) R.drawable.button_white else background
                )
                image.setOnClickListener {
                    onImageClick(item.fileUrl)
                }
            } else {
                image.setVisible(false)
                fileLayout.setVisible(true)
                // Shows the last path segment without its query, so "docs/scan.pdf?v=2" gives
                // "scan.pdf".
                fileName.text = item.fileUrl.split("/").lastOrNull()?.split("?")?.firstOrNull()
                // The size arrives asynchronously, and a failed lookup blanks the size text so no
                // stale value from a recycled row remains.
                disposable = item.fileUrl.getUrlFileSize().subscribe({
                    fileSize.text = it.readableFileSize()
                }, {
                    fileSize.text = ""
                })
                download.setOnClickListener {
                    // The chooser opens an ACTION_VIEW intent for the file URI, with a read grant
                    // for whichever app the user picks.
                    val uri = Uri.parse(item.fileUrl)
                    val mimetype = root.context.contentResolver?.getType(uri)
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.setDataAndType(uri, mimetype)
                    // lets the chosen application read the file
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    root.context.startActivity(
                        Intent.createChooser(
                            intent,
                            "Choose application"
                        )
                    )
                }
            }
        }
    }

    /**
     * Cancels an unfinished size lookup so it cannot update this row. Only the latest file bind's
     * subscription is tracked.
     */
    override fun closeDisposable() {
        disposable?.let {
            if (!it.isDisposed)
                disposable?.dispose()
        }
    }
}
