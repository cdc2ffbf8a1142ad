/*
 * Keeps a single call alive as a foreground service and is the source of call state for the
 * screens bound to it. onStartCommand routes notification actions and the launch intent; start
 * reads the room, direction and interlocutors once per run and posts the incoming or outgoing
 * notification. createRoom connects to Twilio with this service as room listener. Its callbacks
 * start the call, fetch user data and forward joins and leaves to the single connect and
 * disconnect listeners. finishSelf is the shared exit: guarded by finished, it releases media and
 * the room, runs the disconnect listeners and stops the service.
 */
package com.belrebex.wehealthnew.views.call

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.widget.RemoteViews
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.InterlocutorCall
import com.google.gson.Gson
import com.twilio.video.CameraCapturer
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import tvi.webrtc.Camera1Enumerator

/**
 * The incoming, outgoing and in-progress notifications share this id, so each startForeground
 * replaces the previous notification.
 */
private const val NOTIFICATION_ID = 1

/**
 * Actions that the notification buttons send back to onStartCommand through servicePendingIntent.
 */
private const val INCOMING_CANCEL = "com.belrebex.wehealthapp.views.incoming_cancel"
private const val INCOMING_ACCEPT = "com.belrebex.wehealthapp.views.incoming_accept"
private const val OUTGOING_CANCEL = "com.belrebex.wehealthapp.views.outgoing_cancel"
private const val CALL_CANCEL = "com.belrebex.wehealthapp.views.cancel_call"

/**
 * The calls channel, shared with ScreenCaptureService; creating an existing channel again changes
 * nothing.
 */
internal fun createCallChannel(context: Context) {
    // Notification channels exist only from API 26, so older versions skip this.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(
            CHANNEL_ID, context.getString(R.string.call_channel_name), NotificationManager.IMPORTANCE_HIGH
        )
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(channel)
    }
}

/**
 * Holds one call in the foreground: the extras of CallActivity's launch (room, name, token,
 * direction, interlocutors), the Twilio room and the local camera and microphone tracks. The
 * screens bind to it and read the call from it; it ends when the call ends.
 */
class CallService : Service(), Room.Listener {

    private val rest: Rest by inject()
    private val binder = CallBinder()
    private val disposables = CompositeDisposable()

    /**
     * Non-null from createRoom until finishSelf. createRoom uses it to tell a repeat call from a
     * first one.
     */
    private var room: Room? = null
    private var extras: Bundle? = null
    /**
     * Taken from the launch intent. An incoming call starts as soon as the room connects; an
     * outgoing one waits for another participant.
     */
    private var incoming = false
    private var history: LongArray? = null
    private var callActivity: CallActivity? = null
    private var loadingDialog: AlertDialog? = null
    private var localAudioTrack: LocalAudioTrack? = null
    private var localVideoTrack: LocalVideoTrack? = null
    private var cameraCapturer: CameraCapturer? = null
    private var mediaPlayer: MediaPlayer? = null
    private var notification: Notification? = null
    /**
     * 0 means no call is in progress, and getTimerText then shows 00:00.
     */
    private var startTime = 0L
    /**
     * Makes finishSelf run once per run. start clears it when a new run begins.
     */
    private var finished = false

    /**
     * Only one of each of these listeners is kept, so the latest screen to register replaces the
     * previous one. The finish listeners below are a list instead.
     */
    private var onUpdateDateListener: (() -> Unit)? = null
    private var onConnectListener: ((RemoteParticipant) -> Unit)? = null
    private var onDisconnectListener: ((RemoteParticipant) -> Unit)? = null
    private val onDisconnectListeners = mutableListOf<() -> Unit>()

    var roomName = ""
        private set
    val roomSID: String?
        get() = room?.sid
    var inCall = false
        private set
    /**
     * Set when the call is accepted from the notification; the incoming screen then joins at once.
     */
    var needGetCall = false
        private set
    var incomingCall: IncomingFragment? = null
    /**
     * Replaced as a whole by setInterlocutors and updated per participant by getUserData.
     */
    val interlocutors = mutableListOf<InterlocutorCall>()

    /**
     * Local binder that hands out the service instance itself, so bound screens call its methods
     * directly.
     */
    inner class CallBinder : Binder() {
        val service: CallService
            get() = this@CallService
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Accept marks the call for joining, opens CallActivity and asks the incoming screen for
        // permissions. Decline tells the server and finishes whether the request succeeds or
        // fails. Either cancel action disconnects. Any other intent, including a null one, is a
        // normal start.
        when (intent?.action) {
            INCOMING_ACCEPT -> {
                needGetCall = true
                showCallActivity()
                incomingCall?.getPermission()
            }
            INCOMING_CANCEL -> rest.declineCall(roomName).subscribe({ finishSelf() }, { finishSelf() })
                .let { disposables.add(it) }
            OUTGOING_CANCEL, CALL_CANCEL -> disconnect()
            else -> start(intent)
        }
        // If the process is killed, the system does not restart the service on its own.
        return START_NOT_STICKY
    }

    /**
     * The first start takes the call from the launch extras; a later start (CallActivity launched
     * again while the call runs) only keeps the service in the foreground.
     */
    private fun start(intent: Intent?) {
        // running lives in the companion object, so it is shared across instances and read through
        // isRunning.
        if (!running) {
            running = true
            finished = false
            extras = intent?.extras
            incoming = intent?.getBooleanExtra(ARG_IS_INCOMING, false) ?: false
            roomName = intent?.getStringExtra(ARG_ROOM) ?: ""
            setInterlocutors(
                intent?.getParcelableArrayExtra(ARG_INTERLOCUTOR)?.filterNotNull()?.map { it as InterlocutorCall }
                    ?: listOf()
            )
            notification = if (incoming) incomingNotification() else callNotification(OUTGOING_CANCEL, R.string.call_outgoing)
        }
        // Later starts repeat startForeground with the notification already built.
        notification?.let { startForeground(NOTIFICATION_ID, it) }
    }

    fun isIncoming() = incoming

    fun setInterlocutors(list: List<InterlocutorCall>) {
        interlocutors.clear()
        interlocutors.addAll(list)
    }

    fun setHistoryInterlocutor(history: LongArray?) {
        this.history = history
    }

    fun setActivity(activity: CallActivity) {
        callActivity = activity
    }

    fun addOnDisconnectListener(listener: () -> Unit) {
        onDisconnectListeners.add(listener)
    }

    fun setOnUpdateDateListener(listener: () -> Unit) {
        onUpdateDateListener = listener
    }

    fun setOnConnectListener(listener: (RemoteParticipant) -> Unit) {
        onConnectListener = listener
    }

    fun setOnDisconnectListener(listener: (RemoteParticipant) -> Unit) {
        onDisconnectListener = listener
    }

    fun updateUsersData() {
        onUpdateDateListener?.invoke()
    }

    /**
     * Connects to the Twilio room; the loading dialog is dismissed once the room answers. A second
     * call while the room exists only takes the new activity.
     */
    fun createRoom(room: String, token: String, activity: CallActivity, loadingDialog: AlertDialog?) {
        callActivity = activity
        if (this.room != null) {
            loadingDialog?.dismiss()
            return
        }
        this.loadingDialog = loadingDialog
        (getSystemService(Context.AUDIO_SERVICE) as AudioManager).apply {
            // Audio is set to communication mode with the loudspeaker on before connecting.
            // finishSelf restores MODE_NORMAL.
            mode = AudioManager.MODE_IN_COMMUNICATION
            isSpeakerphoneOn = true
        }
        // Connecting is asynchronous; the result arrives in onConnected or onConnectFailure.
        this.room = Video.connect(this, ConnectOptions.Builder(token).roomName(room).build(), this)
    }

    fun showCallActivity() {
        startActivity(
            Intent(this, CallActivity::class.java)
                .putExtras(extras ?: Bundle())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun showInCallNotification() {
        notification = callNotification(CALL_CANCEL, R.string.call_in_progress)
        notification?.let { startForeground(NOTIFICATION_ID, it) }
    }

    /**
     * Ringback on the calling side while the other side rings.
     */
    fun playSound() {
        // A player that already exists is kept. If create returns null, no sound plays.
        if (mediaPlayer != null) return
        mediaPlayer = MediaPlayer.create(this, R.raw.sound)?.apply {
            isLooping = true
            start()
        }
    }

    private fun stopSound() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun startAudio() {
        // Created once per run and published if the room exists. Without a room the track is made
        // but not published here.
        if (localAudioTrack != null) return
        localAudioTrack = LocalAudioTrack.create(this, true)?.also {
            room?.localParticipant?.publishTrack(it)
        }
    }

    fun startVideo() {
        if (localVideoTrack != null) return
        // A front camera is preferred, then the first camera found. With no camera the method
        // returns without a video track, and isEnabledVideo then reports false.
        val enumerator = Camera1Enumerator()
        val camera = enumerator.deviceNames.firstOrNull { enumerator.isFrontFacing(it) }
            ?: enumerator.deviceNames.firstOrNull() ?: return
        val capturer = CameraCapturer(this, camera)
        cameraCapturer = capturer
        localVideoTrack = LocalVideoTrack.create(this, true, capturer)?.also {
            room?.localParticipant?.publishTrack(it)
        }
    }

    /**
     * Replaces the camera track by a new one on the same capturer, keeping its enabled state, so a
     * screen that comes back shows a live picture.
     */
    fun restartLocalVideoTrack() {
        // With no track yet this falls back to startVideo. With a track but no capturer it does
        // nothing.
        val old = localVideoTrack ?: return startVideo()
        val capturer = cameraCapturer ?: return
        val enabled = old.isEnabled
        room?.localParticipant?.unpublishTrack(old)
        old.release()
        localVideoTrack = LocalVideoTrack.create(this, enabled, capturer)?.also {
            room?.localParticipant?.publishTrack(it)
        }
    }

    fun getMyVideoTrack() = localVideoTrack

    fun isEnabledAudio() = localAudioTrack?.isEnabled ?: false

    fun isEnabledVideo() = localVideoTrack?.isEnabled ?: false

    fun enableAudio(isEnabled: Boolean) {
        localAudioTrack?.enable(isEnabled)
    }

    fun enableVideo(isEnabled: Boolean) {
        localVideoTrack?.enable(isEnabled)
    }

    /**
     * Counts the Camera1 device names; two or more means switching is offered.
     */
    fun hasMultipleCameras() = Camera1Enumerator().deviceNames.size > 1

    fun switchCamera(): Boolean {
        val capturer = cameraCapturer ?: return false
        // Picks the first camera name that differs from the capturer's current one. It returns
        // false without a capturer or another camera, and true once the switch is requested.
        val next = Camera1Enumerator().deviceNames.firstOrNull { it != capturer.cameraId } ?: return false
        capturer.switchCamera(next)
        return true
    }

    /**
     * Empty before the room exists and after finishSelf.
     */
    fun getRemoteParticipants(): List<RemoteParticipant> = room?.remoteParticipants ?: listOf()

    /**
     * Time since the call started, as mm:ss (h:mm:ss past an hour).
     */
    fun getTimerText(): String {
        if (startTime == 0L) return "00:00"
        val seconds = (System.currentTimeMillis() - startTime) / 1000
        // For example, 125 s gives 02:05 and 3725 s gives 1:02:05.
        return if (seconds >= 3600) {
            String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        } else {
            String.format("%02d:%02d", seconds / 60, seconds % 60)
        }
    }

    /**
     * Ends the call for this side: the server is told (DELETE calls/{room}) and the service
     * finishes without waiting for the answer.
     */
    fun disconnect() {
        // Errors from the finish request are ignored.
        rest.finishCall(roomName).subscribe({}, {})
        finishSelf()
    }

    fun finishSelf() {
        // Later calls return at once until start begins a new run. The listeners are copied before
        // being invoked, so one that unbinds or registers again does not disturb the loop; the
        // list is then cleared. The activity is finished and the notification removed before
        // stopSelf.
        if (finished) return
        finished = true
        running = false
        stopSound()
        room?.disconnect()
        room = null
        inCall = false
        startTime = 0L
        localAudioTrack?.release()
        localVideoTrack?.release()
        localAudioTrack = null
        localVideoTrack = null
        (getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode = AudioManager.MODE_NORMAL
        loadingDialog?.dismiss()
        onDisconnectListeners.toList().forEach { it() }
        onDisconnectListeners.clear()
        callActivity?.finish()
        callActivity = null
        incomingCall = null
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /**
     * The call starts when the room holds the other side: the server timer is started
     * (calls/{room}/start_timer) and the activity shows the call screen.
     */
    private fun startCall() {
        inCall = true
        stopSound()
        startTime = System.currentTimeMillis()
        roomSID?.let { sid -> disposables.add(rest.startTimer(sid).subscribe({}, {})) }
        callActivity?.toCall()
    }

    /**
     * Asks the server who is behind a participant (calls/{room}/interlocutors/{sid}) and keeps the
     * answer in the interlocutors, tagged with the participant's sid.
     */
    private fun getUserData(participant: RemoteParticipant) {
        val sid = roomSID ?: return
        // Without a room sid nothing is fetched. The response body is parsed with Gson into an
        // InterlocutorCall, and failures reach the error branch, where they are only printed.
        disposables.add(
            rest.getUserData(sid, participant.sid)
                .map { Gson().fromJson(it.body(), InterlocutorCall::class.java) }
                .subscribe({ user ->
                    user.userSID = participant.sid
                    // Drops any earlier entry with the same user id or the same participant sid
                    // before adding, so a repeated lookup leaves one entry.
                    interlocutors.removeAll { it.id == user.id || it.userSID == participant.sid }
                    interlocutors.add(user)
                    onUpdateDateListener?.invoke()
                }, { it.printStackTrace() })
        )
    }

    override fun onConnected(room: Room) {
        loadingDialog?.dismiss()
        room.remoteParticipants.forEach { getUserData(it) }
        // An incoming call starts on connecting. An outgoing one starts here only if someone is
        // already in the room; otherwise onParticipantConnected starts it.
        if (incoming || room.remoteParticipants.isNotEmpty()) startCall()
    }

    override fun onConnectFailure(room: Room, twilioException: TwilioException) {
        Toast.makeText(this, twilioException.message, Toast.LENGTH_SHORT).show()
        finishSelf()
    }

    override fun onReconnecting(room: Room, twilioException: TwilioException) {}

    override fun onReconnected(room: Room) {}

    override fun onDisconnected(room: Room, twilioException: TwilioException?) {
        finishSelf()
    }

    override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
        getUserData(remoteParticipant)
        // The first participant to join starts the call if it has not started yet. The fragment's
        // connect listener is told about each join.
        if (!inCall) startCall()
        onConnectListener?.invoke(remoteParticipant)
    }

    override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
        // Forwarded to the single disconnect listener, which the call screen uses to re-lay its
        // tiles.
        onDisconnectListener?.invoke(remoteParticipant)
    }

    override fun onRecordingStarted(room: Room) {}

    override fun onRecordingStopped(room: Room) {}

    /**
     * The action's hash is the request code, so each action gets its own PendingIntent.
     * FLAG_UPDATE_CURRENT refreshes one that already exists.
     */
    private fun servicePendingIntent(action: String) = PendingIntent.getService(
        this, action.hashCode(), Intent(this, CallService::class.java).setAction(action),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    /**
     * Opens CallActivity with the launch extras. It is the tap target of every notification and
     * the full-screen intent of the incoming one.
     */
    private fun activityPendingIntent() = PendingIntent.getActivity(
        this, 0, Intent(this, CallActivity::class.java).putExtras(extras ?: Bundle()),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    /**
     * Uses the name extra when present, otherwise the interlocutor names joined with commas.
     */
    private fun title() = extras?.getString(ARG_NAME) ?: interlocutors.joinToString { it.name }

    private fun incomingNotification(): Notification {
        val views = RemoteViews(packageName, R.layout.view_incoming_call_notification).apply {
            setTextViewText(R.id.titleText, title())
            setTextViewText(R.id.subtitleText, getString(R.string.call_incoming))
            setOnClickPendingIntent(R.id.acceptButton, servicePendingIntent(INCOMING_ACCEPT))
            setOnClickPendingIntent(R.id.declineButton, servicePendingIntent(INCOMING_CANCEL))
        }
        return builder(views)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setFullScreenIntent(activityPendingIntent(), true)
            .build()
    }

    private fun callNotification(cancelAction: String, text: Int): Notification {
        val views = RemoteViews(packageName, R.layout.view_call_notification).apply {
            setTextViewText(R.id.titleText, title())
            setTextViewText(R.id.subtitleText, getString(text))
            setOnClickPendingIntent(R.id.declineButton, servicePendingIntent(cancelAction))
        }
        return builder(views).build()
    }

    /**
     * The channel is created before each notification is built, so it exists on API 26 and up
     * whichever notification is posted first.
     */
    private fun builder(views: RemoteViews): NotificationCompat.Builder {
        createCallChannel(this)
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_app_logo)
            .setColor(getColor(R.color.notification_color))
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(views)
            .setContentIntent(activityPendingIntent())
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOngoing(true)
    }

    override fun onDestroy() {
        // finishSelf does nothing if it has already run, so a service stopped through finishSelf
        // is not torn down twice.
        finishSelf()
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Shared by all instances in the process. It is true from the first start until
         * finishSelf.
         */
        private var running = false

        fun isRunning() = running
    }
}
