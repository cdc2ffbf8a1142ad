/*
 * Registers the screen-level view models with the Koin dependency container so Android screens can
 * get them by type. Each entry is a `viewModel` factory whose constructor arguments are all filled
 * by `get()`, which resolves an already-registered definition by the parameter type the compiler
 * infers. Nothing is built when the module is declared. A view model and its dependencies are
 * resolved only when a screen first asks for it. The module has no effect until it is passed to
 * Koin at startup, along with the modules that supply the dependencies.
 */
package com.belrebex.wehealthnew.di

import com.belrebex.wehealthnew.views.call.CallViewModel
import com.belrebex.wehealthnew.views.chats_and_calls.calls.CallsViewModel
import com.belrebex.wehealthnew.views.chats_and_calls.chats.ChatsViewModel
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.ConversationViewModel
import com.belrebex.wehealthnew.views.chats_and_calls.conversation.template.TemplatesViewModel
import com.belrebex.wehealthnew.views.doctor.alerts.AlertsViewModel
import com.belrebex.wehealthnew.views.doctor.devices.PracticeDevicesViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.PatientCardRulesViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.call_history.PatientCallHistoryViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.CCMViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.ccm.prevention.PreventionViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.chats.PatientChatsViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.device_location.DeviceLocationViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.general.PatientGeneralInfoViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.general.assign.AssignToViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.general.documents.AllDocumentsViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.CardHealthTeamViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.general.health_team.invite.InviteHealthTeamMemberViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.info.EditPatientInfoViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.info.EditPatientPlanViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.info.PatientInfoViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.notes.PatientNotesViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.notes.new_note.NewNoteViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.PatientCardRemindersViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.edit.PatientCardEditReminderViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.reminders.select.SelectTypeViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.thresholds.ThresholdsViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.thresholds.edit.EditThresholdsViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.measurement.PatientVitalsViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.measurement.history.BMIHistoryViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.measurement.select_date.DateSelectionViewModel
import com.belrebex.wehealthnew.views.doctor.patient_info_main.vitals.statistic.CardStatisticsViewModel
import com.belrebex.wehealthnew.views.doctor.patients.filter.PatientsFilterViewModel
import com.belrebex.wehealthnew.views.doctor.patients.view_models.PatientsViewModel
import com.belrebex.wehealthnew.views.doctor.patients.view_models.SearchPatientsViewModel
import com.belrebex.wehealthnew.views.doctor.practice.create.CreatePracticeViewModel
import com.belrebex.wehealthnew.views.doctor.practice.edit.EditPracticeViewModel
import com.belrebex.wehealthnew.views.doctor.practice.join.DoctorJoinPracticeViewModel
import com.belrebex.wehealthnew.views.doctor.practice.members.PracticeMembersViewModel
import com.belrebex.wehealthnew.views.doctor.practice.members.doctors.info.DoctorDetailsViewModel
import com.belrebex.wehealthnew.views.doctor.practice.my.PracticeViewModel
import com.belrebex.wehealthnew.views.doctor.reminders.DoctorRemindersViewModel
import com.belrebex.wehealthnew.views.doctor.reminders.edit.DoctorEditReminderViewModel
import com.belrebex.wehealthnew.views.doctor.settings.DoctorSettingsViewModel
import com.belrebex.wehealthnew.views.doctor.settings.licences.LicencesViewModel
import com.belrebex.wehealthnew.views.doctor.status.DoctorStatusViewModel
import com.belrebex.wehealthnew.views.doctor.unanswered.UnansweredChatsViewModel
import com.belrebex.wehealthnew.views.login.reset.ResetPasswordViewModel
import com.belrebex.wehealthnew.views.notifications.NotificationsViewModel
import com.belrebex.wehealthnew.views.patient.manual_vitals.ManualVitalsViewModel
import com.belrebex.wehealthnew.views.patient.payment.PatientPaymentViewModel
import com.belrebex.wehealthnew.views.patient.payment.agreement.AgreementsViewModel
import com.belrebex.wehealthnew.views.patient.payment.billing_info.BillingInfoViewModel
import com.belrebex.wehealthnew.views.patient.reminders.PatientRemindersViewModel
import com.belrebex.wehealthnew.views.patient.reminders.edit.PatientEditReminderViewModel
import com.belrebex.wehealthnew.views.patient.settings.PatientProfileViewModel
import com.belrebex.wehealthnew.views.patient.vitals.history.MeasurementHistoryViewModel
import com.belrebex.wehealthnew.views.patient.vitals.measurement.MeasurementViewModel
import com.belrebex.wehealthnew.views.patient.vitals.statistics.StatisticsViewModel
import com.belrebex.wehealthnew.views.patient.vitals.statistics.select_date.StatisticDateSelectionViewModel
import com.belrebex.wehealthnew.views.registration.RegistrationViewModel
import com.belrebex.wehealthnew.views.registration.agreement.PatientAgreementViewModel
import com.belrebex.wehealthnew.views.registration.doctor_agreement.DoctorAgreementViewModel
import com.belrebex.wehealthnew.views.registration.otp.OTPViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The module is only a set of definitions. The order of entries has no effect, because Koin looks
 * each one up by class, not by position. Any new view model must be added here before a screen can
 * request it through Koin, or the request fails at runtime.
 */
val uiModule = module {

    // `viewModel` registers a factory whose instance is kept by the Android ViewModelStore of the
    // requesting owner. A screen that asks twice, or survives a configuration change, gets the
    // same instance back rather than a new one. The number of `get()` calls must equal the
    // constructor's parameter count. Changing a constructor without updating its entry here is a
    // compile error, not a runtime one.
    viewModel { SearchPatientsViewModel(get()) }
    viewModel { PatientNotesViewModel(get(), get()) }
    viewModel { NewNoteViewModel(get()) }
    viewModel { PatientCardRemindersViewModel(get(), get()) }
    viewModel { PatientCardEditReminderViewModel(get()) }
    viewModel { SelectTypeViewModel(get()) }
    viewModel { DeviceLocationViewModel(get()) }
    viewModel { PatientInfoViewModel(get()) }
    viewModel { EditPatientPlanViewModel(get()) }
    viewModel { EditPatientInfoViewModel(get()) }
    // Dependencies are checked lazily. If the type behind either `get()` has no definition in any
    // loaded module, nothing fails until this view model is first requested, and then Koin throws
    // during creation.
    viewModel { PatientGeneralInfoViewModel(get(), get()) }
    viewModel { PatientVitalsViewModel(get()) }
    viewModel { ThresholdsViewModel(get()) }
    viewModel { EditThresholdsViewModel(get()) }
    viewModel { PracticeViewModel(get()) }
    viewModel { EditPracticeViewModel(get()) }
    viewModel { PracticeMembersViewModel(get()) }
    viewModel { DoctorDetailsViewModel(get(), get()) }
    viewModel { CreatePracticeViewModel(get()) }
    viewModel { DoctorJoinPracticeViewModel(get()) }
    // With two `get()` calls, Koin resolves the first constructor parameter's type, then the
    // second. If both parameters had the same type, both would receive whatever that single
    // definition yields.
    viewModel { CallViewModel(get(), get()) }
    viewModel { AllDocumentsViewModel(get(), get()) }
    viewModel { CCMViewModel(get(), get()) }
    viewModel { PatientCallHistoryViewModel(get(), get()) }
    viewModel { DoctorSettingsViewModel(get(), get()) }
    viewModel { LicencesViewModel(get()) }
    viewModel { PatientProfileViewModel(get(), get()) }
    viewModel { PatientPaymentViewModel(get()) }
    viewModel { BillingInfoViewModel(get(), get()) }
    // Three arguments are resolved here. For example, if one dependency is declared as a single,
    // this view model shares that instance with every other view model below that requests the
    // same type.
    viewModel { AgreementsViewModel(get(), get(), get()) }
    viewModel { DoctorStatusViewModel(get(), get()) }
    viewModel { AlertsViewModel(get()) }
    viewModel { RegistrationViewModel(get(), get()) }
    viewModel { MeasurementHistoryViewModel(get(), get()) }
    viewModel { PracticeDevicesViewModel(get()) }
    viewModel { NotificationsViewModel(get(), get()) }
    viewModel { AssignToViewModel(get()) }
    viewModel { ChatsViewModel(get(), get()) }
    // Another three-argument entry. Adding a fourth constructor parameter means adding a fourth
    // `get()` here, plus a definition for its type in some loaded module.
    viewModel { ConversationViewModel(get(), get(), get()) }
    viewModel { CallsViewModel(get(), get()) }
    viewModel { PatientChatsViewModel(get(), get()) }
    viewModel { UnansweredChatsViewModel(get(), get()) }
    viewModel { StatisticsViewModel(get(), get()) }
    // Only type information links this entry to its dependencies. Two view models with the same
    // parameter types receive the same resolved definitions, even when they sit under different
    // screens.
    viewModel { StatisticDateSelectionViewModel(get(), get()) }
    viewModel { MeasurementViewModel(get(), get()) }
    viewModel { DoctorRemindersViewModel(get()) }
    viewModel { DoctorEditReminderViewModel(get()) }
    viewModel { PatientEditReminderViewModel(get(), get()) }
    viewModel { PatientRemindersViewModel(get(), get()) }
    // These one-argument entries follow the same rule. The lone `get()` takes its type from the
    // constructor's only parameter.
    viewModel { DateSelectionViewModel(get()) }
    viewModel { CardStatisticsViewModel(get()) }
    viewModel { BMIHistoryViewModel(get()) }
    viewModel { TemplatesViewModel(get()) }
    viewModel { PatientCardRulesViewModel(get()) }
    viewModel { InviteHealthTeamMemberViewModel(get(), get()) }
    viewModel { CardHealthTeamViewModel(get(), get()) }
    viewModel { PreventionViewModel(get()) }
    viewModel { PatientAgreementViewModel(get(), get()) }
    viewModel { DoctorAgreementViewModel(get(), get()) }
    viewModel { PatientsViewModel(get()) }
    viewModel { PatientsFilterViewModel(get()) }
    // View models used before sign-in are resolved the same way. Their dependencies must therefore
    // be available from startup, not only after a user session exists.
    viewModel { OTPViewModel(get(), get()) }
    viewModel { ResetPasswordViewModel(get()) }
    // As with every entry, a failure here surfaces only when the screen first requests this view
    // model, not when the app starts.
    viewModel { ManualVitalsViewModel(get(), get()) }
}
