/*
 * Shows a full-screen list of document categories, lets the user pick one, and hands the chosen
 * item back to the caller as a result. onViewCreated first wires the views and selection tracker,
 * then requests the categories. The tracker's observer records the picked id in categoryId. save
 * looks that id up in the adapter's current list and posts the item under one of two result keys,
 * depending on filter mode. Pending requests are held in a CompositeDisposable that is cleared in
 * onDestroy.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents.upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.DocumentCategoryAdapter
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogSelectDocumentCategoryBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.DocumentCategoryItem
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.TrackerFactory
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setResult
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject

class DocumentCategoryDialog : BaseFullScreenDialog<DialogSelectDocumentCategoryBinding>() {

    private val args: DocumentCategoryDialogArgs by navArgs()

    private val rest: Rest by inject()

    private val preferences: PreferencesUtils by inject()

    private val adapter = DocumentCategoryAdapter()

    private val disposables = CompositeDisposable()

    /**
     * Set only by the tracker observer when a key becomes selected; a deselection leaves the
     * previous id in place, and while it is null validateSelection blocks saving.
     */
    private var categoryId: Int? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogSelectDocumentCategoryBinding {
        return DialogSelectDocumentCategoryBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        getCategories()
    }

    /**
     * In filter mode only the header and button texts change; the click handlers are the same in
     * both modes.
     */
    override fun setupViews() {
        binding.back.setOnClickListener { close() }

        if (args.isFilter) {
            binding.backText.text = "Documents"
            binding.save.text = "Filter"
        }

        binding.save.setOnClickListener { save() }

        binding.categoryRecycler.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@DocumentCategoryDialog.context)
            adapter = this@DocumentCategoryDialog.adapter

            // The tracker works with String keys from the adapter's key provider, so the observer
            // converts them back to Int ids; for example, key "-1" from the "None" entry gives
            // categoryId -1.
            this@DocumentCategoryDialog.adapter.selectionTracker =
                TrackerFactory.create(this, this@DocumentCategoryDialog.adapter.keyProvider, "category_tracker")
            this@DocumentCategoryDialog.adapter.selectionTracker?.addObserver(object :
                SelectionTracker.SelectionObserver<String>() {
                override fun onItemStateChanged(key: String, selected: Boolean) {
                    if (selected) {
                        categoryId = key.toInt()
                    }
                }
            })
        }
    }

    /**
     * Filter mode asks for the categories of one user, while upload mode asks for the full
     * category list; both results go through the same success and error handlers.
     */
    private fun getCategories() {
        disposables.add(if (args.isFilter) {
            rest.getUserDocumentCategories(
                if (preferences.getUser()?.role == "doctor") {
                    args.patientId
                } else {
                    preferences.getUser()?.id ?: 0L
                }
            )
        } else {
            rest.getDocumentCategories()
        }.subscribe({
            // Only code 200 counts as success; any other code reports the error body through
            // showError, and transport failures reach the second lambda.
            if (it.code() == 200) {
                if (args.isFilter) {
                    adapter.submitList(
                        (it.body()?.toMutableList() ?: mutableListOf()).apply {
                            add(
                                0, DocumentCategoryItem(
                                    null, -1, "None", null
                                )
                            )
                        })
                } else {
                    adapter.submitList(it.body())
                }

                // The category passed in args is preselected through the tracker, so the observer
                // above also sets categoryId without a tap.
                args.selected?.let {
                    adapter.selectionTracker?.select(it.id.toString())
                }
            } else {
                showError(
                    ErrorModel(
                        code = it.code(),
                        body = it.errorBody()?.string(),
                        rote = "getDocumentCategories",
                        message = "Can't load documents categories list."
                    )
                )
            }
        }, {
            showError(
                ErrorModel(
                    it,
                    rote = "getDocumentCategories",
                    message = "Can't load documents categories list."
                )
            )
        }))
    }

    /**
     * find returns the first item whose id equals categoryId, or null if none matches. Filter mode
     * posts it under FILTER, and upload mode posts it under the category key.
     */
    private fun save() {
        if (validateSelection()) {
            if (args.isFilter) {
                setResult(FILTER, adapter.currentList.find {
                    it.id == categoryId
                })
            } else {
                setResult(
                    "com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents.upload.category",
                    adapter.currentList.find {
                        it.id == categoryId
                    })
            }
        }
    }

    /**
     * If there is no selection, it shows a toast and returns false, so save posts nothing.
     */
    private fun validateSelection(): Boolean {
        if (categoryId != null) {
            return true
        }

        Toast.makeText(
            context, R.string.please_select_category, Toast.LENGTH_LONG
        ).show()
        return false
    }

    /**
     * clear() disposes the pending requests so their callbacks never run against a destroyed
     * dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }
}
