/*
 * Shows a group avatar row whose entries pair a nullable image URL with a flag that picks the
 * doctor or the patient placeholder drawable. Photos go through the project's load extension with
 * a shared circle transformation, and slot visibility goes through setVisible. Each setImages call
 * clears all four slots. It then either fills three photo slots and draws an orange count badge
 * into the fourth, or fills one to three slots and hides the ones left unused. With no entries
 * only the clearing happens.
 */
package com.belrebex.wehealthnew.customView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation

class GroupImageView32 : ConstraintLayout {

    private lateinit var firstImage: ImageView
    private lateinit var secondImage: ImageView
    private lateinit var thirdImage: ImageView
    private lateinit var fourthImage: ImageView

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        val view = inflate(context, R.layout.view_group_image_32, this)
        firstImage = view.findViewById(R.id.firstImage)
        secondImage = view.findViewById(R.id.secondImage)
        thirdImage = view.findViewById(R.id.thirdImage)
        fourthImage = view.findViewById(R.id.fourthImage)
    }

    /**
     * In each pair, true selects doctor_placeholder and false selects patient_placeholder; the
     * String may be null and is passed to load unchanged.
     */
    fun setImages(vararg urls: Pair<String?, Boolean>) {
        firstImage.setImageBitmap(null)
        secondImage.setImageBitmap(null)
        thirdImage.setImageBitmap(null)
        fourthImage.setImageBitmap(null)

        val circleTransformation = CircleTransformation()
        when {
            urls.size > 3 -> {
                // All four slots are shown explicitly, because an earlier call with fewer entries
                // may have hidden the second and third.
                fourthImage.setVisible(true)
                thirdImage.setVisible(true)
                secondImage.setVisible(true)
                firstImage.load(
                    urls[0].first,
                    circleTransformation,
                    if (urls[0].second) R.drawable.doctor_placeholder else R.drawable.patient_placeholder
                )
                secondImage.load(
                    urls[1].first,
                    circleTransformation,
                    if (urls[1].second) R.drawable.doctor_placeholder else R.drawable.patient_placeholder
                )
                thirdImage.load(
                    urls[2].first,
                    circleTransformation,
                    if (urls[2].second) R.drawable.doctor_placeholder else R.drawable.patient_placeholder
                )

                // Count of entries left out of the row: 4 entries give "+1", 500 give "+497", and
                // anything above 999 is shown as "999+".
                val text: String = if (urls.size > 999) {
                    "999+"
                } else {
                    "+${urls.size - 3}"
                }

                // A fixed 500 by 500 pixel canvas is used whatever the view's size, so the 200f
                // text size is relative to this bitmap.
                val bitmap =
                    Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                canvas.drawColor(resources.getColor(R.color.text_orange, null))

                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
                paint.style = Paint.Style.FILL
                paint.color = resources.getColor(android.R.color.white, null)
                paint.textSize = 200f

                val bounds = Rect()
                paint.getTextBounds(text, 0, text.length, bounds)
                // The right edge of the text bounds is used as the width and the bounds height as
                // y; for text 260 wide and 140 tall, the text starts at 250 - 130 = 120 with its
                // baseline at 250 + 70 = 320, centred on the canvas.
                val x = Math.abs(bounds.right)
                val y = Math.abs(bounds.bottom - bounds.top)

                canvas.drawText(
                    text,
                    canvas.width / 2f - x / 2f,
                    canvas.height / 2f + y / 2f,
                    paint
                )
                // The drawn badge goes through the same circle transformation as the photos and is
                // set directly on the fourth slot, not through load.
                val newBitmap = circleTransformation.transform(bitmap)
                fourthImage.setImageBitmap(newBitmap)
            }
            urls.size in 1..3 -> {
                // The badge slot is hidden, and the slots are filled from the third down to the
                // first; the first is loaded in every case here, since this branch needs at least
                // one entry.
                fourthImage.setVisible(false)
                // The third slot is re-shown and loaded when present, since an earlier call may
                // have hidden it.
                if (urls.size > 2) {
                    thirdImage.setVisible(true)
                    thirdImage.load(
                        urls[2].first,
                        circleTransformation,
                        if (urls[2].second) R.drawable.doctor_placeholder else R.drawable.patient_placeholder
                    )
                } else {
                    thirdImage.setVisible(false)
                }
                // Same as the third slot: shown state is restored when a second entry appears
                // after an earlier call hid this slot.
                if (urls.size > 1) {
                    secondImage.setVisible(true)
                    secondImage.load(
                        urls[1].first,
                        circleTransformation,
                        if (urls[1].second) R.drawable.doctor_placeholder else R.drawable.patient_placeholder
                    )
                } else {
                    secondImage.setVisible(false)
                }
                firstImage.load(
                    urls[0].first,
                    circleTransformation,
                    if (urls[0].second) R.drawable.doctor_placeholder else R.drawable.patient_placeholder
                )
            }
        }
    }

}
