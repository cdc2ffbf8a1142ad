/*
 * A full-screen dialog for searching doctors or patients through Rest, paging through the results,
 * and choosing people whose ids are handed to the action callback on approve. Debounced text input
 * and the doctor/patient filter both lead to search, which calls the endpoint for the current mode
 * with the shared page counter. Each response sets isLast and the page size, then either replaces
 * the adapter (page 1) or appends to it. The adapter reads and toggles the dialog's selected list
 * through isSelected and changeSelection. Dismissing the dialog clears every subscription.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.chats.new_chat

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.AddMemberAdapter
import com.belrebex.wehealthnew.databinding.DialogNewDoctorChatBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.RxTextWatcher
import com.belrebex.wehealthnew.utils.getInflater
import com.belrebex.wehealthnew.utils.schedulersObservable
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showErrorDialog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.Members

class DoctorNewChatDialog(context:Context, private val titleText: String, private val groupId:Long,
private val usersId:Array<Long>, private val action:(ids:Array<Long>) -> Unit): AlertDialog(context,R.style.AppTheme_FullScreenDialog), KoinComponent {
    lateinit var binding: DialogNewDoctorChatBinding
    private lateinit var paginationListener: PaginationListener
    /**
     * Set true by search and back to false by doOnEvent on success or error; the pagination
     * listener reads it so scrolling does not start another page load while one is running.
     */
    var isLoading = false
    /**
     * Computed from the last response as currentPage == totalPages; once true the listener stops
     * calling loadMoreItems.
     */
    var isLast = false

    /**
     * Pages start at 1. A new query resets the page to 1 and scrolling increments it, and the
     * response handlers use page > 1 to decide between appending and replacing.
     */
    var page = 1
    private val disposables = CompositeDisposable()
    private var currentSearch: Disposable? = null
    /**
     * Ids chosen by the user. changeSelection removes an id that is already present instead of
     * adding it again, so each id appears at most once.
     */
    private val selected = arrayListOf<Long>()
    private val rest:Rest by inject()
    /**
     * The setter reads binding, so it only works after onCreate has inflated the view. The initial
     * false assignment does not run it, so the dialog opens in patient mode.
     */
    private var searchDoctors = false
        set(value){
            field = value
            setHint(value)
            binding.search.setText("")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing these flags lets the dialog window take focus and show the soft keyboard for
        // the search field.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setStatusBarColor(Color.TRANSPARENT)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        val inflater = context.getInflater()
        binding = DialogNewDoctorChatBinding.inflate(inflater,null,false)
        setContentView(binding.root)

        // Clearing the composite disposes the text-watcher subscription and any request still in
        // flight.
        setOnDismissListener {
            disposables.clear()
        }
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.searchRecycler.setHasFixedSize(true)
        val manager = LinearLayoutManager(context)
        binding.searchRecycler.layoutManager = manager
        paginationListener = object : PaginationListener(manager){
            override fun loadMoreItems() {
                // The page is incremented before the request, so the next page is fetched and its
                // response goes through addData.
                page++
                search("${binding.search.text}")
            }

            override fun isLastPage(): Boolean =
                isLast
            override fun isLoading(): Boolean =
                this@DoctorNewChatDialog.isLoading

        }
        // Used until the first response supplies pagination.perPage.
        paginationListener.setPAGE_SIZE(15)
        binding.searchRecycler.addOnScrollListener(paginationListener)

        // Debouncing means a burst of keystrokes yields one search, run 500 ms after typing stops.
        val search = RxTextWatcher(binding.search, 3)
            .debounce(500,TimeUnit.MILLISECONDS)
            .compose(schedulersObservable())

        val searchDisposable = search.subscribe {
            // A changed query starts again from page 1, so its results replace the list instead of
            // being appended.
            page = 1
            search(it)
        }
        disposables.add(searchDisposable)
        binding.approveButton.setOnClickListener {
            // With nothing selected the button reads "Cancel" and only dismisses.
            if (selected.size > 0) {
                action(selected.toTypedArray())
            }
            dismiss()
        }
        binding.filter.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.doctors -> {
                    searchDoctors = true
                }
                R.id.patients -> {
                    searchDoctors = false
                }
            }
        }
        binding.title.text = titleText
        // Initial load with an empty query, in patient mode.
        search("")
    }

    fun search(query:String){
        isLoading = true
        currentSearch?.let { disposables.remove(it) }
        val disposable = if (searchDoctors){
            searchDoctors(query)
        }else{
            searchPatients(query)
        }
        // Every request joins the composite so dismissing the dialog clears it, which keeps late
        // responses from touching a closed dialog. Starting a new request drops the previous one.
        currentSearch = disposable
        disposables.add(disposable)
    }

    private fun setHint(isDoctors:Boolean){
        binding.search.hint = context.getString(if (isDoctors) R.string.search_doctors else R.string.search_patients )
    }

    private fun searchDoctors(query:String):Disposable{
        return rest.searchDoctors(groupId,query, page)
            .doOnEvent { _, _ ->
                isLoading = false
            }
            .subscribe({ response ->
                when (response.code()) {
                    200 -> {
                        // A null body leaves the list unchanged; isLoading has already been reset
                        // by doOnEvent.
                        val data = response.body() ?: return@subscribe
                        paginationListener.setPAGE_SIZE(data.pagination.perPage ?: 15)
                        // For example, currentPage 3 with totalPages 3 sets isLast, and further
                        // scrolling loads nothing.
                        isLast = data.pagination.currentPage == data.pagination.totalPages
                        if (page > 1){
                            addData(data.members)
                        }else{
                            // Page 1 builds a new adapter, dropping any rows appended earlier.
                            setData(data.members, true)
                        }
                    } else -> {
                    context.showErrorDialog(ErrorModel(rote = "searchDoctors",code = response.code(),
                        body = response.errorBody()?.string(),message =  "Can't load doctors list."))
                    }
                }
            },{
                context.showErrorDialog(ErrorModel(exception = it,rote = "searchDoctors",message =  "Can't load doctors list."))
            })
    }

    private fun searchPatients(query:String):Disposable{
        return rest.getPatients(query,page).doOnEvent { _, _ ->
            isLoading = false
        }.subscribe({ response ->
            when (response.code()) {
                200 -> {
                    val data = response.body() ?: return@subscribe
                    paginationListener.setPAGE_SIZE(data.pagination.perPage ?: 15)
                    isLast = data.pagination.currentPage == data.pagination.totalPages
                    if (page > 1){
                        // Patient items wrap a Members value, so each is unwrapped through member
                        // before reaching the adapter.
                        addData(data.members.map { it.member })
                    }else{
                        setData(data.members.map { it.member }, false)
                    }
                } else -> {
                context.showErrorDialog(ErrorModel(rote = "searchDoctors",code = response.code(),
                    body = response.errorBody()?.string(),message =  "Can't load doctors list."))
                }
            }
        },{
            context.showErrorDialog(ErrorModel(exception = it,rote = "searchDoctors",message =  "Can't load doctors list."))
        })
    }

    private fun setData(list:List<Members>, isDoctor:Boolean){
        // The adapter gets method references rather than a copy of selected, so row state always
        // reflects the dialog's current selection.
        binding.searchRecycler.adapter = AddMemberAdapter(list.toMutableList(), isDoctor, ::isSelected, usersId, ::changeSelection)

    }

    private fun addData(list: List<Members>){
        // If no adapter has been set yet, the cast yields null and the appended page is dropped.
        val adapter = binding.searchRecycler.adapter as? AddMemberAdapter
        adapter?.addItems(list)
    }

    private fun onCountChange(count:Int){
        if (count > 0){
            // For example, two selected ids show "Approve Adding (2)".
            binding.approveButton.text = "Approve Adding ($count)"
        }else{
            binding.approveButton.text = "Cancel"
        }
    }

    /**
     * selected holds only non-null ids, so a null id is never reported as selected.
     */
    private fun isSelected(id:Long?):Boolean = selected.any { it == id }

    private fun changeSelection(id:Long?,position:Int){
        // Rows without an id cannot be selected.
        if (id == null){
            return
        }
        if (isSelected(id)){
            selected.removeAll { it == id }
        }else{
            selected.add(id)
        }
        onCountChange(selected.count())
        // Only the tapped row is rebound, so its checked state is redrawn from isSelected.
        binding.searchRecycler.adapter?.notifyItemChanged(position)
    }
}
