/*
 * A zero-argument function returning ViewModelOwner.from(fragment), which makes the fragment
 * itself the owner of the resolved view model's store.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation

import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ViewModelOwner

private class ConversationViewModelOwnerProvider(
    private val fragment: Fragment) : kotlin.jvm.internal.Lambda<ViewModelOwner>(0), kotlin.jvm.functions.Function0<ViewModelOwner> {
    override fun invoke(): org.koin.android.viewmodel.ViewModelOwner {
        return ViewModelOwner.from(fragment)
    }
}
