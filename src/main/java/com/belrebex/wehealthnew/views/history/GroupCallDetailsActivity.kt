/*
 * Shows the participants of a past group call, loaded by its id, and lets the user start a new
 * call with one of them. onCreate reads the id from saved state or the launching intent. It passes
 * onShowSubscription, startCall and an error handler to the call view model's observeCall, then
 * requests the call details. Tapping a member asks for microphone and camera permission, then
 * passes that member's id to checkSubscription. The network request is held in one
 * CompositeDisposable that onDestroy clears.
 */
package com.belrebex.wehealthnew.views.history

import android.Manifest
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.adapter.CallMembersAdapter
import com.belrebex.wehealthnew.databinding.ActivityGroupCallDetailsBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.CallDetailsResponse
import com.belrebex.wehealthnew.repository.models.CallResponseTo
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.inflater
import com.belrebex.wehealthnew.views.call.CallViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Serves as both the intent extra key and the saved-state key, so the same id is found after
 * recreation.
 */
const val ARG_CALL_ID = "com.belrebex.wehealthnew.views.history.GroupCallDetailsActivity.callId"

class GroupCallDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityGroupCallDetailsBinding
    /**
     * Stays 0 when neither saved state nor the intent supplies an id.
     */
    private var callId: Int = 0
    private val disposables = CompositeDisposable()
    /**
     * Locale.US keeps English month names and AM/PM markers whatever the device locale, giving for
     * example "Mar 05, 02:30 PM".
     */
    private val formatter = SimpleDateFormat("MMM dd, hh:mm aaa", Locale.US)
    private val preferences: PreferencesUtils by inject()
    private val rest: Rest by inject()
    private val callViewModel: CallViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupCallDetailsBinding.inflate(this.inflater)
        setContentView(binding.root)

        binding.back.setOnClickListener { onBackPressed() }

        // Saved state is checked first, so a recreated activity keeps the id written by
        // onSaveInstanceState instead of rereading the intent.
        callId = savedInstanceState?.getInt(ARG_CALL_ID) ?: intent.getIntExtra(ARG_CALL_ID, 0)
        binding.membersRecycler.setHasFixedSize(true)
        binding.membersRecycler.layoutManager = LinearLayoutManager(this)

        // Callbacks are handed to the view model before the details load begins.
        setupCallViewModel()
        getCallData()
    }

    private fun setupCallViewModel() {
        callViewModel.observeCall(this, this::onShowSubscription, this::startCall, { showError(it) })
    }

    private fun getCallData() {
        disposables.add(rest.getCallDetails(callId)
            .subscribe({ response ->
                if (response.code() == 200) {
                    // A 200 response with no body falls back to an empty member list and the
                    // current time as the start.
                    setData(response.body() ?: CallDetailsResponse(listOf(), Date()))
                } else {
                    // Non-200 responses report the status code and the error body text, and the
                    // dialog callback finishes the activity, since there is no data to show.
                    showError(ErrorModel(null, "getCallDetails", response.code(), response.errorBody()?.string(), "Can't load call details.")) {
                        finish()
                    }
                }
            }, {
                // Transport failures pass the throwable with no status code or body, and the
                // activity also finishes.
                showError(ErrorModel(it, "getCallDetails", null, null, "Can't load call details.")) {
                    finish()
                }
            })
        )
    }

    private fun setData(callDetails: CallDetailsResponse) {
        binding.titleView.text = "Group Call | ${formatter.format(callDetails.start)}"
        binding.countText.text = "${callDetails.members?.size} Participants"
        binding.membersRecycler.adapter =
            CallMembersAdapter(callDetails.members ?: listOf(), preferences.getUser()?.id, showOnly = false) { member ->
                RxPermissions(this).request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                    .subscribe { granted ->
                        if (granted) {
                            // A member without an id is sent as 0.
                            val ids = listOf(member.id ?: 0L)
                            callViewModel.checkSubscription(
                                ids,
                                this)
                        }
                    }
            }
    }

    /**
     * The flag only picks which subscription dialog appears, and both dialogs lead to the plan
     * screen.
     */
    internal fun onShowSubscription(isInsurance: Boolean) {
        if (isInsurance) {
            DialogUtils.showSubscribedByInsuranceDialog(this) {
                Navigation.toPlan(this)
            }
        } else {
            DialogUtils.showSubscribedDialog(this) {
                Navigation.toPlan(this)
            }
        }
    }

    /**
     * Permissions are requested again before launching the call service with the room name, the
     * token, the interlocutors converted to call form and the given ids as a long array.
     */
    internal fun startCall(call: CallResponseTo, inter: List<Long>) {
        RxPermissions(this).request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (granted) {
                    Navigation.startCallService(
                        this,
                        false,
                        call.room.uniqueName,
                        null,
                        call.room.jwtToken,
                        call.interlocutors
                            .map { it.toInterlocutorCall() }
                            .toTypedArray(),
                        inter.toLongArray()
                    )
                }
            }
    }

    override fun onDestroy() {
        // Clearing disposes the pending details request, so its callbacks do not run against a
        // destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps the id across recreation, and onCreate reads it back from here.
        outState.putInt(ARG_CALL_ID, callId)
        super.onSaveInstanceState(outState)
    }
}
