/*
 * Walks the patient payment screens under Robolectric: plan choice with promo codes, billing, the
 * two-step agreements, the change or cancellation of a plan, and adding insurance. Each test
 * starts the app, sets up a patient and builds PatientPaymentActivity. The screen helper waits
 * until the activity shows a given fragment and returns it, and each step's click moves to the
 * next screen. Backend state is prepared or checked through Rest built from the app's preferences.
 * Payments sent by the app never mark the patient paid by themselves; the StandIn rule's setPaid
 * does that before the screens are opened.
 */
package com.belrebex.wehealthnew.views.patient.payment

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.TestUtil
import com.belrebex.wehealthnew.TestUtil.await
import com.belrebex.wehealthnew.TestUtil.shown
import com.belrebex.wehealthnew.customView.EditText
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.standin.StandIn
import com.belrebex.wehealthnew.views.doctor.DoctorJobs
import com.belrebex.wehealthnew.views.patient.PatientActivity
import com.belrebex.wehealthnew.views.patient.PatientJobs
import com.belrebex.wehealthnew.views.patient.billing.PatientBillingActivity
import com.belrebex.wehealthnew.views.patient.payment.agreement.AgreementsFragment
import com.belrebex.wehealthnew.views.patient.payment.billing_info.BillingInfoFragment
import com.belrebex.wehealthnew.views.patient.payment.card.ChangePlanDialog
import com.belrebex.wehealthnew.views.patient.payment.card.PlanDetailsFragment
import com.belrebex.wehealthnew.views.patient.payment.card.PlansFragment
import com.belrebex.wehealthnew.views.patient.payment.insurance.InsuranceListFragment
import com.belrebex.wehealthnew.views.patient.payment.insurance.SelectInsuranceDialog
import com.belrebex.wehealthnew.views.patient.payment.insurance.add.AddInsuranceFragment
import com.belrebex.wehealthnew.views.patient.payment.insurance.add.ChooseImageFragment
import com.belrebex.wehealthnew.views.patient.payment.insurance.add.InsuranceCameraFragment
import com.belrebex.wehealthnew.views.patient.payment.insurance.add.InsuranceCameraFragmentArgs
import com.belrebex.wehealthnew.views.patient.payment.insurance.add.ShowImageFragmentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * An unpaid patient's plan screen, a plan with a refused and a good promo code, billing and the agreements up
 * to the payment drop-in, which is the payment provider's own screen; a paid patient's accepted insurance and corporate
 * code and the plan to change; a paid patient's plan changed, then cancelled within its minimum term at its cost, the
 * employer's plan staying the current one; a second insurance added from the plan screen and listed with the first.
 */
@RunWith(RobolectricTestRunner::class)
class PatientPaymentJobTest {

    /**
     * Rule passed to TestUtil.startApp and PatientJobs.patient; setPaid on it marks a payment kind
     * as paid.
     */
    @get:Rule
    val standIn = StandIn()

    /**
     * Every test starts the app itself, so only the teardown is shared.
     */
    @After
    fun tearDown() = TestUtil.stopApp()

    /**
     * Reified so the waited-for type is known at run time; polls until the fragment TestUtil.shown
     * reports for the activity is a T with a view, with the class name as the failure message.
     */
    private inline fun <reified T : Fragment> FragmentActivity.screen(): T {
        assertTrue(T::class.java.simpleName, TestUtil.waitFor { shown() is T && shown().view != null })
        return shown() as T
    }

    /**
     * Clicks a view by id inside this fragment's root view.
     */
    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    @Test
    fun unpaidPatientChoosesAPlanUpToThePaymentDropIn() {
        val preferences = TestUtil.startApp(standIn)
        PatientJobs.patient(standIn, preferences)
        val activity = Robolectric.buildActivity(PatientPaymentActivity::class.java).setup().get()
        val current = activity.screen<PatientPaymentFragment>().requireView()
        // With no subscription, the card section shows, there is no current plan, and insurance is
        // offered.
        assertTrue(TestUtil.waitFor { current.findViewById<View>(R.id.cardLayout).isShown })
        assertFalse(current.findViewById<View>(R.id.planLayout).isShown)
        assertTrue(current.findViewById<View>(R.id.insuranceButton).isShown)

        current.findViewById<View>(R.id.debitButton).performClick()
        val plans = activity.screen<PlansFragment>()
        // "Select Plan" is the title for a first subscription; a paid patient sees "Change Plan"
        // instead.
        assertTrue(TestUtil.waitFor { plans.requireView().findViewById<TextView>(R.id.title).text == "Select Plan" })
        DoctorJobs.row(plans.requireView().findViewById(R.id.recycler), "Basic").findViewById<View>(R.id.itemLayout).performClick()

        val details = activity.screen<PlanDetailsFragment>()
        val promo = details.requireView().findViewById<EditText>(R.id.promoEdit)
        promo.text = "SPRING"
        details.click(R.id.promoButton)
        // A refused code sets the field's error and leaves the cost at 30.00.
        assertTrue(TestUtil.waitFor { promo.error == "Code not found" })
        assertEquals("30.00", details.requireView().findViewById<TextView>(R.id.costText).text.toString())
        promo.text = "WELCOME10"
        details.click(R.id.promoButton)
        // The accepted code lowers the cost from 30.00 to 20.00.
        assertTrue(TestUtil.waitFor { details.requireView().findViewById<TextView>(R.id.costText).text.toString() == "20.00" })
        details.click(R.id.subscribeButton)

        val billing = activity.screen<BillingInfoFragment>()
        val first = billing.requireView().findViewById<EditText>(R.id.firstNameEdit)
        // The billing form is filled with the patient's first name; the test waits for that before
        // typing.
        assertTrue(TestUtil.waitFor { first.text == "Pat" })
        billing.requireView().findViewById<EditText>(R.id.addressEdit).text = "5 Oak Ave"
        billing.click(R.id.saveButton)

        val agreements = activity.screen<AgreementsFragment>()
        val text = agreements.requireView().findViewById<WebView>(R.id.webView)
        // The agreement HTML passed to the WebView must name the patient.
        assertTrue(TestUtil.waitFor { shadowOf(text).lastLoadDataWithBaseURL?.data?.contains("agreement between WeHealth and Pat Lee") == true })
        agreements.click(R.id.nextButton)
        // Next without agreeing shows the help layout and does not advance.
        assertEquals(View.VISIBLE, agreements.requireView().findViewById<View>(R.id.helpLayout).visibility)
        agreements.click(R.id.agreeText)
        agreements.click(R.id.nextButton)
        // After agreeing, Next moves to the second of two steps.
        assertEquals("Step 2/2", agreements.requireView().findViewById<TextView>(R.id.stepText).text.toString())
        agreements.click(R.id.agreeText)
        agreements.click(R.id.signButton)
        // Signing starts the Braintree DropInActivity, the provider's own screen, as the next
        // activity.
        assertEquals("com.braintreepayments.api.DropInActivity", TestUtil.nextStarted()?.component?.className)
        // Reaching the drop-in does not mark the card subscription paid.
        assertEquals(false, Rest(preferences).getIsUserSubscribed().await().body()!!.subscription.braintree)

        // the billing screen shows the address saved
        val again = Robolectric.buildActivity(PatientBillingActivity::class.java).setup().get().screen<BillingInfoFragment>()
        // A new billing activity loads the address saved on the earlier billing step.
        val address = again.requireView().findViewById<EditText>(R.id.addressEdit)
        assertTrue(TestUtil.waitFor { address.text == "5 Oak Ave" })
    }

    @Test
    fun acceptedInsuranceCorporateCodeAndPaidPlanAreShownWithTheirPlanToChange() {
        val preferences = TestUtil.startApp(standIn)
        PatientJobs.patient(standIn, preferences)
        val rest = Rest(preferences)
        // what the app sends (an insurance with its card, the employer's code, the Basic subscription) marks nothing paid
        val insurer = rest.getInsuranceCompany("Coastal").await().body()!!.array!!.single().id!!
        // The card file has one byte so the upload carries some content.
        rest.setInsurance(insurer, "CH-123", File.createTempFile("card", ".jpg").apply { writeBytes(byteArrayOf(1)) }, "NY").await()
        rest.setCorporateCode("RIVER100").await()
        rest.confirmBrainTreePayment(rest.getPlans().await().body()!!.plans.first { it.name == "Basic" }.id, null).await()
        val subscription = rest.getIsUserSubscribed().await().body()!!.subscription
        // None of the three calls marks anything paid on its own.
        assertEquals(listOf(false, false, false), listOf(subscription.braintree, subscription.insurance, subscription.corporateCode))
        // The three kinds are marked paid through the rule, keyed by the patient's email.
        listOf("braintree", "insurance", "corporate_code").forEach { standIn.setPaid(PatientJobs.EMAIL, it) }

        val activity = Robolectric.buildActivity(PatientPaymentActivity::class.java).setup().get()
        val current = activity.screen<PatientPaymentFragment>().requireView()
        fun text(id: Int) = current.findViewById<TextView>(id).text.toString()
        // The lookups load asynchronously, so all five fields are polled together.
        assertTrue(TestUtil.waitFor { text(R.id.insurance_name) == "Coastal Health" && text(R.id.insurance_id) == "CH-123" &&
            text(R.id.corporateCode) == "RIVER100" && text(R.id.corporateAdmin) == "Rita Owens" && text(R.id.planName) == "Basic" })

        current.findViewById<View>(R.id.changePlan).performClick()
        val plans = activity.screen<PlansFragment>()
        assertTrue(TestUtil.waitFor { plans.requireView().findViewById<TextView>(R.id.title).text == "Change Plan" })
        // Premium is the second row, so it is scrolled to first to get bound.
        val list = plans.requireView().findViewById<RecyclerView>(R.id.recycler).apply { scrollToPosition(1) }
        DoctorJobs.row(list, "Premium").findViewById<View>(R.id.itemLayout).performClick()
        val details = activity.screen<PlanDetailsFragment>()
        // The cancellation cost shown on the new plan is $30.
        assertEquals("$30", details.requireView().findViewById<TextView>(R.id.cancelText).text.toString())
        details.click(R.id.subscribeButton)
        // Subscribing while a plan is held opens ChangePlanDialog instead of moving straight on.
        assertTrue(TestUtil.waitFor { TestUtil.fragments(activity).any { it is ChangePlanDialog } })
    }

    @Test
    fun aSecondInsuranceAddedFromThePlanScreenIsListedWithTheFirst() {
        // a first insurance, accepted
        val rest = Rest(TestUtil.startApp(standIn).also { PatientJobs.patient(standIn, it) })
        // The first insurance card file is left empty.
        rest.setInsurance(rest.getInsuranceCompany("Coastal").await().body()!!.array!!.single().id!!, "123", File.createTempFile("card", ".jpg"), "NY").await()
        standIn.setPaid(PatientJobs.EMAIL, "insurance")
        val activity = Robolectric.buildActivity(PatientPaymentActivity::class.java).setup().get()
        val current = activity.screen<PatientPaymentFragment>().requireView()
        val add = current.findViewById<ViewGroup>(R.id.new_insurance)
        // The add row is also waited on for a laid-out height, so the click lands on a measured
        // view.
        assertTrue(TestUtil.waitFor { add.isShown && add.height > 0 })
        // The row's first child is its label.
        assertEquals("Add new insurance", (add.getChildAt(0) as TextView).text.toString())
        add.performClick()
        val form = activity.screen<AddInsuranceFragment>().requireView()
        form.findViewById<View>(R.id.insurance).performClick()
        // Choosing the insurer opens a dialog with search; filtering narrows the list before the
        // row is tapped.
        val select = DoctorJobs.await<SelectInsuranceDialog>(activity).requireView()
        select.findViewById<android.widget.EditText>(R.id.search).setText("Summit")
        DoctorJobs.tap(select.findViewById(R.id.recycler), "Summit Mutual")
        select.findViewById<View>(R.id.save).performClick()
        assertTrue(TestUtil.waitFor { form.findViewById<TextView>(R.id.insurance).text.toString() == "Summit Mutual" })
        form.findViewById<EditText>(R.id.code).text = "456"
        form.findViewById<android.widget.AutoCompleteTextView>(R.id.state).setText("New York")
        form.findViewById<View>(R.id.next).performClick()
        // Camera permission is granted before the image step opens.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.screen<ChooseImageFragment>().click(R.id.fromGallery)
        val card = File.createTempFile("card", ".jpg").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
            .compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        // Answers the gallery intent with a small JPEG, as if it had been picked.
        shadowOf(activity).receiveResult(TestUtil.nextStarted(), Activity.RESULT_OK, Intent().setData(Uri.fromFile(card)))
        activity.screen<ShowImageFragmentFragment>().click(R.id.save)
        val agreements = activity.screen<AgreementsFragment>()
        listOf(R.id.agreeText, R.id.signButton).forEach { agreements.click(it) }
        // For an insurance, signing leads back to PatientActivity rather than to a payment screen.
        assertEquals(PatientActivity::class.java.name, TestUtil.nextStarted()?.component?.className)

        val again = Robolectric.buildActivity(PatientPaymentActivity::class.java).setup().get()
        val more = again.screen<PatientPaymentFragment>().requireView().findViewById<TextView>(R.id.viewMore)
        // The reopened screen counts both insurances.
        assertTrue(TestUtil.waitFor { more.text == "View all (2)" })
        more.performClick()
        val list = again.screen<InsuranceListFragment>().requireView().findViewById<RecyclerView>(R.id.insuranceRecycler)
        DoctorJobs.row(list, "Coastal Health")
        // The second row is scrolled into view so its holder is bound before it is looked up.
        DoctorJobs.row(list.apply { scrollToPosition(1) }, "Summit Mutual")
    }

    @Test
    fun paidPatientChangesPlanThenCancelsWithinTheMinimumTerm() {
        val preferences = TestUtil.startApp(standIn)
        PatientJobs.patient(standIn, preferences)
        val rest = Rest(preferences)
        rest.confirmBrainTreePayment(rest.getPlans().await().body()!!.plans.first { it.name == "Basic" }.id, null).await()
        rest.setCorporateCode("RIVER100").await()
        listOf("braintree", "corporate_code").forEach { standIn.setPaid(PatientJobs.EMAIL, it) }
        // Waits for the opening button, taps it, then scrolls to the plan's index in the fixed
        // Basic, Premium order so its row is bound before tapping.
        fun details(activity: FragmentActivity, open: Int, plan: String): PlanDetailsFragment {
            activity.screen<PatientPaymentFragment>().requireView().findViewById<View>(open).also { assertTrue(TestUtil.waitFor { it.isShown }) }.performClick()
            val list = activity.screen<PlansFragment>().requireView().findViewById<RecyclerView>(R.id.recycler)
            DoctorJobs.row(list.apply { scrollToPosition(listOf("Basic", "Premium").indexOf(plan)) }, plan).findViewById<View>(R.id.itemLayout).performClick()
            return activity.screen<PlanDetailsFragment>()
        }

        // Basic changed to Premium: Change, billing, the agreements, Sign
        val activity = Robolectric.buildActivity(PatientPaymentActivity::class.java).setup().get()
        // Basic is held, so choosing Premium opens ChangePlanDialog.
        details(activity, R.id.changePlan, "Premium").click(R.id.subscribeButton)
        assertTrue(TestUtil.waitFor { TestUtil.fragments(activity).any { it is ChangePlanDialog } })
        TestUtil.fragments(activity).first { it is ChangePlanDialog }.click(R.id.ok)
        activity.screen<BillingInfoFragment>().click(R.id.saveButton)
        val agreements = activity.screen<AgreementsFragment>()
        // Step 1 Next, agree, Next to step 2, agree, then Sign.
        listOf(R.id.nextButton, R.id.agreeText, R.id.nextButton, R.id.agreeText, R.id.signButton).forEach { agreements.click(it) }
        assertEquals(PatientActivity::class.java.name, TestUtil.nextStarted()?.component?.className)
        val again = Robolectric.buildActivity(PatientPaymentActivity::class.java).setup().get()
        val planName = again.screen<PatientPaymentFragment>().requireView().findViewById<TextView>(R.id.planName)
        // The plan name is the assert message, so a timeout shows what the screen did show.
        assertTrue(planName.text.toString(), TestUtil.waitFor { planName.text == "Premium" })

        // Premium unsubscribed within its month: its cost is asked, and paid the plan ends
        details(again, R.id.changePlan, "Premium").click(R.id.subscribeButton)
        (DoctorJobs.dialog("Are you sure you want to unsubscribe?") as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        (DoctorJobs.dialog("Cancel now for \$30?") as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming both dialogs ends the plan and finishes the activity.
        assertTrue(TestUtil.waitFor { again.isFinishing })
        val last = Robolectric.buildActivity(PatientPaymentActivity::class.java).setup().get()
        // With the card plan gone, the card section shows again.
        assertTrue(TestUtil.waitFor { last.screen<PatientPaymentFragment>().requireView().findViewById<View>(R.id.cardLayout).isShown })
        // the employer's plan is the current one the card plan would replace
        details(last, R.id.debitButton, "Basic").click(R.id.subscribeButton)
        // Picking Basic still opens ChangePlanDialog, whose current field reads "Premium".
        assertTrue(TestUtil.waitFor { TestUtil.fragments(last).any { it is ChangePlanDialog && it.view?.findViewById<TextView>(R.id.current)?.text == "Premium" } })
    }

    @Test
    fun insuranceCameraStepOpens() {
        PatientJobs.patient(standIn, TestUtil.startApp(standIn))
        val activity = Robolectric.buildActivity(PatientPaymentActivity::class.java).setup().get()
        // Navigates straight to the camera step with its arguments (1, "CH-1234", "New York"),
        // skipping the form and image choice.
        activity.screen<PatientPaymentFragment>().findNavController()
            .navigate(R.id.insuranceCameraFragment, InsuranceCameraFragmentArgs(1, "CH-1234", "New York").toBundle())
        // Passes once the camera fragment is shown with a view.
        activity.screen<InsuranceCameraFragment>()
    }
}
