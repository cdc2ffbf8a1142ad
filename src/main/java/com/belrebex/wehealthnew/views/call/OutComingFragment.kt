/*
 * Drives the caller's screen from the moment the call is placed until it is answered or cancelled.
 * onCreate restores the room, the token and the interlocutor ids. onViewCreated binds to
 * CallService, and once connected, onServiceConnected fills in the callee, registers a disconnect
 * hook and creates the room. The binding is released by that hook or by onDestroy, whichever comes
 * first, and both clear binder so the release happens once.
 */
package com.belrebex.wehealthnew.views.call

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentOutcomingBinding
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation

/**
 * Outgoing-call screen: binds to CallService to show whom it calls, connects to the room named by
 * the "room" argument with the "token" argument and waits there until the other side joins; the
 * service then switches the activity to the call screen.
 */
class OutComingFragment : Fragment() {

    private lateinit var binding: FragmentOutcomingBinding
    lateinit var room: String
    private lateinit var token: String
    private var historyInterlocutor: LongArray? = null

    private val transform = CircleTransformation()

    /**
     * A non-null binder is taken to mean a live binding; both unbind paths set it to null
     * afterwards.
     */
    private var serviceConnection = CallServiceConnection()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority over arguments, with the keys of newInstance.
        val state = savedInstanceState ?: arguments
        // Missing values become empty strings, which still reach createRoom.
        room = state?.getString(ARG_ROOM) ?: ""
        token = state?.getString(ARG_TOKEN) ?: ""
        historyInterlocutor = state?.getLongArray(ARG_HISTORY_INTERLOCUTOR)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOutcomingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before bindService so it is in place when the connection arrives.
        serviceConnection.onConnect = {
            onServiceConnected()
        }
        val intent = Intent(context, CallService::class.java)
        // BIND_AUTO_CREATE starts the service when it is not running. Without a context nothing is
        // bound and the screen stays empty.
        context?.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)

        binding.declineLayout.setOnClickListener {
            cancelCall()
        }
    }

    private fun onServiceConnected() {
        // A missing binder or service counts as no callees. That takes the single-callee branch,
        // with blank texts and the doctor placeholder.
        val interlocutors = serviceConnection.binder?.service?.interlocutors ?: listOf()
        // One callee shows a photo and the callee's data; a group shows the photos side by side.
        if (interlocutors.size > 1) {
            binding.userImage.setVisible(false)
            // Callees without an avatar pass an empty string, so the photo count matches the
            // callee count.
            binding.userImages.setImages(*interlocutors.map { it.avatar ?: "" }.toTypedArray())
            binding.userName.text = interlocutors.joinToString { it.name }
        } else {
            binding.userImages.setVisible(false)
            with(interlocutors.firstOrNull()) {
                binding.userName.text = this?.name ?: ""
                // Patients show their date and others their prefix; with no callee both are empty.
                binding.userData.text = if (this?.currentRole == "patient") this.date else this?.prefix ?: ""
                binding.userImage.load(
                    this?.avatar,
                    transform,
                    if (this?.currentRole == "patient") R.drawable.patient_placeholder else R.drawable.doctor_placeholder
                )
            }
        }
        // A disconnect from the service releases the binding at once instead of at onDestroy.
        serviceConnection.binder?.service?.addOnDisconnectListener {
            if (serviceConnection.binder != null) {
                context?.unbindService(serviceConnection)
                serviceConnection.binder = null
            }
        }
        // The caller waits in the room; a room that is already there is kept.
        serviceConnection.binder?.service?.createRoom(room, token, activity as CallActivity, null)
    }

    /**
     * Cancels the call for both sides; the service ends and closes the screen.
     */
    fun cancelCall() {
        // Before the service connects, the tap does nothing.
        serviceConnection.binder?.service?.disconnect()
    }

    override fun onDestroy() {
        // unbindService throws for a connection that is not bound, hence the check.
        if (serviceConnection.binder != null) {
            context?.unbindService(serviceConnection)
            serviceConnection.binder = null
        }
        super.onDestroy()
    }

    /**
     * Uses the keys of newInstance, so onCreate reads saved state and arguments the same way.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(ARG_ROOM, room)
        outState.putString(ARG_TOKEN, token)
        historyInterlocutor?.let { outState.putLongArray(ARG_HISTORY_INTERLOCUTOR, it) }
        super.onSaveInstanceState(outState)
    }

    companion object {
        fun newInstance(room: String, token: String, historyInterlocutor: LongArray?) = OutComingFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ROOM, room)
                putString(ARG_TOKEN, token)
                historyInterlocutor?.let { putLongArray(ARG_HISTORY_INTERLOCUTOR, it) }
            }
        }
    }
}
