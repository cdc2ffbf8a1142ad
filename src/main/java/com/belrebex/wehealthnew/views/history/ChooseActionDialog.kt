/*
 * Full-screen dialog that offers actions on one call-history entry: call every other participant,
 * pick participants from a list, or cancel. The history entry and the showOnly flag come from the
 * arguments or the saved state, and are written back on save. Both call paths send participant ids
 * to CallViewModel.checkSubscription, whose observer either shows a subscription prompt, starts
 * the call or shows an error. Starting a call first asks for microphone and camera permission, and
 * that request is disposed in onDestroy.
 */
package com.belrebex.wehealthnew.views.history

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogHistoryActionBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.CallResponseTo
import com.belrebex.wehealthnew.repository.models.HistoryModel
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.views.call.CallViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class ChooseActionDialog: BaseFullScreenDialog<DialogHistoryActionBinding>() {
    private val preferences: PreferencesUtils by inject()
    private val rest: Rest by inject()
    private val callViewModel: CallViewModel by viewModel()
    private var history: HistoryModel? = null
    private var showOnly = false

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority over the arguments, so a recreated dialog keeps the entry it
        // had.
        history = savedInstanceState?.getParcelable(HISTORY, HistoryModel::class.java)
            ?: arguments?.getParcelable(HISTORY, HistoryModel::class.java)
        // Falls back to false when neither bundle holds the flag.
        showOnly = savedInstanceState?.getBoolean(SHOW_ONLY) ?: arguments?.getBoolean(SHOW_ONLY)?: false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = DialogHistoryActionBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCallViewModel()
        addListeners()
    }

    /**
     * The three callbacks handle, in order, the subscription prompt, a created call with its
     * participant ids, and an error.
     */
    private fun setupCallViewModel() = callViewModel.observeCall(this, ::onShowSubscription, ::startCall) { showError(it) }

    private fun addListeners() {
        // In showOnly mode the call-everyone button is hidden, but the view path stays available.
        binding.all.setVisible(!showOnly)

        binding.all.setOnClickListener {
            // Drops the current user by id: ids [1, 2, 3] with user 2 give [1, 3]. A null history
            // gives an empty list.
            val interlocutors = history?.interlocutors
                ?.filter { it.id != preferences.user?.id } // remove self
                ?.map { it.id!! }
                ?: listOf()
            callViewModel.checkSubscription(interlocutors, requireContext())
        }

        binding.view.setOnClickListener {
            // Local copies let the mutable fields be smart-cast after the null check.
            val history = history
            val context = context
            if (history != null && context != null) {
                // The lambda receives the participants picked in HistoryDialog.
                HistoryDialog(context, history, showOnly) { interlocutors ->
                    val interlocutorsIds = interlocutors.map { it.id!! }
                    callViewModel.checkSubscription(interlocutorsIds, requireContext())
                }.show()
            }
        }

        binding.cancelButton.setOnClickListener { dismiss() }
    }

    /**
     * isInsurance only chooses which subscription dialog is shown. Both dialogs lead to the plan
     * screen.
     */
    private fun onShowSubscription(isInsurance: Boolean) {
        // Does nothing if the dialog is no longer attached.
        val context = context ?: return

        if (isInsurance) {
            DialogUtils.showSubscribedByInsuranceDialog(context) { Navigation.toPlan(this@ChooseActionDialog.context) }
        } else {
            DialogUtils.showSubscribedDialog(context) { Navigation.toPlan(this@ChooseActionDialog.context) }
        }
    }

    private fun startCall(call: CallResponseTo, inter: List<Long>) {
        // RxPermissions emits true only when both permissions are granted. On a refusal the call
        // is not started.
        val disposable = RxPermissions(this)
            .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA) // Request permission
            .subscribe {
                if (it ) {
                    // The participants come from the server response, while inter carries the ids
                    // that were requested.
                    Navigation.startCallService(
                        context,
                        false,
                        call.room.uniqueName,
                        null,
                        call.room.jwtToken,
                        call.interlocutors.map { interlocutor -> interlocutor.toInterlocutorCall() }.toTypedArray(),
                        inter.toLongArray()
                    )

                }
            }

        disposables.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Ends a pending permission request so its callback cannot run after the dialog is
        // destroyed.
        disposables.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(HISTORY, history)
        outState.putBoolean(SHOW_ONLY, showOnly)
        super.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * Stores the entry and the flag under file-private keys, which onCreate reads back.
         */
        fun getInstance(history: HistoryModel, showOnly: Boolean = false) = ChooseActionDialog().apply {
            arguments = Bundle().apply {
                putParcelable(HISTORY, history)
                putBoolean(SHOW_ONLY, showOnly)
            }
        }
    }
}

private const val HISTORY = "com.belrebex.wehealthnew.views.history.ChooseActionDialog.history"

private const val SHOW_ONLY = "com.belrebex.wehealthnew.views.history.ChooseActionDialog.show_only"
