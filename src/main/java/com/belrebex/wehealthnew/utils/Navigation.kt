package com.belrebex.wehealthnew.utils

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK

import com.belrebex.wehealthnew.repository.models.InterlocutorCall
import com.belrebex.wehealthnew.views.AccountActivity
import com.belrebex.wehealthnew.views.ChangePasswordActivity
import com.belrebex.wehealthnew.views.LaunchActivity
import com.belrebex.wehealthnew.views.NotAvailableActivity
import com.belrebex.wehealthnew.views.OnBoardingActivity
import com.belrebex.wehealthnew.views.PrivacyPolicyActivity
import com.belrebex.wehealthnew.views.SupportActivity
import com.belrebex.wehealthnew.views.TermsConditionsActivity
import com.belrebex.wehealthnew.views.VersionActivity
import com.belrebex.wehealthnew.views.call.CallActivity
import com.belrebex.wehealthnew.views.chats_and_calls.ChatsAndCallsActivity
import com.belrebex.wehealthnew.views.doctor.DoctorActivity
import com.belrebex.wehealthnew.views.doctor.devices.PracticeDevicesActivity
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientInfoMainActivity
import com.belrebex.wehealthnew.views.doctor.practice.DoctorPracticeActivity
import com.belrebex.wehealthnew.views.doctor.settings.DoctorSettingsActivity
import com.belrebex.wehealthnew.views.history.GroupCallDetailsActivity
import com.belrebex.wehealthnew.views.history.HistoryActivity
import com.belrebex.wehealthnew.views.login.LoginActivity
import com.belrebex.wehealthnew.views.login.reset.ResetPasswordActivity
import com.belrebex.wehealthnew.views.notifications.NotificationActivity
import com.belrebex.wehealthnew.views.patient.PatientActivity
import com.belrebex.wehealthnew.views.patient.agreement.UpdatePatientAgreementActivity
import com.belrebex.wehealthnew.views.patient.billing.PatientBillingActivity
import com.belrebex.wehealthnew.views.patient.documents.DocumentsActivity
import com.belrebex.wehealthnew.views.patient.payment.PatientPaymentActivity
import com.belrebex.wehealthnew.views.patient.reminders.PatientRemindersActivity
import com.belrebex.wehealthnew.views.patient.settings.UserSettingsActivity
import com.belrebex.wehealthnew.views.patient.vitals.DevicesActivity
import com.belrebex.wehealthnew.views.patient.vitals.history.MeasurementHistoryActivity
import com.belrebex.wehealthnew.views.patient.vitals.measure.MeasureActivity
import com.belrebex.wehealthnew.views.registration.SignUpActivity
import com.belrebex.wehealthnew.views.registration.SpecialityActivity
import com.belrebex.wehealthnew.views.registration.agreement.PatientAgreementActivity
import com.belrebex.wehealthnew.views.registration.doctor_agreement.DoctorAgreementActivity
import com.belrebex.wehealthnew.views.registration.test.TestActivity

object Navigation {
    /**
     * With no flags and no extras, LoginActivity is pushed onto the caller's task, so Back returns
     * to the calling screen; the other flagless methods below behave the same way.
     */
    fun toLogin(context: Context?) {
        val intent = Intent(context, LoginActivity::class.java)
        context?.startActivity(intent)
    }

    fun toSignUp(context: Context?, uid: String?) {
        val intent = Intent(context, SignUpActivity::class.java)
        if (uid != null) {
            // The uid is put only when it is non-null, so SignUpActivity finds the key absent
            // rather than holding null.
            intent.putExtra(SignUpActivity::class.java.name + ".uid", uid)
        }
        context?.startActivity(intent)
    }

    /**
     * Opens the same SignUpActivity as toSignUp but sends the step under a ".step" key instead,
     * and sends no uid.
     */
    fun toRegistrationStep(context: Context?, step: String) {
        val intent = Intent(context, SignUpActivity::class.java)
        intent.putExtra(SignUpActivity::class.java.name + ".step", step)
        context?.startActivity(intent)
    }

    fun toDoctor(context: Context?) {
        // CLEAR_TASK only takes effect together with NEW_TASK; the pair finishes every activity in
        // the current task, so Back from DoctorActivity cannot return to the screens opened before
        // it.
        val intent = Intent(context, DoctorActivity::class.java)
            .setFlags(FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(intent)
    }

    fun toPatient(context: Context?) {
        val intent = Intent(context, PatientActivity::class.java)
            .setFlags(FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(intent)
    }

    fun toOnBoarding(context: Context?) {
        // Task-clearing flags again, so nothing opened before onboarding stays on the back stack.
        val intent = Intent(context, OnBoardingActivity::class.java)
            .setFlags(FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(intent)
    }

    fun toDoctorSettings(context: Context?) {
        val intent = Intent(context, DoctorSettingsActivity::class.java)
        context?.startActivity(intent)
    }

    fun toPatientSettings(context: Context?) {
        val intent = Intent(context, UserSettingsActivity::class.java)
        context?.startActivity(intent)
    }

    fun toBillingInfo(context: Context?) {
        val intent = Intent(context, PatientBillingActivity::class.java)
        context?.startActivity(intent)
    }

    fun toPlan(context: Context?) {
        val intent = Intent(context, PatientPaymentActivity::class.java)
        context?.startActivity(intent)
    }

    /**
     * Starts CallActivity with the call data as extras. name and historyInterlocutors default to
     * null, but token has no default even though it sits between them, so callers must still pass
     * token, either after name or by name.
     */
    fun startCallService(
        context: Context?,
        incoming: Boolean,
        room: String,
        name: String? = null,
        token: String?,
        interlocutors: Array<InterlocutorCall>,
        historyInterlocutors: LongArray? = null
    ) {
        val intent =
            Intent(context, CallActivity::class.java)

        // These keys are fixed literals with their own package prefix and are not built from
        // CallActivity's class name, so any change here needs the matching change where the keys
        // are read.
        intent.putExtra("com.belrebex.wehealthapp.views.incoming.IncomingCallActivity.room", room)
        // name and token are put only when non-null, so the receiver sees the key absent; room,
        // isIncoming and interlocutor are always put.
        name?.let { intent.putExtra("com.belrebex.wehealthapp.views.incoming.IncomingCallActivity.name", it) }
        token?.let { intent.putExtra("com.belrebex.wehealthapp.views.incoming.IncomingCallActivity.token", it) }
        intent.putExtra("com.belrebex.wehealthapp.views.incoming.IncomingCallActivity.isIncoming", incoming)
        intent.putExtra("com.belrebex.wehealthapp.views.incoming.IncomingCallActivity.interlocutor", interlocutors)
        // The history_interlocutor key has a different prefix from the other call extras and is
        // present only when a LongArray is supplied.
        historyInterlocutors?.let {
            intent.putExtra("com.belrebex.wehealthapp.views.call.OutComingFragment.history_interlocutor", it)
        }
        // setFlags replaces any earlier flags rather than adding to them; Android requires
        // NEW_TASK when an activity is started from a context that is not an Activity.
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(intent)
    }

    fun toLaunch(context: Context?) {
        val intent = Intent(context, LaunchActivity::class.java)
            .setFlags(FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(intent)
    }

    fun toHistory(context: Context?, missed: Boolean = false) {
        val intent = Intent(context, HistoryActivity::class.java)
        // missed is always written, so the key is present even when the default false is used.
        intent.putExtra(HistoryActivity::class.java.name + ".missed", missed)
        context?.startActivity(intent)
    }

    fun toRestorePassword(context: Context?) {
        val intent = Intent(context, ResetPasswordActivity::class.java)
        context?.startActivity(intent)
    }

    fun toDocuments(context: Context?) {
        context?.startActivity(
            Intent(
                context, DocumentsActivity::class.java
            )
        )
    }

    fun toSupport(context: Context?) {
        val intent = Intent(context, SupportActivity::class.java)
        context?.startActivity(intent)
    }

    fun toTermsAndConditions(context: Context?) {
        val intent = Intent(context, TermsConditionsActivity::class.java)
        context?.startActivity(intent)
    }

    fun toPrivacyPolicy(context: Context?) {
        val intent = Intent(context, PrivacyPolicyActivity::class.java)
        context?.startActivity(intent)
    }

    fun toAccount(context: Context?) {
        val intent = Intent(context, AccountActivity::class.java)
        context?.startActivity(intent)
    }

    fun toChangePassword(context: Context?) {
        val intent = Intent(context, ChangePasswordActivity::class.java)
        context?.startActivity(intent)
    }

    fun toDoctorPractice(context: Context?, isSkip: Boolean) {
        val intent = Intent(context, DoctorPracticeActivity::class.java)
        intent.putExtra(DoctorPracticeActivity::class.java.name + ".isSkip", isSkip)
        context?.startActivity(intent)
    }

    fun toCallDetails(context: Context?, callId: Int) {
        val intent = Intent(context, GroupCallDetailsActivity::class.java)
        // callId is stored as an Int, so it must be read back with getIntExtra; a long read would
        // return the default instead.
        intent.putExtra(GroupCallDetailsActivity::class.java.name + ".callId", callId)
        context?.startActivity(intent)
    }

    fun toNotAvailable(context: Context?) {
        // Task-clearing flags again, so no screen remains behind NotAvailableActivity to go back
        // to.
        val intent = Intent(context, NotAvailableActivity::class.java)
            .setFlags(FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(intent)
    }

    fun toDevicesActivity(context: Context?) {
        // Only NEW_TASK is set here, unlike the task-clearing screens: the back stack is kept, and
        // the call also works from a context that is not an Activity.
        val intent = Intent(context, DevicesActivity::class.java)
            .setFlags(FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(intent)
    }

    fun toMeasureActivity(context: Context?) {
        // Same NEW_TASK-only flag as toDevicesActivity.
        val intent = Intent(context, MeasureActivity::class.java)
            .setFlags(FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(intent)
    }

    fun toPracticeDevicesActivity(context: Context?) {
        val intent = Intent(context, PracticeDevicesActivity::class.java)
        context?.startActivity(intent)
    }

    fun toVersionActivity(context: Context?) {
        val intent = Intent(context, VersionActivity::class.java)
        context?.startActivity(intent)
    }

    fun toNotifications(context: Context?) {
        val intent = Intent(context, NotificationActivity::class.java)
        context?.startActivity(intent)
    }

    fun toImageActivity(context: Context?, url: String) {
        val intent = Intent(context, ImageActivity::class.java)
            .putExtra(ImageActivity::class.java.name + ".url", url)
        context?.startActivity(intent)
    }

    fun toChatsAndCalls(context: Context?) {
        val intent = Intent(context, ChatsAndCallsActivity::class.java)
        context?.startActivity(intent)
    }

    fun toCalls(context: Context?) {
        // toChatsAndCalls, toCalls, newChat and openChat all open ChatsAndCallsActivity. They
        // differ only in one plain, unprefixed extra: none, "show_calls", "create_new" or
        // "open_chat".
        val intent = Intent(context, ChatsAndCallsActivity::class.java).putExtra("show_calls", true)
        context?.startActivity(intent)
    }

    fun newChat(context: Context?) {
        val intent = Intent(context, ChatsAndCallsActivity::class.java).putExtra("create_new", true)
        context?.startActivity(intent)
    }

    fun openChat(context: Context?, id: Long) {
        // The chat id goes in as a Long, so it has to be read back with getLongExtra.
        val intent = Intent(context, ChatsAndCallsActivity::class.java)
            .putExtra("open_chat", id)
        context?.startActivity(intent)
    }

    fun toMeasurementHistory(context: Context?, mac: String) {
        // mac is passed through unchanged under MeasurementHistoryActivity's class name plus
        // ".mac".
        val intent = Intent(context, MeasurementHistoryActivity::class.java)
            .putExtra(MeasurementHistoryActivity::class.java.name + ".mac", mac)
        context?.startActivity(intent)
    }

    fun toPatientReminders(context: Context?) {
        val intent = Intent(context, PatientRemindersActivity::class.java)
        context?.startActivity(intent)
    }

    fun toPatientCard(context: Context?, id: Long) {
        // This key is the bare string "id", without the class-name prefix used elsewhere, and its
        // value is a Long.
        val intent = Intent(context, PatientInfoMainActivity::class.java)
            .putExtra("id", id)
        context?.startActivity(intent)
    }

    fun toSpecialityActivity(context: Context?) {
        val intent = Intent(context, SpecialityActivity::class.java)
        context?.startActivity(intent)
    }

    fun toAgreementActivity(context: Context?) {
        val intent = Intent(context, PatientAgreementActivity::class.java)
        context?.startActivity(intent)
    }

    fun toUpdateAgreementActivity(context: Context?) {
        val intent = Intent(context, UpdatePatientAgreementActivity::class.java)
        context?.startActivity(intent)
    }

    fun toDoctorAgreementActivity(context: Context?) {
        val intent = Intent(context, DoctorAgreementActivity::class.java)
        context?.startActivity(intent)
    }
    fun toTestActivity(context: Context?) {
        val intent = Intent(context, TestActivity::class.java)
        context?.startActivity(intent)
    }
}
