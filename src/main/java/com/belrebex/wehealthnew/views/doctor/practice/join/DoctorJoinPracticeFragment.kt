/*
 * Runs a two-step flow for joining a practice by code. In the first step a child fragment collects
 * the code, and the next button asks the view model for the matching group. The group result shows
 * a second child fragment with the group and a join button, and a join result navigates onward.
 * `step` and `awaitingGroup` are shared state that is saved in onSaveInstanceState and restored in
 * onViewCreated. `first` and `second` must be assigned before the listeners and observers that use
 * them are set up.
 */
package com.belrebex.wehealthnew.views.doctor.practice.join

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentDoctorJoinPracticeBinding
import com.belrebex.wehealthnew.repository.models.Group
import com.belrebex.wehealthnew.repository.models.User
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.setOnBackPressedListener
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.practice.join.first.PracticeCodeFragment
import com.belrebex.wehealthnew.views.doctor.practice.join.second.ViewPracticeFragment
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Bundle key under which `step` survives recreation.
 */
private const val STEP = "com.belrebex.wehealthnew.views.doctor.practice.join.DoctorJoinPracticeFragment.step"

class DoctorJoinPracticeFragment : Fragment() {
	private lateinit var binding: FragmentDoctorJoinPracticeBinding
	private val args: DoctorJoinPracticeFragmentArgs by navArgs()
	private val viewModel: DoctorJoinPracticeViewModel by viewModel()

	/**
	 * 0 means code entry and 1 means the group view; changeBack and changeStepText read it to pick
	 * buttons and text.
	 */
	private var step = 0

	// Set while a group lookup started by the next button has not yet been answered.
	private var awaitingGroup = false

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? {
		binding = FragmentDoctorJoinPracticeBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// On a fresh start, `second` is added hidden beneath `first`. After recreation the
		// fragment manager has already restored both children, so they are found by type instead
		// of added again, which would stack duplicates.
		if (savedInstanceState == null) {
			first = PracticeCodeFragment()
			second = ViewPracticeFragment()
			childFragmentManager.beginTransaction()
					.add(R.id.join_practice_layout, second)
					.hide(second)
					.add(R.id.join_practice_layout, first)
					.commitAllowingStateLoss()
		} else {
			childFragmentManager.fragments.forEach {
				if (it is PracticeCodeFragment) {
					first = it
				}

				if (it is ViewPracticeFragment) {
					second = it
				}
			}

			step = savedInstanceState.getInt(STEP)
			awaitingGroup = savedInstanceState.getBoolean("com.belrebex.wehealthnew.views.doctor.practice.join.DoctorJoinPracticeFragment.awaitingGroup")
		}

		changeStepText()
		changeBack()

		// The button stays disabled until the code listener reports exactly six characters.
		binding.nextButton.isEnabled = false

		// Practice codes are six characters long
		first.setOnCodeChangedListener {
			binding.nextButton.isEnabled = it.length == 6
		}

		binding.backButton.setOnClickListener {
			step = 0

			// Popping reverses the show/hide transaction that setSecond put on the back stack, so
			// `first` becomes visible again.
			childFragmentManager.popBackStack()

			changeBack()
		}

		binding.nextButton.setOnClickListener {
			if (first.isValid()) {
				getGroup()
			}
		}

		binding.join.setOnClickListener {
			join()
		}

		binding.back.setOnClickListener {
			// Users with role "patient" close the whole activity, and everyone else goes back one
			// navigation destination.
			val user: User? = preferences.getUser()

			if (user?.role == "patient") {
				activity?.finish()
			} else {
				findNavController().popBackStack()
			}
		}

		// Same role check as the back view, applied to the system back press.
		setOnBackPressedListener {
			val user: User? = preferences.getUser()

			if (user?.role == "patient") {
				activity?.finish()
			} else {
				findNavController().popBackStack()
			}
		}

		setupObservers()

		(activity as? BaseActivity)?.setupKeyboardListener(binding.root)
	}

	private fun getGroup() {
		awaitingGroup = true
		viewModel.getGroup(first.code)
	}

	private fun join() {
		viewModel.join(first.code)
	}

	private fun setupObservers() {
		viewModel.observeGroup(
				viewLifecycleOwner,
				{
					// A group moves the flow forward only while a lookup started by getGroup is
					// pending, so a delivery at any other time is ignored.
					if (awaitingGroup) {
						awaitingGroup = false
						setSecond(it)
					}
				},
				{
					// A failed lookup clears the pending flag, so a later group delivery without a
					// new request does not switch steps.
					awaitingGroup = false
					showError(it)
				}
		)

		viewModel.observeJoin {
			// Carries this screen's isSkip argument on to the joined screen.
			findNavController().navigate(
					DoctorJoinPracticeFragmentDirections
							.toPracticeJoinedFragment(
									args.isSkip
							)
			)
		}
	}

	private fun setSecond(group: Group) {
		step = 1

		second.setGroup(group)

		// Added to the back stack so the back button's popBackStack can undo it with the reverse
		// animations.
		childFragmentManager.beginTransaction()
				.setCustomAnimations(
						R.anim.slide_left,
						R.anim.slide_left_fragment,
						R.anim.slide_right_fragment,
						R.anim.slide_right
				)
				.show(second).hide(first).addToBackStack(null).commitAllowingStateLoss()

		changeBack()
	}

	private fun changeStepText() {
		// For example, step 0 gives "Step 1/2" and step 1 gives "Step 2/2".
		binding.stepText.text = "Step ${step + 1}/2"
	}

	/**
	 * Step 0 shows only next, and any other step shows back and join; the step text is refreshed
	 * as well.
	 */
	private fun changeBack() {
		if (step == 0) {
			binding.backButton.visibility = View.GONE
			binding.join.visibility = View.GONE
			binding.nextButton.visibility = View.VISIBLE
		} else {
			binding.backButton.visibility = View.VISIBLE
			binding.join.visibility = View.VISIBLE
			binding.nextButton.visibility = View.GONE
		}

		changeStepText()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		outState.putInt(STEP, step)
		outState.putBoolean("com.belrebex.wehealthnew.views.doctor.practice.join.DoctorJoinPracticeFragment.awaitingGroup", awaitingGroup)
		super.onSaveInstanceState(outState)
	}

	private lateinit var first: PracticeCodeFragment
	private lateinit var second: ViewPracticeFragment

	private val preferences: PreferencesUtils by inject()

	private val login: (String) -> Unit by inject()
}
