/*
 * Shows a full-screen dialog for searching members, paging through them, selecting some and
 * inviting them for args.id, or for moving on to a dialog that invites a new provider. setupViews
 * wires the controls before setupObservers registers the view-model callbacks. Search text passes
 * through a debounced watcher into viewModel.loadMembers. The view model then delivers lists to
 * onList, which refreshes the pagination page size and hands the list to the adapter. A direct
 * invite and a completed new-provider invite both end by setting the same result key for the
 * caller.
 */
package com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.HealthTeamMemberSelectAdapter
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogInviteProviderBinding
import com.belrebex.wehealthnew.repository.models.health_team.Member
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.RxTextWatcher
import com.belrebex.wehealthnew.utils.schedulersObservable
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.showError
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class InviteMemberDialog : BaseFullScreenDialog<DialogInviteProviderBinding>() {
    private val viewModel: InviteHealthTeamMemberViewModel by viewModel()
    private var paginationListener: PaginationListener? = null
    private val args: InviteMemberDialogArgs by navArgs()
    /**
     * The adapter is lazy, so navArgs is first read inside initRV. The adapter receives the
     * existing member ids with args.id appended: for example, membersIds [4, 9] with id 12 gives
     * [4, 9, 12].
     */
    private val adapter: HealthTeamMemberSelectAdapter by lazy {
        HealthTeamMemberSelectAdapter(args.membersIds + args.id)
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogInviteProviderBinding {
        return DialogInviteProviderBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    override fun setupViews() {
        binding.apply {
            initRV()
            initSearch()
            cancel.setOnClickListener {
                findNavController().popBackStack()
            }
            invte.setOnClickListener {
                // The invite is sent only when adapter.selected is above zero. Otherwise a short
                // toast is shown and no request is made.
                if (adapter.selected > 0) {
                    // The success callback publishes true under this dialog's result key so the
                    // screen waiting on it can react.
                    viewModel.inviteMember(args.id, adapter.selected, null) {
                        setResult(
                            "com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite.InviteMemberDialog.inited",
                            true
                        )
                    }
                } else {
                    Toast.makeText(
                        it.context, R.string.nothing_selected, Toast.LENGTH_SHORT
                    ).show()
                }
            }
            newProvider.setOnClickListener {
                // Passes the same id to the new-provider dialog, with doctor set to true.
                val action = InviteMemberDialogDirections.toInviteNewProviderDialog(id = args.id, true)
                findNavController().navigate(action)
            }
        }
    }

    override fun setupObservers() {
        viewModel.observe(viewLifecycleOwner, ::onList, ::showError)
        // When the new-provider dialog reports completion, this dialog forwards its own result 400
        // ms later. If view is null when the callback runs, nothing is posted.
        waitForResult<Boolean>("com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite.InviteNewProviderDialog.inited") { _ ->
            view?.postDelayed({
                setResult(
                    "com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite.InviteMemberDialog.inited",
                    true
                )
            }, 400)
        }
    }

    private fun initRV() = with(binding) {
        val layoutManager = LinearLayoutManager(context)
        memberRecycler.layoutManager = layoutManager
        memberRecycler.setHasFixedSize(true)

        // Paging state lives in the view model: the listener asks it for the next page and whether
        // it is loading or on the last page.
        paginationListener = object : PaginationListener(layoutManager) {
            override fun loadMoreItems() = viewModel.loadNext()
            override fun isLastPage(): Boolean = viewModel.isLastPage()
            override fun isLoading(): Boolean = viewModel.isLoad()
        }
        // The !! cannot fail here because the listener was assigned just above.
        paginationListener!!.setPAGE_SIZE(viewModel.getPageCount())

        memberRecycler.addOnScrollListener(paginationListener!!)
        memberRecycler.adapter = adapter
    }

    private fun initSearch() = with(binding) {
        // Text changes are debounced by 500 ms. Only queries longer than two characters reach
        // loadMembers, so "ab" is ignored and "abc" starts a load.
        RxTextWatcher(search, 3).debounce(500, TimeUnit.MILLISECONDS).compose(schedulersObservable())
            .subscribe { query ->
                if (query.length > 2) viewModel.loadMembers(query)
            }
        // The soft keyboard is requested only if the search field actually took focus.
        if (search.requestFocus()) {
            (search.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as? InputMethodManager)?.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun onList(list: List<Member>) {
        // The page size is read again for every emitted list, so the scroll listener follows the
        // view model's current value.
        paginationListener?.setPAGE_SIZE(viewModel.getPageCount())
        adapter.submitList(list)
    }
}
