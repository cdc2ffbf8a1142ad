/*
 * Shows an incoming call and lets the user decline it or accept it with video. After the activity
 * is created, the fragment binds to CallService. When the connection's onConnect fires, it fills
 * in the caller's details from the service's first interlocutor and registers itself on the
 * service, and it may start the accept flow at once. Accepting asks for microphone and camera
 * permission, calls joinCall, and on an HTTP 200 reply passes the token to the service's
 * createRoom. Room and name are stored in arguments and saved state under the same keys, and
 * onDestroy unbinds the service and disposes subscriptions.
 */
package com.belrebex.wehealthnew.views.call

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.databinding.FragmentIncomingBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.getKoin

class IncomingFragment : Fragment() {

    private lateinit var binding: FragmentIncomingBinding
    /**
     * Set in onCreate from saved state or arguments, falling back to an empty string, and sent
     * as-is by declineCall and joinCall.
     */
    lateinit var room: String

    /**
     * Blocks a second join while one is in flight; only the error path of getToken resets it.
     */
    private var loading = false
    private val disposables = mutableListOf<Disposable>()
    private val transform = CircleTransformation()

    /**
     * Its binder is set to null after each unbind, so the disconnect listener and onDestroy
     * together unbind at most once.
     */
    private var serviceConnection = CallServiceConnection()

    private lateinit var name: String

    /**
     * Resolved from the Koin root scope on first use, not at construction.
     */
    private val rest by lazy {
        getKoin().scopeRegistry.rootScope.get<Rest>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments, so a recreated fragment keeps its values; a missing key
        // yields an empty string.
        if (savedInstanceState != null) {
            name =
                savedInstanceState.getString("com.belrebex.wehealthapp.views.incoming.IncomingCallActivity.name") ?: ""
            room =
                savedInstanceState.getString("com.belrebex.wehealthapp.views.incoming.IncomingCallActivity.room") ?: ""
        } else {
            name =
                arguments?.getString("com.belrebex.wehealthapp.views.incoming.IncomingCallActivity.name") ?: ""
            room =
                arguments?.getString("com.belrebex.wehealthapp.views.incoming.IncomingCallActivity.room") ?: ""
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIncomingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Assigned before bindService so the callback is in place when the connection reports.
        serviceConnection.onConnect = {
            onServiceConnected()
        }
        val intent = Intent(context, CallService::class.java)
        context?.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)

        binding.declineLayout.setOnClickListener {
            declineCall()
        }
        binding.acceptVideo.setOnClickListener {
            getPermission()
        }
    }

    private fun onServiceConnected() {
        // The first interlocutor may be null; then currentRole is not "patient" and the else
        // branch shows just " ".
        with(serviceConnection.binder?.service?.interlocutors?.firstOrNull()) {
            // For a patient, the name comes from this fragment's own field, and the data line
            // reads like "<date>, Plan(<plan>)", or "Insurance(<insurance>)" when paymentPlan is
            // null.
            if (this?.currentRole == "patient") {
                binding.userName.text = this@IncomingFragment.name
                binding.userData.text = "${this?.date}, ${
                    if (this?.paymentPlan != null) {
                        "Plan(${this.paymentPlan})"
                    } else {
                        "Insurance(${this?.insurance})"
                    }
                }"
                setUserImage(R.drawable.patient_placeholder)
            } else {
                // For example, prefix "Dr." and name "Lee" give "Dr. Lee".
                val prefix = this?.prefix ?: ""
                val name = this?.name ?: ""
                binding.userData.text = "$prefix $name"
                setUserImage(R.drawable.doctor_placeholder)

            }
        }
        serviceConnection.binder?.service?.incomingCall = this@IncomingFragment
        // When the service reports a disconnect, this unbinds once and clears binder so onDestroy
        // does not unbind again.
        serviceConnection.binder?.service?.addOnDisconnectListener {
            if (serviceConnection.binder != null) {
                context?.unbindService(serviceConnection)
                serviceConnection.binder = null
            }
        }
        // When the service flags needGetCall, the permission and join flow starts without a tap on
        // acceptVideo.
        if (serviceConnection.binder?.service?.needGetCall == true) {
            getPermission()
        }
    }

    private fun setUserImage(placeholder: Int) {
        // A non-empty avatar is loaded with the circle transformation and the placeholder; a null
        // or empty avatar shows only the placeholder.
        if (!serviceConnection.binder?.service?.interlocutors?.firstOrNull()?.avatar.isNullOrEmpty()) {
            binding.userImage.load(
                serviceConnection.binder?.service?.interlocutors?.firstOrNull()?.avatar,
                transform,
                placeholder
            )
        } else {
            binding.userImage.setImageResource(placeholder)
        }
    }

    fun declineCall() {
        println("declineCall")
        // Success and failure both finish the service, so the call ends whatever the server
        // replies.
        rest.declineCall(room).subscribe({
            serviceConnection.binder?.service?.finishSelf()
        }, {
            serviceConnection.binder?.service?.finishSelf()
        })
    }

    fun getPermission() {
        println("getPermission")
        // Emits one combined boolean, true only when both permissions are granted.
        RxPermissions(this)
            .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (granted) {
                    getToken()
                } else {
                    Toast.makeText(activity, "permission denied", Toast.LENGTH_SHORT).show()
                }
            }.let { disposables.add(it) }
    }

    private fun getToken() {
        if (loading) return
        loading = true
        val loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
        loadingDialog?.show()
        // Dismisses the first dialog on either success or error.
        rest.joinCall(room).doOnEvent { _, _ ->
            loadingDialog?.dismiss()
        }.subscribe({
            // Any status other than 200 is treated as the call having been taken by someone else.
            if (it.code() == 200) {
                // A second dialog is shown here and handed to createRoom.
                val loadingDialog = context?.let { it -> DialogUtils.getLoadingDialog(it) }
                loadingDialog?.show()
                // Posting runs createRoom on the UI thread. A null body or token throws at !!, and
                // a failed cast of activity throws too; both are caught and shown as a toast.
                this@IncomingFragment.view?.post {
                    try {
                        serviceConnection.binder?.service?.createRoom(
                            room,
                            it.body()?.token!!,
                            activity as CallActivity,
                            loadingDialog
                        )
                    } catch (e: Exception) {
                        Toast.makeText(
                            context,
                            "Some error. On creating room!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                activity?.let {
                    DialogUtils.showTextDialog(
                        it, "Some another doctor get the call!"
                    ) {
                        serviceConnection.binder?.service?.finishSelf()
                    }
                }
            }
        }, {
            // Only a failed request re-enables getToken, so a retry is possible after an error but
            // not after a response.
            loading = false
            showError(
                ErrorModel(
                    it, "joinCall", message = "Fail on joining to call."
                )
            )
        })
            .let { disposables.add(it) }
    }

    override fun onDestroy() {
        // Unbinds only if the disconnect listener has not already done so.
        if (serviceConnection.binder != null) {
            context?.unbindService(serviceConnection)
            serviceConnection.binder = null
        }
        super.onDestroy()
        // Disposes the permission and join subscriptions; the declineCall subscription is not kept
        // in this list.
        disposables.forEach {
            if (!it.isDisposed) it.dispose()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys match the ones read in onCreate and written by newInstance.
        outState.putString("com.belrebex.wehealthapp.views.incoming.IncomingCallActivity.room", room)
        outState.putString("com.belrebex.wehealthapp.views.incoming.IncomingCallActivity.name", name)
        super.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * Puts room and name into arguments, where onCreate reads them on first creation.
         */
        fun newInstance(room: String, name: String) = IncomingFragment().apply {
            arguments = Bundle().apply {
                putString("com.belrebex.wehealthapp.views.incoming.IncomingCallActivity.room", room)
                putString("com.belrebex.wehealthapp.views.incoming.IncomingCallActivity.name", name)
            }
        }
    }
}
