package com.belrebex.wehealthnew.views.chats_and_calls.conversation

import androidx.fragment.app.Fragment
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError

// The file facade class of showError can't be named from Kotlin, so it is looked up by name.
private class AdapterShowErrorReference(receiver : Any?) : kotlin.jvm.internal.AdaptedFunctionReference(1, receiver, Class.forName("com.belrebex.wehealthnew.utils.errors.ErrorsUtilsKt"), "showError", "showError(Landroidx/fragment/app/Fragment;Lcom/belrebex/wehealthnew/utils/errors/ErrorModel;Lkotlin/jvm/functions/Function0;)V", 1), kotlin.jvm.functions.Function1<ErrorModel,kotlin.Unit> {
    /**
     * Only the fragment and error are passed, so showError's third, Function0 parameter takes its
     * default; that is why this is an adapted reference with mask 1.
     */
    override fun invoke(p1: ErrorModel) {
        (receiver as Fragment).showError(p1)
    }
}
