/*
 * Runs a two-step form for creating a practice, with an info fragment and a details fragment
 * sharing one container. The details fragment starts hidden under the info fragment. Next, enabled
 * only while the info fragment reports its required fields filled, swaps them in a back-stack
 * transaction and sets step to 1. Back pops that transaction and resets step to 0. The step value
 * decides which buttons and step text are shown and is saved across recreation. Create gathers
 * values from both children for the view model, whose returned code leads to the next screen along
 * with the isSkip argument.
 */
package com.belrebex.wehealthnew.views.doctor.practice.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentCreatePracticeBinding
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.views.doctor.practice.create.first.CreatePracticeInfoFragment
import com.belrebex.wehealthnew.views.doctor.practice.create.second.CreatePracticeMoreFragment
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Bundle key under which onSaveInstanceState stores step, read back in onViewCreated.
 */
private const val STEP = "com.belrebex.wehealthnew.views.doctor.practice.create.CreatePracticeFragment.step"

class CreatePracticeFragment : Fragment() {
    private val viewModel by viewModel<CreatePracticeViewModel>()
    private lateinit var binding: FragmentCreatePracticeBinding
    private lateinit var first: CreatePracticeInfoFragment
    private lateinit var second: CreatePracticeMoreFragment
    /**
     * 0 means the info step and any other value the details step. setSecond and the back button
     * switch it between 0 and 1.
     */
    private var step = 0
    private val args by navArgs<CreatePracticeFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentCreatePracticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a fresh start builds the child fragments, because after recreation or a return
        // from the back stack the child manager already holds them and adding them again would
        // stack duplicates.
        if (savedInstanceState == null && childFragmentManager.fragments.isEmpty()) {
            // Создаем фрагменты только если они новые
            first = CreatePracticeInfoFragment()
            second = CreatePracticeMoreFragment()

            // The details fragment is added and hidden before the info fragment is added, so only
            // the info fragment is visible. This transaction is not added to the back stack, so
            // the later popBackStack undoes only the setSecond transaction.
            childFragmentManager
                .beginTransaction()
                .add(R.id.create_practice_layout, second)
                .hide(second)
                .add(R.id.create_practice_layout, first)
                .commitAllowingStateLoss()
        } else {
            // Находим существующие фрагменты
            childFragmentManager.fragments.forEach { fragment ->
                when (fragment) {
                    is CreatePracticeInfoFragment -> first = fragment
                    is CreatePracticeMoreFragment -> second = fragment
                }
            }
            // After recreation the saved step is used. Without saved state, the field keeps its
            // current value.
            step = savedInstanceState?.getInt(STEP) ?: step
        }

        // Runs after step is restored, so changeBack shows the buttons and text for the restored
        // step rather than for step 0.
        setupViews()
        setupObservers()
        changeBack()

        // Изначально отключаем кнопку Next
        binding.nextButton.isEnabled = false

        // Подписываемся на изменения в первом фрагменте
        first.setOnFieldsChangedListener {
            // Checked again on every field change, so clearing a required field disables Next
            // again.
            binding.nextButton.isEnabled = first.areRequiredFieldsFilled()
        }

        (activity as? BaseActivity)?.setupKeyboardListener(binding.root)
    }

    private fun setupViews() {
        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }
        // Popping the child back stack reverses setSecond, showing the info fragment again and
        // hiding the details fragment with the reverse animations.
        binding.backButton.setOnClickListener {
            step = 0
            childFragmentManager.popBackStack()
            changeBack()
        }
        binding.nextButton.setOnClickListener {
            // Кнопка отключена пока не заполнены обязательные поля
            if (first.isValid()) {
                setSecond()
            }
        }
        binding.create.setOnClickListener {
            create()
        }
    }

    /**
     * The first lambda gets the created practice code and the second gets any failure.
     */
    private fun setupObservers() {
        // Подписываемся на код практики
        viewModel.observeCode(
            viewLifecycleOwner,
            { code -> success(code) },
        ) { error ->
            showError(error)
        }
    }

    private fun setSecond() {
        // Set before changeBack runs, so that Back and Create replace Next once the transaction is
        // queued.
        step = 1
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.slide_left, R.anim.slide_left_fragment, R.anim.slide_right_fragment, R.anim.slide_right)
            .show(second)
            .hide(first)
            .addToBackStack(null)
            .commitAllowingStateLoss()
        changeBack()
    }

    private fun changeStepText() {
        // Step 0 shows "Step 1/2" and step 1 shows "Step 2/2".
        binding.stepText.text = "Step ${step + 1}/2"
    }

    private fun changeBack() {
        if (step == 0) {
            binding.backButton.visibility = View.GONE
            binding.create.visibility = View.GONE
            binding.nextButton.visibility = View.VISIBLE
        } else {
            binding.backButton.visibility = View.VISIBLE
            binding.create.visibility = View.VISIBLE
            binding.nextButton.visibility = View.GONE
        }
        changeStepText()
    }

    private fun create() {
        val insurances = second.getInsurances()
        // An empty description is sent as null, so an empty field and a missing value reach the
        // view model the same way.
        val description = second.getDescription()?.takeIf { it.isNotEmpty() }
        val logo = second.logo
        viewModel.create(
            first.getGroup(),
            second.getAccept(),
            insurances,
            description,
            logo,
        )
    }

    private fun success(code: String) {
        // Forwards isSkip, which this fragment was opened with, to the next screen unchanged.
        val action = CreatePracticeFragmentDirections.toPracticeCreatedFragment(code, args.isSkip)
        findNavController().navigate(action)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so the saved bundle includes the current step.
        outState.putInt(STEP, step)
        super.onSaveInstanceState(outState)
    }
}
