/*
 * Shows up to three circular avatars loaded with Picasso from URL strings, plus a fourth slot
 * holding a generated orange badge that counts the remaining entries. Every constructor inflates
 * the layout through init, which binds the four lateinit image fields that setImages needs. Each
 * setImages call first cancels pending loads and clears every slot, then picks a branch by the
 * number of URLs. With no URLs only the clearing happens, and the fourth slot keeps its previous
 * visibility.
 */
package com.belrebex.wehealthnew.customView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import com.squareup.picasso.Picasso

class GroupImageView : ConstraintLayout {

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
        val view = inflate(context, R.layout.view_group_image, this)
        firstImage = view.findViewById(R.id.firstImage)
        secondImage = view.findViewById(R.id.secondImage)
        thirdImage = view.findViewById(R.id.thirdImage)
        fourthImage = view.findViewById(R.id.fourthImage)
    }

    fun setImages(vararg urls: String) {
        // Pending requests for the three photo slots are cancelled so a load started by an earlier
        // call cannot finish later and show a stale image; the fourth slot is never a Picasso
        // target, so it is only cleared.
        listOf(firstImage, secondImage, thirdImage).forEach { Picasso.get().cancelRequest(it) }
        firstImage.setImageBitmap(null)
        secondImage.setImageBitmap(null)
        thirdImage.setImageBitmap(null)
        fourthImage.setImageBitmap(null)

        // One transformation instance serves all three loads and the badge bitmap, so the badge
        // gets the same circular shape as the photos.
        val circleTransformation = CircleTransformation()
        when {
            urls.size > 3 -> {
                fourthImage.visibility = View.VISIBLE
                Picasso
                    .get()
                    .load(urls[0])
                    .transform(circleTransformation)
                    .error(R.drawable.ic_account)
                    .placeholder(R.drawable.ic_account)
                    .into(firstImage)
                Picasso
                    .get()
                    .load(urls[1])
                    .transform(circleTransformation)
                    .error(R.drawable.ic_account)
                    .placeholder(R.drawable.ic_account)
                    .into(secondImage)
                Picasso
                    .get()
                    .load(urls[2])
                    .transform(circleTransformation)
                    .error(R.drawable.ic_account)
                    .placeholder(R.drawable.ic_account)
                    .into(thirdImage)

                // Number of entries not shown: 5 URLs give "+2", 999 give "+996", and 1000 or more
                // give "999+".
                val text: String = if (urls.size > 999) {
                    "999+"
                } else {
                    "+${urls.size - 3}"
                }

                // The badge is drawn on a fixed 500 by 500 pixel bitmap whatever the view's size,
                // and the 200f text size is relative to this bitmap.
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
                // The right edge of the text bounds is used as the text width and y as its height:
                // for a string 300 wide and 140 tall, drawing starts at x = 250 - 150 = 100 with
                // the baseline at 250 + 70 = 320, which centres it.
                val x = Math.abs(bounds.right)
                val y = Math.abs(bounds.bottom - bounds.top)

                canvas.drawText(
                    text,
                    canvas.width / 2f - x / 2f,
                    canvas.height / 2f + y / 2f,
                    paint
                )
                // The badge is set directly as a bitmap rather than through Picasso, which is why
                // the cancel loop above leaves this slot out.
                val newBitmap = circleTransformation.transform(bitmap)
                fourthImage.setImageBitmap(newBitmap)
            }
            // For one to three entries the badge slot is removed from layout, and urls[1] and
            // urls[2] are read only behind size checks; slots without a URL stay cleared from the
            // reset above.
            urls.size in 1..3 -> {
                fourthImage.visibility = View.GONE
                Picasso
                    .get()
                    .load(urls[0])
                    .transform(circleTransformation)
                    .error(R.drawable.ic_account)
                    .placeholder(R.drawable.ic_account)
                    .into(firstImage)
                if (urls.size > 1) {
                    Picasso
                        .get()
                        .load(urls[1])
                        .transform(circleTransformation)
                        .error(R.drawable.ic_account)
                        .placeholder(R.drawable.ic_account)
                        .into(secondImage)
                }
                if (urls.size > 2) {
                    Picasso
                        .get()
                        .load(urls[2])
                        .transform(circleTransformation)
                        .error(R.drawable.ic_account)
                        .placeholder(R.drawable.ic_account)
                        .into(thirdImage)
                }
            }
        }
    }

}
