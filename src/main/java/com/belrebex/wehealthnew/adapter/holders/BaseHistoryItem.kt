/*
 * Open holder that looks up the role, name, type icon, date and type text views by id, so any
 * layout that has those ids can reuse it.
 */
package com.belrebex.wehealthnew.adapter.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R

open class BaseHistoryItem(view: View) : RecyclerView.ViewHolder(view) {
    val main = view
    /**
     * findViewById returns null when the layout lacks an id, which leaves that field null.
     */
    val role = view.findViewById<TextView>(R.id.role)
    val name = view.findViewById<TextView>(R.id.name)
    val type = view.findViewById<ImageView>(R.id.type)
    val date = view.findViewById<TextView>(R.id.date)
    val typeText = view.findViewById<TextView>(R.id.type_text)
}
