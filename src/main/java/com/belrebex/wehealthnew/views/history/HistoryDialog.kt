/*
 * Bottom-anchored full-width dialog that loads the details of one call and lists its members other
 * than the current user. Choosing a member passes the matching interlocutor from the history item
 * to the call callback and closes the dialog. The details request is held in a composite that is
 * cleared on dismiss, so a late response does not touch a closed dialog. Load failures show an
 * error dialog whose action also dismisses this one.
 */
package com.belrebex.wehealthnew.views.history

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.CallMembersAdapter
import com.belrebex.wehealthnew.databinding.DialogCallHistoyBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.CallDetailsResponse
import com.belrebex.wehealthnew.repository.models.CallMember
import com.belrebex.wehealthnew.repository.models.HistoryModel
import com.belrebex.wehealthnew.repository.models.Interlocutor
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showErrorDialog
import com.belrebex.wehealthnew.utils.getInflater
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import kotlin.collections.emptyList
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * history supplies the call id and the interlocutors matched on tap, showOnly is handed to the
 * member adapter, and call receives the chosen interlocutor as a one-element list.
 */
class HistoryDialog(context: Context, private val history: HistoryModel, private val showOnly: Boolean, private val call: (List<Interlocutor>) -> Unit) : AlertDialog(context, R.style.AppTheme_FullScreenDialog), KoinComponent {

    private lateinit var binding: DialogCallHistoyBinding
    private val preferences: PreferencesUtils by inject()
    private val rest: Rest by inject()

    /**
     * Holds the details request; cleared by the dismiss listener set in onCreate.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clearing both focus flags lets the dialog's views take focus and bring up the soft
        // keyboard, which AlertDialog may otherwise block.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setStatusBarColor(Color.TRANSPARENT)
        // Full screen width, height following content, pinned to the bottom edge by the next line.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)

        binding = DialogCallHistoyBinding.inflate(context.getInflater())
        setContentView(binding.root)

        binding.membersRecycler.setHasFixedSize(true)
        binding.membersRecycler.layoutManager = LinearLayoutManager(this.context)

        setOnDismissListener { disposables.clear() }

        binding.close.setOnClickListener {
            dismiss()
        }
        getCallData()
    }

    private fun getCallData() {
        // A missing history id is sent as call id 0.
        val disposable = rest.getCallDetails(callId = history.id ?: 0)
            .subscribe({ response ->
                if (response.code() == 200) {
                    // A 200 with no body falls back to an empty member list stamped with the
                    // current time, so the list renders empty rather than failing.
                    setData(response.body() ?: CallDetailsResponse(emptyList(), start = Date()))
                } else {
                    // Any non-200 status shows the error body and code; closing the error also
                    // closes this dialog.
                    context.showErrorDialog(
                        ErrorModel(
                            rote = "getCallDetails",
                            code = response.code(),
                            body = response.errorBody()?.string(),
                            message = "Can't load call details."
                        )
                    ) { dismiss() }
                }
            }, {
                // Network or parse errors take the same route, built from the throwable.
                context.showErrorDialog(
                    ErrorModel(it, rote = "getCallDetails", message = "Can't load call details.")
                ) { dismiss() }
            })

        disposables.add(disposable)
    }

    private fun setData(callDetails: CallDetailsResponse) {
        // Members with the current user's id are dropped; if no user is stored the id is null and
        // every member with a non-null id stays. On tap, the member id must match an interlocutor
        // in history: first throws if none matches, and a null interlocutors list throws
        // NullPointerException before dismiss runs.
        binding.membersRecycler.adapter = CallMembersAdapter(
            callDetails.members?.filter { m ->
                m.id != preferences.user?.id
            } ?: emptyList(),
            preferences.user?.id, showOnly,
            { member: CallMember ->
                call(listOf(history.interlocutors?.first { it.id == member.id } ?: throw NullPointerException()))
                dismiss()
            }
        )
        // Size the list to its content height and the parent's width
        binding.membersRecycler.measure(
            View.MeasureSpec.makeMeasureSpec(0, 0),
            View.MeasureSpec.makeMeasureSpec(0, 0)
        )
        println("after = " + binding.membersRecycler.measuredHeight)
        val params = binding.membersRecycler.layoutParams
        // Both measure specs are size 0 in UNSPECIFIED mode, so measuredHeight is the list's full
        // unconstrained content height, fixed here so the dialog wraps all rows.
        params.height = binding.membersRecycler.measuredHeight
        // Takes the parent's width at the moment the response arrives.
        params.width = (binding.membersRecycler.parent as View).width
        binding.membersRecycler.layoutParams = params

    }
}
