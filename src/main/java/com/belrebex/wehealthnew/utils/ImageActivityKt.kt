/*
 * Intent extra key under which ImageActivity reads the image URL.
 */
package com.belrebex.wehealthnew.utils

const val IMAGE_URL = "com.belrebex.wehealthnew.utils.ImageActivity.url"
