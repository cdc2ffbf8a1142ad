/*
 * Full-screen dialog that builds a patient-list filter from chip groups and three searchable
 * multi-select lists, then returns it through a navigation result. On creation it wires listeners,
 * registers observers, and only then restores any filter passed in the arguments. Assignment state
 * lives in two places: the members list and the assign string. The assign chips, the doctor search
 * result and member removal all rewrite that state. Organization chips appear only when a fetched
 * group list has more than one entry and members is non-empty. List selections are mirrored into
 * the view model by selection-tracker observers, and save() reads chips and view-model lists
 * together.
 */
package com.belrebex.wehealthnew.views.doctor.patients.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.MembersFilterAdapter
import com.belrebex.wehealthnew.adapter.SelectFilterDiagnosesAdapter
import com.belrebex.wehealthnew.adapter.SelectInsuranceAdapter
import com.belrebex.wehealthnew.adapter.SelectOrganizationAdapter
import com.belrebex.wehealthnew.customView.BaseFullScreenDialog
import com.belrebex.wehealthnew.databinding.DialogPatientSearchFilterBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.InsuranceSearchItem
import com.belrebex.wehealthnew.repository.models.SelectedGroupItem
import com.belrebex.wehealthnew.repository.models.organizations.Practice
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.RxTextWatcher
import com.belrebex.wehealthnew.utils.TrackerFactory
import com.belrebex.wehealthnew.utils.schedulersObservable
import com.belrebex.wehealthnew.utils.setResult
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.showError
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

import unnamed.Members

/**
 * Key used by both apply, which sends the built filter, and clear, which sends null.
 */
const val ARG_PATIENTS_FILTERS = "com.belrebex.wehealthnew.views.doctor.patients.filter.PatientSearchFilterDialog.filters"

class PatientSearchFilterDialog: BaseFullScreenDialog<DialogPatientSearchFilterBinding>() {

    /**
     * args.filter, when present, is the filter whose chips and list selections setupFilters and
     * the setup methods restore.
     */
    private val args: PatientSearchFilterDialogArgs by navArgs()
    /**
     * Doctors currently chosen as assignees, in display order. The assign chips, the doctor search
     * result and onClickMembers all rewrite this list, and setMembers shows it. Being non-empty is
     * half of the condition for showing organization chips.
     */
    private val members = mutableListOf<Members>()
    private val membersAdapter = MembersFilterAdapter(::onClickMembers)
    /**
     * Holds only the group fetches started by checkGroupData, so onDestroy can dispose them.
     */
    private val disposables = CompositeDisposable()
    private val rest: Rest by inject()
    /**
     * Last assign chip chosen, as "all", "my" or "unassigned". prevAssignToSelection uses it to
     * re-check that chip when the group ends up with nothing checked and no members.
     */
    private var assign = "all"
    /**
     * Replaced wholesale on each successful groups fetch and empty until the first one. More than
     * one entry makes the organization chips eligible to show.
     */
    private val groups = mutableListOf<SelectedGroupItem>()
    /**
     * Id of the current group, 0 until a fetch succeeds. toSearchDoctors treats a value above 0 as
     * already loaded and skips the fetch.
     */
    private var groupId = 0L
    private val preferences: PreferencesUtils by inject()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = DialogPatientSearchFilterBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews installs the chip listeners before setupFilters checks chips, so restored
        // checks run through those listeners. For example, checking assignMe makes the assignGroup
        // listener add the current user to members.
        setupViews()
        setupObservers()
        setupFilters()
    }

    /**
     * Does nothing when no filter was passed, leaving the layout's default chips checked.
     */
    private fun setupFilters(): Unit = binding.run{
        args.filter?.let { filter ->
            if (filter.deceasedInactive == true){
                statusInactive.isChecked = true
                statusDeceased.isChecked = true
            } else{
                // A status string other than the three known ones, and not null, checks no chip
                // here.
                when(filter.status){
                    "active" -> statusActive.isChecked = true
                    "inactive" -> statusInactive.isChecked = true
                    "deceased" -> statusDeceased.isChecked = true
                    null -> statusAll.isChecked = true
                }
            }

            // The null, true and false values map to the all, with and without chips; save() reads
            // them back the same way.
            when(filter.alerts){
                null    -> alertsAll.isChecked = true
                true    -> alertsWith.isChecked = true
                else    -> alertsWo.isChecked = true
            }

            when(filter.compliance){
                null    -> complianceAll.isChecked = true
                true    -> complianceTrue.isChecked = true
                else    -> complianceFalse.isChecked = true
            }

            // "my" re-checks the chip, which refills members with the current user through the
            // listener, and then restores the organization chips.
            when(filter.assign){
                "my" -> {
                    assignMe.isChecked = true
                    setOrganization(filter.organizationSelection!!)
                }
                "unassigned" -> assignUnassign.isChecked = true
                // A null assign with assignees means specific doctors were picked. members is
                // filled before clearCheck, so the listener fired by clearCheck sees a non-empty
                // list and keeps the group cleared instead of restoring a previous chip.
                null -> {
                    if (filter.assignId.isEmpty()) {
                        assignAll.isChecked = true
                    } else {
                        members.addAll(filter.assignId)
                        assignGroup.clearCheck()

                        setOrganization(filter.organizationSelection!!)
                        setMembers()
                    }
                }
            }
        }
    }

    /**
     * Refetches groups and applies the selection only after the fetch succeeds, so on failure the
     * chips stay as they were. The flags are tested in order all, organization, health; the first
     * true one wins, and if none is true no chip is checked.
     */
    private fun setOrganization(selection: OrganizationSelection) = binding.run{
        checkGroupData {
            if (groups.size > 1 && members.isNotEmpty()){
                organizationGroup.setVisible(true)
                organizationGroup.clearCheck()

                if (selection.all) {
                    organizationAll.isChecked = true
                } else if (selection.organization) {
                    organizationSelected.isChecked = true
                } else if (selection.health) {
                    organizationHealth.isChecked = true
                }
            } else {
                organizationGroup.setVisible(false)
            }
        }
    }

    /**
     * Reads the current chip state and the view model's list selections into a PatientsFilter and
     * hands it back under ARG_PATIENTS_FILTERS.
     */
    private fun save() = binding.run{
        val status = when{
            // Example: inactive and deceased both checked gives two ids, so status is null and
            // deceasedInactive is true. Inactive alone gives status "inactive" and
            // deceasedInactive null.
            statusGroup.checkedChipIds.size > 1 -> {
                null
            }
            else -> {
                // The layout keeps a status chip checked (selectionRequired), so first() finds
                // the single one here.
                when(statusGroup.checkedChipIds.first()){
                    statusActive.id -> "active"
                    statusInactive.id -> "inactive"
                    statusDeceased.id -> "deceased"
                    else -> null
                }
            }
        }
        // More than one checked status chip means inactive and deceased together
        val deceasedInactive = when{
            statusGroup.checkedChipIds.size > 1 -> {
                true
            }
            else -> null
        }

        // Any checked id other than the all and with chips, including none at all, yields false.
        val alert = when(alertsGroup.checkedChipId){
            alertsAll.id    -> null
            alertsWith.id   -> true
            else            -> false
        }

        val compliance = when (complianceGroup.checkedChipId){
            complianceAll.id    -> null
            complianceTrue.id   -> true
            else                -> false
        }

        // Only "my" and "unassigned" are recorded as a type. The All chip, or a cleared group
        // while specific doctors are chosen, gives null, and the members list then carries the
        // assignment.
        val assignedType = when{
            assignGroup.checkedChipIds.firstOrNull() == assignMe.id         -> "my"
            assignGroup.checkedChipIds.firstOrNull() == assignUnassign.id   -> "unassigned"
            else                                                            -> null
        }

        // With more than one group and some members, the three organization chips plus the current
        // group's id are read. With members but at most one group, the chips are hidden and "all"
        // is assumed. With no members, no organization part is sent.
        val organization = when{
            groups.size > 1 && members.isNotEmpty() -> {
                val all = organizationAll.isChecked
                val org = organizationSelected.isChecked
                val health = organizationHealth.isChecked
                OrganizationSelection(all, org, health, groups.first { it.current == true }.id?: 0)
            }
            members.size > 0 -> {
                // The id falls back to 0 if the groups fetch never succeeded, since members can be
                // set without groups having loaded.
                OrganizationSelection(true, false, false, groups.firstOrNull()?.id?: 0)
            }
            else -> {
                null
            }
        }

        // The result is null only when every part is null or empty. For example, all chips on
        // their "all" option with no list selections gives null. Choosing "my" alone still gives a
        // filter, because members then holds the current user.
        val filter = if (status != null || deceasedInactive != null || alert != null || compliance != null || assignedType != null || members.isNotEmpty() || organization != null || viewModel.selectedInsurance.isNotEmpty() || viewModel.selectedDiagnosis.isNotEmpty() || viewModel.selectedOrganization.isNotEmpty()) PatientsFilter(status, deceasedInactive, alert, compliance, assignedType, members, organization, viewModel.selectedInsurance, viewModel.selectedDiagnosis, viewModel.selectedOrganization) else null

        setResult(ARG_PATIENTS_FILTERS, filter)
    }

    override fun setupViews() = binding.run{
        // Cancel leaves without a result, while clear sends a null result under the same key that
        // apply uses.
        cancel.setOnClickListener { findNavController().popBackStack() }
        apply.setOnClickListener { save() }
        searchLayout.setOnClickListener { toSearchDoctors() }
        clear.setOnClickListener { setResult(ARG_PATIENTS_FILTERS, null) }

        // Member items wrap into rows from the start edge rather than scrolling in one line.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.FLEX_START
        recycler.layoutManager = layoutManager
        recycler.adapter = membersAdapter

        statusGroup.setOnCheckedStateChangeListener { group, checkedIds ->
        }
        // These four listeners enforce the status rules: All and Active each exclude every other
        // chip. Inactive and Deceased only uncheck All and Active, so they can stay checked
        // together, which is the multi-check case save() handles.
        statusAll.setOnCheckedChangeListener { compoundButton, b ->
            if (b){
                statusActive.isChecked = false
                statusInactive.isChecked = false
                statusDeceased.isChecked = false
            }
        }
        statusActive.setOnCheckedChangeListener { compoundButton, b ->
            if (b){
                statusAll.isChecked = false
                statusInactive.isChecked = false
                statusDeceased.isChecked = false
            }
        }
        statusInactive.setOnCheckedChangeListener { compoundButton, b ->
            if (b){
                statusAll.isChecked = false
                statusActive.isChecked = false
            }
        }
        statusDeceased.setOnCheckedChangeListener { compoundButton, b ->
            if (b){
                statusAll.isChecked = false
                statusActive.isChecked = false
            }
        }

        // All, My and Unassigned each replace members, and My makes the current user the only
        // member. A null id comes from unchecking or clearCheck. With no members, the previous
        // chip is restored from assign. With members, the group stays cleared so the member list
        // stands for the assignment.
        assignGroup.setOnCheckedStateChangeListener { group, checkedIds ->
            val id = checkedIds.firstOrNull()
            when (id) {
                assignAll.id -> {
                    members.removeIf { true }
                    assign = "all"
                    checkGroupsToShow()
                }
                assignMe.id -> {
                    members.removeIf { true }
                    assign = "my"
                    val user = preferences.getUser()
                    // A missing stored user still adds a member, with every field null.
                    members.add(Members(user?.id, user?.email, user?.firstName, user?.lastName, user?.avatar, null))
                    checkGroupsToShow()
                }
                assignUnassign.id -> {
                    members.removeIf { true }
                    assign = "unassigned"
                    checkGroupsToShow()
                }
                else -> {
                    if (members.isEmpty()){
                        prevAssignToSelection()
                    } else {
                        assignGroup.clearCheck()
                    }
                }
            }
            // Runs for every branch, so the placeholder and list visibility always match members
            // afterwards.
            setMembers()
        }


        setupTabSelection()
        setupInsurance()
        setupDiagnoses()
        setupOrganizations()
    }

    /**
     * Tracker keys are item ids as strings. The prior selection is pushed into the tracker and the
     * view model before the observer is added, so the restore is not echoed back through
     * setInsuranceSelected.
     */
    private fun setupInsurance(): Unit = binding.run{
        insuranceRecycler.layoutManager = LinearLayoutManager(context)
        insuranceRecycler.setHasFixedSize(true)
        insuranceRecycler.adapter = insuranceAdapter
        insuranceAdapter.apply {
            selectionTracker = TrackerFactory.createMulti(
                insuranceRecycler,
                keyProvider,
                "insurance_tracker"
            )
        }

        if (args.filter?.insurances?.isNullOrEmpty() == false){
            insuranceAdapter.selectionTracker?.setItemsSelected(args.filter?.insurances?.map { it.id.toString() } ?: listOf(), true)
            viewModel.selectedInsurance = args.filter?.insurances?.toMutableList() ?: mutableListOf()
        }

        insuranceAdapter.selectionTracker?.addObserver(object: SelectionTracker.SelectionObserver<String>(){
            override fun onItemStateChanged(key: String, selected: Boolean) {
                viewModel.setInsuranceSelected(key, selected)
            }
        })



        // The 500 ms debounce sends a search only after typing pauses, and the result arrives
        // through onLoadInsurances.
        RxTextWatcher(searchInsurance, 3)
            .debounce(500, TimeUnit.MILLISECONDS)
            .compose(schedulersObservable())
            .subscribe{
                viewModel.searchInsurances(it)
            }
    }

    /**
     * Same pattern as insurance, except that tracker keys are each diagnosis's first string rather
     * than a numeric id.
     */
    private fun setupDiagnoses(): Unit = binding.run{
        diagnosisRecycler.layoutManager = LinearLayoutManager(context)
        diagnosisRecycler.setHasFixedSize(true)
        diagnosisRecycler.adapter = diagnosesAdapter
        diagnosesAdapter.apply {
            selectionTracker = TrackerFactory.createMulti(
                diagnosisRecycler,
                keyProvider,
                "diagnoses_tracker"
            )
        }

        if (args.filter?.diagnoses?.isNullOrEmpty() == false){
            diagnosesAdapter.selectionTracker?.setItemsSelected(args.filter?.diagnoses?.map { it.first } ?: listOf(), true)
            viewModel.selectedDiagnosis = args.filter?.diagnoses?.toMutableList() ?: mutableListOf()
        }

        diagnosesAdapter.selectionTracker?.addObserver(object: SelectionTracker.SelectionObserver<String>(){
            override fun onItemStateChanged(key: String, selected: Boolean) {
                viewModel.setDiagnosisSelected(key, selected)
            }
        })

        RxTextWatcher(searchDiagnosis, 3)
            .debounce(500, TimeUnit.MILLISECONDS)
            .compose(schedulersObservable())
            .subscribe{
                viewModel.searchDiagnoses(it)
            }


    }

    /**
     * Same pattern as insurance, with organization ids as string keys and the result arriving
     * through onLoadOrganization.
     */
    private fun setupOrganizations(): Unit = binding.run{
        organizationRecycler.layoutManager = LinearLayoutManager(context)
        organizationRecycler.setHasFixedSize(true)
        organizationRecycler.adapter = organizationAdapter
        organizationAdapter.apply {
            selectionTracker = TrackerFactory.createMulti(
                organizationRecycler,
                keyProvider,
                "organization_tracker"
            )
        }

        if (args.filter?.organization?.isNullOrEmpty() == false){
            organizationAdapter.selectionTracker?.setItemsSelected(args.filter?.organization?.map { it.id.toString() } ?: listOf(), true)
            viewModel.selectedOrganization = args.filter?.organization?.toMutableList() ?: mutableListOf()
        }

        organizationAdapter.selectionTracker?.addObserver(object: SelectionTracker.SelectionObserver<String>(){
            override fun onItemStateChanged(key: String, selected: Boolean) {
                viewModel.setOrganizationSelected(key, selected)
            }
        })


        RxTextWatcher(searchOrganization, 3)
            .debounce(500, TimeUnit.MILLISECONDS)
            .compose(schedulersObservable())
            .subscribe{
                viewModel.searchOrganizations(it)
            }
    }

    /**
     * Indices 0 to 3 must match the order used by getTabViewByIndex and changeLayoutSelection.
     */
    private fun setupTabSelection() = binding.run{
        patientTab.setOnClickListener {
            selectTab(0)
        }
        diagnosisTab.setOnClickListener {
            selectTab(1)
        }
        insuranceTab.setOnClickListener {
            selectTab(2)
        }
        organizationTab.setOnClickListener {
            selectTab(3)
        }
    }

    /**
     * Starts at 0, so the patient tab is treated as the one shown when the dialog opens.
     */
    private var selectedTab: Int = 0

    private fun selectTab(index: Int){
        // Clicking the tab already shown does nothing, so no recolor and no reload happen.
        if (index == selectedTab) return

        // Both the outgoing and incoming tabs go through getTabViewByIndex. Either one can start
        // an empty-query search if its list is still empty.
        val prev = getTabViewByIndex(selectedTab)
        val next = getTabViewByIndex(index)

        changeColor(prev.first, prev.second, false)
        changeColor(next.first, next.second, true)

        changeLayoutSelection(selectedTab, false)
        changeLayoutSelection(index, true)

        selectedTab = index
    }

    private fun changeColor(image: ImageView, text: TextView, isSelected: Boolean) {
        // The same color state list tints the icon and colors the label, keeping both in step.
        val icColor = ResourcesCompat.getColorStateList(resources, if (isSelected) R.color.orange_text_color else R.color.gray_unselected, null)
        image.imageTintList = icColor
        text.setTextColor(icColor)
    }

    // Tab header is a container whose first child is the icon and last child is the label
    private fun getTabViewByIndex(index: Int): Pair<ImageView, TextView>{
        when(index){
            0 -> {
                val patientContainer = binding.patientTab as LinearLayout
                val icon = patientContainer.children.first() as ImageView
                val text = patientContainer.children.last() as TextView

                return Pair(icon, text)
            }
            1 -> {
                val diagnosisContainer = binding.diagnosisTab as LinearLayout
                val icon = diagnosisContainer.children.first() as ImageView
                val text = diagnosisContainer.children.last() as TextView

                // An empty query loads an initial list the first time this tab is reached with
                // nothing shown.
                if (diagnosesAdapter.currentList.isEmpty()){
                    viewModel.searchDiagnoses("")
                }

                return Pair(icon, text)
            }
            2 -> {
                val insuranceContainer = binding.insuranceTab as LinearLayout
                val icon = insuranceContainer.children.first() as ImageView
                val text = insuranceContainer.children.last() as TextView

                if (insuranceAdapter.currentList.isEmpty()){
                    viewModel.searchInsurances("")
                }

                return Pair(icon, text)
            }
            else -> {
                val orgContainer = binding.organizationTab as LinearLayout
                val icon = orgContainer.children.first() as ImageView
                val text = orgContainer.children.last() as TextView

                if (organizationAdapter.currentList.isEmpty()){
                    viewModel.searchOrganizations("")
                }

                return Pair(icon, text)
            }
        }
    }

    private fun changeLayoutSelection(index: Int, isSelected: Boolean) {
        // Any index other than 0, 1 or 2 falls to the organization panel.
        val view = when(index){
            0 -> binding.patientLayout
            1 -> binding.diagnosisLayout
            2 -> binding.insuranceLayout
            else -> binding.organizationLayout
        }

        view.setVisible(isSelected)
    }

    /**
     * These are created with the dialog instance, before setupViews attaches them to their
     * recyclers.
     */
    private val insuranceAdapter = SelectInsuranceAdapter(false)
    private val organizationAdapter = SelectOrganizationAdapter()
    private val diagnosesAdapter = SelectFilterDiagnosesAdapter()
    private val viewModel: PatientsFilterViewModel by viewModel()

    /**
     * Maps assign back to its chip and checks it. Checking a chip fires the assignGroup listener
     * again, which reruns that chip's branch, including clearing members.
     */
    private fun prevAssignToSelection() = binding.run{
        val prevAssignId = when (assign){
            "all" -> {
                assignAll.id
            }
            "my" -> {
                val user = preferences.getUser()
                members.add(Members(user?.id, user?.email, user?.firstName, user?.lastName, user?.avatar, null))
                checkGroupsToShow()
                assignMe.id
            }
            else -> {
                assignUnassign.id
            }
        }

        assignGroup.check(prevAssignId)
    }

    /**
     * With a known group id, navigation happens at once. Otherwise groups are fetched first, and
     * navigation happens only if that fetch succeeds. The current members go along as an array.
     */
    private fun toSearchDoctors() {
        if (groupId > 0) {
            val directions = PatientSearchFilterDialogDirections.toAssignedToDialog(
                groupId,
                members.toTypedArray()
            )
            findNavController().navigate(directions)
        } else {
            checkGroupData {
                val directions = PatientSearchFilterDialogDirections.toAssignedToDialog(
                    groupId,
                    members.toTypedArray()
                )
                findNavController().navigate(directions)
            }
        }
    }

    /**
     * Shows a loading dialog that doOnEvent dismisses on either success or error. action runs only
     * on a 200 response. Other codes and errors show a toast and skip it.
     */
    private fun checkGroupData(action: () -> Unit) {
        val progress = DialogUtils.getLoadingDialog(binding.root.context)
        progress.show()
        val disposable = rest.getMyGroupsList().doOnEvent { _, _ -> progress.dismiss() }
            .subscribe({ r ->
                if (r.code() == 200) {
                    groups.clear()
                    groups.addAll(r.body()?.practices ?: listOf())
                    // Assumes the response holds exactly one practice with current == true; if
                    // none does, first throws NoSuchElementException. Groups are replaced on every
                    // call, so repeated fetches leave no duplicates in the list.
                    groupId = groups.first { it.current == true }.id?.toLong() ?: 0L
                    action()
                } else {
                    Toast.makeText(context, "Some error. Try later", Toast.LENGTH_LONG).show()
                }
            }, {
                Toast.makeText(context, "Some error. Try later", Toast.LENGTH_LONG).show()
            })
        disposables.add(disposable)
    }

    /**
     * Fetches groups only while none are cached; otherwise the cached list decides visibility at
     * once.
     */
    private fun checkGroupsToShow(){
        if (groups.isEmpty()){
            checkGroupData {
                changeGroupVisibility()
            }
        } else {
            changeGroupVisibility()
        }
    }

    /**
     * Each time the chips are shown, they reset to All, dropping any earlier organization choice.
     * Example: two groups and one member shows the chips with All checked. One group hides them.
     */
    private fun changeGroupVisibility() = binding.run{
        if (groups.size > 1 && members.isNotEmpty()){
            organizationGroup.setVisible(true)
            organizationGroup.clearCheck()
            organizationGroup.check(organizationAll.id)
        } else {
            organizationGroup.setVisible(false)
        }
    }

    /**
     * The doctor search result replaces members. If it is empty, the clearCheck below reaches the
     * listener with no members, and the previous assign chip is restored.
     */
    override fun setupObservers() {
        waitForResult<Array<Members>>("com.belrebex.wehealthnew.views.doctor.patients.filter.AssignedToDialog.doctors"){
                docs ->
            members.removeAll { true }
            members.addAll(docs)
            if (docs.size == 0){
                Toast.makeText(context, "Patients not found", Toast.LENGTH_SHORT).show()
            }
            binding.assignGroup.clearCheck()

            checkGroupsToShow()

            setMembers()
        }

        // Only the insurance observer is bound to the view lifecycle and given an error handler.
        // The other two take just a success callback.
        viewModel.observeSearchInsurances(viewLifecycleOwner, ::onLoadInsurances, this::showError)
        viewModel.observeSearchDiagnoses(::onLoadDiagnoses)
        viewModel.observeSearchOrganization(::onLoadOrganization)
    }

    // An id of -1 stands for the "add" item that opens the doctor search
    private fun onClickMembers(id: Long){
        if (id == -1L){
            toSearchDoctors()
        } else {
            members.removeIf { it.id == id }
            checkGroupsToShow()
            if (members.isNotEmpty()){
                binding.assignGroup.clearCheck()
            } else {
                if(assign == "my"){
                    binding.assignGroup.check(binding.assignAll.id)
                } else {
                    prevAssignToSelection()
                }
            }
            setMembers()
        }
    }

    private fun setMembers() = binding.run{
        // The placeholder image and text show only when there are no members, and the recycler
        // only when there are some.
        imageView30.setVisible(members.isEmpty())
        textView46.setVisible(members.isEmpty())
        recycler.setVisible(members.isNotEmpty())
        membersAdapter.submitList(members)
        // The same mutable list is submitted every time. The explicit notifyDataSetChanged redraws
        // items regardless of how the adapter compares lists.
        membersAdapter.notifyDataSetChanged()
    }

    private fun onLoadInsurances(list: List<InsuranceSearchItem>) {
        insuranceAdapter.submitList(list)
        // New search results replace the list, so the stored selection is re-applied to mark any
        // chosen items that appear again.
        insuranceAdapter.selectionTracker?.setItemsSelected(viewModel.selectedInsurance.map { it.id.toString() }, true)
    }

    private fun onLoadDiagnoses(list: List<List<String>>) {
        diagnosesAdapter.submitList(list)
        // Diagnoses are re-marked by their first string, matching the tracker keys set up in
        // setupDiagnoses.
        diagnosesAdapter.selectionTracker?.setItemsSelected(viewModel.selectedDiagnosis.map { it.first }, true)
    }

    private fun onLoadOrganization(list: List<Practice>) {
        organizationAdapter.submitList(list)
        organizationAdapter.selectionTracker?.setItemsSelected(viewModel.selectedOrganization.map { it.id.toString() }, true)
    }

    override fun onDestroy() {
        // Disposes any pending group fetch, so its dialog dismissal, toast or action does not run
        // after destruction.
        disposables.clear()
        super.onDestroy()
    }
}
