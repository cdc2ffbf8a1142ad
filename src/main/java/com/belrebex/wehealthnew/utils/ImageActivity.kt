/*
 * Hosts ImageFragment for the URL passed under IMAGE_URL, or "" when that extra is missing.
 */
package com.belrebex.wehealthnew.utils

import android.os.Bundle
import com.belrebex.wehealthnew.R

class ImageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image)
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
            .add(R.id.imageMain, ImageFragment.newInstance(intent.getStringExtra(IMAGE_URL) ?: ""))
                .commitAllowingStateLoss()
        }
    }
}
