/*
 * Binds a group-chat bubble with the creator's name, circular avatar and role label, optional
 * text, send time, and an optional attachment. The attachment is shown either as a rounded image
 * preview or as a file row with name, size and a download button. bind picks the bubble background
 * in steps, and the attachment branch can override the role-based choice. The file-size lookup is
 * asynchronous; its subscription is kept in disposable so closeDisposable can cancel it when the
 * holder is released.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.ItemMessageGroupBinding
import com.belrebex.wehealthnew.repository.models.chat.Message
import com.belrebex.wehealthnew.utils.BaseSelectionViewHolder
import com.belrebex.wehealthnew.utils.DisposableObject
import com.belrebex.wehealthnew.utils.getUrlFileSize
import com.belrebex.wehealthnew.utils.isImageUrl
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.readableFileSize
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import com.belrebex.wehealthnew.utils.transformations.RoundedTransformation
import com.squareup.picasso.Picasso
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Locale

class MessageGroupHolder(binding: ItemMessageGroupBinding) :
    BaseSelectionViewHolder(binding),
    DisposableObject {

    private var disposable: Disposable? = null
    private val transform = CircleTransformation()
    private val todayFormatter = SimpleDateFormat("hh:mm aaa", Locale.US)
    /**
     * Sets a corner radius of 12dp, converted to pixels for the current screen, e.g. 24px at
     * density 2.0; it is computed on first use from the view's display metrics.
     */
    private val roundedTransformation: RoundedTransformation by lazy {
        RoundedTransformation(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                binding.root.context.resources.displayMetrics
            ),
            0f
        )
    }
    private var message: Message? = null

    override fun getKey() = message?.id.toString()

    fun bind(item: Message, onImageClick: (url: String) -> Unit) = with(binding as ItemMessageGroupBinding) {
        // Inside with(binding), message refers to the text view, so the holder's field is reached
        // through this@MessageGroupHolder.
        this@MessageGroupHolder.message = item

        name.text = item.creator?.name

        // A null or empty body hides the text view.
        if (item.body.orEmpty().isNotEmpty()) {
            message.setVisible(true)
            message.text = item.body
        } else {
            message.setVisible(false)
        }
        time.text = todayFormatter.format(item.createdAt)
        userImage.load(
            item.creator?.avatar,
            transform,
            placeholder = if (item.creator?.role == "patient") R.drawable.patient_placeholder else R.drawable.doctor_placeholder
        )
        if (item.creator?.role == "patient") {
            speciality.text = "Patient"
            speciality.setTextColor(root.context.getColor(R.color.patient_chat_color))
            messageLayout.setBackgroundResource(R.drawable.chat_message_patient_background)
        } else {
            speciality.text = item.creator?.speciality ?: "Doctor"
            speciality.setTextColor(root.context.getColor(R.color.colorAccent))
            messageLayout.setBackgroundResource(R.drawable.chat_message_background)
        }
        if (!item.fileUrl.isNullOrEmpty()) {
            if (item.fileUrl.isImageUrl()) {
                image.setVisible(true)
                fileLayout.setVisible(false)
                Picasso.get().load(item.fileUrl).transform(roundedTransformation).fit().centerCrop().into(image)
                // Replaces the role-based background: an image with text keeps the standard
                // bubble, and an image alone sits on a white background.
                messageLayout.setBackgroundResource(if (item.body.orEmpty().isNotEmpty()) R.drawable.chat_message_background else R.drawable.button_white)
                image.setOnClickListener { onImageClick.invoke(item.fileUrl) }
            } else {
                image.setVisible(false)
                fileLayout.setVisible(true)
                // Takes the last path segment and drops any query, so "docs/report.pdf?v=2" shows
                // "report.pdf".
                fileName.text = item.fileUrl.split("/").lastOrNull()?.split("?")?.firstOrNull()
                // A failed size lookup leaves the size text empty.
                disposable = item.fileUrl.getUrlFileSize().subscribe(
                    { fileSize.text = it.readableFileSize() },
                    { fileSize.text = "" }
                )
                download.setOnClickListener {
                    val uri = Uri.parse(item.fileUrl)
                    val cR = binding.root.context.contentResolver
                    // The MIME type may be null, and then the intent carries only the URI.
                    val mime = cR?.getType(uri)
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.setDataAndType(uri, mime)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // Shows a chooser so the user picks which app opens the file.
                    binding.root.context.startActivity(
                        Intent.createChooser(
                            intent,
                            "Choose application"
                        )
                    )
                }
            }
        } else {
            // With no attachment, both the image preview and the file row are hidden.
            image.setVisible(false)
            fileLayout.setVisible(false)
        }
    }

    override fun closeDisposable() {
        disposable?.takeIf { !it.isDisposed }?.dispose()
    }
}
