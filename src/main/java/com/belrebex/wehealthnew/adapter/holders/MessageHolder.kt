/*
 * Renders one chat message from another participant as a list row: optional text, a send time, and
 * either an inline image or a downloadable file card, chosen from the message's file URL. bind
 * stores the message so that getKey can report its id to the selection base class. For non-image
 * files, bind starts a size lookup and keeps its subscription in disposable until closeDisposable
 * releases it. getKey only returns a real id after bind has run.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemMessageBinding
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

class MessageHolder(
    binding: ItemMessageBinding
) : BaseSelectionViewHolder(binding), DisposableObject {

    /**
     * Formats in 12-hour form with an AM/PM marker, so 14:05 shows as "02:05 PM".
     */
    private val todayFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)
    /**
     * Converts a 12dp corner radius to pixels using the screen density, giving 24px at density
     * 2.0. Because it is lazy, it is built only when the first image message binds.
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
        // Before any bind, message is null and this returns the text "null".
        return message?.id.toString()
    }

    fun bind(
        item: Message,
        onImageClick: (String?) -> Unit
    ) {
        with(binding as ItemMessageBinding) {
            this@MessageHolder.message = item

            if (item.body.isNullOrEmpty()) {
                message.setVisible(false)
            } else {
                message.setVisible(true)
                message.text = item.body
            }
            time.text = todayFormatter.format(item.createdAt)
            // Patient messages get their own bubble background, and any other or missing role uses
            // the default one.
            val isPatient = item.creator?.role == "patient"
            val background = if (isPatient) R.drawable.chat_message_patient_background
            else R.drawable.chat_message_background
            root.setBackgroundResource(background)
            if (item.fileUrl.isNullOrEmpty()) {
                image.setVisible(false)
                fileLayout.setVisible(false)
            } else if (item.fileUrl.isImageUrl()) {
                image.setVisible(true)
                fileLayout.setVisible(false)
                Picasso.get().load(item.fileUrl)
                    .transform(roundedTransformation)
                    .fit().centerCrop().into(image)
                // An image with no caption sits on a plain white background, replacing the
                // role-based bubble set above.
                root.setBackgroundResource(
                    if (item.body.isNullOrEmpty()) R.drawable.button_white else R.drawable.chat_message_background
                )
                image.setOnClickListener {
                    onImageClick(item.fileUrl)
                }
            } else {
                image.setVisible(false)
                fileLayout.setVisible(true)
                // Keeps the last path segment without its query, so "files/report.pdf?x=1" shows
                // "report.pdf".
                fileName.text = item.fileUrl.split("/").lastOrNull()?.split("?")?.firstOrNull()
                // The size fills in asynchronously, and on error the size text is cleared rather
                // than left over from an earlier row.
                disposable = item.fileUrl.getUrlFileSize().subscribe({
                    fileSize.text = it.readableFileSize()
                }, {
                    fileSize.text = ""
                })
                download.setOnClickListener {
                    val uri = Uri.parse(item.fileUrl)
                    val mimetype = root.context.contentResolver?.getType(uri)
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.setDataAndType(uri, mimetype)
                    // lets the chosen application read the file
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    root.context.startActivity(Intent.createChooser(intent,
                        "Choose application"
                        ))
                }
            }
        }
    }

    /**
     * Disposing stops a pending size lookup from writing into this row. Only the subscription from
     * the most recent file bind is held here.
     */
    override fun closeDisposable() {
        disposable?.let {
            if (!it.isDisposed)
                disposable?.dispose()
        }
    }
}
