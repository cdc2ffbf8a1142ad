/*
 * Shows a paged call history list, restricted to missed calls when the flag in arguments or saved
 * state is set. Each resume and each pull-to-refresh reload page 1 and replace the adapter.
 * Scrolling near the end fetches the next page and appends it, and checkPages updates page and
 * isLastPage from each response's pagination. Tapping an interlocutor leads through a confirm
 * dialog and a permission request to the call view model. The view model's outcome either shows a
 * subscription dialog or starts the call service. Every request goes into disposables, which
 * onDestroyView disposes.
 */
package com.belrebex.wehealthnew.views.history

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.adapter.HistoryAdapter
import com.belrebex.wehealthnew.databinding.FragmentAllHistoryBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.CallResponseTo
import com.belrebex.wehealthnew.repository.models.HistoryResponse
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.call.CallViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Holds the same string as the private ARG_IS_MISSED below, so a MissedFragment built with this
 * key is read correctly by onCreate here.
 */
const val ARG_MISSED = "com.belrebex.wehealthapp.views.history.HistoryFragment.isMissed"

/**
 * Open so MissedFragment can reuse all behaviour and differ only in its factory.
 */
open class HistoryFragment : Fragment() {

    private lateinit var binding: FragmentAllHistoryBinding
    /**
     * True while any page request is in flight; it keeps scroll events from starting a second
     * load.
     */
    private var isLoading = false
    private var isMissed: Boolean = false
    private lateinit var layoutManager: LinearLayoutManager
    private val disposables = mutableListOf<Disposable>()
    /**
     * Last page loaded; loadMoreItems moves it forward before requesting and back on failure.
     */
    private var page = 1
    /**
     * Starts true, so no paging happens until a first response has set the real value through
     * checkPages.
     */
    private var isLastPage = true
    private val rest: Rest by inject()
    private val preferences: PreferencesUtils by inject()
    private val callViewModel: CallViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments; both are written under ARG_IS_MISSED.
        val bundle = savedInstanceState ?: arguments
        isMissed = bundle?.getBoolean(ARG_IS_MISSED) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCallViewModel()
        setupViews()
    }

    private fun setupCallViewModel() {
        // The three callbacks are taken as: subscription needed, call room ready, and error.
        callViewModel.observeCall(this,
            this::onShowSubscription,
            this::startCall,
            { error ->
                showError(error)
            })
    }

    private fun setupViews() {
        binding.apply {
            historyRecycler.setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            historyRecycler.layoutManager = layoutManager
            historyRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Example: 20 items, 6 visible from position 14 gives 6 + 14 >= 20, so the
                    // next page loads. Lists under 4 items never page.
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                    if (!isLoading && !isLastPage) {
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                            && firstVisibleItemPosition >= 0 && totalItemCount >= 4
                        ) {
                            loadMoreItems()
                        }
                    }
                }
            })

            refresh.setOnRefreshListener {
                // The swipe spinner is stopped at once because getData shows its own loading
                // dialog.
                refresh.isRefreshing = false
                getData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 on every resume, replacing the adapter, so pages appended earlier are
        // dropped.
        getData()
    }

    override fun onDestroyView() {
        // Disposing in-flight requests also dismisses their loading dialogs through doOnDispose.
        disposables.forEach { it.dispose() }
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Always asks for page 1; checkPages then resets page from the response.
     */
    private fun getData() {
        val loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
        loadingDialog?.show()
        isLoading = true
        this@HistoryFragment.disposables.add(
            rest.getHistory(isMissed, 1, null)
                .doOnDispose { loadingDialog?.dismiss() }
                .doOnEvent { _, _ ->
                    isLoading = false
                    // Runs on both success and error, so the dialog and isLoading are released
                    // either way.
                    loadingDialog?.dismiss()
                }
                .subscribe(
                    { response ->
                        if (response.code() == 200) {
                            // Non-200 responses and errors leave the current list unchanged; a 200
                            // with a null body throws here.
                            newAdapter(response.body()!!)
                        }
                    },
                    { error ->
                        error.printStackTrace()
                    }
                )
        )
    }

    private fun loadMoreItems() {
        // Example: page 2 becomes 3 for the request; a non-200 or error returns it to 2, so the
        // next scroll retries page 3.
        page++
        val loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
        loadingDialog?.show()
        isLoading = true
        this@HistoryFragment.disposables.add(
            rest.getHistory(isMissed, page, null)
                .doOnDispose { loadingDialog?.dismiss() }
                .doOnEvent { _, _ ->
                    isLoading = false
                    loadingDialog?.dismiss()
                }
                .subscribe(
                    { response ->
                        if (response.code() == 200) {
                            // Appends to the adapter and refreshes paging state from this
                            // response.
                            addHistory(response.body()!!)
                        } else {
                            page--
                        }
                    },
                    { error -> page-- }
                )
        )
    }

    private fun newAdapter(response: HistoryResponse) {
        // The first callback handles a tapped interlocutor and blocks calls to the current user.
        // Others need confirmation and both RECORD_AUDIO and CAMERA before the subscription check,
        // with a null id sent as 0. The second callback handles a whole call row.
        binding.historyRecycler.adapter = HistoryAdapter(
            response.data.calls?.toMutableList() ?: mutableListOf(),
            { interlocutor ->
                if (preferences.getUser()?.id == interlocutor.id) {
                    Toast.makeText(
                        context,
                        "You can't call to yourself!",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    DialogUtils.showMakeCallDialog(binding.historyRecycler.context) {
                        RxPermissions(this).request(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA
                        ).subscribe {
                            if (it) {
                                callViewModel.checkSubscription(listOf(interlocutor.id ?: 0L), requireContext())
                            }
                        }
                    }
                }
            }, { historyModel, isPro ->
                if (isPro) {
                    // isPro rows offer a choice of actions; other rows open call details, with a
                    // missing id sent as 0.
                    ChooseActionDialog.getInstance(historyModel).show(parentFragmentManager, "choose_action")
                } else {
                    Navigation.toCallDetails(context, historyModel.id ?: 0)
                }
            }
        )
        checkPages(response)
    }

    /**
     * Both branches route to the plan screen; the flag only picks insurance or regular
     * subscription wording.
     */
    private fun onShowSubscription(isInsurance: Boolean) {
        context?.let {
            if (isInsurance) {
                DialogUtils.showSubscribedByInsuranceDialog(it) { Navigation.toPlan(context) }
            } else {
                DialogUtils.showSubscribedDialog(it) { Navigation.toPlan(context) }
            }
        }
    }

    private fun startCall(response: CallResponseTo, userId: List<Long>) {
        // Permissions are asked again before the call service starts, since this may run after the
        // earlier grant changed.
        RxPermissions(this).request(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        ).subscribe {
            if (it) {
                // Passes the room name, room token, converted interlocutors and the target user
                // ids; the second and fourth arguments are fixed.
                Navigation.startCallService(
                    context,
                    false,
                    response.room.uniqueName,
                    null,
                    response.room.jwtToken,
                    response.interlocutors.map { inter -> inter.toInterlocutorCall() }
                        .toTypedArray(),
                    userId.toLongArray()
                )
            }
        }.addTo(this@HistoryFragment.disposables)
    }

    /**
     * Registers the subscription so onDestroyView disposes it with the data requests.
     */
    private fun Disposable.addTo(list: MutableList<Disposable>) {
        list.add(this)
    }

    /**
     * Example: currentPage 2 of totalPages 5 sets page 2 and isLastPage false; 5 of 5 sets true. A
     * null currentPage sets page 1, and isLastPage is true only if totalPages is also null.
     */
    private fun checkPages(response: HistoryResponse) {
        page = response.pagination.currentPage ?: 1
        isLastPage = response.pagination.currentPage == response.pagination.totalPages
    }

    /**
     * The cast holds because loadMoreItems only runs after getData's response has both set this
     * adapter and cleared isLastPage.
     */
    private fun addHistory(response: HistoryResponse) {
        (binding.historyRecycler.adapter as HistoryAdapter).addData(response.data.calls?.toMutableList() ?: mutableListOf())
        checkPages(response)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the same key onCreate reads, so the missed or all choice survives
        // recreation.
        outState.putBoolean(
            ARG_IS_MISSED,
            isMissed
        )
        super.onSaveInstanceState(outState)
    }

    companion object {

        /**
         * Builds a plain list; HistoryActivity uses it with false for the all-calls view.
         */
        fun getInstance(isMissed: Boolean): HistoryFragment {
            val fragment = HistoryFragment()
            val args = Bundle()
            args.putBoolean(
                ARG_IS_MISSED,
                isMissed
            )
            fragment.arguments = args
            return fragment
        }

        private const val ARG_IS_MISSED =
            "com.belrebex.wehealthapp.views.history.HistoryFragment.isMissed"
    }
}
