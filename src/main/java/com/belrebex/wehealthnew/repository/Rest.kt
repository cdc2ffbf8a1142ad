/*
 * Builds every backend request the app makes and returns it as an RxJava stream. Each method turns
 * its Kotlin arguments into Retrofit parameters: text/plain RequestBody parts, image or file
 * parts, repeated form-array parts, or JSON request models. It then calls the matching method on
 * the API proxy held by Rest. Most methods also pass the auth token read from PreferencesUtils.
 * Nearly every result goes through a shared scheduler transformer, either schedulersSingle or, for
 * three prevention-date calls, schedulersObservable. Because results are wrapped in Retrofit's
 * Response, HTTP error statuses reach onSuccess with a non-2xx code, and only transport or parsing
 * failures reach onError.
 */
package com.belrebex.wehealthnew.repository

import com.belrebex.wehealthnew.App
import com.belrebex.wehealthnew.repository.models.AddIndicatorsResponse
import com.belrebex.wehealthnew.repository.models.AdminNotificationsResponse
import com.belrebex.wehealthnew.repository.models.AgreementResponse
import com.belrebex.wehealthnew.repository.models.AlertsResponse
import com.belrebex.wehealthnew.repository.models.AssignDevicesResponse
import com.belrebex.wehealthnew.repository.models.AttachFileResponse
import com.belrebex.wehealthnew.repository.models.BPResponse
import com.belrebex.wehealthnew.repository.models.BillingModel
import com.belrebex.wehealthnew.repository.models.BillingPreviewResponse
import com.belrebex.wehealthnew.repository.models.BillingResponse
import com.belrebex.wehealthnew.repository.models.BrainTreeTokenResponse
import com.belrebex.wehealthnew.repository.models.CallDetailsResponse
import com.belrebex.wehealthnew.repository.models.CallResponse
import com.belrebex.wehealthnew.repository.models.CallResponseTo
import com.belrebex.wehealthnew.repository.models.CorporateCode
import com.belrebex.wehealthnew.repository.models.CorporateResponse
import com.belrebex.wehealthnew.repository.models.CreateGroupResponse
import com.belrebex.wehealthnew.repository.models.DashboardDocumentsResponse
import com.belrebex.wehealthnew.repository.models.DeviceLocationResponse
import com.belrebex.wehealthnew.repository.models.DiagnoseNote
import com.belrebex.wehealthnew.repository.models.DiagnoseNotesResponse
import com.belrebex.wehealthnew.repository.models.DiagnosesResponse
import com.belrebex.wehealthnew.repository.models.DiscountResponse
import com.belrebex.wehealthnew.repository.models.DocumentCategoryItem
import com.belrebex.wehealthnew.repository.models.FoodDiaryResponse
import com.belrebex.wehealthnew.repository.models.GlucoseResponse
import com.belrebex.wehealthnew.repository.models.GroupDetailsResponse
import com.belrebex.wehealthnew.repository.models.GroupListResponse
import com.belrebex.wehealthnew.repository.models.HistoryResponse
import com.belrebex.wehealthnew.repository.models.InsurancesResponse
import com.belrebex.wehealthnew.repository.models.JoinCallResponse
import com.belrebex.wehealthnew.repository.models.LicenseItem
import com.belrebex.wehealthnew.repository.models.LicenseResponse
import com.belrebex.wehealthnew.repository.models.MasonDevicesResponse
import com.belrebex.wehealthnew.repository.models.MasonTokenResponse
import com.belrebex.wehealthnew.repository.models.MedicationMetricsResponse
import com.belrebex.wehealthnew.repository.models.MedicationResponse
import com.belrebex.wehealthnew.repository.models.MemberResponse
import com.belrebex.wehealthnew.repository.models.MembersResponse
import com.belrebex.wehealthnew.repository.models.MoodRequest
import com.belrebex.wehealthnew.repository.models.MoodRequestBody
import com.belrebex.wehealthnew.repository.models.MoodResponse
import com.belrebex.wehealthnew.repository.models.NotViewedResponse
import com.belrebex.wehealthnew.repository.models.NotesCategoriesResponse
import com.belrebex.wehealthnew.repository.models.NotesResponse
import com.belrebex.wehealthnew.repository.models.POResponse
import com.belrebex.wehealthnew.repository.models.PatientGeneralInfoResponse
import com.belrebex.wehealthnew.repository.models.PatientIndicatorsResponse
import com.belrebex.wehealthnew.repository.models.PatientInfoResponse
import com.belrebex.wehealthnew.repository.models.PatientLifeActivityRequest
import com.belrebex.wehealthnew.repository.models.PatientLifeActivityRequestData
import com.belrebex.wehealthnew.repository.models.PatientLifeActivityResponse
import com.belrebex.wehealthnew.repository.models.PatientMeasuresResponse
import com.belrebex.wehealthnew.repository.models.PatientStepData
import com.belrebex.wehealthnew.repository.models.PatientStepRequest
import com.belrebex.wehealthnew.repository.models.PatientStepsResponse
import com.belrebex.wehealthnew.repository.models.PatientSubscriptionsResponse
import com.belrebex.wehealthnew.repository.models.PatientThresholdsResponse
import com.belrebex.wehealthnew.repository.models.PatientsResponse
import com.belrebex.wehealthnew.repository.models.PlanResponse
import com.belrebex.wehealthnew.repository.models.PlansResponse
import com.belrebex.wehealthnew.repository.models.RegistrationResponse
import com.belrebex.wehealthnew.repository.models.SearchInsuranceResponse
import com.belrebex.wehealthnew.repository.models.SessionResponse
import com.belrebex.wehealthnew.repository.models.SleepRequest
import com.belrebex.wehealthnew.repository.models.SleepRequestBody
import com.belrebex.wehealthnew.repository.models.SleepResponse
import com.belrebex.wehealthnew.repository.models.SpecialityResponse
import com.belrebex.wehealthnew.repository.models.SubscribedResponse
import com.belrebex.wehealthnew.repository.models.UserResponse
import com.belrebex.wehealthnew.repository.models.Vital
import com.belrebex.wehealthnew.repository.models.VitalsResponse
import com.belrebex.wehealthnew.repository.models.WaterIntakeData
import com.belrebex.wehealthnew.repository.models.WaterIntakeRequest
import com.belrebex.wehealthnew.repository.models.WaterIntakeResponse
import com.belrebex.wehealthnew.repository.models.WeightMetricsResponse
import com.belrebex.wehealthnew.repository.models.WeightResponse
import com.belrebex.wehealthnew.repository.models.WorkTypeResponse
import com.belrebex.wehealthnew.repository.models.WoundMetricsResponse
import com.belrebex.wehealthnew.repository.models.WoundResponse
import com.belrebex.wehealthnew.repository.models.chat.ChatsResponse
import com.belrebex.wehealthnew.repository.models.chat.ConversationResponse
import com.belrebex.wehealthnew.repository.models.chat.CreateChatResponse
import com.belrebex.wehealthnew.repository.models.diagnose.AssignedDiagnosesResponse
import com.belrebex.wehealthnew.repository.models.filter.FilterResponse
import com.belrebex.wehealthnew.repository.models.health_team.CheckCaregiverResponse
import com.belrebex.wehealthnew.repository.models.health_team.HealthTeamResponse
import com.belrebex.wehealthnew.repository.models.health_team.SearchMembersResponse
import com.belrebex.wehealthnew.repository.models.invitation.InvitationInfoResponse
import com.belrebex.wehealthnew.repository.models.organizations.OrganizationTypeResponse
import com.belrebex.wehealthnew.repository.models.organizations.SearchOrganizationsResponse
import com.belrebex.wehealthnew.repository.models.prevention.UserVaccineResponse
import com.belrebex.wehealthnew.repository.models.prevention.VaccinesResponse
import com.belrebex.wehealthnew.repository.models.reminder.ReminderTypesResponse
import com.belrebex.wehealthnew.repository.models.reminder.RemindersResponse
import com.belrebex.wehealthnew.repository.models.rules.ResponsibilityResponse
import com.belrebex.wehealthnew.repository.models.search_patients.PatientSearchResponse
import com.belrebex.wehealthnew.repository.models.statistic.PatientStatisticResponse
import com.belrebex.wehealthnew.repository.models.templates.TemplateResponse
import com.belrebex.wehealthnew.repository.models.tfa.TFAResponse
import com.belrebex.wehealthnew.repository.models.tfa.VerificationResponse
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.getRetrofit
import com.belrebex.wehealthnew.utils.schedulersObservable
import com.belrebex.wehealthnew.utils.schedulersSingle
import com.google.gson.JsonElement
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import unnamed.SearchDoctorsResponse

/**
 * Holds a single API proxy plus the preferences it reads on every call; setToken is the only
 * method here that writes preferences. Token, Firebase token and other preference values are read
 * when a method runs, not when the returned stream is subscribed. A Single built before a token
 * change therefore still carries the old value.
 */
class Rest constructor(private val preferences: PreferencesUtils) {

    /**
     * The API instance is built once per Rest object from the base URL in preferences, or the
     * given one when none is set. Retrofit requires the trailing slash so relative endpoint paths
     * resolve under the api/v1 segment instead of replacing it.
     */
    private val api = getRetrofit(preferences.apiUrl ?: "https://hipaa.api.example/api/v1/").create(API::class.java)

    /**
     * Registration needs no stored auth token; it sends the App client credentials plus the user's
     * details as text parts. isDoctor becomes the text "true" or "false".
     */
    fun registration(
        email: String,
        phone: String,
        password: String,
        isDoctor: Boolean
    ): Single<Response<RegistrationResponse>> {
        // Each field is wrapped as its own text/plain part so that it can be sent as a multipart
        // form field.
        val clientId = RequestBody.create("text/plain".toMediaType(), App.clientId)
        val clientSecret = RequestBody.create("text/plain".toMediaType(), App.clientSecret)
        val emailRb = RequestBody.create("text/plain".toMediaType(), email)
        val phoneRb = RequestBody.create("text/plain".toMediaType(), phone)
        val passwordRb = RequestBody.create("text/plain".toMediaType(), password)
        val isDoctorRb = RequestBody.create("text/plain".toMediaType(), isDoctor.toString())
        // The Firebase token is copied into a local so that the null check smart-casts. When no
        // token is stored, the part is null, and Retrofit leaves a null part out of the multipart
        // body.
        val fbToken = preferences.fbToken
        val fireBaseToken = if ( fbToken != null ){
            RequestBody.create("text/plain".toMediaType(), fbToken)
        } else null
        // Arguments are positional: password goes before phone here, unlike this method's own
        // parameter order, so any reordering must follow the API method's parameter order.
        return api.registration(
            clientId,
            clientSecret,
            emailRb,
            passwordRb,
            phoneRb,
            fireBaseToken,
            isDoctorRb
        )
            .compose(schedulersSingle()) as Single<Response<RegistrationResponse>>
    }

    /**
     * Sends only client credentials, email and password, with no auth token. Storing a token from
     * the RegistrationResponse is left to the caller.
     */
    fun login(email: String, password: String): Single<Response<RegistrationResponse>> {
        val clientId = RequestBody.create("text/plain".toMediaType(), App.clientId)
        val clientSecret = RequestBody.create("text/plain".toMediaType(), App.clientSecret)
        val eRb = RequestBody.create("text/plain".toMediaType(), email)
        val pRb = RequestBody.create("text/plain".toMediaType(), password)
        return api.login(clientId, clientSecret, eRb, pRb)
            .compose(schedulersSingle()) as Single<Response<RegistrationResponse>>
    }

    /**
     * Every field defaults to null and each null becomes an absent part, so a caller updates only
     * what it passes. For example, passing only city sends the token and a single text part.
     */
    fun updateUser(
        first: String? = null,
        last: String? = null,
        prefix: String? = null,
        phone: String? = null,
        gender: String? = null,
        state: String? = null,
        city: String? = null,
        zip: String? = null,
        address: String? = null,
        birth: String? = null,
        active: Boolean? = null,
        specialityId: Int? = null,
        affiliation: String? = null,
        avatar: File? = null,
        ecName: String? = null,
        ecPhone: String? = null,
        ecRelationship: String? = null,
        blood: String? = null,
        dod: String? = null,
        block: String? = null,
    ): Single<Response<UserResponse>> {
        val firstRb = first?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val lastRb = last?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val phoneRb = phone?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val genderRb = gender?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val stateRb = state?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val cityRb = city?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val zipRb = zip?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val addressRb = address?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val birthRb = birth?.let { RequestBody.create("text/plain".toMediaType(), it) }
        // Non-string values are sent as their toString text, so active becomes "true" or "false"
        // and specialityId becomes its decimal digits.
        val activeRb = active?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) }
        val specialityIdRb = specialityId?.let {
            RequestBody.create(
                "text/plain".toMediaType(),
                it.toString()
            )
        }
        val affiliationRb = affiliation?.let { RequestBody.create("text/plain".toMediaType(), it) }

        val body = avatar?.let {
            RequestBody.create(
                "image/*".toMediaType(),
                it
            )
        }
        // body!! cannot fail here, because body and this part depend on the same avatar null
        // check. The part is named user[avatar] and carries the file's own name.
        val image = avatar?.let {
            MultipartBody.Part.createFormData(
                "user[avatar]",
                avatar.name,
                body!!
            )
        }

        // Only prefix treats an empty string like null, so a prefix of "" is left out of the
        // request. Other fields send an empty string as an empty part.
        val prefixRb =
            if (prefix != null && prefix.isNotEmpty()) prefix.let { RequestBody.create("text/plain".toMediaType(), it) } else null
        val emergencyContactNameRb = ecName?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val emergencyContactPhoneRb =
            ecPhone?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val emergencyContactRelationshipRb =
            ecRelationship?.let { RequestBody.create("text/plain".toMediaType(), it) }

        val bloodTypeRb = blood?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val dodRb = dod?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val blockRb = block?.let { RequestBody.create("text/plain".toMediaType(), it) }

        // The API takes prefix after active and before specialityId, which differs from this
        // method's parameter order, so the positional order here must be kept in step with the API
        // method.
        return api.updateUser(
            preferences.token,
            firstRb,
            lastRb,
            phoneRb,
            genderRb,
            stateRb,
            cityRb,
            zipRb,
            addressRb,
            birthRb,
            activeRb,
            prefixRb,
            specialityIdRb,
            affiliationRb,
            image,
            emergencyContactNameRb,
            emergencyContactPhoneRb,
            emergencyContactRelationshipRb,
            bloodTypeRb,
            dodRb,
            blockRb
        ).compose(schedulersSingle()) as Single<Response<UserResponse>>
    }

    /**
     * Fetches the account tied to the stored token.
     */
    fun getUser(): Single<Response<UserResponse>> {
        return api.getUser(preferences.token)
            .compose(schedulersSingle()) as Single<Response<UserResponse>>
    }

    /**
     * Reads the subscription state for the token's account; no other argument is sent.
     */
    fun getIsUserSubscribed(): Single<Response<SubscribedResponse>> {
        return api.getIsUserSubscribed(preferences.token)
            .compose(schedulersSingle()) as Single<Response<SubscribedResponse>>
    }

    /**
     * Stores the new Firebase token in preferences before any request runs, so later calls such as
     * registration and createCall pick it up even if this request fails. A null token sends no
     * part. The result is a plain Single<Any> with no Response wrapper.
     */
    fun setToken(fbToken: String?): Single<Any> {
        System.out.println("setToken = $fbToken")
        System.out.println("" + Date().toString())
        preferences.fbToken = fbToken
        return api.setFBToken(
            preferences.token, fbToken?.let { RequestBody.create("text/plain".toMediaType(), it) }
        )
            .compose(schedulersSingle())
    }

    /**
     * App.isMason picks the endpoint. The Mason branch sends preferences.masonUIID to
     * startCallPeldeLio; the other branch sends the Firebase token to startCall. In either branch,
     * a missing value becomes an absent part.
     */
    fun createCall(): Single<Response<CallResponse>> {
        return if (App.isMason()) {
            api.startCallPeldeLio(
                preferences.token,
                preferences.masonUIID?.let {
                    RequestBody.create(
                        "text/plain".toMediaType(),
                        it
                    )
                }
            ).compose(schedulersSingle())
        } else {
            api.startCall(
                preferences.token, preferences.fbToken?.let {
                    RequestBody.create(
                        "text/plain".toMediaType(),
                        it
                    )
                }
            ).compose(schedulersSingle())
        }
    }

    /**
     * Uses the same App.isMason split as createCall: the room goes into both endpoints, and the
     * device value is masonUIID or the Firebase token.
     */
    fun joinCall(room: String): Single<Response<JoinCallResponse>> {
        return if (App.isMason()) {
            api.joinToCallPeldeLio(
                preferences.token, room,
                preferences.masonUIID?.let { RequestBody.create("text/plain".toMediaType(), it) }
            ).compose(schedulersSingle())
        } else {
            api.joinToCall(
                preferences.token, room,
                preferences.fbToken?.let { RequestBody.create("text/plain".toMediaType(), it) }
            ).compose(schedulersSingle())
        }
    }

    /**
     * Ends the call identified by room. The body is typed Any, so callers rely on the status code.
     */
    fun finishCall(room: String): Single<Response<Any>> {
        return api.finishCall(preferences.token, room).compose(schedulersSingle())
    }

    /**
     * Reports presence in the room and returns the same JoinCallResponse shape as joinCall.
     */
    fun onCall(room: String): Single<Response<JoinCallResponse>> {
        return api.onCall(preferences.token, room).compose(schedulersSingle())
    }

    /**
     * Always asks for plan "1"; the full list of plans comes from getPlans.
     */
    fun getPaymentPlan(): Single<Response<PlanResponse>> {
        return api.getPlan(preferences.token, "1").compose(schedulersSingle())
    }

    /**
     * Fetches a client token for the BrainTree payment flow; confirmBrainTreePayment then sends
     * the chosen id and an optional promo.
     */
    fun getBrainTreeToken(): Single<Response<BrainTreeTokenResponse>> {
        return api.getBrainTreeToken(preferences.token).compose(schedulersSingle())
    }

    /**
     * The id is sent as decimal text. A null promo is left out rather than sent empty.
     */
    fun confirmBrainTreePayment(id: Int, promo: String?): Single<Response<JsonElement>> {
        return api.confirmBrainTreePayment(
            preferences.token,
            id.toString().let { RequestBody.create("text/plain".toMediaType(), it) },
            promo?.let { RequestBody.create("text/plain".toMediaType(), it) }
        ).compose(schedulersSingle())
    }

    /**
     * Both values are required text parts. This overload differs from the four-argument
     * setInsurance below, which also uploads an image and uses another API method.
     */
    fun setInsurance(companyId: String, companyCode: String): Single<Response<JsonElement>> {
        return api.setInsurance(
            preferences.token,
            RequestBody.create("text/plain".toMediaType(), companyId),
            RequestBody.create("text/plain".toMediaType(), companyCode)
        )
            .compose(schedulersSingle())
    }

    /**
     * Declines the call in room; only the token and the room are sent.
     */
    fun declineCall(room: String): Single<Response<Any>> {
        return api.declineCall(
            preferences.token,
            room
        ).compose(schedulersSingle())
    }

    /**
     * isMissed true sends filter "missed"; false leaves filter null, which Retrofit omits. perPage
     * null falls back to 15. For example, getHistory(true, 2, null) asks for page 2 of missed
     * calls, 15 per page.
     */
    fun getHistory(
        isMissed: Boolean,
        page: Int,
        perPage: Int?
    ): Single<Response<HistoryResponse>> {
        var filter: String? = null

        if (isMissed) filter = "missed"

        return api.getHistory(preferences.token, filter, page, perPage ?: 15)
            .compose(schedulersSingle()) as Single<Response<HistoryResponse>>
    }

    /**
     * Same request as the Boolean overload, but the filter text is passed through as given. A null
     * filter resolves here only when typed as String?, because a bare null literal is ambiguous
     * between the two overloads.
     */
    fun getHistory(
        filter: String?,
        page: Int,
        perPage: Int?
    ): Single<Response<HistoryResponse>> {
        return api.getHistory(preferences.token, filter, page, perPage ?: 15)
            .compose(schedulersSingle()) as Single<Response<HistoryResponse>>
    }

    /**
     * Sends no auth token and no client credentials. Either email or phone may be null, and each
     * null is left out.
     */
    fun getCode(email: String?, phone: String?): Single<Response<JsonElement>> {
        return api.getCode(
            email?.let { RequestBody.create("text/plain".toMediaType(), it) },
            phone?.let { RequestBody.create("text/plain".toMediaType(), it) }
        ).compose(schedulersSingle())
    }

    /**
     * Sends the code and the new password as text parts with no token.
     */
    fun sendCode(code: String, password: String): Single<Response<JsonElement>> {
        return api.sendCode(
            RequestBody.create("text/plain".toMediaType(), code),
            RequestBody.create("text/plain".toMediaType(), password)
        ).compose(schedulersSingle())
    }

    /**
     * Sends client credentials instead of the user token, so it needs nothing stored. At least one
     * of email or phone is expected, but the code does not check this.
     */
    fun resetPasswordCode(
        email: String?,
        phone: String?,
    ): Single<Response<JsonElement>> {
        val clientId = RequestBody.create("text/plain".toMediaType(), App.clientId)
        val clientSecret = RequestBody.create("text/plain".toMediaType(), App.clientSecret)
        return api.resetPasswordCode(
            clientId,
            clientSecret,
            email?.let { RequestBody.create("text/plain".toMediaType(), it) },
            phone?.let { RequestBody.create("text/plain".toMediaType(), it) }
        ).compose(schedulersSingle())
    }

    /**
     * Same parts as resetPasswordCode, sent to a separate resend endpoint.
     */
    fun resendPasswordCode(
        email: String?,
        phone: String?,
    ): Single<Response<JsonElement>> {
        val clientId = RequestBody.create("text/plain".toMediaType(), App.clientId)
        val clientSecret = RequestBody.create("text/plain".toMediaType(), App.clientSecret)
        return api.resendPasswordCode(
            clientId,
            clientSecret,
            email?.let { RequestBody.create("text/plain".toMediaType(), it) },
            phone?.let { RequestBody.create("text/plain".toMediaType(), it) }
        ).compose(schedulersSingle())
    }

    /**
     * Adds the required code to the same credential and identifier parts used by
     * resetPasswordCode.
     */
    fun verifyPasswordCode(
        email: String?,
        phone: String?,
        code: String
    ): Single<Response<JsonElement>> {
        val clientId = RequestBody.create("text/plain".toMediaType(), App.clientId)
        val clientSecret = RequestBody.create("text/plain".toMediaType(), App.clientSecret)

        return api.verifyPasswordCode(
            clientId,
            clientSecret,
            email?.let { RequestBody.create("text/plain".toMediaType(), it) },
            phone?.let { RequestBody.create("text/plain".toMediaType(), it) },
            RequestBody.create("text/plain".toMediaType(), code)
        ).compose(schedulersSingle())
    }

    /**
     * Unlike updatePassword, this uses client credentials plus email or phone rather than the auth
     * token and the old password.
     */
    fun changePassword(
        email: String?,
        phone: String?,
        password: String,
    ): Single<Response<JsonElement>> {
        val clientId = RequestBody.create("text/plain".toMediaType(), App.clientId)
        val clientSecret = RequestBody.create("text/plain".toMediaType(), App.clientSecret)
        return api.changePassword(
            clientId,
            clientSecret,
            email?.let { RequestBody.create("text/plain".toMediaType(), it) },
            phone?.let { RequestBody.create("text/plain".toMediaType(), it) },
            RequestBody.create("text/plain".toMediaType(), password)
        ).compose(schedulersSingle())
    }

    /**
     * userId and emailOption go as text, for example 42 and "true". The response type TFAResponse
     * is shared with resendTFACode.
     */
    fun sendTFACode(
        userId: Long,
        emailOption: Boolean,
    ): Single<Response<TFAResponse>> {
        val clientId = RequestBody.create("text/plain".toMediaType(), App.clientId)
        val clientSecret = RequestBody.create("text/plain".toMediaType(), App.clientSecret)
        return api.sendTFACode(
            clientId,
            clientSecret,
            RequestBody.create("text/plain".toMediaType(), userId.toString()),
            RequestBody.create("text/plain".toMediaType(), emailOption.toString())
        ).compose(schedulersSingle())
    }

    /**
     * The API takes code before userId, the reverse of this method's parameters, so the positional
     * order below matters.
     */
    fun verifyTFACode(
        userId: Long,
        code: String,
    ): Single<Response<VerificationResponse>> {
        val clientId = RequestBody.create("text/plain".toMediaType(), App.clientId)
        val clientSecret = RequestBody.create("text/plain".toMediaType(), App.clientSecret)
        return api.verifyTFACode(
            clientId,
            clientSecret,
            RequestBody.create("text/plain".toMediaType(), code),
            RequestBody.create("text/plain".toMediaType(), userId.toString())
        ).compose(schedulersSingle())
    }

    /**
     * Identical in shape to sendTFACode but calls the resend endpoint.
     */
    fun resendTFACode(
        userId: Long,
        emailOption: Boolean
    ): Single<Response<TFAResponse>> {
        val clientId = RequestBody.create("text/plain".toMediaType(), App.clientId)
        val clientSecret = RequestBody.create("text/plain".toMediaType(), App.clientSecret)

        return api.resendTFACode(
            clientId,
            clientSecret,
            RequestBody.create("text/plain".toMediaType(), userId.toString()),
            RequestBody.create("text/plain".toMediaType(), emailOption.toString())
        ).compose(schedulersSingle())
    }

    /**
     * Reads the billing record for the token's account.
     */
    fun getBillingInfo(): Single<Response<BillingResponse>> {
        return api.getBillingInfo(preferences.token).compose(schedulersSingle())
    }

    /**
     * isExist chooses between updateBillingInfo and createBillingInfo; both take the same six
     * optional parts in the same order. Null model fields are omitted, so an update only changes
     * what the model carries.
     */
    fun setBillingInfo(
        model: BillingModel,
        isExist: Boolean
    ): Single<Response<BillingResponse>> {
        val first =
            model.firstName?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val last = model.lastName?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val zip = model.zip?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val address = model.address?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val state = model.state?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val city = model.city?.let { RequestBody.create("text/plain".toMediaType(), it) }

        return if (isExist) api.updateBillingInfo(
            preferences.token, first, last,
            zip, address, state, city
        ).compose(schedulersSingle()) else api.createBillingInfo(
            preferences.token, first, last, zip,
            address, state, city
        ).compose(schedulersSingle())
    }

    /**
     * Requires the auth token together with the old and new passwords, both sent as text parts.
     */
    fun updatePassword(oldPassword: String, newPassword: String): Single<Response<JsonElement>> {
        return api.updatePassword(
            preferences.token,
            RequestBody.create("text/plain".toMediaType(), oldPassword),
            RequestBody.create("text/plain".toMediaType(), newPassword)
        ).compose(schedulersSingle())
    }

    /**
     * The three agreement fetchers differ only in endpoint; getAgreementConfirm returns raw JSON
     * instead of AgreementResponse.
     */
    fun getAgreementOne(): Single<Response<AgreementResponse>> {
        return api.getAgreementOne(preferences.token).compose(schedulersSingle())
    }

    fun getAgreementTwo(): Single<Response<AgreementResponse>> {
        return api.getAgreementTwo(preferences.token).compose(schedulersSingle())
    }

    fun getAgreementThree(): Single<Response<AgreementResponse>> {
        return api.getAgreementThree(preferences.token).compose(schedulersSingle())
    }

    /**
     * Despite the get prefix, this only sends the token and returns the raw JSON result.
     */
    fun getAgreementConfirm(): Single<Response<JsonElement>> {
        return api.getAgreementConfirm(preferences.token).compose(schedulersSingle())
    }

    /**
     * Lists the available plans; selectPlan and updateSubscription take an id from this list.
     */
    fun getPlans(): Single<Response<PlansResponse>> {
        return api.getPlans(preferences.token).compose(schedulersSingle())
    }

    /**
     * Checks a promo code, sent as a text part; the result is a DiscountResponse.
     */
    fun checkPromo(promo: String): Single<Response<DiscountResponse>> {
        return api.checkPromo(
            preferences.token,
            RequestBody.create("text/plain".toMediaType(), promo)
        ).compose(schedulersSingle())
    }

    /**
     * The plan id goes to the API as a raw Int, whereas updateSubscription wraps its id in a text
     * part.
     */
    fun selectPlan(planId: Int): Single<Response<JsonElement>> {
        return api.selectPlan(preferences.token, planId).compose(schedulersSingle())
    }

    /**
     * The plan id is sent as decimal text inside the multipart body.
     */
    fun updateSubscription(planId: Int): Single<Response<JsonElement>> {
        return api.updateSubscription(
            preferences.token,
            RequestBody.create("text/plain".toMediaType(), planId.toString())
        ).compose(schedulersSingle())
    }

    /**
     * cancelSubscription and payedCancelSubscription both send only the token, to different
     * endpoints.
     */
    fun cancelSubscription(): Single<Response<JsonElement>> {
        return api.cancelSubscription(preferences.token).compose(schedulersSingle())
    }

    fun payedCancelSubscription(): Single<Response<JsonElement>> {
        return api.payedCancelSubscription(preferences.token).compose(schedulersSingle())
    }

    /**
     * Only sends the request; it leaves preferences.token and the other stored values unchanged.
     */
    fun logout(): Single<Response<JsonElement>> {
        return api.logout(preferences.token).compose(schedulersSingle())
    }

    /**
     * Validates a corporate code without applying it; setCorporateCode applies it.
     */
    fun checkCorporateCode(code: String): Single<Response<CorporateResponse>> {
        return api.checkCorporateCode(
            preferences.token,
            RequestBody.create("text/plain".toMediaType(), code)
        ).compose(schedulersSingle())
    }

    /**
     * Applies the code to the caller's own account: the patient part is null and therefore
     * omitted.
     */
    fun setCorporateCode(code: String): Single<Response<JsonElement>> {
        return api.setCorporateCode(
            preferences.token,
            RequestBody.create("text/plain".toMediaType(), code), null
        ).compose(schedulersSingle())
    }

    /**
     * Applies the code to another user by adding patientId as decimal text in the third slot.
     */
    fun setCorporateCode(patientId: Long, code: String): Single<Response<JsonElement>> {

        return api.setCorporateCode(
            preferences.token,
            RequestBody.create("text/plain".toMediaType(), code),
            RequestBody.create("text/plain".toMediaType(), patientId.toString())
        ).compose(schedulersSingle())
    }

    /**
     * Each id becomes its own interlocutors[][id] part, so [5, 9] gives two parts carrying "5" and
     * "9", and an empty array gives none. The Mason and non-Mason branches then match createCall,
     * sending masonUIID or the Firebase token.
     */
    fun setCallTo(ids: Array<Long>): Single<Response<CallResponseTo>> {
        val id = ids.map {
            MultipartBody.Part.createFormData("interlocutors[][id]", it.toString())
        }.toTypedArray()
        return if (App.isMason()) {
            api.setCallToPeldeLio(
                preferences.token,
                id,
                preferences.masonUIID?.let {
                    RequestBody.create(
                        "text/plain".toMediaType(),
                        it
                    )
                })
                .compose(schedulersSingle())
        } else {
            api.setCallTo(
                preferences.token,
                id,
                preferences.fbToken?.let {
                    RequestBody.create(
                        "text/plain".toMediaType(),
                        it
                    )
                })
                .compose(schedulersSingle())
        }
    }

    /**
     * Lists specialities; updateUser sends one of their ids as specialityId.
     */
    fun getSpecialities(): Single<Response<SpecialityResponse>> {
        return api.getSpecialities(preferences.token).compose(schedulersSingle())
    }

    /**
     * Reads the corporate code linked to the token's account.
     */
    fun getCorporateCode(): Single<Response<CorporateCode>> {
        return api.getCorporateCode(preferences.token).compose(schedulersSingle())
    }

    /**
     * Reads the stored licenses; setLicenses adds new ones and deleteLicense removes one by id.
     */
    fun getLicenses(): Single<Response<LicenseResponse>> {
        return api.getLicenses(preferences.token).compose(schedulersSingle())
    }

    /**
     * Only licenses whose id is null are uploaded, each as a number part followed by a state part.
     * With three items of which one has an id, four parts go out. A null number or state is sent
     * as an empty string, and a null list sends no array.
     */
    fun setLicenses(
        npi: String?,
        dea: String?,
        license: List<LicenseItem>?
    ): Single<Response<JsonElement>> {
        return api.setLicenses(
            preferences.token,
            npi?.let { RequestBody.create("text/plain".toMediaType(), it) },
            dea?.let { RequestBody.create("text/plain".toMediaType(), it) },
            license?.filter { it.id == null }?.map {
                listOf(
                    MultipartBody.Part.createFormData(
                        "licenses[][number]", it.number
                            ?: ""
                    ),
                    MultipartBody.Part.createFormData(
                        "licenses[][state]",
                        it.state
                            ?: ""
                    )
                )
            }
                ?.flatten()?.toTypedArray()
        )
            .compose(schedulersSingle())
    }

    /**
     * Deletes a license by its server id.
     */
    fun deleteLicense(id: Int): Single<Response<JsonElement>> {
        return api.deleteLicense(preferences.token, id).compose(schedulersSingle())
    }

    /**
     * query is passed through unchanged for a server-side search of insurance companies.
     */
    fun getInsuranceCompany(query: String): Single<Response<SearchInsuranceResponse>> {
        return api.getInsuranceCompany(preferences.token, query)
            .compose(schedulersSingle()) as Single<Response<SearchInsuranceResponse>>
    }

    /**
     * Uploads an insurance card image for the caller's own account. The patient slot is null, so
     * that part is omitted.
     */
    fun setInsurance(id: Int, code: String, file: File, state: String): Single<Response<JsonElement>> {
        val byId = RequestBody.create("text/plain".toMediaType(), id.toString())
        val insuranceCode = RequestBody.create("text/plain".toMediaType(), code)
        val body = RequestBody.create(
            "image/*".toMediaType(),
            file
        )
        val image = MultipartBody.Part.createFormData(
            "image",
            file.name,
            body
        )
        val insuranceState = RequestBody.create("text/plain".toMediaType(), state)

        return api.setInsurance(
            preferences.token,
            byId,
            insuranceCode,
            null,
            insuranceState,
            image
        ).compose(schedulersSingle())
    }

    /**
     * Same as the image overload of setInsurance but fills the patient slot with patientId as
     * decimal text.
     */
    fun setInsuranceToPatient(patientId: Long, id: Int, code: String, file: File, state: String): Single<Response<JsonElement>> {
        val byId = RequestBody.create("text/plain".toMediaType(), id.toString())
        val insuranceCode = RequestBody.create("text/plain".toMediaType(), code)
        val body = RequestBody.create(
            "image/*".toMediaType(),
            file
        )
        val image = MultipartBody.Part.createFormData(
            "image",
            file.name,
            body
        )
        val insuranceState = RequestBody.create("text/plain".toMediaType(), state)

        return api.setInsurance(
            preferences.token,
            byId,
            insuranceCode,
            RequestBody.create("text/plain".toMediaType(), patientId.toString()),
            insuranceState,
            image
        ).compose(schedulersSingle())
    }

    /**
     * Every field except patientId and insuranceId is optional, so only what is given is changed.
     * insuranceId goes to the API as a raw Long, while the fields go as parts.
     */
    fun editInsuranceToPatient(
        patientId: Long,
        insuranceId: Long,
        id: Int?,
        code: String?,
        file: File?,
        state: String?
    ): Single<Response<JsonElement>> {
        // A null id becomes a null part, so the field is left out of the request.
        val byId = id?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) }
        val insuranceCode = code?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val body = file?.let { RequestBody.create("image/*".toMediaType(), it) }
        // body!! cannot be null here, because both values come from the same file null check.
        val image = file?.let { MultipartBody.Part.createFormData("image", it.name, body!!) }
        val insuranceState = state?.let { RequestBody.create("text/plain".toMediaType(), it) }

        return api.editInsurance(
            preferences.token,
            insuranceId,
            byId,
            insuranceCode,
            RequestBody.create("text/plain".toMediaType(), patientId.toString()),
            insuranceState,
            image
        ).compose(schedulersSingle())
    }

    /**
     * Lists the insurances attached to the token's account.
     */
    fun getInsurances(): Single<Response<InsurancesResponse>> {
        return api.getInsurances(preferences.token).compose(schedulersSingle())
    }

    /**
     * Sends no token; email and phone are each optional and are omitted when null.
     */
    fun setUnregisteredUsers(
        email: String?,
        phone: String?
    ): Single<Response<JsonElement>> {
        return api.setUnregisteredUsers(
            email?.let { RequestBody.create("text/plain".toMediaType(), it) },
            phone?.let { RequestBody.create("text/plain".toMediaType(), it) }
        ).compose(schedulersSingle())
    }

    /**
     * Sends client credentials with a version string fixed in this method, so the check reports
     * against that literal and not the installed build.
     */
    fun checkVersion(): Single<Response<JsonElement>> {
        val clientId = RequestBody.create("text/plain".toMediaType(), App.clientId)
        val clientSecret = RequestBody.create("text/plain".toMediaType(), App.clientSecret)
        val version = RequestBody.create("text/plain".toMediaType(), "20288")
        return api.checkVersion(clientId, clientSecret, version).compose(schedulersSingle())
    }

    /**
     * Lists work types; the result type is WorkTypeResponse.
     */
    fun getWorkType(): Single<Response<WorkTypeResponse>> {
        return api.getWorkType(preferences.token).compose(schedulersSingle())
    }

    /**
     * All nineteen parameters are nullable but have no defaults, so every caller passes each one.
     * Null values are omitted, and accept and organizationType become their text forms.
     */
    fun createGroup(
        firstName: String?,
        lastName: String?,
        corporateName: String?,
        taxId: String?,
        address: String?,
        zip: String?,
        city: String?,
        state: String?,
        phoneNumber: String?,
        accept: Boolean?,
        organizationType: Long?,
        license: String?,
        email: String?,
        organizationPhone: String?,
        website: String?,
        description: String?,
        adminEmail: String?,
        logo: File?,
        insurances: List<Int>?,
    ): Single<Response<CreateGroupResponse>> {

        val firstNameRb =
            firstName?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val lastNameRb =
            lastName?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val corporateNameRb =
            corporateName?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val taxIdRb =
            taxId?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val addressRb =
            address?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val zipRb =
            zip?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val cityRb =
            city?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val stateRb =
            state?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val phoneNumberRb =
            phoneNumber?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val acceptRb =
            accept?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) }
        val organizationTypeRb =
            organizationType?.let {
                RequestBody.create(
                    "text/plain".toMediaType(),
                    it.toString()
                )
            }
        val licenseRb =
            license?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val emailRb =
            email?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val organizationPhoneRb =
            organizationPhone?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val websiteRb =
            website?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val descriptionRb =
            description?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val adminEmailRb =
            adminEmail?.let { RequestBody.create("text/plain".toMediaType(), it) }


        val body = logo?.let {
            RequestBody.create(
                "image/*".toMediaType(),
                it
            )
        }
        val image = logo?.let {
            MultipartBody.Part.createFormData(
                "group[logo]",
                logo.name,
                body!!
            )
        }

        // Each insurance id becomes an insuraces[][id] part, so [1, 4] gives two parts. An empty
        // list gives an empty array, while null sends nothing.
        val insurancesRb = insurances?.map {
            MultipartBody.Part.createFormData("insuraces[][id]", it.toString()) }?.toTypedArray()

        return api.createGroup(
            preferences.token,
            firstNameRb,
            lastNameRb,
            corporateNameRb,
            taxIdRb,
            addressRb,
            zipRb,
            cityRb,
            stateRb,
            phoneNumberRb,
            acceptRb,
            organizationTypeRb,
            licenseRb,
            emailRb,
            organizationPhoneRb,
            websiteRb,
            descriptionRb,
            adminEmailRb,
            image,
            insurancesRb
        ).compose(schedulersSingle())
    }

    /**
     * The group is addressed by its code string, not by a numeric id.
     */
    fun getGroupDetails(code: String): Single<Response<GroupDetailsResponse>> {
        return api.getGroupDetails(preferences.token, code).compose(schedulersSingle())
    }

    /**
     * Takes the same fields as createGroup except the logo and admin email, but with null
     * defaults. The group code addresses the group, and only non-null fields are sent.
     */
    fun updateGroup(
        code: String,
        firstName: String? = null,
        lastName: String? = null,
        corporateName: String? = null,
        taxId: String? = null,
        address: String? = null,
        zip: String? = null,
        city: String? = null,
        state: String? = null,
        phoneNumber: String? = null,
        accept: Boolean? = null,
        organizationTypeId: Long? = null,
        licenseNumber: String? = null,
        email: String? = null,
        organizationPhone: String? = null,
        website: String? = null,
        shortDescription: String? = null,
        insurances: List<Int>? = null,
    ): Single<Response<JsonElement>> {
        val firstNameRb =
            firstName?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val lastNameRb =
            lastName?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val corporateNameRb =
            corporateName?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val taxIdRb =
            taxId?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val addressRb =
            address?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val zipRb =
            zip?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val cityRb =
            city?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val stateRb =
            state?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val phoneNumberRb =
            phoneNumber?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val acceptRb =
            accept?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) }
        val organizationTypeRb =
            organizationTypeId?.let {
                RequestBody.create(
                    "text/plain".toMediaType(),
                    it.toString()
                )
            }
        val licenseRb =
            licenseNumber?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val emailRb =
            email?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val organizationPhoneRb =
            organizationPhone?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val websiteRb =
            website?.let { RequestBody.create("text/plain".toMediaType(), it) }
        val descriptionRb =
            shortDescription?.let { RequestBody.create("text/plain".toMediaType(), it) }

        val insurancesRb = insurances?.map {
            MultipartBody.Part.createFormData("insuraces[][id]", it.toString()) }?.toTypedArray()


        return api.updateGroupDetails(
            preferences.token,
            code,
            firstNameRb,
            lastNameRb,
            corporateNameRb,
            taxIdRb,
            addressRb,
            zipRb,
            cityRb,
            stateRb,
            phoneNumberRb,
            acceptRb,
            organizationTypeRb,
            licenseRb,
            emailRb,
            organizationPhoneRb,
            websiteRb,
            descriptionRb,
            insurancesRb
        ).compose(schedulersSingle())
    }

    /**
     * Lists group members in the "doctor" role; query may be null, and page is passed through.
     */
    fun getGroupDoctors(
        code: String,
        query: String?,
        page: Int
    ): Single<Response<MembersResponse>> {
        return api.getGroupUsers(
            preferences.token,
            code,
            query,
            "doctor",
            page
        ).compose(schedulersSingle())
    }

    /**
     * Identical to getGroupDoctors except for the fixed "patient" role.
     */
    fun getGroupPatients(
        code: String,
        query: String?,
        page: Int
    ): Single<Response<MembersResponse>> {
        // As with the other calls in this class, the scheduler transformer is applied here, so
        // the result is delivered on the thread it chooses.
        return api.getGroupUsers(
            preferences.token,
            code,
            query,
            "patient",
            page
        ).compose(schedulersSingle())
    }

    /**
     * Unlike the group listings, this needs no group code and no role, only an optional query and
     * a page.
     */
    fun getPrimaryCareProviders(
        query: String?,
        page: Int
    ): Single<Response<MembersResponse>> {
        return api.getPrimaryCareProviders(
            preferences.token,
            query, page
        ).compose(schedulersSingle())
    }

    /**
     * Removes the user id from the group named by code.
     */
    fun deleteUserFromGroup(
        code: String,
        id: Long
    ): Single<Response<JsonElement>> {
        return api.deleteUserFromGroup(preferences.token, code, id).compose(schedulersSingle())
    }

    /**
     * Joins by code and returns the joined group's details in the same shape as getMyGroup.
     */
    fun joinGroup(code: String): Single<Response<GroupDetailsResponse>> {
        return api.joinGroup(preferences.token, code).compose(schedulersSingle())
    }

    fun getMyGroup(): Single<Response<GroupDetailsResponse>> {
        return api.getMyGroup(preferences.token).compose(schedulersSingle())
    }

    /**
     * Sends only the token, to the join-default endpoint.
     */
    fun joinToDefault(): Single<Response<JsonElement>> {
        return api.joinToDefault(preferences.token).compose(schedulersSingle())
    }

    /**
     * Fetches one member by id as a MemberResponse.
     */
    fun getMemberInfo(id: Long): Single<Response<MemberResponse>> {
        return api.getMemberInfo(preferences.token, id).compose(schedulersSingle())
    }

    /**
     * Leaves the group with this id; the token identifies the member.
     */
    fun leaveGroup(id: Long): Single<Response<JsonElement>> {
        return api.leaveGroup(preferences.token, id).compose(schedulersSingle())
    }

    /**
     * room and user go through as given; the result is raw JSON.
     */
    fun getUserData(room: String, user: String): Single<Response<JsonElement>> {
        return api.getUserData(preferences.token, room, user).compose(schedulersSingle())
    }

    /**
     * Returns a plain list of prefix strings; updateUser sends one of them as prefix.
     */
    fun getDoctorPrefix(): Single<Response<List<String>>> {
        return api.getDoctorPrefix(preferences.token).compose(schedulersSingle())
    }

    /**
     * groupId, query and page are sent together to search doctors within that group.
     */
    fun searchDoctors(
        groupId: Long,
        query: String,
        page: Int
    ): Single<Response<SearchDoctorsResponse>> {
        return api.searchDoctors(preferences.token, groupId, query, page)
            .compose(schedulersSingle())
    }

    /**
     * Each user id becomes a users[][id] part. A null or empty array switches to the API overload
     * without the users argument, so the request then carries only the token and room. For
     * example, [3] sends one part.
     */
    fun pushInterlocutors(
        room: String,
        users: Array<Long>?
    ): Single<Response<JsonElement>> {
        val u = users?.map{MultipartBody.Part.createFormData("users[][id]", it.toString())}?.toTypedArray()
        return (if ( !u.isNullOrEmpty() ) {
            api.pushInterlocutors(preferences.token, room, u)
        } else
            api.pushInterlocutors(preferences.token, room))
        .compose(schedulersSingle())
    }

    /**
     * Starts the call timer for a room SID; the other startTimer overload works with a patient
     * session.
     */
    fun startTimer(roomSID: String): Single<Response<JsonElement>> {
        return api.startTimer(preferences.token, roomSID).compose(schedulersSingle())
    }

    fun getCallDetails(callId: Int): Single<Response<CallDetailsResponse>> {
        return api.getCallDetails(preferences.token, callId).compose(schedulersSingle())
    }

    /**
     * Sends client credentials, not the auth token; serial and uiid are each optional. The
     * MasonTokenResponse type is shared with knoxSignIn and esperSignIn.
     */
    fun getMasonToken(serial: String?, uiid: String?): Single<Response<MasonTokenResponse>> {
        return api.getMasonToken(
            RequestBody.create("text/plain".toMediaType(), App.clientId),
            RequestBody.create("text/plain".toMediaType(), App.clientSecret),
            serial?.let { RequestBody.create("text/plain".toMediaType(), it) },
            uiid?.let { RequestBody.create("text/plain".toMediaType(), it) }
        ).compose(schedulersSingle())
    }

    /**
     * addIndicators takes pulse, oxygen, systolic, diastolic, glucose and weight in that order.
     * Here only the first two slots are filled.
     */
    fun addPulseOximeterData(pulse: Int, oxygen: Int): Single<Response<Any>> {
        return api.addIndicators(
            preferences.token,
            RequestBody.create("text/plain".toMediaType(), pulse.toString()),
            RequestBody.create("text/plain".toMediaType(), oxygen.toString()),
            null, null, null, null
        ).compose(schedulersSingle())
    }

    /**
     * The parameters arrive as pulse, dia, sys, but the API slots are pulse, oxygen, sys, dia. So
     * sys is placed third and dia fourth, and oxygen stays null.
     */
    fun addBPMonitorData(pulse: Int, dia: Int, sys: Int): Single<Response<Any>> {
        return api.addIndicators(
            preferences.token,
            RequestBody.create("text/plain".toMediaType(), pulse.toString()),
            null,
            RequestBody.create("text/plain".toMediaType(), sys.toString()),
            RequestBody.create("text/plain".toMediaType(), dia.toString()),
            null,
            null
        ).compose(schedulersSingle())
    }

    /**
     * Only the fifth slot, glucose, is filled; the Float is sent as its toString text, for example
     * "5.5".
     */
    fun addGlucoseData(mmol: Float): Single<Response<Any>> {
        return api.addIndicators(
            preferences.token,
            null, null, null, null,
            RequestBody.create("text/plain".toMediaType(), mmol.toString()),
            null
        ).compose(schedulersSingle())
    }

    /**
     * Only the sixth slot, weight, is filled.
     */
    fun addWeightData(weight: Float): Single<Response<Any>> {
        return api.addIndicators(
            preferences.token,
            null, null, null, null, null,
            RequestBody.create("text/plain".toMediaType(), weight.toString())
        ).compose(schedulersSingle())
    }



    /**
     * Every reading is optional and omitted when null, so one call can carry any mix of values.
     * Passing patientId records them for that patient.
     */
    fun addIndicatorsManual(
        sys: Int? = null,
        dia: Int? = null,
        pul: Int? = null,
        oxygen: Int? = null,
        glucose: Double? = null,
        weight: Double? = null,
        bodyTemperature: Double? = null,
        glucoseType: String? = null,
        glucoseTiming: String? = null,
        createdAt: Date? = null,
        patientId: Long? = null
    ): Single<Response<AddIndicatorsResponse>> {
        // Argument order follows the API method: createdAt comes after weight and before
        // glucoseType, glucoseTiming and bodyTemperature, unlike this method's parameter order.
        return api.addIndicatorsManual(
            preferences.token,
            sys?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            dia?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            pul?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            oxygen?.let {
                RequestBody.create(
                    "text/plain".toMediaType(),
                    it.toString()
                )
            },
            glucose?.let {
                RequestBody.create(
                    "text/plain".toMediaType(),
                    it.toString()
                )
            },
            weight?.let {
                RequestBody.create(
                    "text/plain".toMediaType(),
                    it.toString()
                )
            },
            createdAt?.let {
                RequestBody.create(
                    "text/plain".toMediaType(),
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ'Z'", Locale.US
                    ).format(it)
                )
            },
            glucoseType?.let { RequestBody.create("text/plain".toMediaType(), it) },
            glucoseTiming?.let { RequestBody.create("text/plain".toMediaType(), it) },
            bodyTemperature?.let {
                RequestBody.create(
                    "text/plain".toMediaType(),
                    it.toString()
                )
            },
            patientId?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
        ).compose(schedulersSingle())
    }


    fun createMedication(
        photoFront: File,
        photoSide: File?,
        medicationName: String?,
        patientId: Long? = null,
        takenPill: Boolean,
        actionedAt: Date?
    ): Single<Response<MedicationResponse>> {
        val requestBodyFront = RequestBody.create("image/*".toMediaType(), photoFront)
        val frontPart = MultipartBody.Part.createFormData(
            "medication[photo_front]",
            photoFront.name,
            requestBodyFront
        )

        val sidePart = photoSide?.let {
            val requestBodySide = RequestBody.create("image/*".toMediaType(), it)
            MultipartBody.Part.createFormData("medication[photo_side]", it.name, requestBodySide)
        }

        // A blank or whitespace-only name is treated like null and left out.
        val medicationNameRb = medicationName
            ?.takeIf { it.isNotBlank() }
            ?.let { RequestBody.create("text/plain".toMediaType(), it) }

        val patientIdRb = patientId?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) }

        val takenPillRb = RequestBody.create("text/plain".toMediaType(), takenPill.toString())

        // XXX writes the zone offset with a colon, such as +02:00, or Z when the device zone is
        // UTC. The time is taken in the device's default time zone.
        val createdAtRb = actionedAt?.let {
            val formattedDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(it)
            RequestBody.create("text/plain".toMediaType(), formattedDate)
        }

        return api.createMedication(
            preferences.token,
            frontPart,
            sidePart,
            medicationNameRb,
            patientIdRb,
            takenPillRb,
            createdAtRb
        ).compose(schedulersSingle())
    }

    /**
     * medicationId is sent twice, once raw to the API and once as a text part. patientId and
     * takenPill are always sent, and the comment and time only when not null.
     */
    fun updateMedicationAdherence(
        medicationId: Long,
        takenPill: Boolean,
        actionedAt: Date?,
        patientId: Long,
        comment: String?
    ): Single<Response<MedicationResponse>> {
        val takenPillRb = RequestBody.create("text/plain".toMediaType(), takenPill.toString())

        val createdAtRb = actionedAt?.let {
            val formattedDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(it)
            RequestBody.create("text/plain".toMediaType(), formattedDate)
        }

        val medicationIdRb = medicationId.toString().let {
            RequestBody.create("text/plain".toMediaType(), it)
        }

        val patientIdRb = patientId.toString().let {
            RequestBody.create("text/plain".toMediaType(), it)
        }

        val commentRb = comment?.let {
            RequestBody.create("text/plain".toMediaType(), it)
        }


        return api.updateMedicationAdherence(
            preferences.token,
            medicationId,
            medicationIdRb,
            patientIdRb,
            commentRb,
            takenPillRb,
            createdAtRb
        ).compose(schedulersSingle())
    }

    /**
     * patientId defaults to null, but a null throws IllegalArgumentException at once, before any
     * Single exists. The caller gets the exception directly, not through onError.
     */
    fun createFoodDiary(
        foodPhoto: File,
        mealType: String,
        patientId: Long? = null,
        doctorId: Long? = null,
        actionedAt: Date? = null
    ): Single<Response<FoodDiaryResponse>> {
        val requestBody = RequestBody.create("image/*".toMediaType(), foodPhoto)
        val photoPart = MultipartBody.Part.createFormData(
            "food_monitoring[food_photo]",
            foodPhoto.name,
            requestBody
        )

        val patientIdRb = patientId?.let {
            RequestBody.create("text/plain".toMediaType(), it.toString())
        } ?: throw IllegalArgumentException("patientId is required")

        val doctorIdRb = doctorId?.let {
            RequestBody.create("text/plain".toMediaType(), it.toString())
        }

        // lowercase() does not depend on the device locale, so "Breakfast" becomes "breakfast"
        // everywhere.
        val mealTypeRb = RequestBody.create("text/plain".toMediaType(), mealType.lowercase())

        val actionedAtRb = actionedAt?.let {
            val formattedDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(it)
            RequestBody.create("text/plain".toMediaType(), formattedDate)
        }

        return api.createFoodDiary(
            preferences.token,
            patientIdRb,
            doctorIdRb,
            photoPart,
            mealTypeRb,
            actionedAtRb
        ).compose(schedulersSingle())
    }

    /**
     * No patient id is sent, so the server selects whose readings to return from the token alone;
     * page is passed by name.
     */
    fun getPOData(page: Int): Single<Response<POResponse>> {
        return api.getPOData(
            preferences.token,
            page = page
        ).compose(schedulersSingle())
    }

    /**
     * Same token-only selection as getPOData, for blood-pressure readings.
     */
    fun getBPData(page: Int): Single<Response<BPResponse>> {
        return api.getBPData(
            preferences.token,
            page = page
        ).compose(schedulersSingle())
    }

    /**
     * Same token-only selection, for glucose readings.
     */
    fun getGlucoseData(page: Int): Single<Response<GlucoseResponse>> {
        return api.getGlucoseData(
            preferences.token,
            page = page
        ).compose(schedulersSingle())
    }

    /**
     * Same token-only selection, for weight readings.
     */
    fun getWeightData(page: Int): Single<Response<WeightResponse>> {
        return api.getWeightData(
            preferences.token,
            page = page
        ).compose(schedulersSingle())
    }

    /**
     * query may be null; page is passed straight through.
     */
    fun getPatients(query: String?, page: Int): Single<Response<PatientsResponse>> {
        return api.getPatients(
            preferences.token,
            query, page
        ).compose(schedulersSingle())
    }

    /**
     * Lists note categories; createNote and getNotes take their ids.
     */
    fun getNotesCategory(): Single<Response<NotesCategoriesResponse>> {
        return api.getNotesCategory(preferences.token).compose(schedulersSingle())
    }

    /**
     * categoryId may be null; it is passed as is with the patient id and page.
     */
    fun getNotes(
        patientId: Long,
        categoryId: Int?,
        page: Int
    ): Single<Response<NotesResponse>> {
        return api.getNotes(preferences.token, patientId, categoryId, page)
            .compose(schedulersSingle())
    }

    /**
     * All three values are required and sent as text parts.
     */
    fun createNote(
        patientId: Long,
        categoryId: Int,
        body: String
    ): Single<Response<Any>> {
        return api.createNote(
            preferences.token,
            RequestBody.create("text/plain".toMediaType(), patientId.toString()),
            RequestBody.create("text/plain".toMediaType(), categoryId.toString()),
            RequestBody.create("text/plain".toMediaType(), body)
        )
            .compose(schedulersSingle())
    }

    /**
     * Only the body text can change; the note is addressed by id.
     */
    fun editNote(
        noteId: Long,
        body: String
    ): Single<Response<Any>> {
        return api.editNote(
            preferences.token, noteId,
            RequestBody.create("text/plain".toMediaType(), body)
        )
            .compose(schedulersSingle())
    }

    /**
     * Deletes the note by id; the body is typed Any.
     */
    fun removeNote(noteId: Long): Single<Response<Any>> {
        return api.removeNote(
            preferences.token,
            noteId
        )
            .compose(schedulersSingle())
    }

    /**
     * The core fields are always sent, and isRepeat goes as "true" or "false" even when no repeat
     * details are given. Each repeatOn entry becomes its own reminder[rrule][days_when_repeat][]
     * part, so two entries give two parts with the same name.
     */
    fun createReminder(
        patientId: Long,
        reminderTypeId: Int,
        reminderFor: String,
        text: String,
        date: String,
        isRepeat: Boolean,
        interval: Int?,
        intervalName: String?,
        repeatTimes: Int?,
        repeatOn: Array<String>?,
        repeatDate: String?
    ): Single<Response<Any>> {
        val daysWhenRepeat = repeatOn?.map {
            MultipartBody.Part.createFormData(
                "reminder[rrule][days_when_repeat][]",
                it
            )
        }?.toTypedArray()
        return api.createReminder(
            preferences.token,
            RequestBody.create("text/plain".toMediaType(), patientId.toString()),
            RequestBody.create("text/plain".toMediaType(), reminderTypeId.toString()),
            RequestBody.create("text/plain".toMediaType(), reminderFor),
            RequestBody.create("text/plain".toMediaType(), text),
            RequestBody.create("text/plain".toMediaType(), date),
            RequestBody.create("text/plain".toMediaType(), isRepeat.toString()),
            interval?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            intervalName?.let { RequestBody.create("text/plain".toMediaType(), it) },
            repeatTimes?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            daysWhenRepeat,
            repeatDate?.let { RequestBody.create("text/plain".toMediaType(), it) }
        ).compose(schedulersSingle())
    }

    /**
     * Lists reminder types; createReminder and updateReminder take their ids.
     */
    fun getReminderTypes(): Single<Response<ReminderTypesResponse>> {
        return api.getReminderTypes(preferences.token).compose(schedulersSingle())
    }

    /**
     * The API takes date before patientId, the reverse of this method's parameters.
     */
    fun getReminders(
        patientId: Long,
        date: String,
        page: Int
    ): Single<Response<RemindersResponse>> {
        return api.getReminders(
            preferences.token,
            date,
            patientId,
            page
        )
            .compose(schedulersSingle())
    }

    /**
     * Same endpoint as the overload above, with patientId null so that it is omitted.
     */
    fun getReminders(
        date: String,
        page: Int
    ): Single<Response<RemindersResponse>> {
        return api.getReminders(
            preferences.token,
            date,
            null,
            page
        )
            .compose(schedulersSingle())
    }

    /**
     * This overload calls a different API getReminders that filters by patient, target and type;
     * all three filters are optional.
     */
    fun getReminders(
        patientId: Long?,
        reminderFor: String?,
        reminderTypeId: String?,
        page: Int
    ): Single<Response<RemindersResponse>> {
        return api.getReminders(preferences.token, patientId, reminderFor, reminderTypeId, page)
            .compose(schedulersSingle())
    }

    /**
     * Builds the same parts as createReminder and addresses the reminder by reminderId. The same
     * required and optional rules apply.
     */
    fun updateReminder(
        reminderId: Long,
        patientId: Long,
        reminderTypeId: Int,
        reminderFor: String,
        text: String,
        date: String,
        isRepeat: Boolean,
        interval: Int?,
        intervalName: String?,
        repeatTimes: Int?,
        repeatOn: Array<String>?,
        repeatDate: String?
    ): Single<Response<Any>> {
        val daysWhenRepeat = repeatOn?.map {
            MultipartBody.Part.createFormData(
                "reminder[rrule][days_when_repeat][]",
                it
            )
        }?.toTypedArray()
        return api.updateReminder(
            preferences.token,
            reminderId,
            RequestBody.create("text/plain".toMediaType(), patientId.toString()),
            RequestBody.create("text/plain".toMediaType(), reminderTypeId.toString()),
            RequestBody.create("text/plain".toMediaType(), reminderFor),
            RequestBody.create("text/plain".toMediaType(), text),
            RequestBody.create("text/plain".toMediaType(), date),
            RequestBody.create("text/plain".toMediaType(), isRepeat.toString()),
            interval?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            intervalName?.let { RequestBody.create("text/plain".toMediaType(), it) },
            repeatTimes?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            daysWhenRepeat,
            repeatDate?.let { RequestBody.create("text/plain".toMediaType(), it) }
        ).compose(schedulersSingle())
    }

    /**
     * Deletes the reminder by id.
     */
    fun deleteReminder(reminderId: Long): Single<Response<Any>> {
        return api.deleteReminder(preferences.token, reminderId)
            .compose(schedulersSingle())
    }

    /**
     * Reads the device location stored for the patient.
     */
    fun getDeviceLocation(patientId: Long): Single<Response<DeviceLocationResponse>> {
        return api.getDeviceLocation(preferences.token, patientId)
            .compose(schedulersSingle())
    }

    /**
     * getPatientInfo, getPatientSubscriptions and getPatientGeneralInfo each send only the token
     * and patient id, each to its own endpoint.
     */
    fun getPatientInfo(patientId: Long): Single<Response<PatientInfoResponse>> {
        return api.getPatientInfo(preferences.token, patientId)
            .compose(schedulersSingle())
    }

    fun getPatientSubscriptions(patientId: Long): Single<Response<PatientSubscriptionsResponse>> {
        return api.getPatientSubscriptions(preferences.token, patientId).compose(schedulersSingle())
    }

    fun getPatientGeneralInfo(patientId: Long): Single<Response<PatientGeneralInfoResponse>> {
        return api.getPatientGeneralInfo(preferences.token, patientId).compose(schedulersSingle())
    }

    /**
     * Takes a patientId argument but calls the user general-info endpoint, returning the same
     * response type as getPatientGeneralInfo.
     */
    fun getUserGeneralInfo(patientId: Long): Single<Response<PatientGeneralInfoResponse>> {
        return api.getUserGeneralInfo(preferences.token, patientId).compose(schedulersSingle())
    }

    /**
     * All fields default to null and are omitted when null, so only the given fields change. In
     * the API order, prn comes before address, unlike this method's parameters.
     */
    fun updatePatientInfo(
        patientId: Long,
        email: String? = null,
        firstName: String? = null,
        lastName: String? = null,
        phoneNumber: String? = null,
        homePhoneNumber: String? = null,
        gender: String? = null,
        state: String? = null,
        city: String? = null,
        zip: String? = null,
        address: String? = null,
        prn: String? = null,
        birth: String? = null,
        emergencyContactName: String? = null,
        emergencyContactPhoneNumber: String? = null,
        emergencyContactRelationship: String? = null,
        bloodType: String? = null,
        dateOfDeath: String? = null,
        accountBlockedAt: String? = null
    ): Single<Response<Any>> {
        return api.updatePatientInfo(
            preferences.token,
            patientId,
            email?.let { RequestBody.create("text/plain".toMediaType(), it) },
            firstName?.let { RequestBody.create("text/plain".toMediaType(), it) },
            lastName?.let { RequestBody.create("text/plain".toMediaType(), it) },
            phoneNumber?.let { RequestBody.create("text/plain".toMediaType(), it) },
            homePhoneNumber?.let { RequestBody.create("text/plain".toMediaType(), it) },
            gender?.let { RequestBody.create("text/plain".toMediaType(), it) },
            state?.let { RequestBody.create("text/plain".toMediaType(), it) },
            city?.let { RequestBody.create("text/plain".toMediaType(), it) },
            zip?.let { RequestBody.create("text/plain".toMediaType(), it) },
            prn?.let { RequestBody.create("text/plain".toMediaType(), it) },
            address?.let { RequestBody.create("text/plain".toMediaType(), it) },
            birth?.let { RequestBody.create("text/plain".toMediaType(), it) },
            emergencyContactName?.let { RequestBody.create("text/plain".toMediaType(), it) },
            emergencyContactPhoneNumber?.let { RequestBody.create("text/plain".toMediaType(), it) },
            emergencyContactRelationship?.let {
                RequestBody.create(
                    "text/plain".toMediaType(),
                    it
                )
            },
            bloodType?.let { RequestBody.create("text/plain".toMediaType(), it) },
            dateOfDeath?.let { RequestBody.create("text/plain".toMediaType(), it) },
            accountBlockedAt?.let { RequestBody.create("text/plain".toMediaType(), it) }
        ).compose(schedulersSingle())
    }

    /**
     * The seventeenth field slot, dateOfDeath, carries the literal text "null". A Kotlin null
     * would make Retrofit drop the part and leave the stored value unchanged.
     */
    fun unmarkAsDeceased(patientId: Long): Single<Response<Any>> {
        val dateDeActive = RequestBody.create("text/plain".toMediaType(), "null")
        return api.updatePatientInfo(
            preferences.token,
            patientId,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            dateDeActive,
            null
        ).compose(schedulersSingle())
    }

    /**
     * Same approach as unmarkAsDeceased, but the text "null" goes into the eighteenth slot,
     * accountBlockedAt, and all other fields are left out.
     */
    fun activatePatient(patientId: Long): Single<Response<Any>> {
        val dateDeActive = RequestBody.create("text/plain".toMediaType(), "null")
        return api.updatePatientInfo(
            preferences.token,
            patientId,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            dateDeActive
        ).compose(schedulersSingle())
    }

    /**
     * Named arguments make sure the id and the date land in the right slots of this API overload.
     */
    fun getPatientIndicators(
        patientId: Long,
        date: String
    ): Single<Response<PatientIndicatorsResponse>> {
        return api.getPatientIndicators(preferences.token, patientId = patientId, date = date)
            .compose(schedulersSingle())
    }

    /**
     * endDate is optional; when null, only the single date is sent.
     */
    fun getPatientMeasureByDay(
        patientId: Long,
        date: String,
        endDate: String?
    ): Single<Response<PatientMeasuresResponse>> {
        return api.getPatientMeasureByDay(preferences.token, patientId, date, endDate)
            .compose(schedulersSingle())
    }

    /**
     * Reads the thresholds stored for the patient.
     */
    fun getPatientThresholds(patientId: Long): Single<Response<PatientThresholdsResponse>> {
        return api.getPatientThresholds(preferences.token, patientId)
            .compose(schedulersSingle())
    }

    /**
     * Every field is optional. min and max become their decimal text, and userId names whose
     * threshold is changed.
     */
    fun customizeThreshold(
        min: Int?,
        max: Int?,
        userId: Long?,
        name: String?,
        label: String?
    ): Single<Response<Any>> {
        return api.customizeThreshold(
            preferences.token,
            min?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            max?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            userId?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            name?.let { RequestBody.create("text/plain".toMediaType(), it) },
            label?.let { RequestBody.create("text/plain".toMediaType(), it) }
        )
            .compose(schedulersSingle())
    }

    /**
     * Takes the same fields as customizeThreshold and addresses an existing threshold by
     * thresholdId.
     */
    fun updateThreshold(
        thresholdId: Int,
        min: Int?,
        max: Int?,
        userId: Long?,
        name: String?,
        label: String?
    ): Single<Response<Any>> {
        return api.updateThreshold(
            preferences.token,
            thresholdId,
            min?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            max?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            userId?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            name?.let { RequestBody.create("text/plain".toMediaType(), it) },
            label?.let { RequestBody.create("text/plain".toMediaType(), it) }
        )
            .compose(schedulersSingle())
    }

    /**
     * All five values are required. The Floats are sent through toString, so 70.5 becomes "70.5".
     */
    fun addVital(
        patientId: Long,
        height: Float,
        heightFt: Float,
        weight: Float,
        bmi: Float
    ): Single<Response<Any>> {
        return api.addVital(
            preferences.token,
            RequestBody.create("text/plain".toMediaType(), patientId.toString()),
            RequestBody.create("text/plain".toMediaType(), height.toString()),
            RequestBody.create("text/plain".toMediaType(), heightFt.toString()),
            RequestBody.create("text/plain".toMediaType(), weight.toString()),
            RequestBody.create("text/plain".toMediaType(), bmi.toString())
        ).compose(schedulersSingle())
    }

    /**
     * patientId goes to the API as a raw Long, not as a part; the other fields are optional parts.
     * Dates use a US-locale pattern with an abbreviated month, a 12-hour clock with AM or PM, and
     * a short zone name.
     */
    fun addVitalManual(
        patientId: Long? = null,
        height: Float? = null,
        heightFt: Float? = null,
        weight: Float? = null,
        bmi: Float? = null,
        createdAt: Date? = null,
        targetWeight: Double? = null,
        targetDate: Date? = null
    ): Single<Response<Vital>> {
        return api.addVitalManual(
            preferences.token,
            patientId,
            height?.let {
                RequestBody.create(
                    "text/plain".toMediaType(),
                    it.toString()
                )
            },
            heightFt?.let {
                RequestBody.create(
                    "text/plain".toMediaType(),
                    it.toString()
                )
            },
            weight?.let {
                RequestBody.create(
                    "text/plain".toMediaType(),
                    it.toString()
                )
            },
            bmi?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            createdAt?.let {
                RequestBody.create("text/plain".toMediaType(),
                    SimpleDateFormat(
                        "MMM dd, yyy h:mm a zz", Locale.US
                    ).format(it))
            },
            targetWeight?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            targetDate?.let {
                RequestBody.create(
                    "text/plain".toMediaType(), SimpleDateFormat(
                        "MMM dd, yyy h:mm a zz", Locale.US
                    ).format(it))
            },
        ).compose(schedulersSingle())
    }

    /**
     * perPage defaults to 25, unlike the history and chat lists, which default to 15.
     */
    fun getVitals(
        patientId: Long,
        page: Int,
        perPage: Int = 25
    ): Single<Response<VitalsResponse>> {
        return api.getVitals(preferences.token, patientId, page, perPage).compose(schedulersSingle())
    }

    /**
     * The same as the five-argument addVital but with no patient part, so the reading is tied to
     * the token's account.
     */
    fun addVital(height: Float, heightFt: Float, weight: Float, bmi: Float): Single<Response<Any>> {
        return api.addVital(
            preferences.token,
            RequestBody.create("text/plain".toMediaType(), height.toString()),
            RequestBody.create("text/plain".toMediaType(), heightFt.toString()),
            RequestBody.create("text/plain".toMediaType(), weight.toString()),
            RequestBody.create("text/plain".toMediaType(), bmi.toString())
        ).compose(schedulersSingle())
    }

    /**
     * Uses the API overload without a patient id, with the same default page size of 25.
     */
    fun getVitals(
        page: Int,
        perPage: Int = 25
    ): Single<Response<VitalsResponse>> {
        return api.getVitals(preferences.token, page, perPage).compose(schedulersSingle())
    }

    /**
     * Sends a JSON model instead of multipart. A null createdAt leaves the date field null in
     * WaterIntakeData, and the date uses the same offset format as the medication calls.
     */
    fun createWaterIntake(amountOz: Int, createdAt: Date? = null): Single<Response<WaterIntakeResponse>> {
        val formattedDate = createdAt?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(it)
        }
        val requestBody = WaterIntakeRequest(WaterIntakeData(amountOz, formattedDate))

        return api.createWaterIntake(preferences.token, requestBody)
            .compose(schedulersSingle())
    }

    /**
     * The keys list goes into PatientStepData unchanged, with the optional time formatted with an
     * offset.
     */
    fun createPatientSteps(
        activityKeys: List<String>,
        performedAt: Date? = null
    ): Single<Response<PatientStepsResponse>> {

        val formattedDate = performedAt?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(it)
        }

        val requestBody = PatientStepRequest(PatientStepData(activityKeys, performed_at = formattedDate))

        return api.createPatientStep(preferences.token, requestBody)
            .compose(schedulersSingle())
    }

    /**
     * Builds a nested JSON request. durationMinutes is sent as given, without any checking.
     */
    fun createPatientLifeActivity(
        activityKey: String,
        durationMinutes: Int,
        performedAt: Date? = null
    ): Single<Response<PatientLifeActivityResponse>> {

        val formattedDate = performedAt?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(it)
        }

        val requestBody = PatientLifeActivityRequest(
            PatientLifeActivityRequestData(
                activityKey = activityKey,
                durationMinutes = durationMinutes,
                performedAt = formattedDate
            )
        )

        return api.createPatientLifeActivity(preferences.token, requestBody)
            .compose(schedulersSingle())
    }

    /**
     * moodKey fills the mood field of the JSON body; notes and recorded_at are nullable.
     */
    fun createMood(
        moodKey: String,
        notes: String? = null,
        recordedAt: Date? = null
    ): Single<Response<MoodResponse>> {

        val formattedDate = recordedAt?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(it)
        }

        val requestBody = MoodRequest(
            MoodRequestBody(
                mood = moodKey,
                notes = notes,
                recorded_at = formattedDate
            )
        )

        return api.createMood(preferences.token, requestBody)
            .compose(schedulersSingle())
    }

    /**
     * Both times are passed as strings already formatted by the caller, with no parsing here.
     */
    fun createSleep(
        sleepStart: String,
        sleepEnd: String
    ): Single<Response<SleepResponse>> {

        val requestBody = SleepRequest(
            SleepRequestBody(
                sleepStart = sleepStart,
                sleepEnd = sleepEnd
            )
        )

        return api.createSleep(preferences.token, requestBody)
            .compose(schedulersSingle())
    }

    /**
     * The three fetch methods each send the token and the patient id to their own metrics
     * endpoint.
     */
    fun fetchSleepMetrics(patientId: Long): Single<Response<SleepResponse>> {
        return api.fetchSleepData(preferences.token, patientId).compose(schedulersSingle())
    }
    fun fetchMedicationMetrics(patientId: Long): Single<Response<MedicationMetricsResponse>> {
        return api.fetchMedicationMetrics(preferences.token, patientId).compose(schedulersSingle())
    }
    fun fetchWoundMetrics(patientId: Long): Single<Response<WoundMetricsResponse>> {
        return api.fetchWoundMetrics(preferences.token, patientId).compose(schedulersSingle())
    }

    /**
     * Both photos are optional; each becomes a wound_monitoring[...] image part only when given.
     * The other fields follow the usual rule that null means absent.
     */
    fun createWound(
        firstPhoto: File?,
        secondPhoto: File?,
        patientId: Long? = null,
        woundProgress: String? = null,
        actionedAt: Date? = null
    ): Single<Response<WoundResponse>> {
        val firstPhotoPart = firstPhoto?.let {
            val requestBody = RequestBody.create("image/*".toMediaType(), it)
            MultipartBody.Part.createFormData("wound_monitoring[first_photo]", it.name, requestBody)
        }
        val secondPhotoPart = secondPhoto?.let {
            val requestBody = RequestBody.create("image/*".toMediaType(), it)
            MultipartBody.Part.createFormData("wound_monitoring[second_photo]", it.name, requestBody)
        }

        val patientIdRb = patientId?.toString()?.let {
            RequestBody.create("text/plain".toMediaType(), it)
        }

        val woundProgressRb = woundProgress?.let {
            RequestBody.create("text/plain".toMediaType(), it)
        }

        val actionedAtRb = actionedAt?.let {
            val formattedDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(it)
            RequestBody.create("text/plain".toMediaType(), formattedDate)
        }

        return api.createWound(
            preferences.token,
            firstPhotoPart,
            secondPhotoPart,
            patientIdRb,
            woundProgressRb,
            actionedAtRb
        ).compose(schedulersSingle())
    }

    /**
     * Builds the same optional parts as createWound, and always sends woundId as a text part.
     */
    fun updateWound(
        woundId: Long,
        firstPhoto: File?,
        secondPhoto: File?,
        patientId: Long? = null,
        woundProgress: String? = null,
        actionedAt: Date? = null
    ): Single<Response<WoundResponse>> {
        val firstPhotoPart = firstPhoto?.let {
            val requestBody = RequestBody.create("image/*".toMediaType(), it)
            MultipartBody.Part.createFormData("wound_monitoring[first_photo]", it.name, requestBody)
        }
        val secondPhotoPart = secondPhoto?.let {
            val requestBody = RequestBody.create("image/*".toMediaType(), it)
            MultipartBody.Part.createFormData("wound_monitoring[second_photo]", it.name, requestBody)
        }

        val woundIdRb = RequestBody.create("text/plain".toMediaType(), woundId.toString())

        val patientIdRb = patientId?.toString()?.let {
            RequestBody.create("text/plain".toMediaType(), it)
        }

        val woundProgressRb = woundProgress?.let {
            RequestBody.create("text/plain".toMediaType(), it)
        }

        val actionedAtRb = actionedAt?.let {
            val formattedDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(it)
            RequestBody.create("text/plain".toMediaType(), formattedDate)
        }

        return api.updateWound(
            preferences.token,
            woundIdRb,
            firstPhotoPart,
            secondPhotoPart,
            patientIdRb,
            woundProgressRb,
            actionedAtRb
        ).compose(schedulersSingle())
    }

    /**
     * Lists document categories for the caller; getUserDocumentCategories does the same for a
     * given user id.
     */
    fun getDocumentCategories(): Single<Response<List<DocumentCategoryItem>>> {
        return api.getDocumentCategories(preferences.token).compose(schedulersSingle())
    }

    fun getUserDocumentCategories(userId: Long): Single<Response<List<DocumentCategoryItem>>> {
        return api.getUserDocumentCategories(preferences.token, userId).compose(schedulersSingle())
    }

    /**
     * type becomes the file's media type, and toMediaType throws IllegalArgumentException for a
     * malformed string before any request is made. The file goes as document[file]; hidden and
     * categoryId are always sent as text.
     */
    fun addDocument(
        file: File,
        type: String,
        categoryId: Int,
        hidden: Boolean,
        userId: Long?,
    ): Single<Response<Any>> {
        val body = RequestBody.create(type.toMediaType(), file)
        val image = MultipartBody.Part.createFormData(
            "document[file]",
            file.name,
            body
        )
        return api.addDocument(
            preferences.token,
            RequestBody.create("text/plain".toMediaType(), hidden.toString()),
            image,
            RequestBody.create("text/plain".toMediaType(), categoryId.toString()),
            userId?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
        )
            .compose(schedulersSingle())
    }

    /**
     * Each of the four updateDocument overloads fills a different subset of the API's userId,
     * hidden, file and category slots. A replacement file is sent only when both file and type are
     * non-null.
     */
    fun updateDocument(
        documentId: Long,
        userId: Long?,
        file: File?,
        type: String?,
        categoryId: Int?,
        hidden: Boolean?,
    ): Single<Response<Any>> {
        val image = if ( file != null && type != null ) {
            val body = RequestBody.create(type.toMediaType(), file)
            MultipartBody.Part.createFormData(
                "document[file]",
                file.name,
                body
            )
        } else null
        return api.updateDocument(
            preferences.token,
            documentId,
            userId?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            hidden?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            image,
            categoryId?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
        )
            .compose(schedulersSingle())
    }

    /**
     * Replaces only the file: the hidden and category slots are null and left out.
     */
    fun updateDocument(
        documentId: Long,
        userId: Long?,
        file: File?,
        type: String?
    ): Single<Response<Any>> {
        val image = if ( file != null && type != null ) {
            val body = RequestBody.create(type.toMediaType(), file)
            MultipartBody.Part.createFormData(
                "document[file]",
                file.name,
                body
            )
        } else null
        return api.updateDocument(
            preferences.token,
            documentId,
            userId?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            null,
            image,
            null
        )
            .compose(schedulersSingle())
    }


    /**
     * This overload and the Boolean one both take three arguments, so a bare null third argument
     * is ambiguous. Callers must pass a typed Int? or Boolean?.
     */
    fun updateDocument(
        documentId: Long,
        userId: Long?,
        categoryId: Int?
    ): Single<Response<Any>> {
        return api.updateDocument(
            preferences.token,
            documentId,
            userId?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            null,
            null,
            categoryId?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
        )
            .compose(schedulersSingle())
    }

    /**
     * Changes only the hidden flag; the file and category slots are left null.
     */
    fun updateDocument(
        documentId: Long,
        userId: Long?,
        hidden: Boolean?
    ): Single<Response<Any>> {
        return api.updateDocument(
            preferences.token,
            documentId,
            userId?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            hidden?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            null,
            null,
        )
            .compose(schedulersSingle())
    }

    /**
     * categoryId may be null; page is passed through with the patient id.
     */
    fun getPatientDocuments(patientId: Long, categoryId: Int?, page: Int): Single<Response<DashboardDocumentsResponse>> {
        return api.getPatientDocuments(preferences.token, patientId, categoryId, page).compose(schedulersSingle())
    }

    /**
     * Deletes the document by id.
     */
    fun removeDocument(documentId: Long): Single<Response<Any>> {
        return api.removeDocument(preferences.token, documentId)
            .compose(schedulersSingle())
    }

    /**
     * Uses the stored user's id, or 0 when no user is stored, with no category filter.
     */
    fun getDocuments(page: Int): Single<Response<DashboardDocumentsResponse>> {
        return api.getDocuments(preferences.token, preferences.user?.id ?: 0, null, page).compose(schedulersSingle())
    }

    /**
     * Reads the current session for the patient.
     */
    fun getSession(patientId: Long): Single<Response<SessionResponse>> {
        return api.getSession(preferences.token, patientId).compose(schedulersSingle())
    }

    /**
     * type, complex and tcm are each optional; the patient id is always sent as text.
     */
    fun startTimer(type: String?, patientId: Long, complex: Boolean?, tcm: Boolean?): Single<Response<Any>> {
        return api.startTimer(preferences.token,
            type?.let { RequestBody.create("text/plain".toMediaType(), it) },
            RequestBody.create("text/plain".toMediaType(), patientId.toString()),
            complex?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            tcm?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) })
            .compose(schedulersSingle())
    }

    /**
     * The session id goes to the API raw; complex and tcm are optional text parts.
     */
    fun stopTimer(sessionId: Long, complex: Boolean?, tcm: Boolean?): Single<Response<Any>> {
        return api.stopTimer(preferences.token, sessionId,
            complex?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            tcm?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) })
            .compose(schedulersSingle())
    }

    /**
     * Two getDiagnoses overloads exist. A Long id returns this patient's DiagnosesResponse; a
     * String? name returns the catalogue type from the diagnose package.
     */
    fun getDiagnoses(patientId: Long): Single<Response<DiagnosesResponse>> {
        return api.getDiagnoses(preferences.token, patientId).compose(schedulersSingle())
    }

    /**
     * getDiagnoseNotes returns the note list; getDiagnoseInitialNote returns a single
     * DiagnoseNote.
     */
    fun getDiagnoseNotes(diagnoseId: Long): Single<Response<DiagnoseNotesResponse>> {
        return api.getDiagnoseNotes(preferences.token, diagnoseId).compose(schedulersSingle())
    }

    fun getDiagnoseInitialNote(diagnoseId: Long): Single<Response<DiagnoseNote>> {
        return api.getDiagnoseInitialNotes(preferences.token, diagnoseId)
            .compose(schedulersSingle())
    }

    /**
     * All fields are required. initial is sent as "true" or "false", and the completion date uses
     * the same US-locale pattern as addVitalManual.
     */
    fun createDiagnoseNote(
        diagnosisId: Long,
        initial: Boolean,
        prognosis: String,
        symptomManagement: String,
        treatmentGoals: String,
        plannedInterventions: String,
        careCoordination: String,
        community: String,
        dataOfCompletion: Date,
    ): Single<Response<Any>> {
        return api.createDiagnoseNote(
            preferences.token,
            RequestBody.create("text/plain".toMediaType(), diagnosisId.toString()),
            RequestBody.create("text/plain".toMediaType(), initial.toString()),
            RequestBody.create("text/plain".toMediaType(), prognosis),
            RequestBody.create("text/plain".toMediaType(), symptomManagement),
            RequestBody.create("text/plain".toMediaType(), treatmentGoals),
            RequestBody.create("text/plain".toMediaType(), plannedInterventions),
            RequestBody.create("text/plain".toMediaType(), careCoordination),
            RequestBody.create("text/plain".toMediaType(), community),
            RequestBody.create(
                "text/plain".toMediaType(),
                SimpleDateFormat(
                    "MMM dd, yyy h:mm a zz", Locale.US
                ).format(dataOfCompletion)
            )
        ).compose(schedulersSingle())
    }

    /**
     * Only diagnosisId is required; the other fields, including the date, are omitted when null.
     * The note id is passed to the API raw.
     */
    fun updateDiagnoseNote(
        diagnosisId: Long,
        noteId: Long,
        prognosis: String?,
        symptomManagement: String?,
        treatmentGoals: String?,
        plannedInterventions: String?,
        careCoordination: String?,
        community: String?,
        dataOfCompletion: Date?,
    ): Single<Response<Any>> {
        return api.updateDiagnoseNote(
            preferences.token,
            noteId,
            RequestBody.create("text/plain".toMediaType(), diagnosisId.toString()),
            prognosis?.let { RequestBody.create("text/plain".toMediaType(), it) },
            symptomManagement?.let { RequestBody.create("text/plain".toMediaType(), it) },
            treatmentGoals?.let { RequestBody.create("text/plain".toMediaType(), it) },
            plannedInterventions?.let { RequestBody.create("text/plain".toMediaType(), it) },
            careCoordination?.let { RequestBody.create("text/plain".toMediaType(), it) },
            community?.let { RequestBody.create("text/plain".toMediaType(), it) },
            dataOfCompletion?.let {
                RequestBody.create(
                    "text/plain".toMediaType(),
                    SimpleDateFormat(
                        "MMM dd, yyy h:mm a zz", Locale.US
                    ).format(it)
                )
            }
        ).compose(schedulersSingle())
    }

    /**
     * A null name still resolves to this overload, since the other one takes a non-null Long.
     */
    fun getDiagnoses(name: String?): Single<Response<com.belrebex.wehealthnew.repository.models.diagnose.DiagnosesResponse>> {
        return api.getDiagnoses(preferences.token, name).compose(schedulersSingle())
    }

    /**
     * Either diagnoseId or description and code may be supplied; every null is omitted, and the
     * patient id is always sent.
     */
    fun assignDiagnose(patientId: Long, diagnoseId: Long?, description: String?, code: String?): Single<Response<Any>> {
        return api.assignDiagnose(preferences.token,
            RequestBody.create("text/plain".toMediaType(), patientId.toString()),
            diagnoseId?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            description?.let { RequestBody.create("text/plain".toMediaType(), it) },
            code?.let { RequestBody.create("text/plain".toMediaType(), it) })
            .compose(schedulersSingle())
    }

    /**
     * Same HistoryResponse as getHistory, with the filter fixed at null so that it is omitted.
     */
    fun getHistoryByPatient(patientId: Long, page: Int): Single<Response<HistoryResponse>> {
        return api.getHistoryById(preferences.token, patientId, null, page).compose(schedulersSingle())
    }

    /**
     * Uses the stored user's id, or 0 when no user is stored.
     */
    fun getAlerts(page: Int): Single<Response<AlertsResponse>> {
        return api.getAlerts(preferences.token, preferences.user?.id ?: 0, page).compose(schedulersSingle())
    }

    /**
     * getAssignInfo, getMyGroupsList and setGroup each pass only the token and, for setGroup, the
     * group id.
     */
    fun getAssignInfo(): Single<Response<AssignDevicesResponse>> {
        return api.getAssignInfo(preferences.token).compose(schedulersSingle())
    }

    fun getMyGroupsList(): Single<Response<GroupListResponse>> {
        return api.getMyGroupsList(preferences.token).compose(schedulersSingle())
    }

    fun setGroup(groupId: Int): Single<Response<Any>> {
        return api.setGroup(preferences.token, groupId).compose(schedulersSingle())
    }

    /**
     * isAssigned true sends "assigned"; false sends null, so the filter is left out.
     */
    fun getMasonDevices(query: String?, isAssigned: Boolean, page: Int): Single<Response<MasonDevicesResponse>> {
        return api.getMasonDevices(preferences.token, query, if ( isAssigned ) "assigned" else null, page).compose(schedulersSingle())
    }

    /**
     * All four values are optional and omitted when null, so the caller chooses between the serial
     * and the uuid form.
     */
    fun assignDevice(patientId: Long?, serial: String?, esperPatientId: Long?, uuid: String?): Single<Response<Any>> {
        return api.assign(preferences.token,
            patientId?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            serial?.let { RequestBody.create("text/plain".toMediaType(), it) },
            esperPatientId?.let { RequestBody.create("text/plain".toMediaType(), it.toString()) },
            uuid?.let { RequestBody.create("text/plain".toMediaType(), it) })
            .compose(schedulersSingle())
    }

    /**
     * Both values are optional; pass whichever identifies the device.
     */
    fun unassignDevice(serial: String?, uuid: String?): Single<Response<Any>> {
        return api.unassign(preferences.token,
            serial?.let { RequestBody.create("text/plain".toMediaType(), it) },
            uuid?.let { RequestBody.create("text/plain".toMediaType(), it) })
            .compose(schedulersSingle())
    }

    /**
     * Both values are required text parts.
     */
    fun assignKnoxDevice(patientId: Long, deviceId: String): Single<Response<Any>> {
        return api.assignKnox(preferences.token,
            RequestBody.create("text/plain".toMediaType(), patientId.toString()),
            RequestBody.create("text/plain".toMediaType(), deviceId))
            .compose(schedulersSingle())
    }

    /**
     * Needs only the device id.
     */
    fun unassignKnoxDevice(deviceId: String): Single<Response<Any>> {
        return api.unassignKnox(preferences.token,
            RequestBody.create("text/plain".toMediaType(), deviceId))
            .compose(schedulersSingle())
    }

    /**
     * Sends client credentials and the device id with no auth token, returning the same token
     * response as getMasonToken.
     */
    fun knoxSignIn(deviceId: String): Single<Response<MasonTokenResponse>> {
        return api.knoxSignIn(
            RequestBody.create("text/plain".toMediaType(), App.clientId),
            RequestBody.create("text/plain".toMediaType(), App.clientSecret),
            RequestBody.create("text/plain".toMediaType(), deviceId))
            .compose(schedulersSingle())
    }

    /**
     * Same as knoxSignIn but sends a uuid to the Esper endpoint.
     */
    fun esperSignIn(uuid: String): Single<Response<MasonTokenResponse>> {
        return api.esperSignIn(
            RequestBody.create("text/plain".toMediaType(), App.clientId),
            RequestBody.create("text/plain".toMediaType(), App.clientSecret),
            RequestBody.create("text/plain".toMediaType(), uuid))
            .compose(schedulersSingle())
    }

    /**
     * filter may be null; perPage defaults to 15.
     */
    fun getNotifications(filter: String?, page: Int, perPage: Int = 15): Single<Response<AdminNotificationsResponse>> {
        return api.getNotifications(preferences.token, filter, page, perPage).compose(schedulersSingle())
    }

    /**
     * Marks all notifications read; viewNotification acts on one by id.
     */
    fun readNotifications(): Single<Response<Any>> {
        return api.readNotifications(preferences.token).compose(schedulersSingle())
    }

    fun viewNotification(id: Long): Single<Response<Any>> {
        return api.viewNotification(preferences.token, id).compose(schedulersSingle())
    }

    /**
     * Returns the count of notifications not yet viewed.
     */
    fun getNotificationsCount(): Single<Response<NotViewedResponse>> {
        return api.getNotificationsCount(preferences.token).compose(schedulersSingle())
    }

    /**
     * The doctor id goes as a text part here, whereas assignProvider passes it raw.
     */
    fun assignDoctor(patientId: Long, doctorId: Long): Single<Response<Any>> {
        return api.assignDoctor(preferences.token, patientId,
            RequestBody.create("text/plain".toMediaType(), doctorId.toString())).compose(schedulersSingle())
    }

    /**
     * Mirrors assignDoctor, with the doctor id again sent as text.
     */
    fun unassignDoctor(patientId: Long, doctorId: Long): Single<Response<Any>> {
        return api.unassignDoctor(preferences.token, patientId,
            RequestBody.create("text/plain".toMediaType(), doctorId.toString())).compose(schedulersSingle())
    }

    /**
     * Both ids go to the API raw; unassignProvider needs only the patient id.
     */
    fun assignProvider(patientId: Long, doctorId: Long): Single<Response<Any>> {
        return api.assignProvider(preferences.token, patientId, doctorId).compose(schedulersSingle())
    }

    fun unassignProvider(patientId: Long): Single<Response<Any>> {
        return api.unassignProvider(preferences.token, patientId).compose(schedulersSingle())
    }

    /**
     * The no-argument overload calls the API with the token alone; the overloads below add
     * participants.
     */
    fun createChat(): Single<Response<CreateChatResponse>> {
        return api.createChat(preferences.token).compose(schedulersSingle())
    }

    /**
     * Each id becomes an interlocutor_id[] part; the null conversation id starts a new chat.
     */
    fun createChat(ids: Array<Long>): Single<Response<CreateChatResponse>> {
        val id = ids.map {
            MultipartBody.Part.createFormData("interlocutor_id[]", it.toString())
        }.toTypedArray()
        return api.createChat(preferences.token, id, null).compose(schedulersSingle())
    }

    /**
     * Reuses createChat with a conversation id, so the same request adds people to an existing
     * conversation.
     */
    fun addParticipant(ids: Array<Long>, conversationId: Long): Single<Response<CreateChatResponse>> {
        val id = ids.map {
            MultipartBody.Part.createFormData("interlocutor_id[]", it.toString())
        }.toTypedArray()
        return api.createChat(preferences.token, id, conversationId).compose(schedulersSingle())
    }

    /**
     * getChats and getChatsForUpdates send identical requests.
     */
    fun getChats(filter: String?, page: Int, perPage: Int = 15): Single<Response<ChatsResponse>> {
        return api.getChats(preferences.token, filter, page, perPage).compose(schedulersSingle())
    }

    fun getChatsForUpdates(filter: String?, page: Int, perPage: Int = 15): Single<Response<ChatsResponse>> {
        return api.getChats(preferences.token, filter, page, perPage).compose(schedulersSingle())
    }

    /**
     * getPatientChats and getPatientChatsForUpdates send identical requests, scoped to the
     * patient.
     */
    fun getPatientChats(patientId: Long, filter: String?, page: Int, perPage: Int = 15): Single<Response<ChatsResponse>> {
        return api.getPatientChats(preferences.token, patientId, filter, page, perPage).compose(schedulersSingle())
    }

    /**
     * Takes only paging; perPage defaults to 15.
     */
    fun getUnansweredChats(page: Int, perPage: Int = 15): Single<Response<ChatsResponse>> {
        return api.getUnansweredChats(preferences.token, page, perPage).compose(schedulersSingle())
    }

    fun getPatientChatsForUpdates(patientId: Long, filter: String?, page: Int, perPage: Int = 15): Single<Response<ChatsResponse>> {
        return api.getPatientChats(preferences.token, patientId, filter, page, perPage).compose(schedulersSingle())
    }

    fun getConversation(conversationId: Long, page: Int): Single<Response<ConversationResponse>> {
        return api.getConversation(preferences.token, conversationId, page).compose(schedulersSingle())
    }

    /**
     * Sends the same request as getConversation but without the scheduler transformer, so
     * threading is left to the subscriber.
     */
    fun compareConversation(conversationId: Long, page: Int): Single<Response<ConversationResponse>> {
        return api.getConversation(preferences.token, conversationId, page)
    }

    /**
     * closeSession, resetConversationCount and joinConversation each send only the token and
     * conversation id.
     */
    fun closeSession(conversationId: Long): Single<Response<Any>> {
        return api.closeSession(preferences.token, conversationId).compose(schedulersSingle())
    }

    fun resetConversationCount(conversationId: Long): Single<Response<Any>> {
        return api.resetConversationCount(preferences.token, conversationId).compose(schedulersSingle())
    }

    fun joinConversation(conversationId: Long): Single<Response<Any>> {
        return api.joinConversation(preferences.token, conversationId).compose(schedulersSingle())
    }

    /**
     * The caller supplies the media type. The part is always named file and uses the file's own
     * name.
     */
    fun attachFile(file: File, type: MediaType): Single<Response<AttachFileResponse>> {
        val body = RequestBody.create(
            type,
            file
        )
        val image = MultipartBody.Part.createFormData("file", file.name, body)

        return api.attachFile(preferences.token, image).compose(schedulersSingle())
    }

    /**
     * Targets the stored user's id, or 0 when no user is stored; start and end pass through as
     * strings.
     */
    fun getPatientIndicators(start: String, end: String): Single<Response<PatientStatisticResponse>> {
        return api.getPatientIndicators(
            preferences.token,
            patientId = preferences.user?.id ?: 0,
            start,
            end
        )
            .compose(schedulersSingle())
    }

    /**
     * Same request as the overload above, for an explicit patient id.
     */
    fun getPatientIndicatorsById(id: Long, start: String, end: String): Single<Response<PatientStatisticResponse>> {
        return api.getPatientIndicators(preferences.token, patientId = id, start, end)
            .compose(schedulersSingle())
    }

    /**
     * The template text is sent as a single text part.
     */
    fun createTemplate(template: String): Single<Response<Any>> {
        return api.createTemplate(preferences.token,
            RequestBody.create("text/plain".toMediaType(), template))
            .compose(schedulersSingle())
    }

    fun getTemplates(page: Int): Single<Response<TemplateResponse>> {
        return api.getTemplates(preferences.token, page).compose(schedulersSingle())
    }

    /**
     * Replaces the text of the template with this id.
     */
    fun editTemplate(id: Long, text: String): Single<Response<Any>> {
        return api.editTemplate(preferences.token, id,
            RequestBody.create("text/plain".toMediaType(), text))
            .compose(schedulersSingle())
    }

    fun deleteTemplate(id: Long): Single<Response<Any>> {
        return api.deleteTemplate(preferences.token, id).compose(schedulersSingle())
    }

    /**
     * Reads the responsibility rules for the id.
     */
    fun getRules(id: Long): Single<Response<ResponsibilityResponse>> {
        return api.getRules(preferences.token, id).compose(schedulersSingle())
    }

    /**
     * Searches health-team members in the "doctor" role; query may be null.
     */
    fun searchHealthTeamDoctors(
        query: String?,
        page: Int
    ): Single<Response<SearchMembersResponse>> {
        return api.searchHealthTeamMembers(preferences.token, query, "doctor", page)
            .compose(schedulersSingle())
    }

    /**
     * Same search as searchHealthTeamDoctors, in the "patient" role.
     */
    fun searchHealthTeamPatient(
        query: String?,
        page: Int
    ): Single<Response<SearchMembersResponse>> {
        return api.searchHealthTeamMembers(preferences.token, query, "patient", page)
            .compose(schedulersSingle())
    }

    /**
     * role may be null, in which case it is passed as null.
     */
    fun getHealthTeamMembers(patientId: Long, role: String?): Single<Response<HealthTeamResponse>> {
        return api.getHealthTeamMembers(preferences.token, patientId, role).compose(schedulersSingle())
    }

    /**
     * Invites an existing member by id; relationship is passed raw and may be null.
     */
    fun inviteHealthTeamMembers(patientId: Long, memberId: Long, relationship: String?): Single<Response<Any>> {
        return api.inviteHealthTeamMembers(preferences.token, patientId, memberId, relationship)
            .compose(schedulersSingle())
    }

    /**
     * Invites by contact details. The five contact fields are required text parts, while
     * relationship is passed raw.
     */
    fun inviteHealthTeamMembers(patientId: Long, relationship: String?, email: String, phone: String, first: String, last: String, role: String): Single<Response<Any>> {
        return api.inviteHealthTeamMembers(
            preferences.token,
            patientId,
            relationship,
            RequestBody.create("text/plain".toMediaType(), email),
            RequestBody.create("text/plain".toMediaType(), phone),
            RequestBody.create("text/plain".toMediaType(), first),
            RequestBody.create("text/plain".toMediaType(), last),
            RequestBody.create("text/plain".toMediaType(), role)
        ).compose(schedulersSingle())
    }

    /**
     * Removes the member from the patient's health team.
     */
    fun removeFromHealthTeam(patientId: Long, memberId: Long): Single<Response<Any>> {
        return api.removeFromHealthTeam(preferences.token, patientId, memberId)
            .compose(schedulersSingle())
    }

    /**
     * Either the phone or the email may be omitted; each null is left out.
     */
    fun checkCaregiver(phoneNumber: String?, email: String?): Single<Response<CheckCaregiverResponse>> {
        return api.checkCaregiver(preferences.token,
            phoneNumber?.let { RequestBody.create("text/plain".toMediaType(), it) },
            email?.let { RequestBody.create("text/plain".toMediaType(), it) })
            .compose(schedulersSingle())
    }

    /**
     * Lists vaccines; addPrevention takes one of their ids.
     */
    fun getVaccines(): Single<Response<VaccinesResponse>> {
        return api.getVaccines(preferences.token).compose(schedulersSingle())
    }

    /**
     * Each date becomes its own user_vaccine[vaccine_dates][] part, so three dates give three
     * parts, and an empty list gives none.
     */
    fun addPrevention(
        vaccineId: Long,
        userId: Long,
        dates: List<String>
    ): Single<Response<Any>> {
        return api.addPrevention(
            preferences.token,
            RequestBody.create("text/plain".toMediaType(), vaccineId.toString()),
            RequestBody.create("text/plain".toMediaType(), userId.toString()),
            dates.map {
                MultipartBody.Part.createFormData(
                    "user_vaccine[vaccine_dates][]",
                    it
                )
            }.toTypedArray()
        ).compose(schedulersSingle())
    }

    /**
     * Reads the patient's vaccine records.
     */
    fun getPreventions(patientId: Long): Single<Response<UserVaccineResponse>> {
        return api.getPreventions(preferences.token, patientId).compose(schedulersSingle())
    }

    /**
     * Returns an Observable through schedulersObservable, unlike the Single-based calls around it.
     */
    fun updatePreventionDate(dateId: Long, date: String): Observable<Response<Any>> {
        return api.updatePreventionDate(preferences.token, dateId,
            RequestBody.create("text/plain".toMediaType(), date))
            .compose(schedulersObservable())
    }

    /**
     * Adds a date to an existing prevention, also as an Observable.
     */
    fun addPreventionDate(preventionId: Long, date: String): Observable<Response<Any>> {
        return api.addPreventionDate(preferences.token, preventionId,
            RequestBody.create("text/plain".toMediaType(), date))
            .compose(schedulersObservable())
    }

    /**
     * Deletes one date; deletePrevention removes the whole record and returns a Single.
     */
    fun deletePreventionDate(preventionDateId: Long): Observable<Response<Any>> {
        return api.deletePreventionDate(preferences.token, preventionDateId)
            .compose(schedulersObservable())
    }

    fun deletePrevention(preventionId: Long): Single<Response<Any>> {
        return api.deletePrevention(preferences.token, preventionId)
            .compose(schedulersSingle())
    }

    /**
     * approve is sent as "true" or "false".
     */
    fun approveInvite(id: Long, approve: Boolean): Single<Response<Any>> {
        return api.approveInvite(preferences.token, id,
            RequestBody.create("text/plain".toMediaType(), approve.toString()))
            .compose(schedulersSingle())
    }

    /**
     * Sends no auth token, only the invitation uid.
     */
    fun checkInvite(uid: String): Single<Response<InvitationInfoResponse>> {
        return api.checkInvite(RequestBody.create("text/plain".toMediaType(), uid))
            .compose(schedulersSingle())
    }

    /**
     * Lists organization types; createGroup and updateGroup send one of their ids.
     */
    fun getOrganizationTypes(): Single<Response<OrganizationTypeResponse>> {
        return api.getOrganizationTypes(preferences.token).compose(schedulersSingle())
    }

    /**
     * getPatientAgreement fetches the text; signPatientAgreement sends only the token.
     */
    fun getPatientAgreement(): Single<Response<AgreementResponse>> {
        return api.getPatientAgreement(preferences.token).compose(schedulersSingle())
    }

    fun signPatientAgreement(): Single<Response<Any>> {
        return api.signPatientAgreement(preferences.token).compose(schedulersSingle())
    }

    /**
     * The doctor agreement calls each send only the token; the confirm and generate calls return
     * raw JSON.
     */
    fun getDoctorAgreementOne(): Single<Response<AgreementResponse>> {
        return api.getDoctorAgreementOne(preferences.token).compose(schedulersSingle())
    }

    fun getDoctorAgreementTwo(): Single<Response<AgreementResponse>> {
        return api.getDoctorAgreementTwo(preferences.token).compose(schedulersSingle())
    }

    fun getDoctorAgreementConfirm(): Single<Response<JsonElement>> {
        return api.getDoctorAgreementConfirm(preferences.token).compose(schedulersSingle())
    }

    fun generateConfirmedDoctorAgreements(): Single<Response<JsonElement>> {
        return api.generateConfirmedDoctorAgreements(preferences.token).compose(schedulersSingle())
    }

    /**
     * Both ids go to the API raw.
     */
    fun changeOrganizationForHT(patientId: Long, orgId: Long): Single<Response<Any>> {
        return api.changeOrganizationForHT(preferences.token, patientId, orgId).compose(schedulersSingle())
    }

    /**
     * The filters are passed unconverted, lists included, as non-multipart parameters; every
     * argument is nullable except page.
     */
    fun searchPatients(
        status: String?,
        deceasedInactive: Boolean?,
        alert: Boolean?,
        compliance: Boolean?,
        assignType: String?,
        allPractice: Boolean?,
        healthTeam: Boolean?,
        assignTo: String?,
        groupId: Int?,
        compliant: Boolean?,
        query: String?,
        diagnoses: List<String>?,
        insurances: List<Int>?,
        organizations: List<Int>?,
        page: Int
    ): Single<Response<PatientSearchResponse>> {
        return api.searchPatients(preferences.token, status, deceasedInactive, alert, compliance,
            assignType, allPractice, healthTeam, assignTo, groupId, compliant, query,
            diagnoses, insurances, organizations, page).compose(schedulersSingle())
    }

    /**
     * Reads the billing preview for the patient.
     */
    fun getPatientBillingPreview(patientId: Long): Single<Response<BillingPreviewResponse>> {
        return api.getPatientBillingPreview(preferences.token, patientId).compose(schedulersSingle())
    }

    /**
     * query may be null; it is passed straight through.
     */
    fun getAssignedDiagnoses(query: String?): Single<Response<AssignedDiagnosesResponse>> {
        return api.getAssignedDiagnoses(preferences.token, query)
            .compose(schedulersSingle())
    }

    fun getFilterOrganization(query: String?): Single<Response<SearchOrganizationsResponse>> {
        return api.getFilterOrganization(preferences.token, query)
            .compose(schedulersSingle())
    }

    /**
     * Takes the same filters as searchPatients without the page and adds a constant true as the
     * last argument.
     */
    fun saveFilters(
        status: String?,
        deceasedInactive: Boolean?,
        alert: Boolean?,
        compliance: Boolean?,
        assignType: String?,
        allPractice: Boolean?,
        healthTeam: Boolean?,
        assignTo: String?,
        groupId: Int?,
        compliant: Boolean?,
        query: String?,
        diagnoses: List<String>?,
        insurances: List<Int>?,
        organizations: List<Int>?
    ): Single<Response<FilterResponse>> {
        return api.saveFilters(preferences.token, status, deceasedInactive, alert, compliance,
            assignType, allPractice, healthTeam, assignTo, groupId, compliant, query,
            diagnoses, insurances, organizations, true)
            .compose(schedulersSingle())
    }

    /**
     * getSavedFilters reads and deleteSavedFilters removes the filter set stored by saveFilters.
     */
    fun getSavedFilters(): Single<Response<FilterResponse>> {
        return api.getSavedFilters(preferences.token).compose(schedulersSingle())
    }

    fun deleteSavedFilters(): Single<Response<Any>> {
        return api.deleteSavedFilters(preferences.token).compose(schedulersSingle())
    }

    /**
     * Returns a plain list of language strings.
     */
    fun getLanguages(): Single<Response<List<String>>> {
        return api.getLanguages(preferences.token).compose(schedulersSingle())
    }

    /**
     * Each language becomes a languages[] part; an empty list sends an empty array.
     */
    fun setLanguages(languages: List<String>): Single<Response<JsonElement>> {
        return api.setLanguages(preferences.token, languages.map {
            MultipartBody.Part.createFormData("languages[]", it) }.toTypedArray()
        ).compose(schedulersSingle())
    }

    /**
     * Reads weight metrics for the patient id.
     */
    fun fetchWightData(patientId: Long): Single<Response<WeightMetricsResponse>> {
        return api.fetchWightData(preferences.token, patientId).compose(schedulersSingle())
    }


}
