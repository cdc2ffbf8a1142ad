/*
 * A zero-argument function that resolves ConversationViewModel through Koin's fragment
 * getViewModel. It passes along the optional qualifier and parameters and the owner function,
 * which decides whose ViewModelStore holds the instance. The declared result is the base ViewModel
 * type, so callers cast it to ConversationViewModel.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.android.viewmodel.ViewModelOwner

private class ConversationViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: (() -> ViewModelOwner),
    private val parameters: ParametersDefinition?) : kotlin.jvm.internal.Lambda<ViewModel>(0), kotlin.jvm.functions.Function0<ViewModel> {
    override fun invoke(): androidx.lifecycle.ViewModel {
        return fragment.getViewModel(qualifier, owner, ConversationViewModel::class, parameters)
    }
}
