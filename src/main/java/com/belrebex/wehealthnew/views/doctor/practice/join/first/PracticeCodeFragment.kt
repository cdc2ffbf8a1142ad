/*
 * Collects a practice code of at most six characters and passes each edit to an optional listener
 * that the host sets. The hint depends on the stored user's role: "patient" gets the optional
 * group-code text, and any other role or no stored user gets the string resource. The host reads
 * code and calls isValid, which checks the text with Validation.isCodeValid and shows a toast when
 * it fails. Edits made before the listener is set are not replayed to it.
 */
package com.belrebex.wehealthnew.views.doctor.practice.join.first

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentPracticeCodeBinding
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.Validation
import org.koin.android.ext.android.inject

class PracticeCodeFragment : Fragment() {
    private lateinit var binding: FragmentPracticeCodeBinding
    private val preferences: PreferencesUtils by inject()
    /**
     * Null until setOnCodeChangedListener is called, and a later call replaces the earlier
     * listener.
     */
    private var onCodeChangedListener:((code:String)->Unit)?= null
    fun setOnCodeChangedListener(listener: (code:String)->Unit){
        onCodeChangedListener = listener
    }
    /**
     * Reads the lateinit binding, so it must not be read before onCreateView has run.
     */
    val code get() = binding.code.text.toString()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPracticeCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // apply runs even when getUser returns null; then this?.role is null, and the else branch
        // sets the default hint.
        preferences.getUser().apply {
            if(this?.role == "patient"){
                binding.code.edit.hint = "Enter group code (optional)"
            }else{
                binding.code.edit.hint = getString(R.string.ex_4569000)
            }
        }

        // Assigning this one-slot array replaces any filters the edit text already had. For
        // example, pasting eight characters into an empty field keeps only the first six.
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(6)
        binding.code.edit.filters = filterArray as Array<out InputFilter>
        binding.code.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every change, deletions included, and passes the whole current text,
                // not only the changed part.
                onCodeChangedListener?.invoke(s?.toString() ?: "")
            }

        })
    }

    /**
     * Checks the text at the moment of the call and shows a toast on each failing call, so
     * repeated failed submits show it repeatedly.
     */
    fun isValid(): Boolean{
        val codeIsValid = Validation.isCodeValid(binding.code.text.toString())
        if(!codeIsValid)Toast.makeText(context,"Invalid code!",Toast.LENGTH_SHORT).show()
        return codeIsValid
    }

}
