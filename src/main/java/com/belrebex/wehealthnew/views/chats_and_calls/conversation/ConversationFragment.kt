/*
 * Shows a single chat conversation and handles all of its input: a paged message list, a composer
 * for text, files, patient cards and voice notes, a header describing the other participants, and
 * call, new-chat and session actions. ConversationViewModel emits messages, interlocutors, closed
 * state and recording time, and the fragment renders each one through its observer callbacks. User
 * actions go back to the view model, or open navigation dialogs whose answers come back through
 * waitForResult keys. The pending attachment (file, fileType), the showAttachFile flag, the one
 * active voice player and the call loadingDialog are shared between those callbacks. The socket is
 * connected in onResume and closed in onPause and onDestroy, and the broadcast receiver lives from
 * onViewCreated to onDestroy.
 */
package com.belrebex.wehealthnew.views.chats_and_calls.conversation

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.ConversationAdapter
import com.belrebex.wehealthnew.customView.VoicePlayerView
import com.belrebex.wehealthnew.databinding.FragmentConversationBinding
import com.belrebex.wehealthnew.firebase.UserNotificationManager
import com.belrebex.wehealthnew.repository.models.CallResponseTo
import com.belrebex.wehealthnew.repository.models.Interlocutor
import com.belrebex.wehealthnew.repository.models.chat.LastMessageAuthor
import com.belrebex.wehealthnew.repository.models.chat.Message
import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.ChatPaginationListener
import com.belrebex.wehealthnew.utils.DialogUtils
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.readableFileSize
import com.belrebex.wehealthnew.utils.setOnBackPressedListener
import androidx.core.view.isVisible
import com.belrebex.wehealthnew.utils.load
import com.belrebex.wehealthnew.utils.waitForResult
import com.belrebex.wehealthnew.utils.errors.showError
import com.belrebex.wehealthnew.utils.transformations.CircleTransformation
import com.belrebex.wehealthnew.utils.transformations.RoundedTransformation
import com.belrebex.wehealthnew.views.call.CallViewModel
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs.SelectInterlocutorDialog
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.web_socket.MessageListener
import com.google.gson.internal.LinkedTreeMap
import com.tbruyelle.rxpermissions2.RxPermissions
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The adapter, the receiver and the socket listener are created once per fragment instance, while
 * binding is replaced on every onCreateView, so anything reading binding must run after the view
 * exists.
 */
class ConversationFragment : Fragment() {
    /**
     * Navigation arguments; conversationId selects the chat and rule decides whether the user may
     * act in it even without being a participant.
     */
    private val args: ConversationFragmentArgs by navArgs()
    private val viewModel: ConversationViewModel by viewModel()
    private lateinit var binding: FragmentConversationBinding
    /**
     * Kept as a field so it can be added to the RecyclerView; its PAGE_SIZE is copied from
     * viewModel.pageCount when it is built.
     */
    private var paginationListener: ChatPaginationListener? = null
    private var loadingDialog: AlertDialog? = null
    /**
     * Set to true only by the add button before the file-type dialog opens. Every result of that
     * dialog resets it, and a picked file is applied only while it is true.
     */
    private var showAttachFile = false
    /**
     * The pending attachment sent with the next message. removeAttachment also deletes this file
     * from disk, not only the reference.
     */
    private var file: File? = null
    /**
     * Type string for the pending file; a value containing "image" selects the image preview, and
     * any other value shows the file name and size.
     */
    private var fileType: String? = null
    private val transform = CircleTransformation()
    /**
     * Obtained from Koin with inject rather than the viewModel delegate. It drives the call flow
     * whose outcome arrives in onShowSubscription, startCall or the error callback.
     */
    private val callViewModel: CallViewModel by inject()
    /**
     * The voice player the user started most recently, so that starting another one can stop it
     * and pausing or resuming the fragment can act on it.
     */
    private var audioPlayer: VoicePlayerView? = null
    /**
     * True only between an onPause that paused a playing voice note and the next onResume, which
     * resumes it and clears the flag.
     */
    private var restorePlayingAudio: Boolean = false
    /**
     * Lazy because it reads binding; it is first used by checkFileAttachment, after the view
     * exists. The radius is 8 dp converted to pixels, e.g. 16 px on a screen with density 2.0.
     */
    private val roundedTransformation by lazy {
        val radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8F, binding.root.context.resources.displayMetrics
        )
        RoundedTransformation(radius, 0F)
    }

    /**
     * Adapter callbacks, in order: show an error, track the voice player being played, open an
     * image and open a patient card.
     */
    private val adapter = ConversationAdapter({ showError(it) }, ::onPlayAudio, ::onImageClick, ::onCardClick)

    /**
     * Reloads the first page when a broadcast names this conversation. An intent without the extra
     * reads as 0L, so it matches only a conversation id of 0.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.getLongExtra("conversation_id", 0L) == args.conversationId) {
                viewModel.loadFirst()
            }
        }
    }

    /**
     * Socket callbacks post to the fragment's view before touching the UI, so they are dropped
     * while no view exists. text holds the subtitle saved during a reconnect, and null means no
     * reconnect is pending.
     */
    @Suppress("UNCHECKED_CAST")
    private val socketListener = object : MessageListener {
        var text: String? = null
        // Acts only after a reconnect, when text was saved; it restores the subtitle and asks the
        // view model to check for updates so that messages sent during the outage can be picked
        // up.
        override fun onConnectSuccess() {
            view?.post {
                if (text != null) {
                    // Restore the subtitle replaced while reconnecting
                    binding.practice.text = text
                    text = null
                    viewModel.checkForUpdates()
                }
            }
        }

        override fun onConnectFailed() {
            view?.post {
                Toast.makeText(context, "onConnectFailed", Toast.LENGTH_SHORT).show()
            }
        }

        // Saves the subtitle only on the first reconnect attempt, so repeated attempts do not
        // overwrite the saved value with the placeholder text.
        override fun onReconnecting() {
            view?.post {
                if (text == null) {
                    text = binding.practice.text.toString()
                    binding.practice.text = "Waiting for network.."
                }
            }
        }

        // Not posted to the view; it reconnects only when the view model's static current
        // conversation id differs from this fragment's argument.
        override fun onClose() {
            if (args.conversationId != ConversationViewModel.currentConversationId) {
                viewModel.connect()
            }
        }

        // The payload is not read. The adapter is read 400 ms later, so the scroll and the
        // unread-count reset act on whatever list the adapter holds by then.
        override fun onMessage(message: LinkedTreeMap<String, Any>) {
            view?.postDelayed({
                if (adapter.itemCount > 0) {
                    binding.recycler.smoothScrollToPosition(adapter.itemCount - 1)
                    val item = adapter.currentList.last()
                    // The unread count is reset only when the newest message was written by
                    // someone other than the current user.
                    if (item.creator?.id != viewModel.userId) {
                        viewModel.resetCount()
                    }
                }
            }, 400L)
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the fragment framework adds the returned root view
        // itself.
        binding = FragmentConversationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setupViews runs first so that the recycler, the adapter and the listeners exist before
     * setupObservables starts delivering data to them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setOnBackPressedListener {
            findNavController().popBackStack()
        }
        setupObservables()
        // Clears notifications for the view model's static current conversation id, not for
        // args.conversationId.
        UserNotificationManager.clearMessageNotifications(ConversationViewModel.currentConversationId, context)
        val filter = IntentFilter().apply {
            addAction("com.belrebex.wehealthnew.firebase.FirebaseService.conversation_invite")
        }
        // On Android 13 and later the exported flag is passed explicitly; older versions register
        // without a flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context?.registerReceiver(receiver, filter)
        }
    }

    /**
     * Registers every view model observer and dialog result handler against viewLifecycleOwner, so
     * they stop with the view.
     */
    private fun setupObservables() {
        viewModel.observeWebSocket(args.conversationId, viewLifecycleOwner, socketListener)
        viewModel.observeMessages(viewLifecycleOwner, ::onMessages) { showError(it) }
        viewModel.observeInterlocutors(viewLifecycleOwner, ::onInterlocutors)
        viewModel.observeClosed(viewLifecycleOwner, ::onClosed)
        viewModel.observeRecordTime(viewLifecycleOwner, ::showRecordTimeAndProgress)
        // The actions dialog only asks to close; the session is closed after the user confirms a
        // second dialog.
        waitForResult<Boolean>("com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs.ActionsDialog.close_session") {
            context?.let {
                DialogUtils.showCloseChatDialog(it) { viewModel.closeSession() }
            }
        }
        // Ids chosen in the actions dialog are passed directly to addParticipant.
        waitForResult<Array<Long>>(
            "com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs.ActionsDialog.new_users",
            viewModel::addParticipant
        )
        // Ids are turned into names for the confirmation dialog; ids missing from
        // interlocutorsList are left out, and a null list gives no names. On confirmation the new
        // conversation id is passed to loadNewConversation.
        waitForResult<Array<Long>>("com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs.NewGroupChatActions.new_chat_users") { array ->
            context?.let { context ->
                val names = viewModel.interlocutorsList
                    ?.filter { array.contains(it.id) }
                    ?.map { it.name }
                    ?: emptyList()
                DialogUtils.showNewChatDialog(context, names) {
                    viewModel.createConversation(array) { loadNewConversation(it) }
                }
            }
        }
        // Chosen call participants go through the permission check, which then starts the
        // subscription check.
        waitForResult<Array<Long>>("com.belrebex.wehealthnew.views.chats_and_calls.conversation.dialogs.NewGroupChatActions.new_call_users") {
            checkPermissions(it.toList())
        }

        // Callbacks for the call flow: a subscription is required, the call can start, or an error
        // occurred. The error path dismisses the loading dialog opened in checkPermissions.
        callViewModel.observeCall(viewLifecycleOwner, ::onShowSubscription, ::startCall) {
            loadingDialog?.dismiss()
            showError(it)
        }
        // The result pair is the file path and its type. It is ignored unless the user opened the
        // picker through the add button.
        waitForResult<Pair<String, String>>("com.belrebex.wehealthnew.views.chats_and_calls.conversation.uploaded_FileTypeDialog") {
            if (showAttachFile) {
                file = File(it.first)
                fileType = it.second
                checkFileAttachment()
                showAttachFile = false
            }
        }
        waitForResult<Long>("com.belrebex.wehealthnew.views.chats_and_calls.conversation.add_patient.AddPatientDialog") {
            viewModel.sendPatientCard(it)
        }
        // Choosing a patient card closes the file flow and opens AddPatientDialog 600 ms after the
        // result arrives; the chosen card then comes back through the handler above.
        waitForResult<Boolean>("com.belrebex.wehealthnew.views.chats_and_calls.conversation.add_patient_card_FileTypeDialog") {
            showAttachFile = false
            binding.root.postDelayed({
                findNavController().navigate(ConversationFragmentDirections.toAddPatientDialog())
            }, 600L)
        }
        waitForResult<Boolean>("com.belrebex.wehealthnew.views.chats_and_calls.conversation.close_FileTypeDialog") {
            showAttachFile = false
        }
        // After 600 ms the template replaces the composer text, the cursor moves to its end, and
        // the soft keyboard is requested for the field.
        waitForResult<String>("com.belrebex.wehealthnew.views.chats_and_calls.conversation.template.TemplateDialog.template") { text ->
            binding.root.postDelayed({
                binding.edit.setText(text)
                binding.edit.setSelection(text.length)
                binding.edit.requestFocus()
                (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(
                    binding.edit,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }, 600L)
        }
    }

    private fun setupViews() {
        binding.back.setOnClickListener { findNavController().popBackStack() }

        // Sending disables the button until the view model's callback re-enables it, and the
        // isEnabled guard drops taps made in between. This guard does not trim, so text of only
        // spaces passes it.
        binding.send.setOnClickListener {
            if (!binding.send.isEnabled) return@setOnClickListener
            if (binding.edit.text.isNullOrEmpty() && file == null) return@setOnClickListener
            binding.send.isEnabled = false
            // Patients must pass a subscription check first. On failure the button is enabled
            // again and either the insurance dialog or the plain subscription dialog leads to the
            // plan screen.
            if (viewModel.isPatient()) {
                viewModel.isSubscribe(
                    {
                        // The text is read as an argument before the next statement clears the
                        // field, so clearing does not affect what is sent.
                        viewModel.send(binding.edit.text.toString(), file, fileType) {
                            // The completion is posted to the root view, so the attachment is
                            // cleared and the button enabled from the UI thread's queue.
                            binding.root.post {
                                removeAttachment()
                                binding.send.isEnabled = true
                            }
                        }
                        binding.edit.setText("")
                    },
                    {
                        binding.send.isEnabled = true
                        context?.let { context ->
                            if (it) DialogUtils.showSubscribedByInsuranceDialog(context) {
                                Navigation.toPlan(this@ConversationFragment.context)
                            }
                            else DialogUtils.showSubscribedDialog(context) {
                                Navigation.toPlan(this@ConversationFragment.context)
                            }
                        }
                    }
                )
            } else {
                viewModel.send(binding.edit.text.toString(), file, fileType) {
                    binding.root.post {
                        removeAttachment()
                        binding.send.isEnabled = true
                    }
                }
                binding.edit.setText("")
            }
        }

        val layoutManager = LinearLayoutManager(context)
        // Stacking from the end keeps a short conversation at the bottom of the screen, next to
        // the composer.
        layoutManager.stackFromEnd = true
        binding.recycler.layoutManager = layoutManager
        binding.recycler.setHasFixedSize(false)
        // When the user scrolls toward older messages, the listener calls loadNext to fetch the
        // next page.
        paginationListener = object : ChatPaginationListener(layoutManager) {
            override fun loadMoreItems() {
                viewModel.loadNext()
            }
        }.apply {
            PAGE_SIZE = viewModel.pageCount
        }
        binding.recycler.addOnScrollListener(paginationListener!!)
        binding.recycler.adapter = adapter

        // Each edit re-evaluates the send/mic toggle and the template icon.
        binding.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                checkSendVisibility()
            }
        })

        (activity as? BaseActivity)?.setupKeyboardListener(binding.root) {
            // When the keyboard listener fires, the list scrolls to the newest message after 200
            // ms, but only when both the adapter and the view model report messages.
            if (adapter.itemCount > 0 && viewModel.messageCount > 0) {
                view?.postDelayed({
                    binding.recycler.smoothScrollToPosition(adapter.itemCount - 1)
                }, 200L)
            }
        }

        // Does nothing while the participant list is null or empty. With more than one other
        // participant the group dialog receives the whole list, including the user; otherwise a
        // confirmation lists the other user, e.g. [me, A] shows A.
        binding.newChat.setOnClickListener { v ->
            viewModel.interlocutorsList?.let { interlocutors ->
                if (interlocutors.isEmpty()) return@let
                val users = viewModel.interlocutorsList?.filter { it.id != viewModel.userId } ?: listOf()
                if (users.size > 1) {
                    val items = viewModel.interlocutorsList?.toTypedArray() ?: arrayOf()
                    findNavController().navigate(
                        ConversationFragmentDirections.toNewGroupChatActions(items)
                    )
                } else {
                    DialogUtils.showNewChatDialog(v.context, users.map { it.name }) {
                        // The new conversation gets every participant id, including the user's
                        // own; a null id becomes 0L.
                        val ids = viewModel.interlocutorsList
                            ?.map { it.id ?: 0L }
                            ?.toTypedArray()
                            ?: arrayOf()
                        viewModel.createConversation(ids, ::loadNewConversation)
                    }
                }
            }
        }

        // A loading dialog covers the group id request and is dismissed on both success and error;
        // on success the actions dialog receives the user ids and the group id.
        binding.menu.setOnClickListener { v ->
            val dialog = DialogUtils.getLoadingDialog(v.context)
            dialog.show()
            viewModel.getGroupId({ groupId ->
                dialog.dismiss()
                val users = viewModel.users.toLongArray()
                val action = ConversationFragmentDirections.toActionsDialog(users, groupId)
                findNavController().navigate(action)
            }, { error ->
                dialog.dismiss()
                showError(error)
            })
        }

        // Uses the same split as new chat: several other participants open the group call picker,
        // and a single one gets a confirmation and then the permission check for that user's id,
        // or 0L when there is no other user.
        binding.call.setOnClickListener { v ->
            viewModel.interlocutorsList?.let { interlocutors ->
                if (interlocutors.isEmpty()) return@let
                val users = viewModel.interlocutorsList?.filter { it.id != viewModel.userId } ?: listOf()
                if (users.size > 1) {
                    val items = viewModel.interlocutorsList?.toTypedArray() ?: arrayOf()
                    val action = ConversationFragmentDirections.toCallGroupChatActions(items, false)
                    findNavController().navigate(action)
                } else {
                    DialogUtils.showMakeCallDialog(v.context) {
                        checkPermissions(listOf(users.firstOrNull()?.id ?: 0L))
                    }
                }
            }
        }
        // Recording starts only if the microphone permission is granted; a denial does nothing.
        binding.mic.setOnClickListener {
            RxPermissions(this).request(Manifest.permission.RECORD_AUDIO)
                .subscribe { granted ->
                    if (granted) startRecord()
                }
        }
        binding.deleteAudioRecord.setOnClickListener {
            deleteAudioRecord()
        }
        binding.sendAudioRecord.setOnClickListener {
            sendAudioRecord()
        }
        binding.add.setOnClickListener {
            // Set before navigating so that the file result handler accepts the dialog's answer.
            showAttachFile = true
            val action = ConversationFragmentDirections.toFileTypeDialog()
            findNavController().navigate(action)
        }
        binding.deleteAttachedFile.setOnClickListener { removeAttachment() }
        binding.deleteAttachedImage.setOnClickListener { removeAttachment() }
        binding.join.setOnClickListener { viewModel.joinToConversation() }
        binding.image.setOnClickListener { showInterlocutors() }
        binding.imageGroup.setOnClickListener { showInterlocutors() }
        binding.name.setOnClickListener { showInterlocutors() }
        binding.practice.setOnClickListener { showInterlocutors() }
        binding.template.setOnClickListener {
            // With non-blank text the button saves the trimmed text as a template; with blank text
            // it opens the template picker, which matches the icon set in checkSendVisibility.
            if (!binding.edit.text?.trim().isNullOrEmpty()) {
                viewModel.saveTemplate(binding.edit.text?.trim()?.toString() ?: "") {
                    Toast.makeText(it.context, "Template saved!", Toast.LENGTH_SHORT).show()
                }
            } else {
                val action = ConversationFragmentDirections.toTemplateDialog()
                findNavController().navigate(action)
            }
        }
    }

    /**
     * Patients see only doctors, and everyone else sees all participants except themselves. A null
     * list does nothing, and zero or one match goes straight to goToInterlocutor, where null is a
     * no-op.
     */
    private fun showInterlocutors() {

        val users = if (viewModel.isPatient()) {
            viewModel.interlocutorsList?.filter { it.role == "doctor" }
        } else {
            viewModel.interlocutorsList?.filter { it.id != viewModel.userId }
        } ?: return
        when {
            users.size <= 1 -> goToInterlocutor(users.firstOrNull())
            context != null -> {
                // The selection dialog can return several ids, but only the first one is used.
                SelectInterlocutorDialog(requireContext(), users.toTypedArray()) { _, _, ids ->
                    val interlocutor = viewModel.interlocutorsList?.first { it.id == ids.first() }
                    goToInterlocutor(interlocutor)
                }.show()
            }
        }
    }

    /**
     * The role "patient" opens the patient card, and any other role opens the doctor detail
     * screen; a missing id becomes 0L.
     */
    private fun goToInterlocutor(user: Interlocutor?) {
        user ?: return
        if (user.role == "patient") {
            Navigation.toPatientCard(context, user.id ?: 0L)
        } else {
            val action = ConversationFragmentDirections.toDoctorDetailInfoFragment(user.id ?: 0L)
            findNavController().navigate(action)
        }
    }

    /**
     * Deletes the attached file from disk, clears both fields and refreshes the preview and the
     * send/mic buttons.
     */
    private fun removeAttachment() {
        file?.delete()
        file = null
        fileType = null
        checkFileAttachment()
    }

    private fun checkSendVisibility() {
        // Send and mic are exact opposites: send shows for non-blank text or an attached file.
        // Example: "  " with no file trims to empty, so the mic shows and send hides.
        binding.send.isVisible = !binding.edit.text?.trim().isNullOrEmpty() || file != null
        binding.mic.isVisible = binding.edit.text?.trim().isNullOrEmpty() && file == null
        if (binding.edit.text?.trim().isNullOrEmpty()) {
            binding.template.setImageResource(R.drawable.ic_template_open)
        } else {
            binding.template.setImageResource(R.drawable.ic_template_add)
        }
    }

    private fun checkFileAttachment() {
        with(binding) {
            // Animates the attachment preview appearing or disappearing; the send/mic toggle is
            // re-evaluated because the file alone can enable sending.
            TransitionManager.beginDelayedTransition(root)
            checkSendVisibility()

            if (file != null) {
                attachmentLayout.isVisible = true
                if (fileType?.contains("image") == true) {

                    attachedImageView.isVisible = true
                    attachedFileView.isVisible = false
                    attachedImage.load(file!!, roundedTransformation)
                } else {

                    attachedImageView.isVisible = false
                    attachedFileView.isVisible = true
                    fileName.text = file?.name
                    // The size comes from the file on disk, formatted by readableFileSize.
                    fileSize.text = file?.length()?.readableFileSize()
                }
            } else {
                attachmentLayout.isVisible = false
            }
        }
    }

    /**
     * The composer is replaced by the recording panel before the view model starts recording.
     */
    private fun startRecord() {
        with(binding) {
            TransitionManager.beginDelayedTransition(root)
            editLayout.isVisible = false
            audioRecordLayout.isVisible = true
        }
        viewModel.startRecord()
    }

    /**
     * Reverses startRecord and tells the view model to discard the recording.
     */
    private fun deleteAudioRecord() {
        with(binding) {
            TransitionManager.beginDelayedTransition(root)
            editLayout.isVisible = true
            audioRecordLayout.isVisible = false
        }
        viewModel.deleteRecord()
    }

    /**
     * The composer comes back only in the send callback, after pending transitions end, so it
     * stays hidden while the voice note is being sent.
     */
    private fun sendAudioRecord() {
        with(binding) {
            TransitionManager.beginDelayedTransition(root)
            audioRecordLayout.isVisible = false
        }
        viewModel.sendRecord {
            binding.root.post {
                TransitionManager.endTransitions(binding.root)
                binding.editLayout.isVisible = true
            }
        }
    }

    /**
     * pair.first is the progress bar value and pair.second the elapsed seconds. At 180 seconds or
     * more the recording panel is swapped back for the composer. Example: 125 gives minutes 2 and
     * seconds 5, shown as "02:05".
     */
    private fun showRecordTimeAndProgress(pair: Pair<Int, Int>) {
        with(binding) {
            if (pair.second >= 180) {
                TransitionManager.beginDelayedTransition(root)
                editLayout.isVisible = true
                audioRecordLayout.isVisible = false
            }
            val minutes = pair.second / 60
            val seconds = pair.second - minutes * 60
            recordProgress.progress = pair.first
            recordTime.text = String.format("%02d:%02d", minutes, seconds)
        }
    }

    /**
     * Needs both microphone and camera permissions; a denial does nothing. When granted, a loading
     * dialog stays up until one of the observeCall callbacks dismisses it.
     */
    @SuppressLint("CheckResult")
    private fun checkPermissions(users: List<Long>) {
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (granted) {
                    loadingDialog = context?.let { DialogUtils.getLoadingDialog(it) }
                    loadingDialog?.show()
                    // The result is not returned here; it is delivered to onShowSubscription,
                    // startCall or the error callback registered in setupObservables.
                    callViewModel.checkSubscription(users, requireContext())
                }
            }
    }

    /**
     * isInsurance picks the insurance variant of the subscription dialog; both variants lead to
     * the plan screen.
     */
    private fun onShowSubscription(isInsurance: Boolean) {
        loadingDialog?.dismiss()
        context?.let { context ->
            if (isInsurance) DialogUtils.showSubscribedByInsuranceDialog(context) {
                Navigation.toPlan(this@ConversationFragment.context)
            }
            else DialogUtils.showSubscribedDialog(context) {
                Navigation.toPlan(this@ConversationFragment.context)
            }
        }
    }

    /**
     * Permissions are requested again just before the outgoing call service starts with the room
     * name, the room token, the converted interlocutors and the chosen user ids.
     */
    @SuppressLint("CheckResult")
    private fun startCall(call: CallResponseTo, users: List<Long>) {
        loadingDialog?.dismiss()
        RxPermissions(this).request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (granted) {
                    Navigation.startCallService(
                        context = this.context,
                        incoming = false,
                        room = call.room.uniqueName,
                        name = null,
                        token = call.room.jwtToken,
                        interlocutors = call.interlocutors.map { it.toInterlocutorCall() }.toTypedArray(),
                        historyInterlocutors = users.toTypedArray().toLongArray()
                    )
                }
            }
    }

    /**
     * Points the socket observer at the new conversation, drops the current connection and asks
     * for updates, all in this order.
     */
    private fun loadNewConversation(conversationId: Long) {
        viewModel.observeWebSocket(conversationId, viewLifecycleOwner, socketListener)
        viewModel.closeConnection()
        viewModel.checkForUpdates()
    }

    /**
     * oldSize is read before submitting, and the user id is set before submitting so that items
     * render with the right author.
     */
    private fun onMessages(messages: List<Message>) {
        val oldSize = adapter.itemCount
        adapter.setUserId(viewModel.userId)
        adapter.submitList(messages.toMutableList())
        // Only the first page moves the view: the first fill jumps to the newest item, and later
        // refreshes smooth-scroll after 200 ms and reset the unread count when the newest message
        // was written by someone else.
        if (viewModel.page == 1 && messages.isNotEmpty()) {
            if (oldSize == 0) {
                binding.recycler.scrollToPosition(adapter.itemCount - 1)
            } else {
                view?.postDelayed({
                    binding.recycler.smoothScrollToPosition(adapter.itemCount - 1)
                }, 200L)
                val item = adapter.currentList.last()
                if (item.creator?.id != viewModel.userId) {
                    viewModel.resetCount()
                }
            }
        }
        showUserHint()
    }

    @Suppress("DEPRECATION")
    private fun onInterlocutors(interlocutors: List<Interlocutor>): Boolean {
        with(binding) {
            val convInterlocutors = interlocutors.filter { it.id != viewModel.userId }
            adapter.setGroup(convInterlocutors.size > 1)
            TransitionManager.beginDelayedTransition(constraintLayout10)

            call.isVisible = interlocutors.any { it.role == "doctor" }

            if (convInterlocutors.size > 1) {
                imageGroup.isVisible = true
                image.isVisible = false

                // Each avatar carries a flag telling whether that participant is a doctor.
                imageGroup.setImages(
                    *convInterlocutors.map { Pair(it.avatar, it.role == "doctor") }.toTypedArray()
                )

                var names = ""
                // Names are joined with ", ", and the email is used when both first and last name
                // are empty, e.g. Ann and a user with no name give "Ann, " followed by that email.
                convInterlocutors.forEachIndexed { i, it ->
                    var name = if (it.firstName.isNullOrEmpty() && it.lastName.isNullOrEmpty()) it.email else it.name
                    if (i > 0) name = ", $name"
                    names += name
                }
                name.text = names

                // Shows the first patient's role, or else the first participant's role, with the
                // first letter capitalized, e.g. "patient" becomes "Patient".
                role.text = (convInterlocutors
                    .firstOrNull { it.role == "patient" }?.role
                    ?: convInterlocutors
                        .firstOrNull()?.role)
                    ?.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }

                // The practice follows the same rule: the first patient's practice, or else the
                // first participant's practice.
                practice.text = convInterlocutors
                    .firstOrNull { it.role == "patient" }?.practice
                    ?: convInterlocutors
                        .firstOrNull()?.practice

            } else {
                imageGroup.isVisible = false
                image.isVisible = true

                val first = convInterlocutors.firstOrNull()
                // The chat_avatar placeholder is used when nobody else is in the chat, and
                // call_placeholder otherwise.
                image.load(
                    image = first?.avatar,
                    transform = transform,
                    placeholder = if (first == null) R.drawable.chat_avatar else R.drawable.call_placeholder
                )

                // Shows "Doctor" when there is no other participant, the email when both name
                // parts are empty, and the name otherwise.
                name.text = if (convInterlocutors.isEmpty()) "Doctor"
                else if (first?.firstName.isNullOrEmpty() && first?.lastName.isNullOrEmpty()) first?.email
                else first?.name

                if (first?.name != null) {
                } else {
                }

                role.text = first?.role
                    ?.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }

                practice.text = first?.practice
            }

            showUserHint()

            // Returns the Boolean from checkAnsweredByAnother, which is the result of queuing a
            // layout request.
            return checkAnsweredByAnother()
        }
    }

    /**
     * The hint shows only to a patient with no messages and no known first interlocutor; a null
     * list counts as none.
     */
    private fun showUserHint() {
        binding.patientHint.isVisible = viewModel.isPatient() &&
                adapter.itemCount == 0 &&
                viewModel.interlocutorsList?.firstOrNull() == null
    }

    /**
     * Users with the EDIT rule, or who are participants, get the state-driven controls; anyone
     * else sees every control hidden. The returned value is View.post's result, true when the
     * layout request was queued.
     */
    private fun checkAnsweredByAnother(): Boolean {
        val isInterlocutor = viewModel.interlocutorsList?.any { it.id == viewModel.userId } == true
        if (args.rule == Edit.EDIT) changeVisibility() else if (isInterlocutor) changeVisibility() else {
            binding.menu.isVisible = false
            binding.closedText.isVisible = false
            binding.editLayout.isVisible = false
            binding.join.isVisible = false
            binding.newChat.isVisible = false
            binding.call.isVisible = false
        }
        return binding.constraintLayout10.post { binding.constraintLayout10.requestLayout() }
    }

    private fun changeVisibility() = with(binding) {
        // Example: answered by another and not closed hides the menu and the composer and shows
        // the closed text and the join button; new chat shows only when the chat is closed and the
        // user is not a patient.
        menu.isVisible = !viewModel.answeredByAnother && !viewModel.isPatient() && !viewModel.isClosed()
        closedText.isVisible = viewModel.answeredByAnother || viewModel.isClosed()
        editLayout.isVisible = !viewModel.answeredByAnother && !viewModel.isClosed()
        join.isVisible = viewModel.answeredByAnother && !viewModel.isClosed()
        newChat.isVisible = viewModel.isClosed() && !viewModel.isPatient()
        // When another doctor has answered, any recording is discarded and the panel hidden. The
        // first doctor's name is HTML-escaped before being bolded by Html.fromHtml, with "another
        // doctor" used when no name is found.
        if (viewModel.answeredByAnother) {
            viewModel.deleteRecord()
            audioRecordLayout.isVisible = !viewModel.answeredByAnother
            closedText.text = Html.fromHtml(
                "Answered by <b>" +
                        TextUtils.htmlEncode(viewModel.interlocutorsList?.let { interlocutors ->
                            interlocutors.firstOrNull { it.role == "doctor" }?.name
                                ?: "another doctor"
                        } ?: "another doctor") + "</b>"
            )
        }
    }

    /**
     * A non-null author id means the session is closed. The date pattern uses a 12-hour clock with
     * an AM/PM marker in the US locale, and a missing closedAt falls back to the current time.
     */
    private fun onClosed(interlocutor: LastMessageAuthor) = with(binding) {
        TransitionManager.endTransitions(root)
        TransitionManager.beginDelayedTransition(constraintLayout10)
        if (interlocutor.id != null) {
            val format = SimpleDateFormat("MM/dd/yyyy hh:mm aaa", Locale.US)
            closedText.isVisible = true
            editLayout.isVisible = false
            // The user's own closure uses a message without a name; otherwise the closer's name is
            // HTML-escaped because the text goes through Html.fromHtml.
            val string = if (interlocutor.id == viewModel.userId) {
                getString(
                    R.string.you_close_chat_session,
                    format.format(interlocutor.closedAt ?: Date())
                )
            } else {
                getString(
                    R.string.chat_session_closed_s_by_s,
                    format.format(interlocutor.closedAt ?: Date()),
                    interlocutor.name?.let { TextUtils.htmlEncode(it) }
                )
            }
            closedText.text = Html.fromHtml(string)
            binding.constraintLayout10.post { binding.constraintLayout10.requestLayout() }
        } else {
            // A reopened session shows the composer again and then reapplies the participant and
            // answered-by-another rules.
            closedText.isVisible = false
            editLayout.isVisible = true
            checkAnsweredByAnother()
        }
        // For non-patients with the EDIT rule this overrides what came before: the menu shows only
        // in an open chat not answered by another, and new chat only in a closed chat.
        if (!viewModel.isPatient() && args.rule == Edit.EDIT) {
            menu.isVisible = interlocutor.id == null && !viewModel.answeredByAnother
            newChat.isVisible = interlocutor.id != null
        }
    }

    /**
     * Reconnects and asks for updates each time the fragment returns, then resumes a voice note
     * only if onPause paused it.
     */
    override fun onResume() {
        super.onResume()
        viewModel.connect()
        viewModel.checkForUpdates()
        if (restorePlayingAudio) {
            restorePlayingAudio = false
            audioPlayer?.play()
        }
    }

    /**
     * The socket stays closed while the fragment is paused; a playing voice note is paused and
     * marked so it can be resumed.
     */
    override fun onPause() {
        super.onPause()
        viewModel.closeConnection()
        if (audioPlayer?.mediaPlayer?.isPlaying == true) {
            restorePlayingAudio = true
            audioPlayer?.pause()
        }
    }

    /**
     * A previous player is stopped only when it is playing and uses a different MediaPlayer; the
     * new player then becomes the tracked one.
     */
    private fun onPlayAudio(player: VoicePlayerView) {
        if (audioPlayer?.mediaPlayer?.isPlaying == true && audioPlayer?.mediaPlayer != player.mediaPlayer) {
            audioPlayer?.stop()
        }
        audioPlayer = player
    }

    private fun onImageClick(url: String) {
        findNavController().navigate(ConversationFragmentDirections.toImageFragment(url))
    }

    private fun onCardClick(id: Long) {
        Navigation.toPatientCard(context, id)
    }

    /**
     * Resets the static conversation id to 0L, discards any recording, unregisters the receiver
     * registered in onViewCreated and releases the adapter's players.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.closeConnection()
        ConversationViewModel.currentConversationId = 0L
        viewModel.deleteRecord()
        context?.unregisterReceiver(receiver)
        adapter.removeAllPlayers()
    }
}
