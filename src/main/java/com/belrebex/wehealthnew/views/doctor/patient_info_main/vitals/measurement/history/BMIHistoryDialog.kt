/*
 * Full-screen dialog of a patient's BMI history. Giving the patient id to the injected view model
 * starts loading at once. The dialog then observes the vitals list, filling the header from its
 * first entry and the adapter with every entry. Scrolling pages through a PaginationListener wired
 * to the view model's loadNext, isLastPage and isLoad, and load failures go to showError.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.measurement.history

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.VitalsAdapter
import com.belrebex.wehealthnew.databinding.DialogBmiHistoryBinding
import com.belrebex.wehealthnew.repository.models.Vital
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.errors.showError
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BMIHistoryDialog(private val patientId: Long, context: Context) :
    AlertDialog(context, R.style.AppTheme_FullScreenDialog), KoinComponent {

    private val viewModel: BMIHistoryViewModel by inject()
    private lateinit var binding: DialogBmiHistoryBinding
    private lateinit var paginationListener: PaginationListener
    private val adapter = VitalsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing these flags lets the dialog window take focus and bring up the soft keyboard.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.statusBarColor = Color.TRANSPARENT
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogBmiHistoryBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // Assigning the id starts the first page load. The observer registered below still gets a
        // result posted before it attached, because LiveData hands its latest value to a newly
        // active observer.
        viewModel.patientId = patientId
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding.back.setOnClickListener {
            dismiss()
        }
        setupRecycler()
        // The dialog itself is the lifecycle owner, so list updates and error callbacks stop once
        // it is destroyed.
        viewModel.observeVitals(this, this::setupData) { showError(it) }
    }

    private fun setupRecycler() {
        binding.historyRecycler.setHasFixedSize(true)
        val manager = LinearLayoutManager(context)
        binding.historyRecycler.layoutManager = manager
        paginationListener = object : PaginationListener(manager) {
            override fun loadMoreItems() {
                viewModel.loadNext()
            }

            override fun isLastPage(): Boolean = viewModel.isLastPage()

            override fun isLoading(): Boolean = viewModel.isLoad()
        }
        // Matches the page size of 25 that the view model gives its PaginationModel.
        paginationListener.PAGE_SIZE = 25
        binding.historyRecycler.addOnScrollListener(paginationListener)
        binding.historyRecycler.adapter = adapter
    }

    private fun setupData(list: List<Vital>) {
        // The header shows only the first vital. toInt() truncates, so heightFt 5.0 and height
        // 11.0 read as "5 ft 11 in".
        val vital = list.first()
        binding.bmi.text = vital.bmi?.toString()
        binding.weight.text = "${vital.weight?.toInt()} lb"
        binding.height.text = "${vital.heightFt?.toInt()} ft ${vital.height?.toInt()} in"
        adapter.submitList(list)
    }
}
