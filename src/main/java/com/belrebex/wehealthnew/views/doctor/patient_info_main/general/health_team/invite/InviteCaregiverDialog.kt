/*
 * Shows a full-screen dialog for finding a caregiver by mobile number or email, choosing one from
 * a paged list and inviting them under the id passed in the navigation arguments. A valid entry
 * from the single input field is pushed into a hand-made observable, debounced by 500 ms and sent
 * to the view model's loadPatients. The results come back through onList into the selection
 * adapter, and scrolling asks the view model for more pages. A successful invite, or a result from
 * the new-provider dialog, is reported to the caller through setResult under a fixed key.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.HealthTeamMemberSelectAdapter
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogInviteCaregiverBinding
import com.belrebex.wehealthnew.repository.models.health_team.Member
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.PhoneUtils
import com.belrebex.wehealthnew.utils.Validation
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.showError
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class InviteCaregiverDialog : BaseFullScreenDialog<DialogInviteCaregiverBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogInviteCaregiverBinding.inflate(inflater, container, false)

    /**
     * args.id is passed to inviteMember, to the adapter and to the new-provider navigation.
     * args.membersIds seeds the adapter.
     */
    private val args: InviteCaregiverDialogArgs by navArgs()

    /**
     * Kept so onList can update the page size each time a new list arrives.
     */
    private var paginationListener: PaginationListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    /**
     * Only the flag for the current mode matters, because check() also tests the checkbox state.
     */
    private var isEmailValid = false
    private var isPhoneValid = false

    override fun setupObservers() {
        // Subscribing here is what stores the observer in the debounce object. Until then, check()
        // has no observer and its pushes are skipped.
        disposable = debounce.debounce(500, TimeUnit.MILLISECONDS)
            .subscribe({ checkUser(it.first, it.second) }, { it.printStackTrace() })
        viewModel.observe(viewLifecycleOwner, ::onList, onErrorAction = {
            showError(it)
        })
        // Once the new-provider dialog reports it was set up, this dialog passes on a result under
        // the InviteMemberDialog key after 400 ms. The call goes through view?.postDelayed, so
        // nothing is posted when the view is already gone.
        waitForResult<Boolean>("com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite.InviteNewProviderDialog.inited") {
            view?.postDelayed({
                setResult(
                    "com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite.InviteMemberDialog.inited",
                    true
                )
            }, 400)
        }
    }

    internal val viewModel: InviteHealthTeamMemberViewModel by viewModel()

    /**
     * Attached only in email mode. Each change clears the error, and the text is passed on only
     * when the first value of Validation.isEmailValid is true.
     */
    private val textListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
            Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
            with(binding) {
                enterEdit.disableError()
                if (s != null) {
                    isEmailValid = Validation.isEmailValid(s.toString()).first
                    if (isEmailValid) {
                        check()
                    }
                }
            }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    override fun setupViews() = with(binding) {
        cancel.setOnClickListener {
            findNavController().popBackStack()
        }
        // Checked means email mode and unchecked means mobile mode; the label names the other
        // option. The field is then cleared so text from the old mode is not left behind.
        mobileCheck.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) mobileWithText()
            else {
                mobileCheck.text = "or use mobile number"
                enterEdit.setTopHint("Email")
                enterEdit.edit.hint = "Enter email"
                setEmail()
            }
            enterEdit.setText(null)
        }
        // The dialog starts in mobile mode, which matches the unchecked state that check() needs
        // before it pushes phone numbers.
        mobileWithText()
        val manager = LinearLayoutManager(context)
        memberRecycler.layoutManager = manager
        memberRecycler.setHasFixedSize(true)
        paginationListener = object : PaginationListener(manager) {
            override fun loadMoreItems() {
                viewModel.loadNext()
            }

            override fun isLastPage(): Boolean = viewModel.isLastPage()
            override fun isLoading(): Boolean = viewModel.isLoad()
        }.apply {
            // The page size comes from the view model so the listener's paging threshold matches
            // the view model's pages.
            setPAGE_SIZE(viewModel.getPageCount())
        }
        memberRecycler.addOnScrollListener(paginationListener!!)
        memberRecycler.adapter = adapter
        invte.setOnClickListener {
            // A selected value greater than zero counts as a choice, and that value is passed to
            // inviteMember.
            if (adapter.selected > 0) {
                viewModel.inviteMember(args.id, adapter.selected, null) {
                    setResult(
                        "com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite.InviteMemberDialog.inited",
                        true
                    )
                }
            } else {
                Toast.makeText(it.context, R.string.nothing_selected, Toast.LENGTH_SHORT)
                    .show()
            }
        }
        newCaregiver.setOnClickListener {
            InviteCaregiverDialogDirections.toInviteNewProviderDialog(
                args.id,
                false
            ).also {
                findNavController().navigate(it)
            }
        }
    }

    private fun mobileWithText() = with(binding) {
        mobileCheck.text = "or use email"
        enterEdit.setTopHint("Mobile Number")
        enterEdit.edit.hint = "Enter mobile number"
        setMobile()
    }

    private fun setMobile() = with(binding) {
        // Removes the previous mode's watchers and key listener so that only the new mode's
        // formatting and validation stay active.
        clearListeners()
        PhoneUtils.initFormattingAndValidation(enterEdit) {
            binding.enterEdit.disableError()
            isPhoneValid = it
            if (it) check()
        }
        enterEdit.setShowCCP(true)
    }

    private fun setEmail() = with(binding) {
        clearListeners()
        // Clearing the key listener earlier changes the field's input type, so email mode sets it
        // again here.
        enterEdit.edit.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        enterEdit.addTextChangedListener(textListener)
        enterEdit.setShowCCP(false)
    }

    private fun clearListeners() = with(binding) {
        enterEdit.removeTextChangedListeners()
        enterEdit.edit.keyListener = null
    }

    /**
     * Holds the subscriber given to debounce; check() feeds values to it.
     */
    private var observer: Observer<in Pair<String?, String?>>? = null

    // Keeps the subscriber so that check() can push (phone, email) pairs into the debounced stream
    private val debounce = object : Observable<Pair<String?, String?>>() {
        override fun subscribeActual(observer: Observer<in Pair<String?, String?>>?) {
            if (observer != null) this@InviteCaregiverDialog.observer = observer
        }
    }

    private fun check() {
        with(binding) {
            // isPhoneValid can stay true after switching to email mode, so the checkbox decides
            // which value goes out. A valid phone in mobile mode sends (phone, null), and a valid
            // email in email mode sends (null, email).
            if (isPhoneValid && !mobileCheck.isChecked)
                observer?.onNext(enterEdit.phoneNumber to null)
            if (isEmailValid && mobileCheck.isChecked)
                observer?.onNext(null to enterEdit.text?.toString())
        }
    }

    private var disposable: Disposable? = null


    private fun checkUser(phone: String?, email: String?) {
        // Only one side of the pair is non-null, so (null, "x") becomes loadPatients("x").
        viewModel.loadPatients(phone ?: email)
    }

    private val adapter: HealthTeamMemberSelectAdapter by lazy {
        HealthTeamMemberSelectAdapter(*args.membersIds, args.id)
    }

    private fun onList(list: List<Member>) {
        // The page count is read again after every result, so paging follows the latest search.
        paginationListener?.setPAGE_SIZE(viewModel.getPageCount())
        adapter.submitList(list)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the debounced subscription so no further searches reach the view model after the
        // dialog is destroyed.
        if (disposable != null && disposable?.isDisposed!!.not())
            disposable?.dispose()
    }
}
