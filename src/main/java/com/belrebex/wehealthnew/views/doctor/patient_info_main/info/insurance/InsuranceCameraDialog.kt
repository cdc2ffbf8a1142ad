/*
 * The dialog's only view is a container created in code, and the camera fragment is added into it
 * as a child.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.info.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentContainerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.views.patient.payment.insurance.add.InsuranceCameraFragment

/**
 * The card's camera step: InsuranceCameraFragment, with this destination's arguments, shown full screen in a dialog,
 * so AddInsuranceDialog and ChooseImageDialog stay open beneath it.
 */
class InsuranceCameraDialog : DialogFragment() {
    override fun getTheme() = R.style.AppTheme_FullScreenDialog

    /**
     * The container gets R.id.container so the child transaction can find it; no layout file is
     * inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added only on first creation; after recreation the child fragment manager restores the
        // fragment along with its arguments.
        if (savedInstanceState == null) childFragmentManager.beginTransaction()
            .add(R.id.container, InsuranceCameraFragment().apply { arguments = this@InsuranceCameraDialog.arguments }).commit()
    }
}
