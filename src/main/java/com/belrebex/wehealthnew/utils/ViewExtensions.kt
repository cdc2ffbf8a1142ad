/*
 * Java-callable function forms of the visible and inflater properties, plus a shared bullet
 * character for labels.
 */
package com.belrebex.wehealthnew.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View

/**
 * Separator between two parts of a one-line label, e.g. a role and a practice.
 */
const val bigDot = "\u2022"

/**
 * Function forms of the visible property: false uses GONE.
 */
fun View.setVisible(visible: Boolean) {
    // Delegates to the visible property, so the choice between VISIBLE and GONE lives in one
    // place.
    this.visible = visible
}

fun View.getVisible() = visible

// The extensions above compile to the same static signatures, hence the own JVM names.
@JvmName("setVisibleOf")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

@JvmName("getVisibleOf")
fun getVisible(view: View) = view.visible

/**
 * Function forms of the inflater properties.
 */
fun Context.getInflater(): LayoutInflater = inflater

fun View.getInflater(): LayoutInflater = inflater

/**
 * Needs its own JVM name: Context.getInflater compiles to the same static getInflater(Context)
 * signature.
 */
@JvmName("getInflaterOf")
fun getInflater(context: Context): LayoutInflater = context.inflater
