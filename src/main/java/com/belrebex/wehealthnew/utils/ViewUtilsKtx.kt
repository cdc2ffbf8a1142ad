/*
 * Provides extensions that shorten common view work. They load images through Picasso with a
 * shared placeholder and an optional transformation, and toggle visibility. They also listen to
 * text changes with a single lambda and fetch a LayoutInflater or drawable from whichever context
 * holder is at hand.
 */
package com.belrebex.wehealthnew.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.EditText
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import java.io.File

/**
 * The placeholder shows both while loading and on failure. A null image string makes Picasso skip
 * the request and show the placeholder.
 */
fun ImageView.load(
    image: String?,
    transform: Transformation? = null,
    placeholder: Int = R.drawable.ic_account
) {
    Picasso.get()
        .load(image)
        .error(placeholder)
        .placeholder(placeholder)
        .also {
            // Calling also lets the transformation be added conditionally without breaking the
            // builder chain.
            if (transform != null)
                it.transform(transform)
        }
        .into(this)
}

fun ImageView.load(
    file: File,
    transform: Transformation? = null,
    placeholder: Int = R.drawable.ic_account
) {
    Picasso.get()
        .load(file)
        .error(placeholder)
        .placeholder(placeholder)
        .also {
            if (transform != null)
                it.transform(transform)
        }
        .into(this)
}

/**
 * Setting false uses GONE, not INVISIBLE, so the view also gives up its layout space. The getter
 * reports false for both GONE and INVISIBLE.
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * Only onTextChanged is forwarded, and counter receives the number of characters just inserted.
 * Each call registers one more watcher.
 */
fun EditText.onTextChanged(onChange: (s: CharSequence, start: Int, before: Int, counter: Int) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            onChange(s, start, before, count)
        }

    })
}

/**
 * AppCompatResources resolves vector drawables on older platform versions. The result is nullable.
 */
fun RecyclerView.ViewHolder.getDrawable(@DrawableRes id: Int) =
    AppCompatResources.getDrawable(this.itemView.context, id)

val ViewGroup.inflater: LayoutInflater
    get() = LayoutInflater.from(this.context)

val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)

val View.inflater: LayoutInflater
    get() = LayoutInflater.from(this.context)
