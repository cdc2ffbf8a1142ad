/*
 * Lets a user join a practice in one of two ways: type a six-character group code, or search for a
 * doctor and pick one from a paged list. After a successful join it opens the agreement screen.
 * The work is split between two view models: DoctorJoinPracticeViewModel turns a code into a group
 * and performs the join, and InviteHealthTeamMemberViewModel loads members for a query and pages
 * them. Views are wired before observers, and both steps run only after the binding has been
 * inflated in onCreateView.
 */
package com.belrebex.wehealthnew.views.registration

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.HealthTeamMemberSelectAdapter
import com.belrebex.wehealthnew.databinding.FragmentSearchDoctorBinding
import com.belrebex.wehealthnew.repository.models.health_team.Member
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PaginationListener
import com.belrebex.wehealthnew.utils.RxTextWatcher
import com.belrebex.wehealthnew.utils.Validation
import com.belrebex.wehealthnew.utils.onTextChanged
import com.belrebex.wehealthnew.utils.schedulersObservable
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite.InviteHealthTeamMemberViewModel
import com.belrebex.wehealthnew.views.doctor.practice.join.DoctorJoinPracticeViewModel
import java.util.concurrent.TimeUnit
import org.koin.android.viewmodel.ext.android.viewModel

class SearchDoctorFragment : Fragment() {

    private lateinit var binding: FragmentSearchDoctorBinding
    /**
     * Turns a code into a group and performs the join; both are observed in setupObservers.
     */
    private val viewModel: DoctorJoinPracticeViewModel by viewModel()
    /**
     * Holds the searched member list together with the paging state (page size, last page,
     * loading) that the scroll listener asks for.
     */
    internal val healthTeam: InviteHealthTeamMemberViewModel by viewModel()
    private val adapter: HealthTeamMemberSelectAdapter by lazy { HealthTeamMemberSelectAdapter() }
    /**
     * Nullable because it is created only in initRV; onList reaches it through a safe call.
     */
    private var paginationListener: PaginationListener? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchDoctorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() = binding.run {
        back.setOnClickListener { findNavController().popBackStack() }
        skipButton.setOnClickListener { Navigation.toAgreementActivity(context) }

        // Caps typing at six characters; whether the code is valid is only checked when join is
        // tapped.
        code.edit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
        code.onTextChanged { _, _, _, _ -> code.disableError() }

        // Unchecked events are ignored, so the visibility of the code field and the search layout
        // changes only when one of the two toggles becomes checked.
        groupCode.setOnCheckedChangeListener { view, isChecked ->
            if (isChecked) {
                searchDoctorLayout.setVisible(false)
                code.setVisible(true)
            }
        }
        searchDoctor.setOnCheckedChangeListener { view, isChecked ->
            if (isChecked) {
                searchDoctorLayout.setVisible(true)
                code.setVisible(false)
            }
        }

        // Search for members once typing pauses and the query is long enough
        RxTextWatcher(search, 3)
            .debounce(500, TimeUnit.MILLISECONDS)
            .compose(schedulersObservable())
            .subscribe {
                // Queries of two characters or fewer are dropped, so "ab" loads nothing but "abc"
                // loads members.
                if (it.length > 2)
                    healthTeam.loadMembers(it)
            }

        join.setOnClickListener {
            // Code mode wins: while groupCode is checked, any member selected in the list is
            // ignored.
            if (groupCode.isChecked) {
                if (isCodeValid())
                    viewModel.getGroup(code.text.toString())
            }
            else if (adapter.selectedMember != null)
                join(adapter.selectedMember?.practice?.code.toString())
            else
                Toast.makeText(it.context, R.string.nothing_selected, Toast.LENGTH_SHORT).show()
        }

        initRV()
    }

    private fun setupObservers() {
        // A group whose code is null or empty is skipped without feedback; otherwise a valid code
        // costs two requests, getGroup and then join.
        viewModel.observeGroup(viewLifecycleOwner, {
            if (it.code.isNullOrEmpty().not()) join(it.code!!)
        }, ::showError)
        viewModel.observeJoin {
            Navigation.toAgreementActivity(context)
        }
        // Each new member list goes to onList, and failures go to showError.
        healthTeam.observe(viewLifecycleOwner, this::onList, ::showError)
    }

    private fun initRV() = binding.run {
        doctorsRecycler.layoutManager = LinearLayoutManager(context)
        paginationListener = object : PaginationListener(doctorsRecycler.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() = healthTeam.loadNext()
            override fun isLastPage(): Boolean = healthTeam.isLastPage()
            override fun isLoading(): Boolean = healthTeam.isLoad()
        }

        // Set here once and again on every list update, so the listener's threshold follows the
        // view model's page count.
        paginationListener?.setPAGE_SIZE(healthTeam.getPageCount())
        doctorsRecycler.addOnScrollListener(paginationListener!!)

        doctorsRecycler.adapter = adapter
    }

    private fun join(code: String) = viewModel.join(code)

    private fun onList(it: List<Member>) {
        // The page size is refreshed before the list is submitted, so paging checks made during
        // the next scroll use the current count.
        paginationListener?.setPAGE_SIZE(healthTeam.getPageCount())
        adapter.submitList(it)
    }

    /**
     * apply returns the validation result unchanged and shows a toast only when it is false.
     */
    private fun isCodeValid(): Boolean = Validation.isCodeValid(binding.code.text.toString()).apply {
        if (this.not()) Toast.makeText(context, "Invalid code!", Toast.LENGTH_SHORT).show()
    }
}
