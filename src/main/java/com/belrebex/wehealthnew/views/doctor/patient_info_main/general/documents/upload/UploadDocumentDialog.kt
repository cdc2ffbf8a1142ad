/*
 * Shows a full-screen dialog that uploads a new patient document, or edits an existing one when
 * the navigation argument id is positive. The category and the file are chosen in other dialogs
 * reached through navigation. Their results come back through waitForResult keys into the
 * category, file and type fields, which save and updateDocument then read. On HTTP 200 it posts
 * true under UPLOADED to the all-documents destination; other codes and stream errors go to
 * showError. Each request's subscription goes into one CompositeDisposable, which is cleared in
 * onDestroy.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents.upload

import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogUploadDocumentBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.DocumentCategoryItem
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import java.io.File

/**
 * Result key that save and updateDocument post with the value true to allDocumentsFragment after a
 * 200 response.
 */
const val UPLOADED = "com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents.uploaded"

/**
 * Result key under which a chosen DocumentCategoryItem is received in setupObservers.
 */
const val CATEGORY = "com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents.upload.category"

class UploadDocumentDialog : BaseFullScreenDialog<DialogUploadDocumentBinding>() {

    private val args: UploadDocumentDialogArgs by navArgs()
    private val rest: Rest by inject()
    private val preferencesUtils: PreferencesUtils by inject()
    private val disposables = CompositeDisposable()
    /**
     * category, file and type stay null until picked in this dialog; in edit mode a null field
     * means that value is left unchanged on the server.
     */
    private var category: DocumentCategoryItem? = null
    private var file: File? = null
    private var type: String? = null

    /**
     * Resolved once, on first access; a missing user or any role other than patient counts as
     * staff.
     */
    private val isPatient by lazy {
        val user = preferencesUtils.getUser()
        user?.role == "patient"
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): DialogUploadDocumentBinding {
        return DialogUploadDocumentBinding.inflate(layoutInflater, viewGroup, false)
    }

    /**
     * Views are set up before the result listeners are registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupObservers()
    }

    override fun setupObservers() {
        waitForResult<DocumentCategoryItem>(CATEGORY) {
            category = it
            // A null category falls back to the choose-category prompt text.
            binding.categoryName.text = category?.name ?: getString(R.string.choose_category)
        }

        // The pair holds a file path first and a type string second; the type decides later
        // whether the local file is deleted after upload.
        waitForResult<Pair<String, String>>("com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents.uploaded_FileTypeDialog") {
            file = File(it.first)
            type = it.second

            setFileData()
        }
    }

    private fun setFileData() {
        if (file != null) {
            binding.select.text = "Change"
            binding.fileName.text = file?.name
        } else {
            binding.select.text = "Select"
            binding.fileName.text = "Select file"
        }
    }

    override fun setupViews() {
        if (isPatient)
            binding.staffLayout.setVisible(false)

        binding.category.setOnClickListener {
            var initialCategory = category
            // In edit mode with nothing picked yet, the category from the arguments is passed so
            // the picker starts on the document's current category.
            if (initialCategory == null && args.id > 0) {
                initialCategory = DocumentCategoryItem(
                    name = args.categoryName,
                    id = args.categoryId
                )
            }
            val action =
                UploadDocumentDialogDirections.toDocumentCategoryDialog(
                    false,
                    -1L,
                    initialCategory
                )
            findNavController().navigate(action)
        }

        binding.cancel.setOnClickListener {
            close()
        }

        binding.select.setOnClickListener {
            val action =
                UploadDocumentDialogDirections.toFileTypeDialog()
            findNavController().navigate(action)
        }

        binding.save.setOnClickListener {
            // Edit mode flags only what differs: file and category count as new only if picked
            // here, and visibility counts as new when the switch differs from args.hide, e.g. hide
            // true with the switch off gives newVisibility true.
            if (args.id > 0) {
                updateDocument(
                    newFile = file != null,
                    newCategory = category != null,
                    newVisibility = args.hide != binding.staffSwitch.isChecked
                )
            } else {
                // A new upload needs both a category and a file before save runs, because save
                // force-unwraps file and type.
                if (validate()) {
                    save()
                }
            }
        }

        // Tapping the whole row flips the switch, which also triggers the checked listener below.
        binding.staffLayout.setOnClickListener {
            binding.staffSwitch.toggle()
        }

        // Checked means hidden, shown as visible to the clinical team only; the same state is sent
        // as the hidden parameter.
        binding.staffSwitch.setOnCheckedChangeListener { _, isChecked ->
            TransitionManager.beginDelayedTransition(binding.dialogRoot as ViewGroup)

            if (isChecked) {
                binding.staffText.setText(R.string.visible_to_clinical_team_only)
                binding.staffImage.setImageResource(R.drawable.ic_new_doc_2)
            } else {
                binding.staffText.setText(R.string.visible_to_patients_and_clinical_team)
                binding.staffImage.setImageResource(R.drawable.ic_new_doc_staff_only)
            }
        }

        // The checked listener only fires when the value changes, so the text and image are also
        // set here for the case where args.hide is false.
        if (args.id > 0) {
            binding.fileName.text = args.file
            binding.select.text = "Change"
            binding.categoryName.text = args.categoryName
            binding.staffSwitch.isChecked = args.hide
            if (args.hide) {
                binding.staffText.setText(R.string.visible_to_clinical_team_only)
                binding.staffImage.setImageResource(R.drawable.ic_new_doc_2)
            } else {
                binding.staffText.setText(R.string.visible_to_patients_and_clinical_team)
                binding.staffImage.setImageResource(R.drawable.ic_new_doc_staff_only)
            }
        } else {
            binding.fileName.text = "Select file"
        }
    }

    private fun validate(): Boolean {
        // Both checks run before returning, so the category error and the file toast can appear
        // together.
        val isValidType = category != null
        binding.typeError.setVisible(!isValidType)

        val isValidFile = file != null
        if (!isValidFile) {
            Toast.makeText(binding.root.context, "Please select file!", Toast.LENGTH_SHORT)
                .show()
        }

        return isValidType && isValidFile
    }

    private fun save() {
        val loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
        loadingDialog?.show()
        // Staff upload on behalf of args.patientId; a patient sends no user id.
        val userId = if (!isPatient) args.patientId else null

        // The loading dialog is dismissed on both success and error through doOnEvent, before the
        // subscribe callbacks run; an absent category becomes id 0.
        val disposable = rest.addDocument(
            file = file!!,
            type = type!!,
            categoryId = category?.id ?: 0,
            hidden = binding.staffSwitch.isChecked,
            userId = userId
        )
            .doOnEvent { _, _ -> loadingDialog?.dismiss() }
            .subscribe({
                if (it.code() == 200) {
                    Toast.makeText(context, "Document saved!", Toast.LENGTH_SHORT).show()

                    // Non-image files are deleted locally after a successful upload; files whose
                    // type contains image are kept.
                    if (!type!!.contains("image"))
                        file?.delete()

                    setResult<Boolean>(
                        R.id.allDocumentsFragment,
                        UPLOADED,
                        true
                    )
                } else showError(
                    ErrorModel(
                        rote = "addDocument",
                        code = it.code(),
                        message = "Fail on adding document.",
                        body = it.errorBody()?.string()
                    )
                )
            }, {
                showError(
                    ErrorModel(
                        exception = it,
                        rote = "addDocument",
                        message = "Fail on adding document."
                    )
                )
            })

        disposables.add(disposable)
    }

    private fun updateDocument(
        newFile: Boolean,
        newCategory: Boolean,
        newVisibility: Boolean
    ) {
        // Returns before any loading dialog or request when no field changed.
        if (!newFile && !newCategory && !newVisibility) {
            Toast.makeText(binding.root.context, "Nothing changed!", Toast.LENGTH_SHORT)
                .show()
            return
        }

        val loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
        loadingDialog?.show()
        // Unlike save, a patient sends their own stored id here; staff send args.patientId.
        val userId = if (isPatient) preferencesUtils.getUser()?.id else args.patientId

        // A single change calls updateDocument with only that field. Any mix goes to the last
        // branch, which passes null for unchanged fields; e.g. a new file plus a new category
        // sends file, type and categoryId, with hidden as null.
        val single = when {
            newFile && !newCategory && !newVisibility -> rest.updateDocument(
                documentId = args.id,
                userId = userId,
                file = file,
                type = type
            )
            !newFile && newCategory && !newVisibility -> rest.updateDocument(
                documentId = args.id,
                userId = userId,
                categoryId = category?.id
            )
            !newFile && !newCategory && newVisibility -> rest.updateDocument(
                documentId = args.id,
                userId = userId,
                hidden = binding.staffSwitch.isChecked
            )
            else -> rest.updateDocument(
                documentId = args.id,
                userId = userId,
                file = if (newFile) file else null,
                type = if (newFile) type else null,
                categoryId = if (newCategory) category?.id else null,
                hidden = if (newVisibility) binding.staffSwitch.isChecked else null
            )
        }

        val disposable = single
            .doOnEvent { _, _ -> loadingDialog?.dismiss() }
            .subscribe({
                if (it.code() == 200) {
                    Toast.makeText(context, "Document updated!", Toast.LENGTH_SHORT).show()

                    // Because of the short-circuiting &&, type is only unwrapped when a new file
                    // was chosen.
                    if (newFile && !type!!.contains("image"))
                        file?.delete()

                    setResult<Boolean>(
                        R.id.allDocumentsFragment,
                        UPLOADED,
                        true
                    )
                } else {
                    showError(
                        ErrorModel(
                            rote = "updateDocument",
                            code = it.code(),
                            message = "Fail on update document.",
                            body = it.errorBody()?.string()
                        )
                    )
                }
            }, {
                showError(
                    ErrorModel(
                        exception = it,
                        rote = "updateDocument",
                        message = "Fail on update document."
                    )
                )
            })

        disposables.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clearing disposes every request still running, so their callbacks no longer reach this
        // dialog's views; the container stays usable afterwards.
        disposables.clear()
    }
}
