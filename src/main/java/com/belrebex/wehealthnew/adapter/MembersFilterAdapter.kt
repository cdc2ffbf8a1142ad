/*
 * Shows members as filter rows, followed by one extra row that acts as an add button. The item
 * count is the list size plus one, and binding treats the position equal to the list size as that
 * extra row. The add row draws a tinted add icon and reports -1 to onClick. The other rows show
 * the member's first and last name and report the member's id, or 0 when the id is null.
 */
package com.belrebex.wehealthnew.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.holders.ReminderForFilterItem
import com.belrebex.wehealthnew.databinding.ItemReminderFilterBinding
import com.belrebex.wehealthnew.utils.getInflater
import unnamed.Members

class MembersFilterAdapter(
    private val onClick: (Long) -> Unit
) :
    ListAdapter<Members, ReminderForFilterItem>(diffCallBack) {

    companion object {
        /**
         * areItemsTheSame compares whole Members objects with equals, while areContentsTheSame
         * compares only their ids.
         */
        private val diffCallBack = object : DiffUtil.ItemCallback<Members>() {
            override fun areItemsTheSame(oldItem: Members, newItem: Members): Boolean {
                return oldItem == newItem

            }

            override fun areContentsTheSame(oldItem: Members, newItem: Members): Boolean {
                return oldItem.id == newItem.id
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderForFilterItem {
        return ReminderForFilterItem(
            ItemReminderFilterBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ReminderForFilterItem, position: Int) {
        // The extra last row is the "add" button
        if (position == currentList.size) {
            (holder.binding as ItemReminderFilterBinding).apply {

                // Cleared because this holder may be reused from a member row that still shows a
                // name.
                name.text = ""
                val res = root.context.resources
                val bitmapImage =
                    getBitmapFromVectorDrawable(root.context, R.drawable.ic_add)
                val colorTopicsUnSelect = res.getColor(R.color.colorAccent)
                val bitmap = bitmapImage.tintImage(colorTopicsUnSelect)
                bitmapImage.recycle()
                imageView35.setImageBitmap(bitmap)
                // Replaces any click listener left over from a member row; -1 tells onClick that
                // the add row was tapped.
                root.setOnClickListener {
                    onClick(-1)
                }

            }
        } else {
            val item = getItem(holder.bindingAdapterPosition)
            holder.bind(
                "${item.first_name} ${item.last_name}"
            ) {
                System.out.println(
                    item.id ?: 0
                )
                // A member with a null id is reported as 0.
                onClick(item.id ?: 0)

            }
        }
    }

    override fun getItemCount(): Int {
        // One more than the submitted list, to make room for the trailing add row.
        return super.getItemCount() + 1
    }

    /**
     * Draws this bitmap through an SRC_IN color filter into a new bitmap of the same size. Every
     * non-transparent pixel takes the given color and keeps its alpha, and the source bitmap is
     * left unchanged.
     */
    private fun Bitmap.tintImage(color: Int): Bitmap {
        val paint = Paint()
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        val bitmapResult = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmapResult)
        canvas.drawBitmap(this, 0f, 0f, paint)
        return bitmapResult
    }

    /**
     * Renders the drawable at its intrinsic size into a new ARGB_8888 bitmap. Both the context and
     * the drawable must be non-null, or the !! throws a NullPointerException.
     */
    private fun getBitmapFromVectorDrawable(context: Context?, drawableId: Int): Bitmap {
        val drawable: Drawable = ContextCompat.getDrawable(context!!, drawableId)!!
        val bitmap =
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }


}
