/*
 * Bundle key for ImageFragment's image URL in arguments and saved state.
 */
package com.belrebex.wehealthnew.utils

const val IMAGE = "com.belrebex.wehealthnew.utils.ImageFragment.url"
