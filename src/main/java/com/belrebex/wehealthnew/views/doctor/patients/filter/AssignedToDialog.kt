/*
 * Full-screen dialog that searches the doctors of one group page by page and lets the user pick
 * several of them, returning the picks on save. On view creation, the preselected members from the
 * navigation arguments seed the selection, then the views are set up. Typed text, debounced by 500
 * ms, resets page to 1 and searches; each loadMoreItems call from the pagination listener raises
 * page and searches with the current text. A page-1 response replaces the adapter and later pages
 * append to it, while each response also updates isLast and the page size. The adapter reads the
 * selection through isSelected and changes it through changeSelection, so the selection list is
 * state shared between this dialog and its adapter.
 */
package com.belrebex.wehealthnew.views.doctor.patients.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.adapter.AddMemberAdapter
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogAssignedToBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.RxTextWatcher
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showErrorDialog
import com.belrebex.wehealthnew.utils.schedulersObservable
import com.belrebex.wehealthnew.utils.setResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.Members
import java.util.concurrent.TimeUnit

class AssignedToDialog : BaseFullScreenDialog<DialogAssignedToBinding>(), KoinComponent {

    private val args: AssignedToDialogArgs by navArgs()
    private val disposables = CompositeDisposable()
    /**
     * Members picked so far, matched by id; seeded from the arguments and sent back as an array on
     * save.
     */
    private val selected: MutableList<Members> = mutableListOf()
    private val rest: Rest by inject()
    /**
     * isLoading and isLast are read by the pagination listener before it asks for more; page is
     * the 1-based page number sent with the next request.
     */
    internal var isLoading = false
    internal var isLast = false
    internal var page = 1
    private lateinit var paginationListener: PaginationListener

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAssignedToBinding =
        DialogAssignedToBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (args.selected.isNotEmpty()) {
            selected.addAll(args.selected)
        }
        setupViews()
        setupObservers()
    }

    override fun setupViews() {
        binding.back.setOnClickListener { findNavController().popBackStack() }

        binding.recycler.setHasFixedSize(true)
        val manager = LinearLayoutManager(context)
        binding.recycler.layoutManager = manager
        // The listener reads this dialog's flags through these overrides; loadMoreItems raises
        // page before searching, so a list showing page 1 requests page 2.
        paginationListener = object : PaginationListener(manager) {
            override fun loadMoreItems() {
                page++
                search(binding.search.text.toString())
            }

            override fun isLastPage(): Boolean = isLast

            override fun isLoading(): Boolean = isLoading
        }.apply {
            // Starting page size, used until the first response replaces it with the server's
            // perPage.
            PAGE_SIZE = 15
        }.also {
            binding.recycler.addOnScrollListener(it)
        }

        RxTextWatcher(binding.search, 3).debounce(500, TimeUnit.MILLISECONDS)
            .compose(schedulersObservable()).subscribe {
                // A new query restarts at page 1, so its response replaces the list instead of
                // appending to it.
                page = 1
                search(it)
            }.also { disposables.add(it) }

        binding.save.setOnClickListener {
            setResult(ARG_MEMBERS, selected.toTypedArray())
        }

        // Loads the first page for an empty query before any text is typed.
        search("")
    }

    internal fun search(query: String) {
        // Set before the request starts; the doOnEvent handler in searchDoctors clears it on
        // success and on error alike.
        isLoading = true
        disposables.add(searchDoctors(query))
    }

    private fun searchDoctors(query: String) = rest.searchDoctors(args.groupId, query, page)
        .doOnEvent { _, _ -> isLoading = false }.subscribe({
            if (it.code() == 200) {
                // A 200 with no body ends the handler without touching the list.
                val response = it.body() ?: return@subscribe
                // A missing perPage falls back to 15.
                paginationListener.PAGE_SIZE = response.pagination.perPage ?: 15
                // The last page is reached when the current page equals the total, e.g. page 3 of
                // 3, which stops further loads.
                isLast = response.pagination.currentPage == response.pagination.totalPages
                // The local page counter, not the response's currentPage, decides between
                // appending and replacing.
                if (page > 1) {
                    addData(response.members)
                } else {
                    setData(response.members, true)
                }
            } else {
                // A non-200 status shows the code and error body; once the fragment has no
                // context, nothing is shown.
                context?.showErrorDialog(
                    ErrorModel(
                        null,
                        "searchDoctors",
                        it.code(),
                        it.errorBody()?.string(),
                        "Can't load doctors list."
                    )
                )
            }
        }, {
            // A thrown failure carries the throwable and no status code.
            context?.showErrorDialog(
                ErrorModel(
                    it,
                    "searchDoctors",
                    null,
                    null,
                    "Can't load doctors list."
                )
            )
        })

    private fun setData(list: List<Members>, isDoctor: Boolean) {
        // A fresh adapter drops the earlier rows; the list is copied into a mutable list so later
        // pages can be appended to it.
        binding.recycler.adapter =
            AddMemberAdapter(list.toMutableList(), isDoctor, this::isSelected, arrayOf<Long>(), this::changeSelection)
    }

    private fun addData(items: List<Members>) {
        (binding.recycler.adapter as? AddMemberAdapter)?.addItems(items)
    }

    internal fun isSelected(id: Long?) = selected.any { it.id == id }

    /**
     * Toggles one member: removes every entry with that id, or adds the adapter's member for it,
     * then redraws only that row so it picks up the new state from isSelected.
     */
    internal fun changeSelection(id: Long?, position: Int) {
        id ?: return
        if (isSelected(id)) {
            selected.removeAll { it.id == id }
        } else {
            selected.add((binding.recycler.adapter as AddMemberAdapter).getMember(id))
        }
        binding.recycler.adapter?.notifyItemChanged(position)
    }

    override fun onDestroy() {
        // Disposes pending searches and the text subscription so their callbacks stop once the
        // dialog is destroyed.
        disposables.clear()
        super.onDestroy()
    }

}
