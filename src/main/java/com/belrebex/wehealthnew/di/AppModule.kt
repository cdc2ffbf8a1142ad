package com.belrebex.wehealthnew.di

import android.content.Context
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.AudioRecorder
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.dsl.module

val appModule = module {
    single { PreferencesUtils(get<Context>()) }
    single { Rest(get()) }
    single { getLogin(get(), get(), get()) }
    single { AudioRecorder(get<Context>()) }
}

/**
 * Returns a login callback taking the user type; "patient" opens the patient flow and any other
 * value opens the doctor flow.
 */
fun getLogin(context: Context, rest: Rest, preferences: PreferencesUtils): (String) -> Unit {
    return { type: String ->
        // Register the push token with the backend only once
        if (preferences.fbToken == null) {
            // The token arrives asynchronously, so navigation below runs before it is stored or
            // sent.
            FirebaseMessaging.getInstance()
                .token
                .addOnSuccessListener {
                    // setToken stores the token before the backend call; a failed call clears it
                    // again, so a later login registers it anew.
                    rest.setToken(it)
                        .subscribe({}, { preferences.fbToken = null })
                }
        }

        if (type == "patient") Navigation.toPatient(context)
        else Navigation.toDoctor(context)
    }
}
