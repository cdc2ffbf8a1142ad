/*
 * Offers two ways to reach support. One button opens a chooser of email apps with a prefilled
 * mailto address. The other asks for the phone-call permission and, once granted, opens a chooser
 * to dial a fixed number.
 */
package com.belrebex.wehealthnew.views

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.belrebex.wehealthnew.databinding.ActivitySupportBinding
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.inflater
import com.tbruyelle.rxpermissions2.RxPermissions

class SupportActivity : BaseActivity() {
    private lateinit var binding: ActivitySupportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySupportBinding.inflate(inflater, null, false)
        setContentView(binding.root)

        binding.sendMessageButton.setOnClickListener {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email
            // addresses rather than any share target.
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:${"support@helpdesk.example"}")
            }
            startActivity(
                Intent.createChooser(
                    emailIntent,
                    "Choose application to send email"
                )
            )
        }

        binding.callButton.setOnClickListener {

            // ACTION_CALL dials without a confirmation step, so CALL_PHONE is requested at runtime
            // first. The callback gets true only when the permission is granted; on false the
            // click does nothing.
            RxPermissions(this@SupportActivity)
                .request(Manifest.permission.CALL_PHONE).subscribe {
                    if (it) {
                        startActivity(
                            Intent.createChooser(
                                Intent(Intent.ACTION_CALL, Uri.parse("tel:555-010-0199")),
                                "Choose application to call"
                            ),

                            )
                    }

                }


        }

        binding.back.setOnClickListener { onBackPressed() }
    }
}
