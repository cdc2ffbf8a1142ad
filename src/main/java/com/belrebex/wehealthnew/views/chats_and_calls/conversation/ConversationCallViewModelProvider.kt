/*
 * A zero-argument function that looks up CallViewModel in the root scope of the Koin instance
 * reached through the given ComponentCallbacks, passing the optional qualifier and parameters.
 * Each invoke runs a fresh lookup, so it can be handed to a lazy delegate and resolved only on
 * first use.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation

import android.content.ComponentCallbacks
import com.belrebex.wehealthnew.views.call.CallViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class ConversationCallViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : kotlin.jvm.internal.Lambda<CallViewModel>(0), kotlin.jvm.functions.Function0<CallViewModel> {
    override fun invoke(): com.belrebex.wehealthnew.views.call.CallViewModel {
        return (callbacks.getKoin()).scopeRegistry.rootScope.get(CallViewModel::class, qualifier, parameters)
    }
}
