/*
 * Runs the in-call screen on top of CallService. The fragment binds in onViewCreated. Only when
 * the binder arrives does onServiceConnect start local media, hook the service's join, leave and
 * data callbacks, and register the four participant cards that every sid lookup scans.
 * setLayoutAnimated picks a one-to-four tile layout from the remote count, rebuilds the local
 * preview and calls updateUIForPIPMode to strip or restore controls for picture-in-picture.
 * Screenshots go from startProjection through ScreenCaptureService's broadcast to
 * screenshotReceiver and are uploaded per patient. PIP window buttons come back as broadcasts to
 * pipActionReceiver.
 */
package com.belrebex.wehealthnew.views.call

import android.app.Activity
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.util.Rational
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.customView.RemoteParticipantView
import com.belrebex.wehealthnew.databinding.FragmentCallBinding
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.InterlocutorCall
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.schedulersSingle
import com.belrebex.wehealthnew.utils.setVisible
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import com.belrebex.wehealthnew.utils.errors.showError
import com.twilio.video.RemoteParticipant
import com.twilio.video.VideoView

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.net.HttpURLConnection
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import org.koin.android.ext.android.inject

/**
 * Service calls go through serviceConnection.binder?.service. Before the bind completes or after
 * unbinding they do nothing, and state reads such as isEnabledAudio fall back to false.
 */
class CallFragment : Fragment() {

    private lateinit var binding: FragmentCallBinding
    /**
     * Holds the binder from connection until unbinding, when it is set back to null.
     */
    private var serviceConnection = CallServiceConnection()
    /**
     * Server requests and the delayed auto-screenshots are added here. onDestroy clears them,
     * which also cancels ones still pending.
     */
    private val disposables = CompositeDisposable()
    /**
     * Resolved lazily from Koin on first use. The synchronized mode makes that first resolution
     * happen once even if the property is touched from more than one thread.
     */
    private val rest by inject<Rest>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val preferences by inject<PreferencesUtils>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Kept in a field, unlike the loading dialogs, so onDestroy can dismiss the add-doctors dialog
     * if it is still showing.
     */
    private var dialog: AddDoctorsDialog? = null

    /**
     * Document category id for screenshot uploads, filled by getScreenshotsId. It stays 0 until
     * that request succeeds, and also when no category is named Screenshots.
     */
    private var screenshotsId = 0
    /**
     * Replaced in startTimerView because a cancelled java.util.Timer cannot schedule tasks again.
     */
    private var timer = Timer()
    private var timerTask: ViewTimerTask? = null
    /**
     * The four participant cards, from firstVideoView to fourVideoView, added in onServiceConnect
     * and emptied by clearAllParticipantViews. setUserData, clearView, replaceViews and the PIP
     * code find tiles by scanning this list for a sid.
     */
    private val participantView: MutableList<CardView> = mutableListOf()
    /**
     * Ids of patients for whom autoScreenshot has already scheduled a capture. A later call to
     * autoScreenshot does not schedule a second capture for the same patient.
     */
    private val screenshotAutoSaved = mutableListOf<Int>()

    // Участник, который сейчас говорит (для PIP)
    private var currentSpeakingParticipant: RemoteParticipant? = null

    // Флаг для контроля добавления собственной вьюхи
    private var isAddingOwnView = false

    // Переменная для хранения исходного paddingTop из XML
    private var defaultRootTopPadding: Int = 0

    /**
     * Receives the saved-screenshot broadcast registered in onCreate. The file path arrives as a
     * string extra. The upload is posted to the fragment's view, so nothing happens once the view
     * is gone.
     */
    private val screenshotReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            println("onReceive = $intent")
            if (intent != null) {
                view?.post {
                    val path =
                        intent.getStringExtra("com.belrebex.wehealthnew.views.call.ScreenCaptureService.file") ?: ""
                    saveFile(File(path))
                }
            }
        }
    }

    // BroadcastReceiver для обработки PIP действий
    private val pipActionReceiver = object : BroadcastReceiver() {
        // Handles taps on the PIP window buttons built in createPIPActions. Each branch reads the
        // current track state, applies its opposite and refreshes both sets of icons. It then
        // rebuilds the PIP actions so their icon and label match the new state.
        override fun onReceive(context: Context?, intent: Intent?) {
            println("PIP Action received: ${intent?.action}")
            when (intent?.action) {
                "pip_action_mic" -> {
                    // isCurrentlyMuted holds isEnabledAudio(), which is true while the microphone
                    // is on, so !isCurrentlyMuted is the new state. For example, a microphone that
                    // is on is turned off and both icons switch to ic_mic_off.
                    val isCurrentlyMuted = serviceConnection.binder?.service?.isEnabledAudio() ?: false
                    setMic(!isCurrentlyMuted)
                    updateMicIcon(!isCurrentlyMuted)
                    updatePipMicIcon(!isCurrentlyMuted)

                    // Обновляем PIP действия
                    updatePIPActions()
                }
                "pip_action_video" -> {
                    val isCurrentlyEnabled = serviceConnection.binder?.service?.isEnabledVideo() ?: false
                    setVideo(!isCurrentlyEnabled)
                    updateVideoIcon(!isCurrentlyEnabled)
                    updatePipVideoIcon(!isCurrentlyEnabled)

                    // binding.ownView is the overlay above the local preview. It is shown when
                    // video has just been turned off (old state true) and hidden when video is
                    // turned on.
                    view?.post {
                        binding.ownView.setVisible(isCurrentlyEnabled)
                    }

                    // Обновляем PIP действия
                    updatePIPActions()
                }
            }
        }
    }

    /**
     * Picture-in-picture exists from API 26. Below that, the screen is treated as not in PIP.
     */
    private fun isPipMode(): Boolean {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            activity?.isInPictureInPictureMode == true
        } else {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with RECEIVER_NOT_EXPORTED, so broadcasts from other apps are not delivered
        // to it.
        val filter = IntentFilter("com.belrebex.wehealthnew.views.call.ScreenCaptureService.screenshot_saved")

        context?.let {
            ContextCompat.registerReceiver(it, screenshotReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }

        // Регистрируем PIP actions receiver
        val pipFilter = IntentFilter().apply {
            addAction("pip_action_mic")
            addAction("pip_action_video")
        }

        // API 33 and up pass the not-exported flag to the platform call directly. Older versions
        // go through ContextCompat with the same flag.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(pipActionReceiver, pipFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context?.let { ContextCompat.registerReceiver(it, pipActionReceiver, pipFilter, ContextCompat.RECEIVER_NOT_EXPORTED) }
        }

        // Requested at creation. Until the answer arrives, screenshotsId is 0 and any upload uses
        // that value.
        getScreenshotsId()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCallBinding.inflate(inflater, container, false)

        // Сохраняем исходный paddingTop из XML
        defaultRootTopPadding = binding.root.paddingTop

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before bindService so that onServiceConnect runs when the binder arrives.
        serviceConnection.onConnect = ::onServiceConnect

        println("onViewCreated $this")

        val intent = Intent(context, CallService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not running. The binder comes back
        // asynchronously through serviceConnection, so the service is still null for the rest of
        // this method.
        context?.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)

        // Add-doctor and screenshot controls are shown only when the stored user role is doctor.
        // setLayoutAnimated repeats this check after each layout change.
        binding.addDoctor.setVisible(preferences.getUser()?.role == "doctor")
        binding.screenshot.setVisible(preferences.getUser()?.role == "doctor")
        if (preferences.getUser()?.role == "doctor") binding.chartText.text = "Patient Chart"
        else binding.chartText.text = "My Chart"

        // Показываем кнопку переключения камеры только если есть несколько камер
        val hasMultipleCameras = serviceConnection.binder?.service?.hasMultipleCameras() == true
        // The binder is not connected yet, so this evaluates to false. The button gets its real
        // visibility when updateUIForPIPMode runs again after the connection.
        binding.switchCameraButton.setVisible(hasMultipleCameras)

        updateUIForPIPMode() // Инициализируем UI для текущего режима
        setListeners()
    }

    /**
     * Runs once the binder is set. startAudio and startVideo do nothing when their tracks already
     * exist, so a fragment re-created during a running call keeps the current tracks. The four
     * icons are then synced to those tracks' enabled states.
     */
    private fun onServiceConnect() {
        serviceConnection.binder?.service?.startAudio()
        serviceConnection.binder?.service?.startVideo()

        val isAudioEnabled = serviceConnection.binder?.service?.isEnabledAudio() ?: false
        val isVideoEnabled = serviceConnection.binder?.service?.isEnabledVideo() ?: false

        updateMicIcon(isAudioEnabled)
        updateVideoIcon(isVideoEnabled)
        updatePipMicIcon(isAudioEnabled)
        updatePipVideoIcon(isVideoEnabled)

        // Обновляем PIP действия с актуальными состояниями
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            updatePIPActions()
        }

        // Each service callback is posted to the fragment's view and dropped when the view no
        // longer exists. The service keeps one listener of each kind, so a later fragment replaces
        // these.
        serviceConnection.binder?.service
            ?.setOnUpdateDateListener { view?.post { setUserData() } }
        // The leaving participant's card is emptied, and the remaining tiles shift to match their
        // new order in the room. The layout is then recalculated, which disconnects the call if
        // the room reports no remote participant.
        serviceConnection.binder?.service?.setOnDisconnectListener {
            view?.post {
                clearView(it)
                replaceViews()
                setLayoutAnimated()
            }
        }
        serviceConnection.binder?.service?.setOnConnectListener {
            view?.post {
                // The index is the last position in the room's participant list. With 3 remote
                // participants the new one goes to slot 2, the third card. With 5 or more,
                // addToCall ignores the index.
                val count = (serviceConnection.binder?.service?.getRemoteParticipants()
                    ?.size ?: 0) - 1
                addToCall(count, it)
                setLayoutAnimated()
            }
        }

        // Registered before setVideoViews, so the sid lookups in setUserData, clearView and
        // replaceViews can find the cards.
        participantView.add(binding.firstVideoView)
        participantView.add(binding.secondVideoView)
        participantView.add(binding.thirdVideoView)
        participantView.add(binding.fourVideoView)

        setVideoViews()

        // Switches the foreground notification to the in-progress one.
        serviceConnection.binder?.service?.showInCallNotification()
        // The service runs this when it finishes. The fragment unbinds and nulls the binder, so
        // onDestroy does not unbind a second time.
        serviceConnection.binder?.service?.addOnDisconnectListener {
            if (serviceConnection.binder != null) {
                context?.unbindService(serviceConnection)
                serviceConnection.binder = null
            }
        }
        autoScreenshot()

        updateUIForPIPMode() // Обновляем UI после подключения сервиса
    }

    /**
     * Passed to each RemoteParticipantView as its speaking callback. Only a start-of-speech event
     * in PIP mode acts, and only when the speaker differs from the one already shown. Repeated
     * events from the same speaker therefore do not re-post the visibility change.
     */
    internal fun setOnSpeacheTalk(isTalk: Boolean, participant: RemoteParticipant) {
        if (isTalk && isPipMode()) {
            if (currentSpeakingParticipant?.sid != participant.sid) {
                currentSpeakingParticipant = participant
                showSpeakingParticipantInPIP(participant)
            }
        }
    }

    /**
     * Rebuilds the local camera preview inside ownCardView. It returns early, in this order, when
     * there is no context, the screen is in PIP, the fragment is not added, or a rebuild is
     * already queued. isAddingOwnView is set before posting and cleared on every path of the
     * posted block, so calls arriving between posting and running are dropped.
     */
    private fun addOwnView() {
        println("addOwnView - isPipMode: ${isPipMode()}, isResumed: $isResumed, isAddingOwnView: $isAddingOwnView")

        if (context == null) {
            println("addOwnView - context is null")
            return
        }

        // В PIP режиме собственное видео не показываем
        if (isPipMode()) {
            println("addOwnView - skipped due to PIP mode")
            return
        }

        if (!isAdded) {
            println("addOwnView - fragment not added")
            return
        }

        // Защита от множественных одновременных вызовов
        if (isAddingOwnView) {
            println("addOwnView - already in progress")
            return
        }

        isAddingOwnView = true

        binding.root.post {
            try {
                println("addOwnView - executing")

                val service = serviceConnection.binder?.service
                if (service == null) {
                    println("addOwnView - service is null")
                    isAddingOwnView = false
                    return@post
                }

                // Безопасная очистка
                if (binding.ownCardView.childCount != 0) {
                    println("addOwnView - removing existing view")
                    // The old VideoView is detached from the track before removal, so the track no
                    // longer renders into a view that is about to be discarded.
                    val ownView = binding.ownCardView.getChildAt(0) as VideoView
                    service.getMyVideoTrack()?.removeSink(ownView)
                    binding.ownCardView.removeAllViews()
                }

                // The track is replaced by a fresh one on the same camera before the sink is
                // attached. getMyVideoTrack below therefore returns the replacement.
                service.restartLocalVideoTrack()

                val ownView = VideoView(requireContext())
                ownView.setMirror(true)
                binding.ownCardView.addView(ownView)
                service.getMyVideoTrack()?.addSink(ownView)

                // The preview and its card sit at z 7 and the ownView overlay at z 8, so the
                // overlay covers the preview when shown.
                ownView.z = 7f
                binding.ownCardView.z = 7f
                binding.ownView.z = 8f

                // isAudioEnabled here holds the video track's state. Re-applying it keeps the
                // track and the video icon in line after the restart.
                val isAudioEnabled = service.isEnabledVideo()
                println("addOwnView - video enabled: $isAudioEnabled")
                setVideo(isAudioEnabled)
                updateVideoIcon(isAudioEnabled)

                // The overlay is shown at once. After 1000 ms it is hidden if video is on,
                // provided the fragment is still added and not in PIP. With video off it stays
                // shown.
                binding.ownView.setVisible(true)
                binding.root.postDelayed({
                    if (isAdded && !isPipMode()) {
                        binding.ownView.setVisible(!isAudioEnabled)
                    }
                }, 1000)

                println("addOwnView - completed successfully")

            } catch (e: Exception) {
                println("addOwnView - error: ${e.message}")
                e.printStackTrace()
            } finally {
                isAddingOwnView = false
            }
        }
    }

    /**
     * Places the room's current remote participants into cards by list position, then lays out the
     * tiles and fills in known user data. With an empty list, setLayoutAnimated calls disconnect
     * on the service.
     */
    private fun setVideoViews() {
        val participants = serviceConnection.binder?.service?.getRemoteParticipants()
        participants?.forEachIndexed { index, item ->
            println("index = $index item = ${item.sid}")
            addToCall(index, item)
        }
        setLayoutAnimated()
        setUserData()
    }

    /**
     * Puts a new RemoteParticipantView for item into the card for index 0 to 3. Other indexes,
     * including -1 when the room list is empty, are ignored. An existing tile in that card has its
     * listener removed before the card is emptied, so the replaced view stops reacting to its
     * participant. Each new tile is told whether PIP is on.
     */
    private fun addToCall(index: Int, item: RemoteParticipant) {
        println("addToCall")
        if (context == null) return

        when (index) {
            0 -> {
                if (binding.firstVideoView.childCount != 0) {
                    val remoteParticipantView =
                        binding.firstVideoView.getChildAt(0) as RemoteParticipantView
                    remoteParticipantView.removeListener()
                    binding.firstVideoView.removeAllViews()
                }
                val remoteParticipantView =
                    RemoteParticipantView(requireContext())
                remoteParticipantView.setRemoteParticipant(item, ::setOnSpeacheTalk, isPipMode())
                binding.firstVideoView.addView(remoteParticipantView)
            }

            1 -> {
                if (binding.secondVideoView.childCount != 0) {
                    val remoteParticipantView =
                        binding.secondVideoView.getChildAt(0) as RemoteParticipantView
                    remoteParticipantView.removeListener()
                    binding.secondVideoView.removeAllViews()
                }
                val remoteParticipantView =
                    RemoteParticipantView(requireContext())
                remoteParticipantView.setRemoteParticipant(item, ::setOnSpeacheTalk, isPipMode())
                binding.secondVideoView.addView(remoteParticipantView)
            }

            2 -> {
                if (binding.thirdVideoView.childCount != 0) {
                    val remoteParticipantView =
                        binding.thirdVideoView.getChildAt(0) as RemoteParticipantView
                    remoteParticipantView.removeListener()
                    binding.thirdVideoView.removeAllViews()
                }
                val remoteParticipantView =
                    RemoteParticipantView(requireContext())
                remoteParticipantView.setRemoteParticipant(item, ::setOnSpeacheTalk, isPipMode())
                binding.thirdVideoView.addView(remoteParticipantView)
            }

            3 -> {
                if (binding.fourVideoView.childCount != 0) {
                    val remoteParticipantView =
                        binding.fourVideoView.getChildAt(0) as RemoteParticipantView
                    remoteParticipantView.removeListener()
                    binding.fourVideoView.removeAllViews()
                }
                val remoteParticipantView =
                    RemoteParticipantView(requireContext())
                remoteParticipantView.setRemoteParticipant(item, ::setOnSpeacheTalk, isPipMode())
                binding.fourVideoView.addView(remoteParticipantView)
            }
        }
    }

    /**
     * Chooses constraints by remote participant count (1, 2, 3, or 4 and above) and applies them
     * to the participants container with a transition. For example, 3 remote participants outside
     * PIP use fragment_call_three. In PIP the one-tile layout is used whatever the count. With no
     * remote participants the service is told to disconnect and nothing else changes.
     */
    private fun setLayoutAnimated() {
        val participants =
            serviceConnection.binder?.service?.getRemoteParticipants()
        val count = participants?.size ?: 0

        if (count > 0) {
            // В PIP режиме всегда используем layout для 1 участника (системный PIP окно)
            val layoutResId = if (isPipMode()) {
                R.layout.fragment_call_one
            } else {
                when (count) {
                    1 -> R.layout.fragment_call_one
                    2 -> R.layout.fragment_call_two
                    3 -> R.layout.fragment_call_three
                    else -> R.layout.fragment_call_four
                }
            }

            val constraintSet = ConstraintSet().apply {
                clone(context, layoutResId)
            }

            TransitionManager.beginDelayedTransition(binding.participants)
            constraintSet.applyTo(binding.participants)

            binding.addDoctor.setVisible(preferences.getUser()?.role == "doctor")
            binding.screenshot.setVisible(preferences.getUser()?.role == "doctor")
            if (preferences.getUser()?.role == "doctor") binding.chartText.text =
                "Patient Chart"
            else binding.chartText.text =
                "My Chart"

            TransitionManager.endTransitions(binding.participants)

            // After the new constraints, the local preview is rebuilt and PIP styling is reapplied
            // on top of the layout. Each tile then redraws its text.
            addOwnView()
            updateUIForPIPMode() // Применяем правильные стили после изменения layout

            participantView.forEach { cardView ->
                if (cardView.childCount != 0) {
                    (cardView.getChildAt(0) as RemoteParticipantView).invalidateText()
                }
            }
        } else {
            serviceConnection.binder?.service?.disconnect()
        }
    }

    /**
     * Moves tiles so the card order follows the room's current participant order. For the
     * participant at position i, it finds the card holding that sid and moves the tile into card
     * i; positions above 2 go to the fourth card. For example, after the first participant leaves,
     * the other two tiles move from cards two and three into cards one and two. Participants
     * without a tile are skipped.
     */
    private fun replaceViews() {
        val participants =
            serviceConnection.binder?.service?.getRemoteParticipants() ?: return
        participants.forEachIndexed { index, item ->
            participantView.find { (it.getChildAt(0) as? RemoteParticipantView)?.sid == item.sid }
                ?.let { foundParticipantView ->
                    val targetView = when (index) {
                        0 -> binding.firstVideoView
                        1 -> binding.secondVideoView
                        2 -> binding.thirdVideoView
                        else -> binding.fourVideoView
                    }
                    val remoteParticipantView = foundParticipantView.getChildAt(0)
                    foundParticipantView.removeView(remoteParticipantView)
                    targetView.addView(remoteParticipantView)
                }
        }
    }

    /**
     * Matches each interlocutor's userSID against the sid of each card's tile and hands the match
     * its user data. Interlocutors without a tile are skipped.
     */
    private fun setUserData() {
        serviceConnection.binder?.service?.interlocutors?.forEach { item ->
            participantView.find { (it.getChildAt(0) as? RemoteParticipantView)?.sid == item.userSID }
                ?.let { foundParticipantView ->
                    (foundParticipantView.getChildAt(0) as? RemoteParticipantView)?.setUserData(item)
                }
        }
    }

    /**
     * Empties the card whose tile shows the given participant. Nothing happens when no card holds
     * that sid.
     */
    private fun clearView(remoteParticipant: RemoteParticipant) {
        participantView.find { (it.getChildAt(0) as? RemoteParticipantView)?.sid == remoteParticipant.sid }
            ?.let { foundParticipantView ->
                foundParticipantView.removeAllViews()
            }
    }

    /**
     * The main and PIP-panel mic and video buttons toggle the same service tracks, and the
     * PIP-panel versions also refresh their own icons. End call only asks the service to
     * disconnect; the fragment is unbound by the listener registered in onServiceConnect.
     */
    private fun setListeners() {
        binding.micButton.setOnClickListener {
            val isAudioEnabled = serviceConnection.binder?.service?.isEnabledAudio() ?: false
            setMic(!isAudioEnabled)
            updateMicIcon(!isAudioEnabled)
        }

        binding.videoButton.setOnClickListener {
            val isVideoEnabled = serviceConnection.binder?.service?.isEnabledVideo() ?: false
            setVideo(!isVideoEnabled)
            updateVideoIcon(!isVideoEnabled)

            binding.ownView.setVisible(isVideoEnabled)
        }

        binding.endCall.setOnClickListener {
            serviceConnection.binder?.service?.disconnect()
        }

        binding.addDoctor.setOnClickListener {
            getGroupCode()
        }

        binding.screenshot.setOnClickListener {
            startProjection()
        }

        binding.patientChartButton.setOnClickListener {
            handlePatientChartClick()
        }

        binding.pipButton.setOnClickListener {
            enterPictureInPictureMode()
        }

        binding.switchCameraButton.setOnClickListener {
            handleSwitchCamera()
        }

        // PIP controls
        binding.pipMicButton.setOnClickListener {
            val isAudioEnabled = serviceConnection.binder?.service?.isEnabledAudio() ?: false
            setMic(!isAudioEnabled)
            updateMicIcon(!isAudioEnabled)
            updatePipMicIcon(!isAudioEnabled)
        }

        binding.pipVideoButton.setOnClickListener {
            val isVideoEnabled = serviceConnection.binder?.service?.isEnabledVideo() ?: false
            setVideo(!isVideoEnabled)
            updateVideoIcon(!isVideoEnabled)
            updatePipVideoIcon(!isVideoEnabled)

            binding.ownView.setVisible(isVideoEnabled)
        }
    }

    /**
     * Shows a toast and stops when there is no bound service, only one camera, or switchCamera
     * returns false. On success the preview is rebuilt through addOwnView, which also restarts the
     * local track on the capturer.
     */
    private fun handleSwitchCamera() {
        val service = serviceConnection.binder?.service

        if (service == null) {
            Toast.makeText(context, "Service not available", Toast.LENGTH_SHORT).show()
            return
        }

        val hasMultipleCameras = service.hasMultipleCameras()
        if (!hasMultipleCameras) {
            Toast.makeText(context, "Only one camera available", Toast.LENGTH_SHORT).show()
            return
        }

        val success = service.switchCamera()

        if (success) {
            // Перезапускаем отображение локального видео
            addOwnView()
        } else {
            Toast.makeText(context, "Failed to switch camera", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * First step of adding doctors. It loads the work types, takes the first practice code and
     * hands it to getGroupData, which leads to showAddDialog. doOnEvent dismisses the loading
     * dialog on success and on error. A 200 without a code and a non-200 answer both show an
     * error.
     */
    private fun getGroupCode() {
        val dialog = context?.let { DialogUtils.getLoadingDialog(it) }
        dialog?.show()
        disposables.add(
            rest.getWorkType()
                .doOnEvent { _, _ -> dialog?.dismiss() }
                .subscribe({
                    if (it.code() == 200) {
                        val code = it.body()?.workTypes?.codes?.firstOrNull()
                        if (code != null) {
                            getGroupData(code)
                        } else
                            showError(
                                ErrorModel(
                                    message = "Practice code empty.",
                                    rote = "getWorkType",
                                    code = it.code()
                                )
                            )
                    } else {
                        showError(
                            ErrorModel(
                                body = it.errorBody()?.string(),
                                rote = "getWorkType",
                                code = it.code(),
                                message = "Can't load practice data."
                            )
                        )
                    }
                }, {
                    showError(
                        ErrorModel(
                            exception = it,
                            rote = "getWorkType",
                            message = "Can't load practice data."
                        )
                    )
                })
        )
    }

    private fun getGroupData(code: String) {
        val dialog = context?.let { DialogUtils.getLoadingDialog(it) }
        dialog?.show()

        disposables.add(
            rest.getGroupDetails(code)
                .doOnEvent { _, _ -> dialog?.dismiss() }
                .subscribe({
                    if (it.code() == 200) {
                        // A missing group in the body gives id 0, which is still passed on to the
                        // dialog.
                        val id = it.body()?.group?.id?.toLong() ?: 0L
                        showAddDialog(id)
                    } else {
                        showError(
                            ErrorModel(
                                body = it.errorBody()?.string(),
                                rote = "getGroupDetails",
                                code = it.code(),
                                message = "Can't load practice data."
                            )
                        )
                    }
                }, {
                    showError(
                        ErrorModel(
                            exception = it,
                            rote = "getGroupDetails",
                            message = "Can't load practice data."
                        )
                    )
                })
        )
    }

    private fun showAddDialog(groupId: Long) {
        // The current interlocutors' ids become the dialog's inCall array, and the first patient's
        // id becomes its patient. The dialog's action calls addDoctors with the chosen ids.
        val ls = serviceConnection.binder?.service?.interlocutors?.map {
            it.id.toLong()
        }?.toTypedArray()

        val patient =
            serviceConnection.binder?.service?.interlocutors
                ?.firstOrNull { it.currentRole == "patient" }
        dialog = context?.let {
            AddDoctorsDialog(
                context = it,
                groupId = groupId,
                inCall = ls ?: arrayOf(),
                patient = patient?.id?.toLong(),
                action = ::addDoctors
            )
        }
        dialog?.show()
    }

    internal fun addDoctors(doctors: Array<Long>) {
        // An empty selection sends nothing. Otherwise the ids are pushed to the server for the
        // current room sid, and a 200 answer only shows that the request was sent.
        if (doctors.isEmpty()) return
        val dialog = context?.let { DialogUtils.getLoadingDialog(it) }
        dialog?.show()
        disposables.add(
            rest.pushInterlocutors(
                room = serviceConnection.binder?.service?.roomSID ?: "",
                users = doctors
            ).doOnEvent { _, _ -> dialog?.dismiss() }
                .subscribe({
                    if (it.code() == 200) {
                        Toast.makeText(context, "Request sent", Toast.LENGTH_LONG).show()
                    } else {
                        showError(
                            ErrorModel(
                                body = it.errorBody()?.string(),
                                rote = "pushInterlocutors",
                                code = it.code(),
                                message = "Fail to adding doctor to call."
                            )
                        )
                    }
                }, {
                    showError(
                        ErrorModel(
                            exception = it,
                            rote = "pushInterlocutors",
                            message = "Fail to adding doctor to call."
                        )
                    )
                })
        )
    }

    private fun setMic(isEnabled: Boolean) {
        serviceConnection.binder?.service?.enableAudio(isEnabled)
    }

    private fun setVideo(isEnabled: Boolean) {
        serviceConnection.binder?.service?.enableVideo(isEnabled)
    }

    /**
     * Doctors open the chart of a patient in the call. Patient interlocutors are de-duplicated by
     * id: none shows a toast, one opens directly, and two or more open a selection dialog. Any
     * other role, or no stored user, goes to patient settings.
     */
    private fun handlePatientChartClick() {
        if (preferences.getUser()?.role == "doctor") {
            // Список для диалога
            val patients = serviceConnection.binder?.service?.interlocutors
                ?.filter { it.currentRole == "patient" }
                ?.distinctBy { it.id } ?: emptyList()

            when {
                patients.isEmpty() -> {
                    Toast.makeText(context, "No patients in call", Toast.LENGTH_SHORT).show()
                }

                patients.size == 1 -> {
                    val patient = patients.first()
                    openPatientCard(patient)
                }

                else -> {

                    context?.let {
                        DialogUtils.showPatientSelectionDialog(it, patients) { selectedPatient ->
                            openPatientCard(selectedPatient)
                        }
                    }
                }
            }

        } else {

            Navigation.toPatientSettings(context)
        }
    }

    /**
     * Puts the call into picture-in-picture first when it is not already there, then opens the
     * patient card screen for the patient's id.
     */
    private fun openPatientCard(patient: InterlocutorCall) {
        if (!isPipMode()) {
            enterPictureInPictureMode()
        }
        Navigation.toPatientCard(requireContext(), patient.id.toLong())
    }

    // Функции для управления состоянием иконок с правильными иконками
    private fun updateMicIcon(isEnabled: Boolean) {
        // Refreshing this icon also rebuilds the PIP actions, which updatePIPActions does only
        // while in PIP.
        binding.micIcon.setImageResource(
            if (isEnabled) {
                R.drawable.ic_mic_on
            } else {
                R.drawable.ic_mic_off
            }
        )

        // Обновляем PIP действия
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            updatePIPActions()
        }
    }

    private fun updateVideoIcon(isEnabled: Boolean) {
        binding.videoIcon.setImageResource(
            if (isEnabled) {
                R.drawable.ic_camera_on
            } else {
                R.drawable.ic_camera_off
            }
        )

        // Обновляем PIP действия
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            updatePIPActions()
        }
    }

    /**
     * The PIP-panel button mirrors the main icon but, unlike updateMicIcon, does not rebuild the
     * PIP actions.
     */
    private fun updatePipMicIcon(isEnabled: Boolean) {
        binding.pipMicButton.setImageResource(
            if (isEnabled) {
                R.drawable.ic_mic_on
            } else {
                R.drawable.ic_mic_off
            }
        )
    }

    private fun updatePipVideoIcon(isEnabled: Boolean) {
        binding.pipVideoButton.setImageResource(
            if (isEnabled) {
                R.drawable.ic_camera_on
            } else {
                R.drawable.ic_camera_off
            }
        )
    }

    /**
     * Builds the two PIP window buttons, mic first and then video, from the service's current
     * track states. Labels name what a tap will do: with audio on, the mic button reads Mute and
     * shows ic_mic_on. The fragment must be attached, since requireContext throws otherwise.
     */
    private fun createPIPActions(): List<RemoteAction> {
        val actions = mutableListOf<RemoteAction>()

        val isAudioEnabled = serviceConnection.binder?.service?.isEnabledAudio() ?: false
        val isVideoEnabled = serviceConnection.binder?.service?.isEnabledVideo() ?: false

        // Mic action
        val micIcon = Icon.createWithResource(
            requireContext(),
            if (isAudioEnabled) {
                R.drawable.ic_mic_on
            } else {
                R.drawable.ic_mic_off
            }
        )
        // setPackage limits the broadcast to this app, where pipActionReceiver is registered as
        // not exported. FLAG_IMMUTABLE keeps the intent from being changed when it is sent.
        val micIntent = Intent("pip_action_mic").setPackage(requireContext().packageName)
        val micPendingIntent = PendingIntent.getBroadcast(
            requireContext(), 0, micIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val micAction = RemoteAction(
            micIcon,
            if (isAudioEnabled) "Mute" else "Unmute",
            if (isAudioEnabled) "Mute microphone" else "Unmute microphone",
            micPendingIntent
        )

        // Video action
        val videoIcon = Icon.createWithResource(
            requireContext(),
            if (isVideoEnabled) {
                R.drawable.ic_camera_on
            } else {
                R.drawable.ic_camera_off
            }
        )
        val videoIntent = Intent("pip_action_video").setPackage(requireContext().packageName)
        // Request code 1 and a different action keep this PendingIntent separate from the mic one,
        // so neither replaces the other.
        val videoPendingIntent = PendingIntent.getBroadcast(
            requireContext(), 1, videoIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val videoAction = RemoteAction(
            videoIcon,
            if (isVideoEnabled) "Stop Video" else "Start Video",
            if (isVideoEnabled) "Stop video" else "Start video",
            videoPendingIntent
        )

        actions.add(micAction)
        actions.add(videoAction)

        return actions
    }

    // Вспомогательная функция для обновления PIP действий
    private fun updatePIPActions() {
        // Acts only while in PIP. It rebuilds the same parameters as enterPictureInPictureMode, a
        // 2:3 width-to-height window with the current actions, and hands them to the activity.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && isPipMode()) {
            val actions = createPIPActions()
            val pipParams = PictureInPictureParams.Builder()
                .setAspectRatio(Rational(2, 3))
                .setActions(actions)

            // Auto-enter is set from API 31 and lets the system enter PIP when the user leaves the
            // activity.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                pipParams.setAutoEnterEnabled(true)
            }

            activity?.setPictureInPictureParams(pipParams.build())
        }
    }

    /**
     * Does nothing below API 26. Otherwise it asks the activity to enter PIP with a 2:3 window and
     * the current mic and video actions.
     */
    private fun enterPictureInPictureMode() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Создаем PIP параметры с действиями
            val actions = createPIPActions()
            val pipParams = PictureInPictureParams.Builder()
                .setAspectRatio(Rational(2, 3))
                .setActions(actions)

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                pipParams.setAutoEnterEnabled(true)
            }

            activity?.enterPictureInPictureMode(pipParams.build())
        }
    }

    /**
     * Leaves only the speaker's card visible and hides the others. When no card holds that sid,
     * every card is hidden. onPipModeChanged makes the filled cards visible again on leaving PIP.
     */
    private fun showSpeakingParticipantInPIP(participant: RemoteParticipant) {
        val participantCardView = participantView.find {
            (it.getChildAt(0) as? RemoteParticipantView)?.sid == participant.sid
        }

        binding.root.post {
            for (cardView in participantView) {
                cardView.setVisible(cardView == participantCardView)
            }
        }
    }

    /**
     * Switches between PIP and full presentation by view state alone, without changing the
     * constraint set. In PIP the controls, timer and own preview are hidden, top padding and
     * margins go to 0, and the local track's sink is detached from the removed preview. Out of PIP
     * the controls return, padding comes back from defaultRootTopPadding, margins come from dp
     * values, and the preview is rebuilt after 300 ms.
     */
    private fun updateUIForPIPMode() {
        val isInPipMode = isPipMode()

        if (isInPipMode) {
            binding.buttons.visibility = View.GONE
            binding.endCall.visibility = View.GONE
            binding.pipButton.visibility = View.GONE
            binding.switchCameraButton.visibility = View.GONE
            binding.timerContainer.visibility = View.GONE

            // Полностью убираем ownCardView в PIP режиме
            binding.ownCardView.visibility = View.GONE
            binding.ownView.visibility = View.GONE

            // Убираем PIP controls контейнер - управляем через системное PIP
            binding.pipControlsContainer.visibility = View.GONE

            // Убираем отступы только сверху
            binding.root.setPadding(
                binding.root.paddingLeft,
                0,
                binding.root.paddingRight,
                binding.root.paddingBottom
            )

            // Убираем отступы у participants layout
            val participantsLayoutParams = binding.participants.layoutParams as? ViewGroup.MarginLayoutParams
            participantsLayoutParams?.apply {
                topMargin = 0
                bottomMargin = 0
                binding.participants.layoutParams = this
            }

            // Убираем отступы у каждого участника
            for (cardView in participantView) {
                val cardLayoutParams = cardView.layoutParams as? ViewGroup.MarginLayoutParams
                cardLayoutParams?.apply {
                    topMargin = 0
                    bottomMargin = 0
                    leftMargin = 0
                    rightMargin = 0
                    cardView.layoutParams = this
                }
            }

            // Removing the preview and updating tiles need an attached fragment. Each filled
            // card's tile is switched into its PIP mode.
            if (context != null) {
                // Освобождаем ownView от RTC в PIP режиме
                if (binding.ownCardView.childCount != 0) {
                    serviceConnection.binder?.service?.getMyVideoTrack()
                        ?.removeSink(binding.ownCardView.getChildAt(0) as VideoView)
                    binding.ownCardView.removeAllViews()
                }

                // Обновляем участников для PIP режима
                for (cardView in participantView) {
                    if (cardView.childCount != 0) {
                        (cardView.getChildAt(0) as? RemoteParticipantView)?.updatePIPMode(true)
                    }
                }
            }

        } else {
            binding.buttons.visibility = View.VISIBLE
            binding.endCall.visibility = View.VISIBLE
            // The PIP button is shown only from API 26, where picture-in-picture exists.
            binding.pipButton.visibility =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.ownCardView.visibility = View.VISIBLE
            // Switch-camera appears only when a bound service reports more than one camera.
            val hasMultipleCameras = serviceConnection.binder?.service?.hasMultipleCameras() == true
            binding.switchCameraButton.visibility = if (hasMultipleCameras) View.VISIBLE else View.GONE

            // Скрываем pipControlsContainer в обычном режиме
            binding.pipControlsContainer.visibility = View.GONE

            // Восстанавливаем ТОЛЬКО ИСХОДНЫЙ paddingTop из XML, остальные paddings сохраняем как есть
            binding.root.setPadding(
                binding.root.paddingLeft,
                defaultRootTopPadding,  // Используем сохраненное значение из XML
                binding.root.paddingRight,
                binding.root.paddingBottom
            )

            val participantsLayoutParams = binding.participants.layoutParams as? ViewGroup.MarginLayoutParams
            participantsLayoutParams?.apply {
                // Converts dp to px: 16 dp at density 2.0 gives 32 px, and at density 2.625 gives
                // 42. toInt truncates any fraction.
                topMargin = (16 * resources.displayMetrics.density).toInt()
                bottomMargin = (16 * resources.displayMetrics.density).toInt()
                binding.participants.layoutParams = this
            }

            // Восстанавливаем отступы у каждого участника
            for (cardView in participantView) {
                val cardLayoutParams = cardView.layoutParams as? ViewGroup.MarginLayoutParams
                cardLayoutParams?.apply {
                    // 2 dp per side: at density 2.625 this is 5.25, truncated to 5 px.
                    topMargin = (2 * resources.displayMetrics.density).toInt()
                    bottomMargin = (2 * resources.displayMetrics.density).toInt()
                    leftMargin = (2 * resources.displayMetrics.density).toInt()
                    rightMargin = (2 * resources.displayMetrics.density).toInt()
                    cardView.layoutParams = this
                }
            }

            binding.timerContainer.visibility = View.VISIBLE

            // Восстанавливаем ownCardView только если не в PIP
            binding.root.postDelayed({
                // Runs 300 ms later, and only if the screen is still out of PIP and the fragment
                // added. Unlike addOwnView, this path does not check or set isAddingOwnView.
                if (!isPipMode() && isAdded) {
                    println("updateUIForPIPMode - restoring ownCardView")

                    if (binding.ownCardView.childCount != 0) {
                        val existingView = binding.ownCardView.getChildAt(0) as VideoView
                        serviceConnection.binder?.service?.getMyVideoTrack()
                            ?.removeSink(existingView)
                        binding.ownCardView.removeAllViews()
                    }

                    val ownView = VideoView(requireContext())
                    ownView.setMirror(true)
                    binding.ownCardView.addView(ownView)

                    serviceConnection.binder?.service?.restartLocalVideoTrack()
                    serviceConnection.binder?.service?.getMyVideoTrack()?.addSink(ownView)

                    ownView.z = 7f
                    binding.ownCardView.z = 7f
                    binding.ownView.z = 8f

                    val isVideoEnabled = serviceConnection.binder?.service?.isEnabledVideo() ?: false
                    // The overlay is shown when video is off and hidden when it is on.
                    binding.ownView.visibility = if (isVideoEnabled) View.GONE else View.VISIBLE

                    println("updateUIForPIPMode - ownCardView restored successfully")
                }
            }, 300)

            // Восстанавливаем обычную прорисовку участников
            for (cardView in participantView) {
                if (cardView.childCount != 0) {
                    (cardView.getChildAt(0) as? RemoteParticipantView)?.updatePIPMode(false)
                }
            }
        }
    }

    /**
     * Asks the system for screen-capture consent. The answer comes back to onActivityResult under
     * request code 100. This needs an attached context.
     */
    private fun startProjection() {
        val mProjectionManager =
            context?.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        startActivityForResult(
            mProjectionManager.createScreenCaptureIntent(),
            100
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only granted consent for request 100 starts ScreenCaptureService, 200 ms later, passing
        // the result code and data. A refusal does nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            view?.postDelayed(
                {
                    context?.startService(
                        ScreenCaptureService.getStartIntent(
                            context,
                            resultCode,
                            data
                        )
                    )
                }, 200
            )
        }
    }

    /**
     * For a doctor outside PIP, schedules one screen-capture request 30 s later for each patient
     * interlocutor not yet in screenshotAutoSaved. The id is recorded at scheduling time, so later
     * calls skip that patient even if the capture is refused. Pending delays are cancelled by
     * disposables.clear in onDestroy, and their errors are ignored.
     */
    private fun autoScreenshot() {
        if (isPipMode()) return

        if (preferences.getUser()?.role == "doctor") {
            serviceConnection.binder?.service?.interlocutors?.forEach {
                if (it.currentRole == "patient" && !screenshotAutoSaved.contains(it.id)) {
                    disposables.add(
                        Single.just(true)
                            .delay(30, TimeUnit.SECONDS)
                            .compose(schedulersSingle())
                            .subscribe({
                                startProjection()
                            }, {})
                    )
                    screenshotAutoSaved.add(it.id)
                }
            }
        }
    }

    /**
     * Uploads the file once for each interlocutor whose role is patient. With no patient in the
     * call, nothing is sent.
     */
    private fun saveFile(file: File) {
        println("saveFile = ${file.path}")
        serviceConnection.binder?.service?.interlocutors?.forEach { call ->
            if (call.currentRole == "patient") saveScreenshot(file, call.id.toLong())
        }
    }

    /**
     * Sends the file as an image document in the screenshots category for the given user. A 200
     * answer shows a toast and deletes the local file. Any other answer or an error keeps the file
     * and shows an error.
     */
    private fun saveScreenshot(file: File, id: Long) {
        println("saveScreenshot = ${file.path}")
        disposables.add(
            rest.addDocument(
                file = file,
                type = "image/*",
                categoryId = screenshotsId,
                hidden = false,
                userId = id
            ).subscribe({
                println("addDocument = ${it.code()}")
                if (it.code() == 200) {
                    Toast.makeText(context, "Screenshot saved!", Toast.LENGTH_SHORT).show()
                    file.delete()
                } else {
                    showError(
                        ErrorModel(
                            body = it.errorBody()?.string(),
                            rote = "addDocument",
                            code = it.code(),
                            message = "Fail on adding document."
                        )
                    )
                }
            }, {
                showError(
                    ErrorModel(
                        exception = it,
                        rote = "addDocument",
                        message = "Fail on adding document."
                    )
                )
            })
        )
    }

    /**
     * Looks up the document category named Screenshots and keeps its id in screenshotsId. Without
     * such a category the id is 0.
     */
    private fun getScreenshotsId() {
        disposables.add(
            rest.getDocumentCategories()
                .subscribe({
                    if (it.code() == HttpURLConnection.HTTP_OK) {
                        screenshotsId = it.body()?.find { it.name == "Screenshots" }?.id ?: 0
                    } else {
                        showError(
                            ErrorModel(
                                body = it.errorBody()?.string(),
                                rote = "getDocumentCategories",
                                code = it.code(),
                                message = "Can't load documents categories list."
                            )
                        )
                    }
                }, {
                    showError(
                        ErrorModel(
                            exception = it,
                            rote = "getDocumentCategories",
                            message = "Can't load documents categories list."
                        )
                    )
                })
        )
    }

    /**
     * The timer runs only outside PIP. With a bound service and not in PIP, the preview is rebuilt
     * 200 ms later if the fragment is still added and still out of PIP.
     */
    override fun onStart() {
        super.onStart()
        println("CallFragment onStart - isPipMode: ${isPipMode()}")

        if (!isPipMode()) {
            startTimerView()
            binding.timerContainer.visibility = View.VISIBLE
        } else {
            binding.timerContainer.visibility = View.GONE
        }

        // Восстанавливаем ownCardView только если не в PIP режиме
        if (serviceConnection.binder?.service != null && !isPipMode()) {
            binding.root.postDelayed({
                if (!isPipMode() && isAdded) {
                    addOwnView()
                }
            }, 200)
        }
    }

    /**
     * A later check, at 300 ms, rebuilds the preview only if ownCardView is still empty. It
     * therefore does not repeat a rebuild from onStart that has already filled the card.
     */
    override fun onResume() {
        super.onResume()
        println("CallFragment onResume - isPipMode: ${isPipMode()}")

        // Не вызываем addOwnView в PIP режиме
        if (!isPipMode() && serviceConnection.binder?.service != null) {
            binding.root.postDelayed({
                if (!isPipMode() && isAdded && binding.ownCardView.childCount == 0) {
                    println("onResume - ownCardView is empty, restoring")
                    addOwnView()
                }
            }, 300)
        }
    }

    // Принудительное восстановление ownCardView после выхода из PIP
    fun onPipModeChanged(isInPipMode: Boolean) {
        println("CallFragment - onPipModeChanged: $isInPipMode")

        // Only leaving PIP acts. The speaker is forgotten, so the next PIP session picks one
        // again, and filled cards are shown again. After 400 ms the flag is reset and the preview
        // rebuilt, if ownCardView is empty and the screen is still out of PIP.
        if (!isInPipMode && isAdded) {
            // Возвращаем видимость плиткам участников, скрытым в PIP
            currentSpeakingParticipant = null
            participantView.forEach { if (it.childCount != 0) it.setVisible(true) }
            // Когда выходим из PIP, принудительно восстанавливаем ownCardView
            binding.root.postDelayed({
                if (!isPipMode() && isAdded) {
                    println("onPipModeChanged - forcing ownCardView restoration")
                    isAddingOwnView = false // Сбрасываем флаг
                    if (binding.ownCardView.childCount == 0) {
                        addOwnView()
                    }
                }
            }, 400)
        }
    }

    override fun onStop() {
        println("onStop")
        super.onStop()
        if (!isPipMode()) {
            stopTimerView()
        }
    }

    private fun stopTimerView() {
        // cancel stops the scheduled task and purge drops it from the queue. The Timer cannot
        // schedule again afterwards, so startTimerView creates a new one.
        timer.cancel()
        timer.purge()
    }

    /**
     * Cancels any running timer, then schedules a fresh task to run at once and every 1000 ms
     * after that.
     */
    private fun startTimerView() {
        timer.cancel()
        timer = Timer()
        val task = ViewTimerTask()
        timerTask = task
        timer.schedule(task, 0, 1000)
    }

    /**
     * Runs on the Timer's own thread, so the text change is posted to the timer view. Without a
     * bound service the text is 00:00.
     */
    inner class ViewTimerTask : TimerTask() {
        override fun run() {
            binding.timerText.post {
                binding.timerText.text =
                    serviceConnection.binder?.service?.getTimerText() ?: "00:00"
            }
        }
    }

    /**
     * Tears down in this order: receivers, timer, tiles and preview sink, the service binding if
     * still held, then pending requests and the add-doctors dialog. Unbinding is skipped when the
     * service's disconnect listener has already unbound.
     */
    override fun onDestroy() {
        println("CallFragment onDestroy")

        context?.unregisterReceiver(screenshotReceiver)
        context?.unregisterReceiver(pipActionReceiver)
        stopTimerView()

        // Очищаем все RemoteParticipantView
        clearAllParticipantViews()

        if (serviceConnection.binder != null) {
            context?.unbindService(serviceConnection)
            serviceConnection.binder = null
        }
        super.onDestroy()
        println("onDestroy()")
        disposables.clear()
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    // Очистка всех представлений участников
    private fun clearAllParticipantViews() {
        // Each tile's listener is removed before its card is emptied, and the list is then
        // cleared, so sid lookups find nothing afterwards. The own preview is detached from the
        // local track but left in its card. Errors are printed rather than thrown, so onDestroy
        // carries on.
        try {
            // Очищаем каждый RemoteParticipantView
            for (cardView in participantView) {
                if (cardView.childCount != 0) {
                    val participantViewItem = cardView.getChildAt(0) as? RemoteParticipantView
                    participantViewItem?.removeListener()
                    cardView.removeAllViews()
                }
            }

            // Очищаем список participantView
            participantView.clear()

            // Отвязываем ownCardView от локального видеотрека
            if (binding.ownCardView.childCount != 0) {
                val ownView = binding.ownCardView.getChildAt(0) as VideoView
                serviceConnection.binder?.service?.getMyVideoTrack()
                    ?.removeSink(ownView)
            }

            println("All participant views cleared successfully")
        } catch (e: Exception) {
            println("Error clearing participant views: ${e.message}")
        }
    }
}
