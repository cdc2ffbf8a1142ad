/*
 * A custom ConstraintLayout that shows one remote Twilio Video participant as a tile: their video
 * in a VideoView, mic and camera state as two checkboxes, a name and details panel, and a border
 * that lights up while they speak. The constructors inflate the layout and bind the child views.
 * setRemoteParticipant then attaches the video view and an audio sink to the participant's tracks
 * and registers the view as their listener. Each listener callback acts only when its participant
 * is the same object as the bound one. The audio sink throttles RMS loudness checks and reports
 * changes in speaking state to the border and to the caller's callback. removeListener detaches
 * both sinks and unbinds the participant.
 */
package com.belrebex.wehealthnew.customView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.repository.models.InterlocutorCall
import com.belrebex.wehealthnew.utils.getVisible
import com.belrebex.wehealthnew.utils.setVisible
import com.twilio.video.AudioSink
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.TwilioException
import com.twilio.video.VideoView

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Date

import kotlin.math.sqrt

/**
 * The view is its own RemoteParticipant.Listener, so track events for the bound participant update
 * the tile directly.
 */
class RemoteParticipantView : ConstraintLayout, RemoteParticipant.Listener {
    private lateinit var participantMic: AppCompatCheckBox
    private lateinit var participantCamera: AppCompatCheckBox
    private lateinit var iconsContainer: LinearLayout
    private lateinit var mainVideoView: VideoView
    private lateinit var dataView: LinearLayout
    private lateinit var nameText: TextView
    private lateinit var dataText: TextView
    private lateinit var noVideo: FrameLayout
    private lateinit var blackView: View
    private lateinit var talkingBorder: View
    private lateinit var noVideoText: View
    private lateinit var  noVideoImage: ImageView



    /**
     * The currently bound participant. Every callback compares against it by reference, and null
     * means no participant is bound, so all events are ignored.
     */
    private var participant: RemoteParticipant? = null
    /**
     * Called with the new speaking state and the participant, and only when that state changes.
     */
    private var onSpeacheListener: ((Boolean, RemoteParticipant) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Null whenever no participant is bound.
     */
    val sid: String?
        get() = participant?.sid

    private fun init() {
        // With this view passed as root, the layout is attached as its children and the call
        // returns this view, so the lookups below search the inflated children. Every constructor
        // runs this before any lateinit view is used.
        val constraintLayout = ConstraintLayout.inflate(context, R.layout.view_remote_participant, this) as ConstraintLayout
        mainVideoView =  constraintLayout.findViewById(R.id.mainVideoView)
        participantMic =  constraintLayout.findViewById(R.id.participantMic)
        participantCamera =  constraintLayout.findViewById(R.id.participantCamera)
        iconsContainer =  constraintLayout.findViewById(R.id.iconsContainer)
        dataView =  constraintLayout.findViewById(R.id.dataView)
        nameText =  constraintLayout.findViewById(R.id.nameText)
        dataText =  constraintLayout.findViewById(R.id.dataText)
        noVideo =  constraintLayout.findViewById(R.id.noVideo)
        blackView =  constraintLayout.findViewById(R.id.blackView)
        talkingBorder =  constraintLayout.findViewById(R.id.talkingBorder)
        noVideoText =  constraintLayout.findViewById(R.id.textView16)
        noVideoImage =  constraintLayout.findViewById(R.id.noVideoImage)
    }


    fun setRemoteParticipant(
        remoteParticipant: RemoteParticipant?,
        speacheListener: (Boolean, RemoteParticipant) -> Unit,
        isPIPMode: Boolean = false
    ) {
        participant = remoteParticipant

        // The video view is attached to the last publication's track, but the enabled state is
        // read from the first. remoteVideoTrack is null until subscribed, so an unsubscribed track
        // attaches nothing. In that case isVideoEnabled is null, neither branch runs, and the
        // placeholder and checkbox keep their current state.
        if ((participant?.remoteVideoTracks?.size ?: 0) > 0) {
            println("setRemoteParticipant = " + participant?.remoteVideoTracks?.size)
            participant?.remoteVideoTracks?.last()?.remoteVideoTrack?.addSink(mainVideoView)

            val isVideoEnabled = participant?.remoteVideoTracks?.firstOrNull()?.remoteVideoTrack?.isEnabled
            if (isVideoEnabled == true) {
                enableVideoTrack()
                participantCamera.isChecked = true

            } else if (isVideoEnabled == false) {
                disableVideoTrack()
                participantCamera.isChecked = false

            }
        }

        // This runs only when an audio publication exists. The mic checkbox copies its enabled
        // flag. The sink is added only if the track is already subscribed; otherwise
        // onAudioTrackSubscribed attaches it later.
        if (participant?.remoteAudioTracks?.firstOrNull()?.isTrackEnabled != null) {
            println("participant?.remoteAudioTracks?.firstOrNull() not empty")

            participantMic.isChecked =
                participant?.remoteAudioTracks?.firstOrNull()?.isTrackEnabled!!
            participant?.remoteAudioTracks?.firstOrNull()?.remoteAudioTrack?.addSink(audioSink)
        }

        // Registering after the initial sync means later enable, disable and subscribe events keep
        // the tile current.
        participant?.setListener(this@RemoteParticipantView)

        onSpeacheListener = speacheListener


        // In PIP mode the icons and data panel are hidden, and the margins on the video,
        // placeholder image and placeholder container are zeroed so the video fills the tile. Each
        // view's layoutParams is reassigned so the new margins take effect.
        if (isPIPMode) {
            iconsContainer.isVisible = false
            dataView.isVisible = false
            (mainVideoView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = 0
                bottomMargin = 0
                leftMargin = 0
                rightMargin = 0
                mainVideoView.layoutParams = this
            }

            (noVideoImage.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = 0
                bottomMargin = 0
                leftMargin = 0
                rightMargin = 0
                noVideoImage.layoutParams = this
            }
            (noVideo.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = 0
                bottomMargin = 0
                leftMargin = 0
                rightMargin = 0
                noVideo.layoutParams = this
            }
        }
        noVideoText.setVisible(!isPIPMode)
        // This reads the sink list of the first video track only to log its size.
        val rendererSize = participant?.remoteVideoTracks?.firstOrNull()?.remoteVideoTrack?.sinks
        println("setRemoteParticipant  renderers.size = " + rendererSize?.size)
    }


    /**
     * A null interlocutor hides the whole panel. For the role "patient" (a case-sensitive match)
     * the details line shows the date, then Plan(x) when paymentPlan is set, otherwise
     * Insurance(y). Any other role shows the prefix before the name and hides the details. A null
     * prefix still leaves a leading space, so name "A" shows as " A".
     */
    fun setUserData(interlocutor: InterlocutorCall?) {
        if (interlocutor != null) {
            dataView.isVisible = true
            if (interlocutor.currentRole == "patient") {
                nameText.text = interlocutor.name
                dataText.isVisible = true
                dataText.text =
                    interlocutor.date + "  \r\n" + if (interlocutor.paymentPlan != null) "Plan(" + interlocutor.paymentPlan + ")" else "Insurance(" + interlocutor.insurance + ")"
            } else {
                nameText.text = (interlocutor.prefix ?: "") + " " + interlocutor.name
                dataText.isVisible = false
            }
        } else {
            dataView.isVisible = false
        }
    }

    /**
     * This forces a new measure pass of the data panel with exact specs. It does not request a
     * layout pass.
     */
    fun invalidateText() {
        dataView.measure(
            MeasureSpec.makeMeasureSpec(View.MeasureSpec.EXACTLY, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(View.MeasureSpec.EXACTLY, MeasureSpec.EXACTLY)
        )
    }

    /**
     * This detaches the video view from every video track and the audio sink from every audio
     * track. Clearing participant makes later callbacks fail the identity check and makes
     * onSpeache do nothing. Clearing the user data hides the data panel.
     */
    fun removeListener() {
        println("removeListener = " + participant?.remoteVideoTracks?.size)
        participant?.remoteVideoTracks
            ?.forEach {
                it.remoteVideoTrack?.removeSink(mainVideoView)
            }
        participant?.remoteAudioTracks
            ?.forEach {
                it.remoteAudioTrack?.removeSink(audioSink)
            }
        participant = null
        setUserData(null)
    }

    /**
     * Leaving PIP restores only the icons. The data panel stays hidden until setUserData runs
     * again.
     */
    fun updatePIPMode(isPIPMode: Boolean) {
        /*
        * true - выключаем UI в pip
        * false - Включаем UI без pip
        * */
        if (isPIPMode) {
            iconsContainer.isVisible = false
            dataView.isVisible = false
        } else {
            iconsContainer.isVisible = true
        }
    }

    /**
     * Posting through the root view runs the border change on the UI thread, whatever thread the
     * audio sink calls from. Nothing changes when the border is already in the requested state.
     */
    private fun setSpeache(isTalks: Boolean) {
        rootView.post {
            if (talkingBorder.getVisible() == isTalks) {
                return@post
            } else {
                talkingBorder.setVisible(isTalks)
            }
        }
    }

    override fun onAudioTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
    }

    override fun onAudioTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        twilioException: TwilioException
    ) {
    }

    override fun onAudioTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    ) {
        println("onAudioTrackSubscribed RemoteParticipantView")
        // Events for any participant other than the bound one are ignored, as in every callback
        // below.
        if (remoteParticipant !== participant) return

        // The sink is removed from the first track before it is added to the new one. If the new
        // track is that same track, it ends up with only one registration.
        participant?.remoteAudioTracks?.firstOrNull()?.remoteAudioTrack?.removeSink(audioSink)
        remoteAudioTrack.addSink(audioSink)

    }

    override fun onAudioTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
    }

    override fun onAudioTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    ) {
    }

    override fun onAudioTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
        if (remoteParticipant !== participant) return
        // The mic checkbox follows the publication's enabled state, here and in
        // onAudioTrackDisabled.
        participantMic.isChecked = true
    }

    override fun onAudioTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
        if (remoteParticipant !== participant) return
        participantMic.isChecked = false
    }

    override fun onDataTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication
    ) {
    }

    override fun onDataTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        twilioException: TwilioException
    ) {
    }

    override fun onDataTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack
    ) {
    }

    override fun onDataTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication
    ) {
    }

    override fun onDataTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack
    ) {
    }

    override fun onVideoTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
    }

    override fun onVideoTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        twilioException: TwilioException
    ) {
    }

    /**
     * On subscription the video is shown unmirrored and the placeholder is hidden. The black
     * overlay and camera checkbox are left for the enable and disable events.
     */
    override fun onVideoTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) {
        if (remoteParticipant !== participant) return
        noVideo.isVisible = false
        mainVideoView.setMirror(false)
        remoteVideoTrack.addSink(mainVideoView)
    }

    override fun onVideoTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
    }

    override fun onVideoTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) {
    }

    override fun onVideoTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        if (remoteParticipant !== participant) return
        enableVideoTrack()
        participantCamera.isChecked = true
    }

    /**
     * INVISIBLE hides the black overlay but keeps its space in the layout.
     */
    private fun enableVideoTrack() {
        noVideo.isVisible = false
        blackView.visibility = View.INVISIBLE
    }

    override fun onVideoTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        if (remoteParticipant !== participant) return
        disableVideoTrack()

        participantCamera.isChecked = false
    }

    private fun disableVideoTrack() {
        noVideo.isVisible = true
        blackView.visibility = View.VISIBLE
    }



    /**
     * Each incoming sample buffer is either dropped or analysed. With lastUpdate null, currentDur
     * is the whole current epoch time, so the first buffer is always analysed. After silence the
     * next buffer is analysed only once 200 ms have passed, and after speech only once 1000 ms
     * have passed. Buffers that arrive in between are discarded.
     */
    private val audioSink = object : AudioSink {
        override fun renderSample(
            audioSample: ByteBuffer,
            encoding: Int,
            sampleRate: Int,
            channels: Int
        ) {
            // Throttle analysis: 1 s after speech was detected, 200 ms otherwise
            var currentDur = Date().time - (lastUpdate?.time ?: 0L)
            if (currentDur < duration) {
                return
            }
            // Reading the buffer into the array advances its position to its limit.
            val bytes = ByteArray(audioSample.remaining())
            audioSample.get(bytes)
            // isSpeaking reads the bytes as 16-bit little-endian PCM. Interleaved channels are
            // pooled into one RMS value.
            val isTask = isSpeaking(bytes)
            // Only a change in state is reported. lastSend starts false, so a first silent result
            // reports nothing.
            if (lastSend != isTask) {
                onSpeache(isTask)
                lastSend = isTask
            }
            duration = if (isTask) {
                1000
            } else {
                200
            }
            lastUpdate = Date()
        }
    }

    /**
     * Time of the last analysed buffer; it stays null until the first one.
     */
    private var lastUpdate: Date? = null
    /**
     * The last speaking state reported through onSpeache.
     */
    private var lastSend:Boolean = false
    /**
     * The minimum gap in milliseconds between analyses, set to 1000 after speech and 200 after
     * silence.
     */
    private var duration: Long = 1000
    /**
     * Определяет, говорит ли пользователь, на основе массива байтов (аудиоданных).
     *
     * @param audioBytes Массив байтов, представляющий аудиоданные.
     * @param threshold Пороговое значение для определения, говорит ли пользователь.
     * @return true, если пользователь говорит, false - в противном случае.
     */
    private fun isSpeaking(audioBytes: ByteArray, threshold: Double = 1000.0): Boolean {
        // Преобразуем массив байтов в массив коротких целых чисел (PCM 16-бит)
        val shortBuffer = ByteBuffer.wrap(audioBytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        // asShortBuffer gives the byte count divided by two, rounded down, so a trailing odd byte
        // is ignored. For example, 5 bytes give 2 samples.
        val audioSamples = ShortArray(shortBuffer.remaining())
        shortBuffer.get(audioSamples)

        // Вычисляем среднеквадратичное значение (RMS) амплитуды сигнала
        val rms = calculateRMS(audioSamples)

        // Определяем, говорит ли пользователь на основе порогового значения RMS
        return rms > threshold
    }

    /**
     * Short times Short yields an Int of at most 32768 squared (1073741824), which fits in Int
     * before it is added to the Double sum. Samples [3, 4] give sqrt(25 / 2) ≈ 3.54. An empty
     * array gives 0.0 / 0 = NaN, and NaN > threshold is false, so it counts as not speaking. A
     * steady amplitude of exactly 1000 gives an RMS of 1000, which is not above the default
     * threshold.
     */
    private fun calculateRMS(samples: ShortArray): Double {
        var sum = 0.0
        for (sample in samples) {
            sum += sample * sample
        }
        return sqrt(sum / samples.size)
    }


    /**
     * When no participant is bound, neither the border nor the callback is touched. Otherwise both
     * receive the same state, and the callback gets the bound participant.
     */
    private fun onSpeache(isTalks: Boolean) {
        participant?.let {
            setSpeache(isTalks)
            onSpeacheListener?.invoke(isTalks, it)
        }
    }

}
