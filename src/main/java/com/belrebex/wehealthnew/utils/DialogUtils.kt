/*
 * Builds and shows the app's prompts as AlertDialogs, a BottomSheetDialog and a PopupWindow, each
 * from a view binding or a layout resource, and passes the user's choice to caller lambdas. Most
 * builders run the same steps: inflate, create, give the window a transparent background so the
 * layout's own background forms the visible card, wire each button to run its callback and then
 * dismiss, and show. Full-width and bottom-anchored dialogs resize their window and look up
 * internal views only after show(), once the dialog's content exists. Self-closing notices
 * schedule a delayed RxJava Single and dispose of it on dismiss.
 */
package com.belrebex.wehealthnew.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.CountDownTimer
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AlertDialogLayout
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.ManualVitalType
import com.belrebex.wehealthnew.adapter.StringSelectionAdapter
import com.belrebex.wehealthnew.adapter.StringSelectionAdapterNew
import com.belrebex.wehealthnew.ble.Device
import com.belrebex.wehealthnew.ble.DeviceType
import com.belrebex.wehealthnew.databinding.Dialog2faLockoutBinding
import com.belrebex.wehealthnew.databinding.DialogActivateAccountBinding
import com.belrebex.wehealthnew.databinding.DialogAddDateOfDeathBinding
import com.belrebex.wehealthnew.databinding.DialogAddDeviceErrorBinding
import com.belrebex.wehealthnew.databinding.DialogAddDeviceSuccessBinding
import com.belrebex.wehealthnew.databinding.DialogBlockAccountBinding
import com.belrebex.wehealthnew.databinding.DialogBloodTypeBinding
import com.belrebex.wehealthnew.databinding.DialogCloseChatBinding
import com.belrebex.wehealthnew.databinding.DialogDeleteBinding
import com.belrebex.wehealthnew.databinding.DialogDeviceActionsMenuBinding
import com.belrebex.wehealthnew.databinding.DialogGenderBinding
import com.belrebex.wehealthnew.databinding.DialogGetLocationBinding
import com.belrebex.wehealthnew.databinding.DialogInsuranceActionsBinding
import com.belrebex.wehealthnew.databinding.DialogLodingBinding
import com.belrebex.wehealthnew.databinding.DialogMakeCallBinding
import com.belrebex.wehealthnew.databinding.DialogNewChatBinding
import com.belrebex.wehealthnew.databinding.DialogPatientActionsBinding
import com.belrebex.wehealthnew.databinding.DialogPatientSelectionBinding
import com.belrebex.wehealthnew.databinding.DialogRemoveDeviceBinding
import com.belrebex.wehealthnew.databinding.DialogSelectStringBinding
import com.belrebex.wehealthnew.databinding.DialogStringSelectionBinding
import com.belrebex.wehealthnew.databinding.DialogUnassignDeviceBinding
import com.belrebex.wehealthnew.databinding.DialogUnmarkDeceasedBinding
import com.belrebex.wehealthnew.databinding.DialogUnmarkDeceasedConfirmBinding
import com.belrebex.wehealthnew.databinding.DialogUpdateAgreementBinding
import com.belrebex.wehealthnew.databinding.PopupFiltersSavedBinding
import com.belrebex.wehealthnew.repository.Gender
import com.belrebex.wehealthnew.repository.models.InterlocutorCall
import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import com.belrebex.wehealthnew.views.patient.manual_vitals.ManualVitalsSelectionDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.Single

import java.util.Calendar
import java.util.concurrent.TimeUnit

object DialogUtils {

    /**
     * Each of the three buttons passes its Gender to action and then dismisses; back or an outside
     * tap closes the dialog without calling action, so callers cannot count on getting a value.
     */
    fun showGenderDialog(context: Context, action: (gender: Gender) -> Unit): AlertDialog {
        val binding = DialogGenderBinding.inflate(context.getInflater())
        val alertDialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()

        // The transparent background removes the default dialog frame so only the inflated layout
        // is visible; the same step recurs in most builders below.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.maleButton.setOnClickListener {
            action(Gender.MALE)
            alertDialog.dismiss()
        }
        binding.femaleButton.setOnClickListener {
            action(Gender.FEMALE)
            alertDialog.dismiss()
        }
        binding.otherButton.setOnClickListener {
            action(Gender.OTHER)
            alertDialog.dismiss()
        }
        alertDialog.show()

        return alertDialog
    }

    /**
     * Each of the eight buttons sends a fixed label as a plain string, not an enum, e.g. "AB-"
     * from abM, and then dismisses; the returned dialog is already showing.
     */
    fun showBloodTypeDialog(context: Context, action: (bloodType: String) -> Unit): AlertDialog {
        val binding = DialogBloodTypeBinding.inflate(context.getInflater())
        val alertDialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.aP.setOnClickListener {
            action("A+")
            alertDialog.dismiss()
        }
        binding.aM.setOnClickListener {
            action("A-")
            alertDialog.dismiss()
        }
        binding.bP.setOnClickListener {
            action("B+")
            alertDialog.dismiss()
        }
        binding.bM.setOnClickListener {
            action("B-")
            alertDialog.dismiss()
        }
        binding.oP.setOnClickListener {
            action("O+")
            alertDialog.dismiss()
        }
        binding.oM.setOnClickListener {
            action("O-")
            alertDialog.dismiss()
        }
        binding.abP.setOnClickListener {
            action("AB+")
            alertDialog.dismiss()
        }
        binding.abM.setOnClickListener {
            action("AB-")
            alertDialog.dismiss()
        }
        alertDialog.show()

        return alertDialog
    }

    /**
     * Only Yes runs action; AlertDialog's built-in buttons close the dialog themselves after their
     * listener runs, so neither branch calls dismiss, and No has an empty listener.
     */
    fun showLogOutDialog(context: Context, action: () -> Unit): AlertDialog {
        val alertDialog = AlertDialog.Builder(context)
            .setMessage("Do you want to logout from application?")
            .setPositiveButton("Yes") { dialog, _ ->
                action()
            }
            .setNegativeButton("No") { dialog, _ -> }
            .create()
        // dialog_background replaces the default window background before show(); the same line
        // recurs in the four prompts that follow.
        alertDialog.window?.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.dialog_background))
        alertDialog.show()

        return alertDialog
    }

    /**
     * Same Yes/No confirmation as showLogOutDialog; only the message differs, and action runs on
     * Yes alone.
     */
    fun showLeaveGroupDialog(context: Context, action: () -> Unit): AlertDialog {
        val alertDialog = AlertDialog.Builder(context)
            .setMessage("Are you sure you want to leave this group?")
            .setPositiveButton("Yes") { dialog, _ ->
                action()
            }
            .setNegativeButton("No") { dialog, _ -> }
            .create()
        alertDialog.window?.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.dialog_background))
        alertDialog.show()

        return alertDialog
    }

    /**
     * Ok runs action; Cancel, back and an outside tap close it without a callback.
     */
    fun showSubscribedDialog(context: Context, action: () -> Unit): AlertDialog {
        val alertDialog = AlertDialog.Builder(context)
            .setMessage("You are not subscribed. Enter your insurance information or select payment method.")
            .setPositiveButton("Ok") { dialog, _ ->
                action()
            }
            .setNegativeButton("Cancel") { dialog, _ -> }
            .create()
        alertDialog.window?.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.dialog_background))
        alertDialog.show()

        return alertDialog
    }

    /**
     * Subscribe runs action; No only closes, because the builder's buttons dismiss by themselves.
     */
    fun showSubscribedByInsuranceDialog(context: Context, action: () -> Unit): AlertDialog {
        val alertDialog = AlertDialog.Builder(context)
            .setMessage("Your insurance not verified yet. Do you want to subscribe to another type?")
            .setPositiveButton("Subscribe") { dialog, _ ->
                action()
            }
            .setNegativeButton("No") { dialog, _ -> }
            .create()
        alertDialog.window?.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.dialog_background))
        alertDialog.show()

        return alertDialog
    }

    /**
     * Yes runs action; the dialog is returned already shown, so callers can still dismiss it in
     * code.
     */
    fun showNoGroupDialog(context: Context, action: () -> Unit): AlertDialog {
        val alertDialog = AlertDialog.Builder(context)
            .setMessage("You have no practice yet. Do you want to join to existing practice or create your own?")
            .setPositiveButton("Yes") { dialog, _ ->
                action()
            }
            .setNegativeButton("No") { dialog, _ -> }
            .create()
        alertDialog.window?.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.dialog_background))
        alertDialog.show()

        return alertDialog
    }

    /**
     * One OK button; the dialog stays cancelable, so back or an outside tap closes it without
     * calling action, and nothing is returned to dismiss it later.
     */
    fun showTextDialog(context: Context, text: String, action: () -> Unit) {
        val alertDialog = AlertDialog.Builder(context)
            .setMessage(text)
            .setPositiveButton("OK") { dialog, _ ->
                action()
            }
            .create()
        alertDialog.window?.setBackgroundDrawable(
            AppCompatResources.getDrawable(
                context,
                R.drawable.dialog_background
            )
        )
        alertDialog.show()
    }

    /**
     * okText and cancelText label the two buttons; cancel runs only from the negative button, not
     * when back or an outside tap dismisses the dialog.
     */
    fun showTextDialog(
        context: Context,
        text: String,
        okText: String,
        cancelText: String,
        action: () -> Unit,
        cancel: () -> Unit
    ) {
        val alertDialog = AlertDialog.Builder(context)
            .setMessage(text)
            .setPositiveButton(okText) { dialog, _ ->
                action()
            }
            .setNegativeButton(cancelText) { dialog, _ ->
                cancel()
            }
            .create()
        alertDialog.window?.setBackgroundDrawable(
            AppCompatResources.getDrawable(
                context,
                R.drawable.dialog_background
            )
        )
        alertDialog.show()
    }

    /**
     * Returns the dialog without showing it, so the caller decides when to show and dismiss it.
     * Back and outside taps are both disabled, so it stays up until the caller dismisses it, and
     * every path that shows it, errors included, needs a matching dismiss.
     */
    fun getLoadingDialog(context: Context): AlertDialog {
        val binding = DialogLodingBinding.inflate(LayoutInflater.from(context), null, false)
        val alertDialog = context.createCenteredDialog(binding.root)
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setOnShowListener {
            println("show = $context")
        }
        return alertDialog
    }

    /**
     * Shows a small transparent notice that closes itself after 1500 ms, or sooner on an outside
     * tap or back, and returns it already showing.
     */
    fun getCopiedDialog(context: Context): AlertDialog {
        val dialog = AlertDialog.Builder(context, R.style.AppTheme_CopyDialog)
            .setView(R.layout.dialog_copied)
            .setCancelable(true)
            .create()
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        dialog.setCanceledOnTouchOutside(true)

        // A one-item Single is delayed by 1500 ms and passed through schedulersSingle; both the
        // success and the error callback dismiss, so the notice closes even if the timer errors.
        val disposable = Single.create<Unit> {
            it.onSuccess(Unit)
        }.delay(1500, TimeUnit.MILLISECONDS)
            .compose(schedulersSingle())
            .subscribe({
                dialog.dismiss()
            }, {
                dialog.dismiss()
            })
        // Disposing here cancels the pending delay when the user closes the notice first, so the
        // scheduled dismiss never runs against a dialog that is already closed.
        dialog.setOnDismissListener {
            if (disposable.isDisposed.not()) {
                disposable.dispose()
            }
        }

        dialog.show()
        return dialog
    }

    /**
     * Shows a notice with two accent-coloured ranges in its text; OK closes the dialog and
     * finishes the Activity that hosts it.
     */
    fun getBlockAccountDialog(context: Context): AlertDialog {
        val binding = DialogBlockAccountBinding.inflate(context.getInflater())
        val dialog = AlertDialog.Builder(context, R.style.AppTheme_CopyDialog)
            .setView(binding.root)
            .setCancelable(true)
            .create()
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(true)

        // The offsets 86–98 and 108–128 are fixed character positions in textView226's text. That
        // text must be at least 128 characters long or setSpan throws IndexOutOfBoundsException,
        // and any change to the wording in the layout shifts what the ranges cover.
        val spannable = SpannableString(binding.textView226.text)
        spannable.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.colorAccent)),
            86,
            98,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Each range carries two spans, the accent colour and its own span object;
        // SPAN_INCLUSIVE_INCLUSIVE matters only if text is later inserted at a range boundary.
        spannable.setSpan(BlockAccountSpan1(), 86, 98, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        spannable.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.colorAccent)),
            108,
            128,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(BlockAccountSpan2(), 108, 128, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        binding.textView226.text = spannable
        // LinkMovementMethod is what delivers taps on the text to clickable spans; without it they
        // would be drawn but would never respond.
        binding.textView226.movementMethod = LinkMovementMethod.getInstance()

        // context is cast to Activity here, so this builder must receive an Activity context or
        // the OK tap throws ClassCastException.
        binding.ok.setOnClickListener {
            dialog.dismiss()
            (context as Activity).finish()
        }

        dialog.show()
        // Setting the size after show() applies full width and content height to the window that
        // is actually on screen; the same order recurs in the dialogs below.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return dialog
    }

    //TWO-FACTOR AUTHENTICATION

    fun get2faLockoutDialog(
        context: Context,
        message: String,
        onOkClick: () -> Unit
    ): AlertDialog {
        // Shows the caller's message along with the layout's phone and email lines; OK dismisses
        // first and then runs onOkClick, while back or an outside tap closes the dialog without
        // onOkClick.
        val binding = Dialog2faLockoutBinding.inflate(context.getInflater())
        val dialog = AlertDialog.Builder(context, R.style.AppTheme_CopyDialog)
            .setView(binding.root)
            .setCancelable(true)
            .create()
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(true)

        binding.messageTextView.text = message

        // The span runs from 0 to the text's length, so it covers the whole phone string the
        // layout holds, whatever its length.
        val spannable = SpannableString(binding.phoneTextView.text)
        spannable.setSpan(
            Get2faLockoutSpan1(),
            0,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        binding.phoneTextView.text = spannable
        binding.phoneTextView.movementMethod = LinkMovementMethod.getInstance()

        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email; the tapped
        // view's own context starts it.
        binding.emailTextView.setOnClickListener { view ->
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:support@clinic.example")
            }
            view.context.startActivity(Intent.createChooser(intent, "Choose application to send email"))
        }

        // Because dismiss runs first, onOkClick finds this dialog already closed and can open
        // another screen or dialog.
        binding.okButton.setOnClickListener {
            dialog.dismiss()
            onOkClick()
        }

        dialog.show()
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return dialog
    }

    /**
     * Uses the same layout and the same phone and email wiring as get2faLockoutDialog, but it
     * cannot be cancelled and OK only dismisses, with no callback. The message is built here, e.g.
     * lockoutMinutes 15 gives "locked out for 15 minutes".
     */
    fun get2faTemporaryLockoutDialog(context: Context, lockoutMinutes: Int): AlertDialog {
        val binding = Dialog2faLockoutBinding.inflate(context.getInflater())
        val dialog = AlertDialog.Builder(context, R.style.AppTheme_CopyDialog)
            .setView(binding.root)
            .setCancelable(false) // Make it non-cancelable for temporary lockout
            .create()
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(false)

        val message = "You have been locked out for $lockoutMinutes minutes due to multiple failed attempts. Please try again later."
        binding.messageTextView.text = message

        val spannable = SpannableString(binding.phoneTextView.text)
        spannable.setSpan(
            Get2faTemporaryLockoutSpan1(),
            0,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        binding.phoneTextView.text = spannable
        binding.phoneTextView.movementMethod = LinkMovementMethod.getInstance()

        binding.emailTextView.setOnClickListener { view ->
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:support@clinic.example")
            }
            view.context.startActivity(Intent.createChooser(intent, "Choose application to send email"))
        }

        binding.okButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return dialog
    }

    /**
     * Like get2faTemporaryLockoutDialog, plus a CountDownTimer that rewrites the message every
     * second and runs onTimerFinish when durationMs runs out. lockoutMinutes shapes only the text
     * shown before the first tick.
     */
    fun get2faTemporaryLockoutDialogWithTimer(
        context: Context,
        lockoutMinutes: Int,
        durationMs: Long,
        onTimerFinish: () -> Unit
    ): AlertDialog {
        val binding = Dialog2faLockoutBinding.inflate(context.getInflater())
        val dialog = AlertDialog.Builder(context, R.style.AppTheme_CopyDialog)
            .setView(binding.root)
            .setCancelable(false) // Make it non-cancelable for temporary lockout
            .create()
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(false)

        val message = "You have been locked out for $lockoutMinutes minutes due to multiple failed attempts. Please try again later."
        binding.messageTextView.text = message

        val spannable = SpannableString(binding.phoneTextView.text)
        spannable.setSpan(
            Get2faTemporaryLockoutWithTimerSpan1(),
            0,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        binding.phoneTextView.text = spannable
        binding.phoneTextView.movementMethod = LinkMovementMethod.getInstance()

        binding.emailTextView.setOnClickListener { view ->
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:support@clinic.example")
            }
            view.context.startActivity(Intent.createChooser(intent, "Choose application to send email"))
        }

        binding.okButton.setOnClickListener {
            dialog.dismiss()
        }

        // Create timer that updates every second
        val timer = object : CountDownTimer(durationMs, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The whole seconds left are split into minutes and seconds; e.g. 125,400 ms gives
                // 125 s, shown as 02:05.
                val minutes = (millisUntilFinished / 1000) / 60
                val seconds = (millisUntilFinished / 1000) % 60
                binding.messageTextView.text = "Pls try again in ${String.format("%02d:%02d", minutes, seconds)}"
            }

            // onTimerFinish runs before the dialog closes; the dismiss listener then cancels a
            // timer that has already ended, which has no further effect.
            override fun onFinish() {
                onTimerFinish()
                dialog.dismiss()
            }
        }

        // Cancelling on dismiss stops the ticks when OK closes the dialog early, so in that case
        // onFinish, and with it onTimerFinish, never runs.
        dialog.setOnDismissListener {
            timer.cancel()
        }

        dialog.show()
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Start the timer
        timer.start()

        return dialog
    }

    /**
     * name is the format argument of device_s_added; OK, back or an outside tap close the dialog,
     * with no callback.
     */
    fun getAddDeviceSuccessDialog(context: Context, name: String): AlertDialog {
        val binding = DialogAddDeviceSuccessBinding.inflate(context.getInflater())
        val dialog = AlertDialog.Builder(context, R.style.AppTheme_CopyDialog)
            .setView(binding.root)
            .setCancelable(true)
            .create()
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(true)
        binding.textView31.text = context.getString(R.string.device_s_added, name)
        binding.ok.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return dialog
    }


    /**
     * error replaces the layout text; cancel runs onCancel and then dismisses, select only
     * dismisses, and back or an outside tap also close without onCancel.
     */
    fun getAddDeviceErrorDialog(
        context: Context,
        error: String,
        onCancel: () -> Unit
    ): AlertDialog {
        val binding = DialogAddDeviceErrorBinding.inflate(context.getInflater())
        val dialog = AlertDialog.Builder(context, R.style.AppTheme_CopyDialog)
            .setView(binding.root)
            .setCancelable(true)
            .create()
        binding.textView31.text = error
        binding.cancel.setOnClickListener {
            onCancel()
            dialog.dismiss()
        }
        binding.select.setOnClickListener {
            dialog.dismiss()
        }
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(true)

        dialog.show()
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return dialog
    }

    /**
     * Bottom-anchored notice from a plain layout resource that closes itself after 1000 ms, with
     * the same dispose-on-dismiss guard as getCopiedDialog.
     */
    fun getAddDeviceSavedDialog(context: Context): AlertDialog {
        val dialog = AlertDialog.Builder(context, R.style.AppTheme_CopyDialog)
            .setView(
                R.layout.dialog_add_device_exists
            )
            .setCancelable(true)
            .create()
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        // Bottom gravity on the window places the notice at the screen's lower edge instead of
        // centring it.
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.setCanceledOnTouchOutside(true)

        val disposable = Single.create<Unit> {
            it.onSuccess(Unit)
        }.delay(1000, TimeUnit.MILLISECONDS)
            .compose(schedulersSingle())
            .subscribe({
                dialog.dismiss()
            }, {
                dialog.dismiss()
            })
        dialog.setOnDismissListener {
            if (disposable.isDisposed.not()) {
                disposable.dispose()
            }
        }

        dialog.show()

        return dialog
    }

    /**
     * Shows a full-width popup of fixed height at the bottom of view's window and closes it after
     * 2000 ms; nothing is returned, so callers cannot close it sooner.
     */
    fun getFiltersSaved(view: View) {
        val binding = PopupFiltersSavedBinding.inflate(view.getInflater())
        val dpVal = 72f
        val density = view.context.resources.displayMetrics
        // 72 dp is converted with the screen density, e.g. 72 × 2.0 = 144 px on a density-2
        // display, then truncated to an int for the popup height.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpVal, density
        )
        // The last argument makes the popup focusable, so it takes input focus while it is shown.
        val popupWindow = PopupWindow(
            binding.root,
            LinearLayout.LayoutParams.MATCH_PARENT,
            px.toInt(), true
        )
        popupWindow.elevation = 4f
        popupWindow.animationStyle = R.style.PopupAnimation
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0)
        Single.create<Unit> {
            it.onSuccess(Unit)
        }.delay(2000, TimeUnit.MILLISECONDS)
            .compose(schedulersSingle())
            .subscribe({
                popupWindow.dismiss()
            }, {
                popupWindow.dismiss()
            })

    }

    /**
     * Full-screen menu pinned to the bottom, with one remove row for each device type present.
     * Each row passes its DeviceType to remove, and the general remove button passes
     * DeviceType.UNKNOWN.
     */
    fun getMenuDevicesActionsDialog(
        context: Context,
        remove: (type: DeviceType) -> Unit,
        devices: List<Device>
    ): AlertDialog {
        val binding = DialogDeviceActionsMenuBinding.inflate(context.getInflater())
        // Each flag is true when at least one device has that type; duplicates change nothing, and
        // an empty list hides all four typed rows.
        val bp = devices.any { it.type == DeviceType.U807 }
        val weight = devices.any { it.type == DeviceType.WEIGHT }
        val o2 = devices.any { it.type == DeviceType.BM1000C }
        val glucose = devices.any { it.type == DeviceType.CONTOUR }
        binding.removeBP.setVisible(bp)
        binding.removeGlucose.setVisible(glucose)
        binding.removeScale.setVisible(weight)
        binding.removeSpO2.setVisible(o2)

        // AppTheme_FullScreenDialog, together with the MATCH_PARENT size set below, makes the
        // dialog cover the screen, while the transparent background leaves only the layout's own
        // views visible.
        val dialog = AlertDialog.Builder(context, R.style.AppTheme_FullScreenDialog)
            .setView(binding.root)
            .setCancelable(true)
            .create()
        dialog.setCanceledOnTouchOutside(true)

        // show() must come before the findViewById below, because AlertDialog builds its internal
        // views, parentPanel among them, only when it is first shown.
        dialog.show()
        // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets views in the dialog take
        // focus and bring up the soft keyboard.
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        dialog.window?.statusBarColor = Color.TRANSPARENT
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }
        binding.removeButton.setOnClickListener {
            remove(DeviceType.UNKNOWN)
            dialog.dismiss()
        }
        binding.removeBPButton.setOnClickListener {
            remove(DeviceType.U807)
            dialog.dismiss()
        }
        binding.removeGlucoseButton.setOnClickListener {
            remove(DeviceType.CONTOUR)
            dialog.dismiss()
        }
        binding.removeScaleButton.setOnClickListener {
            remove(DeviceType.WEIGHT)
            dialog.dismiss()
        }
        binding.removeSpO2Button.setOnClickListener {
            remove(DeviceType.BM1000C)
            dialog.dismiss()
        }

        // parentPanel is AlertDialog's internal panel; giving it bottom gravity inside its
        // FrameLayout parent is what seats the menu at the bottom of the screen. The !! throws if
        // the id is missing, and the cast fails if the parent is not a FrameLayout.
        val window = dialog.findViewById<AlertDialogLayout>(R.id.parentPanel)
        val layoutParams = window!!.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.BOTTOM
        window.layoutParams = layoutParams

        return dialog
    }

    /**
     * Same bottom-menu setup as getMenuDevicesActionsDialog with a single action: edit runs onEdit
     * and then dismisses, while cancel only dismisses.
     */
    fun getInsuranceActionsDialog(
        context: Context,
        onEdit: () -> Unit
    ): AlertDialog {
        val binding = DialogInsuranceActionsBinding.inflate(context.getInflater())

        val dialog = AlertDialog.Builder(context, R.style.AppTheme_FullScreenDialog)
            .setView(binding.root)
            .setCancelable(true)
            .create()
        dialog.setCanceledOnTouchOutside(true)

        dialog.show()
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        dialog.window?.statusBarColor = Color.TRANSPARENT
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }
        binding.editButton.setOnClickListener {
            onEdit()
            dialog.dismiss()
        }

        val window = dialog.findViewById<AlertDialogLayout>(R.id.parentPanel)
        val layoutParams = window!!.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.BOTTOM
        window.layoutParams = layoutParams

        return dialog
    }

    /**
     * Bottom menu whose labels and visible rows come from the flags and Edit values; each row runs
     * its own callback and then dismisses, and cancel only dismisses.
     */
    fun getPatientMenuDialog(
        context: Context,
        complex: Boolean,
        tcm: Boolean,
        markRule: Edit,
        thresholds: Edit,
        showDeath: Boolean,
        showDeactivate: Boolean,
        onTCM: () -> Unit,
        onComplex: () -> Unit,
        onThresholds: () -> Unit,
        onDeath: () -> Unit,
        onDeactivate: () -> Unit,
    ): AlertDialog {
        val binding = DialogPatientActionsBinding.inflate(context.getInflater())
        // The toggle text names the opposite of the current state: complex true offers "Unmark as
        // Complex" and false offers "Mark as Complex"; tcm works the same way.
        binding.complex.text = if (complex) {
            "Unmark as Complex"
        } else {
            "Mark as Complex"
        }
        binding.tcm.text = if (tcm) {
            "Unmark as TCM"
        } else {
            "Mark as TCM"
        }
        // Any markRule other than Edit.EDIT hides both toggles and their dividers, while
        // thresholds disappears only for Edit.HIDE, so every other Edit value keeps it.
        if (markRule != Edit.EDIT) {
            binding.complex.setVisible(false)
            binding.tcm.setVisible(false)
            binding.view22.setVisible(false)
            binding.view23.setVisible(false)
        }
        if (thresholds == Edit.HIDE) {
            binding.thresholds.setVisible(false)
            binding.view24.setVisible(false)
        }
        // The deceased and deactivate rows follow their own flags; view25 is hidden whenever
        // either flag is false.
        if (!showDeath) {
            binding.deceased.setVisible(false)
            binding.view25.setVisible(false)
        }
        if (!showDeactivate) {
            binding.deactivate.setVisible(false)
            binding.view25.setVisible(false)
        }

        val dialog = AlertDialog.Builder(context, R.style.AppTheme_FullScreenDialog)
            .setView(binding.root)
            .setCancelable(true)
            .create()
        dialog.setCanceledOnTouchOutside(true)

        // Listeners are attached after show(); the binding's views already exist from inflation,
        // so order does not matter for them, unlike parentPanel below.
        dialog.show()
        binding.tcm.setOnClickListener {
            onTCM()
            dialog.dismiss()
        }
        binding.complex.setOnClickListener {
            onComplex()
            dialog.dismiss()
        }
        binding.thresholds.setOnClickListener {
            onThresholds()
            dialog.dismiss()
        }
        binding.deceased.setOnClickListener {
            onDeath()
            dialog.dismiss()
        }
        binding.deactivate.setOnClickListener {
            onDeactivate()
            dialog.dismiss()
        }
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.statusBarColor = Color.TRANSPARENT
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window?.setGravity(Gravity.BOTTOM)
        binding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        val window = dialog.findViewById<AlertDialogLayout>(R.id.parentPanel)
        val layoutParams = window!!.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.BOTTOM
        window.layoutParams = layoutParams
        return dialog
    }

    /**
     * Built from a layout resource rather than a binding, so its buttons can be reached only
     * through findViewById after show(); the ?. calls skip the wiring if an id is absent.
     */
    fun getMenuDeviceActionsDialog(context: Context, remove: () -> Unit): AlertDialog {
        val dialog = AlertDialog.Builder(context, R.style.AppTheme_FullScreenDialog)
            .setView(R.layout.dialog_device_delete_menu)
            .setCancelable(true)
            .create()
        dialog.setCanceledOnTouchOutside(true)

        dialog.show()
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.statusBarColor = Color.TRANSPARENT
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window?.setGravity(Gravity.BOTTOM)

        dialog.findViewById<Button>(R.id.cancelButton)?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<Button>(R.id.removeButton)?.setOnClickListener {
            remove()
            dialog.dismiss()
        }

        val window = dialog.findViewById<AlertDialogLayout>(R.id.parentPanel)
        val layoutParams = window!!.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.BOTTOM
        window.layoutParams = layoutParams

        return dialog
    }

    /**
     * title and message come from the caller; ok runs action and then dismisses, cancel only
     * dismisses, and nothing is returned, so the caller cannot close it later.
     */
    fun showRemoveDialog(context: Context, title: String, message: String, action: () -> Unit) {
        val binding = DialogRemoveDeviceBinding.inflate(LayoutInflater.from(context), null, false)
        val alertDialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.title.text = title
        binding.message.text = message
        binding.cancel.setOnClickListener {
            alertDialog.dismiss()
        }
        binding.ok.setOnClickListener {
            action()
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    /**
     * Null or empty okText and cancelText keep the layout's own labels; cancelText is written to
     * the delete button, which only dismisses, while ok runs action.
     */
    fun showDeleteDialog(
        context: Context,
        title: String,
        message: String,
        action: () -> Unit,
        okText: String?,
        cancelText: String?
    ) {
        val binding = DialogDeleteBinding.inflate(LayoutInflater.from(context), null, false)
        val alertDialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (!okText.isNullOrEmpty()) {
            binding.ok.text = okText
        }
        if (!cancelText.isNullOrEmpty()) {
            binding.delete.text = cancelText
        }

        binding.title.text = title

        // An empty message hides the message view, so the dialog shows only the title and the
        // buttons.
        if (message.isNotEmpty()) {
            binding.message.text = message
        } else {
            binding.message.setVisible(false)
        }

        binding.delete.setOnClickListener {
            alertDialog.dismiss()
        }
        binding.ok.setOnClickListener {
            action()
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    /**
     * yes runs action and no runs cancel, each followed by dismiss; back or an outside tap runs
     * neither callback.
     */
    fun showLocationDialog(context: Context, action: () -> Unit, cancel: () -> Unit) {
        val binding = DialogGetLocationBinding.inflate(LayoutInflater.from(context), null, false)
        val alertDialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.yes.setOnClickListener {
            action()
            alertDialog.dismiss()
        }
        binding.no.setOnClickListener {
            cancel()
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    /**
     * Reuses the location layout with different texts; the body string is parsed as HTML in legacy
     * mode, so markup in all_the_time renders as styled text.
     */
    fun showBackgroundLocationDialog(context: Context, action: () -> Unit, cancel: () -> Unit) {
        val binding = DialogGetLocationBinding.inflate(LayoutInflater.from(context), null, false)
        val alertDialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.textView2.setText(R.string.bluetooth_location_access)
        binding.textView8.text =
            HtmlCompat.fromHtml(context.getString(R.string.all_the_time), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.yes.setOnClickListener {
            action()
            alertDialog.dismiss()
        }
        binding.no.setOnClickListener {
            cancel()
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    /**
     * Back and outside taps are disabled, so yes is the only way out, and it always runs action
     * before closing.
     */
    fun showUpdateAgreementDialog(context: Context, action: () -> Unit) {
        val binding = DialogUpdateAgreementBinding.inflate(LayoutInflater.from(context), null, false)
        val alertDialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)

        binding.yes.setOnClickListener {
            action()
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    /**
     * serial fills the format argument of unassigns_device_n_s; yes runs action and no only
     * dismisses.
     */
    fun showUnassignDialog(context: Context, serial: String, action: () -> Unit) {
        val binding = DialogUnassignDeviceBinding.inflate(LayoutInflater.from(context), null, false)
        val alertDialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.textView8.text =
            context.getString(R.string.unassigns_device_n_s, serial)

        binding.yes.setOnClickListener {
            action()
            alertDialog.dismiss()
        }
        binding.no.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    /**
     * createCenteredDialog builds the dialog around the bound root; ok runs action and then
     * dismisses, while cancel only dismisses.
     */
    fun showMakeCallDialog(context: Context, action: () -> Unit) {
        val binding = DialogMakeCallBinding.inflate(LayoutInflater.from(context), null, false)
        val alertDialog = context.createCenteredDialog(binding.root)

        binding.cancel.setOnClickListener {
            alertDialog.dismiss()
        }
        binding.ok.setOnClickListener {
            action()
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    fun showNewChatDialog(context: Context, names: List<String>, action: () -> Unit) {
        val binding = DialogNewChatBinding.inflate(LayoutInflater.from(context), null, false)
        val alertDialog = context.createCenteredDialog(binding.root)

        // Several names are joined with ", ", e.g. ["A", "B"] gives "A, B"; a single name is used
        // as it is, and an empty list makes first() throw NoSuchElementException.
        val stringName = if (names.size > 1) {
            TextUtils.join(", ", names)
        } else {
            names.first()
        }
        val string = context.getString(R.string.create_a_new_chat_session_with_alice_wonder, stringName)
        // The formatted text is parsed as HTML, so markup in the string resource, and any in the
        // names, is rendered rather than shown literally.
        binding.title.text = Html.fromHtml(string)

        binding.cancel.setOnClickListener {
            alertDialog.dismiss()
        }
        binding.ok.setOnClickListener {
            action()
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    /**
     * Same ok/cancel pattern as showMakeCallDialog, with its own layout.
     */
    fun showCloseChatDialog(context: Context, action: () -> Unit) {
        val binding = DialogCloseChatBinding.inflate(LayoutInflater.from(context), null, false)
        val alertDialog = context.createCenteredDialog(binding.root)

        binding.cancel.setOnClickListener {
            alertDialog.dismiss()
        }
        binding.ok.setOnClickListener {
            action()
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    /**
     * Lists the strings in a RecyclerView; tapping one passes it to action and then dismisses,
     * while back or an outside tap closes without a choice.
     */
    fun showTextSelectionDialog(
        context: Context,
        list: List<String>,
        action: (text: String) -> Unit
    ) {
        val binding = DialogStringSelectionBinding.inflate(context.getInflater(), null, false)
        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // setHasFixedSize tells the RecyclerView that its own size does not depend on the
        // adapter's contents, which saves a layout pass when items change.
        binding.recycler.setHasFixedSize(true)
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = StringSelectionAdapter(list) {
            action(it)
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Same selection flow inside a BottomSheetDialog, which slides up from the bottom, using
     * StringSelectionAdapterNew.
     */
    fun showTextSelectionBottomDialog(
        context: Context,
        list: List<String>,
        action: (text: String) -> Unit
    ) {
        val binding = DialogSelectStringBinding.inflate(context.getInflater(), null, false)
        val dialog = BottomSheetDialog(context).apply {
            setContentView(binding.root)
        }

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.recycler.setHasFixedSize(true)
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = StringSelectionAdapterNew(list){
            action(it)
            dialog.dismiss()
        }

        dialog.show()
    }
    /**
     * Holds one Calendar, starting at now, that the date picker edits in place and the label
     * mirrors. Save passes that same instance to onSave, with the time of day kept from when the
     * dialog opened.
     */
    fun showAddDateOfDeathDialog(context: Context, onSave: (Calendar) -> Unit) {
        val binding = DialogAddDateOfDeathBinding.inflate(LayoutInflater.from(context))
        val alertDialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT)

        val calendar = Calendar.getInstance()
        // The label shows a two-digit month and day and then a four-digit year, with digits
        // formatted for the default locale.
        val sdf = java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.getDefault())
        fun updateDateText() {
            binding.dateText.text = sdf.format(calendar.time)
        }

        updateDateText()

        // Both range flags are false, so any past or future day can be chosen, and the picker
        // reopens on the last chosen date because it reads the shared calendar.
        val showDatePicker = {
            DataTimeManager.showDatePicker(context,false, false, calendar) { year, month, day ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                updateDateText()
            }
        }

        // The text and the icon open the same picker; cancel drops the edits, since onSave runs
        // only from the save button.
        binding.dateText.setOnClickListener { showDatePicker() }
        binding.calendarIcon.setOnClickListener { showDatePicker() }
        binding.cancelButton.setOnClickListener { alertDialog.dismiss() }
        binding.saveButton.setOnClickListener {
            onSave(calendar)
            alertDialog.dismiss()
        }

        alertDialog.show()
    }
    /**
     * Full-screen dialog pinned to the bottom; activate runs onActivate and then dismisses, while
     * cancel, back or an outside tap only close it.
     */
    fun showActivateAccountDialog(context: Context, onActivate: () -> Unit) {
        val binding = DialogActivateAccountBinding.inflate(LayoutInflater.from(context))
        val stopThreshold = AlertDialog.Builder(context).setView(binding.root).create()
        stopThreshold.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        stopThreshold.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        stopThreshold.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        stopThreshold.window?.statusBarColor = Color.TRANSPARENT
        stopThreshold.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        stopThreshold.window?.setGravity(Gravity.BOTTOM)

        binding.cancelButton.setOnClickListener { stopThreshold.dismiss() }
        binding.activateButton.setOnClickListener {
            onActivate()
            stopThreshold.dismiss()
        }

        binding.cancelButton.setOnClickListener { stopThreshold.dismiss() }
        stopThreshold.show()
    }

    /**
     * Same full-screen bottom layout as showActivateAccountDialog; unmark runs onUnmark and then
     * dismisses, while cancel only dismisses.
     */
    fun showUnmarkAsDeceasedDialog(context: Context, onUnmark: () -> Unit) {
        val binding = DialogUnmarkDeceasedBinding.inflate(LayoutInflater.from(context))
        val stopThreshold = AlertDialog.Builder(context).setView(binding.root).create()
        stopThreshold.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        stopThreshold.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        stopThreshold.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        stopThreshold.window?.statusBarColor = Color.TRANSPARENT
        stopThreshold.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        stopThreshold.window?.setGravity(Gravity.BOTTOM)

        binding.cancelButton.setOnClickListener { stopThreshold.dismiss() }
        binding.unmarkButton.setOnClickListener {
            onUnmark()
            stopThreshold.dismiss()
        }

        binding.cancelButton.setOnClickListener { stopThreshold.dismiss() }
        stopThreshold.show()
    }

    /**
     * Centred yes/no confirmation; only yes runs onYes, and no, back or an outside tap just close
     * it.
     */
    fun showUnmarkAsDeceasedConfirmDialog(context: Context, onYes: () -> Unit) {
        val binding = DialogUnmarkDeceasedConfirmBinding.inflate(LayoutInflater.from(context))
        val alertDialog = AlertDialog.Builder(context).setView(binding.root).create()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.window?.setGravity(Gravity.CENTER)

        binding.yesButton.setOnClickListener {
            onYes()
            alertDialog.dismiss()
        }
        binding.noButton.setOnClickListener { alertDialog.dismiss() }

        alertDialog.show()
    }

    /**
     * Adds one text button per patient to patientsContainer, with thin dividers between them, and
     * returns the shown dialog. An empty list leaves only cancel, and selecting a patient
     * dismisses after the callback.
     */
    fun showPatientSelectionDialog(context: Context, patients: List<InterlocutorCall>, onPatientSelected: (InterlocutorCall) -> Unit): AlertDialog {
        val binding = DialogPatientSelectionBinding.inflate(LayoutInflater.from(context))
        val stopThreshold = AlertDialog.Builder(context).setView(binding.root).create()
        // Here the window flags, transparent background and full-size bottom layout are set before
        // show(), unlike the menus above, which size their window afterwards.
        stopThreshold.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        stopThreshold.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        stopThreshold.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        stopThreshold.window?.statusBarColor = Color.TRANSPARENT
        stopThreshold.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        stopThreshold.window?.setGravity(Gravity.BOTTOM)

        patients.forEachIndexed { index, patient ->
            val patientButton = Button(context).apply {
                text = "Open ${patient.name} Card"
                setTextColor(context.resources.getColor(android.R.color.black, null))
                setBackgroundColor(Color.TRANSPARENT)
                textSize = 18f
                // setPadding takes pixels, so 16 means 16 px of vertical padding whatever the
                // screen density; the divider's height of 1 is likewise one pixel.
                setPadding(0, 16, 0, 16)
                setOnClickListener {
                    onPatientSelected(patient)
                    stopThreshold.dismiss()
                }
                isAllCaps = false // Keep the text as is
            }

            binding.patientsContainer.addView(patientButton)

            // Add a divider for each patient except the last one
            if (index < patients.size - 1) {
                // With three patients, indexes 0 and 1 are each followed by a divider and index 2
                // is not, so two dividers are added.
                val divider = View(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1
                    ).apply {
                        setMargins(4, 0, 4, 0)
                    }
                    setBackgroundColor(Color.parseColor("#D8D8D8"))
                }
                binding.patientsContainer.addView(divider)
            }
        }

        binding.cancelButton.setOnClickListener { stopThreshold.dismiss() }
        stopThreshold.show()
        return stopThreshold
    }

    /**
     * Delegates to ManualVitalsSelectionDialog.show with the given FragmentManager; no dialog is
     * built in this object.
     */
    fun showManualVitalsSelectionDialog(
        fragmentManager: FragmentManager,
        onVitalSelected: (ManualVitalType) -> Unit
    ) {
        ManualVitalsSelectionDialog.show(fragmentManager, onVitalSelected)
    }

}
