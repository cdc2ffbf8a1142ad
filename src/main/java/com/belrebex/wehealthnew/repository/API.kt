/*
 * Declares the Retrofit contract for the app's backend. Each method maps one HTTP call to a verb,
 * a path, and a set of header, query, path or multipart values. Each returns an RxJava Single or
 * Observable, and the request is only sent when that stream is subscribed. Most calls carry the
 * Authorization header value supplied by the caller. The sign-in, sign-up, password, two-factor,
 * version-check and device sign-in calls send client_id and client_secret parts instead, and a few
 * calls send neither. Paths without a leading slash resolve against the configured base URL, while
 * the /api/v1, /api/v2 and /api/v4 paths replace the base URL's path. Responses wrapped in
 * Response arrive as values even for HTTP error statuses, so callers must check isSuccessful
 * themselves.
 */
package com.belrebex.wehealthnew.repository

import com.belrebex.wehealthnew.repository.models.AddIndicatorsResponse
import com.belrebex.wehealthnew.repository.models.AdminNotificationsResponse
import com.belrebex.wehealthnew.repository.models.AgreementResponse
import com.belrebex.wehealthnew.repository.models.AlertsResponse
import com.belrebex.wehealthnew.repository.models.AssignDevicesResponse
import com.belrebex.wehealthnew.repository.models.AttachFileResponse
import com.belrebex.wehealthnew.repository.models.BPResponse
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
import com.belrebex.wehealthnew.repository.models.LicenseResponse
import com.belrebex.wehealthnew.repository.models.MasonDevicesResponse
import com.belrebex.wehealthnew.repository.models.MasonTokenResponse
import com.belrebex.wehealthnew.repository.models.MedicationMetricsResponse
import com.belrebex.wehealthnew.repository.models.MedicationResponse
import com.belrebex.wehealthnew.repository.models.MemberResponse
import com.belrebex.wehealthnew.repository.models.MembersResponse
import com.belrebex.wehealthnew.repository.models.MoodRequest
import com.belrebex.wehealthnew.repository.models.MoodResponse
import com.belrebex.wehealthnew.repository.models.NotViewedResponse
import com.belrebex.wehealthnew.repository.models.NotesCategoriesResponse
import com.belrebex.wehealthnew.repository.models.NotesResponse
import com.belrebex.wehealthnew.repository.models.POResponse
import com.belrebex.wehealthnew.repository.models.PatientGeneralInfoResponse
import com.belrebex.wehealthnew.repository.models.PatientIndicatorsResponse
import com.belrebex.wehealthnew.repository.models.PatientInfoResponse
import com.belrebex.wehealthnew.repository.models.PatientLifeActivityRequest
import com.belrebex.wehealthnew.repository.models.PatientLifeActivityResponse
import com.belrebex.wehealthnew.repository.models.PatientMeasuresResponse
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
import com.belrebex.wehealthnew.repository.models.SleepResponse
import com.belrebex.wehealthnew.repository.models.SpecialityResponse
import com.belrebex.wehealthnew.repository.models.SubscribedResponse
import com.belrebex.wehealthnew.repository.models.UserResponse
import com.belrebex.wehealthnew.repository.models.Vital
import com.belrebex.wehealthnew.repository.models.VitalsResponse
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
import com.google.gson.JsonElement

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import unnamed.SearchDoctorsResponse

/**
 * Retrofit builds the implementation of this interface at runtime, so the interface holds no
 * state. Every call creates a fresh request, and subscribing twice to one returned stream sends
 * the request twice. When the tokenType argument is null, Retrofit leaves the Authorization header
 * out and the request goes without credentials. The annotation only silences the property-naming
 * inspection.
 */
@Suppress("PropertyName")
interface API {

    //User
    @GET("users/me")
    fun getUser(
        @Header("Authorization") tokenType: String?
    ): Single<Response<UserResponse>>


    /**
     * Retrofit sends every non-null RequestBody as a form part named in brackets, so the server
     * receives nested "user" and "doctor_info" hashes. Null parts are left out, so those fields
     * are not sent at all, rather than being cleared; without an avatar part no image is uploaded.
     */
    @PATCH("users/me")
    @Multipart
    fun updateUser(
        @Header("Authorization") tokenType: String?,
        @Part("user[first_name]") first_name: RequestBody?,
        @Part("user[last_name]") last_name: RequestBody?,
        @Part("user[phone_number]") phone_number: RequestBody?,
        @Part("user[gender]") sex: RequestBody?,
        @Part("user[state]") country: RequestBody?,
        @Part("user[city]") city: RequestBody?,
        @Part("user[zip]") zip: RequestBody?,
        @Part("user[address]") address: RequestBody?,
        @Part("user[date_of_birth]") date_of_birth: RequestBody?,
        @Part("user[active]") active: RequestBody?,
        @Part("user[prefix]") prefix: RequestBody?,
        @Part("doctor_info[speciality_id]") speciality: RequestBody?,
        @Part("doctor_info[affiliation]") affiliation: RequestBody?,
        @Part avatar: MultipartBody.Part?,
        @Part("user[emergency_contact_name]") emergencyContactName: RequestBody?,
        @Part("user[emergency_contact_phone_number]") emergencyContactPhoneNumber: RequestBody?,
        @Part("user[emergency_contact_relationship]") emergencyContactRelationship: RequestBody?,
        @Part("user[blood_type]") blood: RequestBody?,
        @Part("user[date_of_death]") dod: RequestBody?,
        @Part("user[account_blocked_at]") block: RequestBody?
    ): Single<Response<UserResponse>>

    /**
     * Sends only the Authorization header and decodes the body into SpecialityResponse.
     */
    @GET("doctor_specialities")
    fun getSpecialities(
        @Header("Authorization") tokenType: String?
    ): Single<Response<SpecialityResponse>>

    /**
     * Sends only the Authorization header. Because the result is wrapped in Response, an
     * unauthorised reply still emits a value, and the caller must read the status before trusting
     * the body.
     */
    @GET("user/subscribed")
    fun getIsUserSubscribed(
        @Header("Authorization") tokenType: String?
    ): Single<Response<SubscribedResponse>>

    /**
     * Reads the same users/{patient_id} resource as getPatientInfo, but decodes it into
     * PatientGeneralInfoResponse. The two calls differ only in which fields the target model maps.
     * The Long id is written into the path and URL-encoded by Retrofit.
     */
    @GET("users/{patient_id}")
    fun getUserGeneralInfo(
        @Header("Authorization") tokenType: String?,
        @Path("patient_id") patient_id: Long
    ): Single<Response<PatientGeneralInfoResponse>>

    /**
     * Sends the same request as getUserGeneralInfo, but the body is decoded into
     * PatientInfoResponse. If the path changes, both methods need the same change.
     */
    @GET("users/{patient_id}")
    fun getPatientInfo(
        @Header("Authorization") tokenType: String?,
        @Path("patient_id") patient_id: Long
    ): Single<Response<PatientInfoResponse>>


    /**
     * A header-only lookup whose body is decoded into OrganizationTypeResponse.
     */
    @GET("organization_types")
    fun getOrganizationTypes(
        @Header("Authorization") tokenType: String?
    ): Single<Response<OrganizationTypeResponse>>

    /**
     * A DELETE with no body. The reply is kept as a raw JsonElement, so any JSON shape is accepted
     * without a dedicated model.
     */
    @DELETE("users/sign_out")
    fun logout(
        @Header("Authorization") tokenType: String?
    ): Single<Response<JsonElement>>

    /**
     * Both password parts are non-null, so both are always sent, nested under the user hash as
     * user[old_password] and user[new_password].
     */
    @PATCH("users/me/update_password")
    @Multipart
    fun updatePassword(
        @Header("Authorization") tokenType: String?,
        @Part("user[old_password]") old_password: RequestBody,
        @Part("user[new_password]") new_password: RequestBody
    ): Single<Response<JsonElement>>


    /**
     * The only call here that returns a bare Single<Any> rather than a Response wrapper. With that
     * return type, a non-2xx status fails the Single with an HTTP error instead of emitting a
     * value. A null token leaves out the device[token] part, so the request then carries only the
     * header.
     */
    @POST("user/device")
    @Multipart
    fun setFBToken(
        @Header("Authorization") tokenType: String?,
        @Part("device[token]") token: RequestBody?
    ): Single<Any>


    /**
     * A null category_id is left out of the query, so the list is not narrowed by category.
     * patient_id and page are always sent. For example, patient_id=7, category_id=null, page=1
     * becomes notes/?patient_id=7&page=1.
     */
    @GET("notes/")
    fun getNotes(
        @Header("Authorization") tokenType: String?,
        @Query("patient_id") patient_id: Long,
        @Query("category_id") category_id: Int?,
        @Query("page") page: Int
    ): Single<Response<NotesResponse>>


    /**
     * All three parts are non-null and nested under the note hash. A note therefore cannot be
     * created without a patient, a category and a body.
     */
    @POST("notes/")
    @Multipart
    fun createNote(
        @Header("Authorization") tokenType: String?,
        @Part("note[patient_id]") patient_id: RequestBody,
        @Part("note[category_id]") category_id: RequestBody,
        @Part("note[body]") body: RequestBody
    ): Single<Response<Any>>

    /**
     * A header-only lookup decoded into NotesCategoriesResponse.
     */
    @GET("categories")
    fun getNotesCategory(
        @Header("Authorization") tokenType: String?
    ): Single<Response<NotesCategoriesResponse>>

    /**
     * The note id goes into the path through the parameter named document_id. The text goes out as
     * a part named plain "body" through the parameter named category_id, not under note[...] as
     * createNote sends it.
     */
    @Multipart
    @PATCH("notes/{noteId}")
    fun editNote(
        @Header("Authorization") tokenType: String?,
        @Path("noteId") document_id: Long,
        @Part("body") category_id: RequestBody
    ): Single<Response<Any>>

    /**
     * A DELETE with the note id in the path and no body.
     */
    @DELETE("notes/{noteId}")
    fun removeNote(
        @Header("Authorization") tokenType: String?,
        @Path("noteId") document_id: Long
    ): Single<Response<Any>>

    /**
     * The body is a bare JSON array, decoded straight into a List of DocumentCategoryItem with no
     * wrapping object.
     */
    @GET("document_categories")
    fun getDocumentCategories(
        @Header("Authorization") tokenType: String?
    ): Single<Response<List<DocumentCategoryItem>>>

    /**
     * Decodes the same item type as getDocumentCategories, but from the attached sub-path,
     * filtered by the user_id query.
     */
    @GET("document_categories/attached")
    fun getUserDocumentCategories(
        @Header("Authorization") tokenType: String?,
        @Query("user_id") userId: Long
    ): Single<Response<List<DocumentCategoryItem>>>

    /**
     * Queries patient_documents. A null categoryId is left out, so every category is returned, and
     * page is always sent.
     */
    @GET("patient_documents")
    fun getDocuments(
        @Header("Authorization") tokenType: String?,
        @Query("user_id") patientId: Long,
        @Query("document_category_id") categoryId: Int?,
        @Query("page") page: Int
    ): Single<Response<DashboardDocumentsResponse>>

    /**
     * Has the same query shape and response model as getDocuments, but reads the documents path
     * instead of patient_documents.
     */
    @GET("documents")
    fun getPatientDocuments(
        @Header("Authorization") tokenType: String?,
        @Query("user_id") patient_id: Long,
        @Query("document_category_id") document_category_id: Int?,
        @Query("page") page: Int
    ): Single<Response<DashboardDocumentsResponse>>

    /**
     * The file part is a MultipartBody.Part, so it carries its own form name and file name rather
     * than taking one from the annotation. The hidden flag and category are always sent, while a
     * null userId leaves out document[user_id].
     */
    @Multipart
    @POST("documents")
    fun addDocument(
        @Header("Authorization") tokenType: String?,
        @Part("document[hidden]") hidden: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("document[document_category_id]") categoryId: RequestBody,
        @Part("document[user_id]") userId: RequestBody?
    ): Single<Response<Any>>

    /**
     * A PUT whose parts are all nullable, and each null one is left out. A call with only the path
     * id sends an empty multipart body. A null file sends no file part.
     */
    @Multipart
    @PUT("documents/{document_id}")
    fun updateDocument(
        @Header("Authorization") tokenType: String?,
        @Path("document_id") documentId: Long,
        @Part("document[user_id]") userId: RequestBody?,
        @Part("document[hidden]") hidden: RequestBody?,
        @Part file: MultipartBody.Part?,
        @Part("document[document_category_id]") categoryId: RequestBody?
    ): Single<Response<Any>>

    /**
     * A DELETE with the document id in the path.
     */
    @DELETE("documents/{document_id}")
    fun removeDocument(
        @Header("Authorization") tokenType: String?,
        @Path("document_id") documentId: Long
    ): Single<Response<Any>>

    /**
     * The Kotlin default fills in per_page=25 when the caller omits it, and a null filter is left
     * out of the query.
     */
    @GET("conversations")
    fun getPatientChats(
        @Header("Authorization") tokenType: String?,
        @Query("user_id") patientId: Long,
        @Query("filter") filter: String?,
        @Query("page") page: Int,
        @Query("per_page") per_page: Int = 25
    ): Single<Response<ChatsResponse>>

    /**
     * The same conversations endpoint as getPatientChats, but without a user_id query. per_page
     * again defaults to 25.
     */
    @GET("conversations")
    fun getChats(
        @Header("Authorization") tokenType: String?,
        @Query("filter") filter: String?,
        @Query("page") page: Int,
        @Query("per_page") per_page: Int = 25
    ): Single<Response<ChatsResponse>>

    /**
     * The parameter named companionId is sent as the conversation_id query. Results are paged by
     * page alone, with no per_page.
     */
    @GET("messages")
    fun getConversation(
        @Header("Authorization") tokenType: String?,
        @Query("conversation_id") companionId: Long,
        @Query("page") page: Int
    ): Single<Response<ConversationResponse>>

    /**
     * Paged with a default per_page of 25, and has no filter parameter.
     */
    @GET("conversations/unanswered")
    fun getUnansweredChats(
        @Header("Authorization") tokenType: String?,
        @Query("page") page: Int,
        @Query("per_page") per_page: Int = 25
    ): Single<Response<ChatsResponse>>

    /**
     * A GET with the conversation id in the path and nothing else, decoded loosely as Any.
     */
    @GET("conversations/{conversation_id}/join")
    fun joinConversation(
        @Header("Authorization") tokenType: String?,
        @Path("conversation_id") conversation_id: Long
    ): Single<Response<Any>>

    /**
     * Follows the same GET pattern as joinConversation, on the close sub-path.
     */
    @GET("conversations/{conversation_id}/close")
    fun closeSession(
        @Header("Authorization") tokenType: String?,
        @Path("conversation_id") conversation_id: Long
    ): Single<Response<Any>>

    /**
     * A POST with no body parameters, so Retrofit sends an empty body. The overload further down
     * posts to a different path to add interlocutors.
     */
    @POST("conversations")
    fun createChat(
        @Header("Authorization") tokenType: String?
    ): Single<Response<CreateChatResponse>>

    /**
     * Uploads a single self-named file part and decodes the reply into AttachFileResponse.
     */
    @Multipart
    @POST("message/attachment")
    fun attachFile(
        @Header("Authorization") tokenType: String?,
        @Part file: MultipartBody.Part
    ): Single<Response<AttachFileResponse>>

    /**
     * Paged by page only, with no per_page.
     */
    @GET("message_templates")
    fun getTemplates(
        @Header("Authorization") tokenType: String?,
        @Query("page") page: Int
    ): Single<Response<TemplateResponse>>

    /**
     * The parameter named document_category_id actually carries the template text, sent as
     * template[body].
     */
    @Multipart
    @POST("message_templates")
    fun createTemplate(
        @Header("Authorization") tokenType: String?,
        @Part("template[body]") document_category_id: RequestBody
    ): Single<Response<Any>>

    /**
     * The parameter named document_category_id holds the template id that fills the path.
     */
    @DELETE("message_templates/{template_id}")
    fun deleteTemplate(
        @Header("Authorization") tokenType: String?,
        @Path("template_id") document_category_id: Long
    ): Single<Response<Any>>

    /**
     * The template id goes into the path and the new text is sent as template[body].
     */
    @Multipart
    @PATCH("message_templates/{template_id}")
    fun editTemplate(
        @Header("Authorization") tokenType: String?,
        @Path("template_id") template_id: Long,
        @Part("template[body]") document_category_id: RequestBody
    ): Single<Response<Any>>


    /**
     * Shares its name with the no-argument createChat, but posts to
     * conversation/add_interlocutors. Each element of users is added as its own self-named part.
     * conversationId is not a RequestBody, so Retrofit's configured converter serialises it, and a
     * null leaves the part out.
     */
    @Multipart
    @POST("conversation/add_interlocutors")
    fun createChat(
        @Header("Authorization") tokenType: String?,
        @Part users: Array<MultipartBody.Part>,
        @Part("conversation_id") conversationId: Long?
    ): Single<Response<CreateChatResponse>>

    /**
     * This method and the next three share fetch_metrics_data and differ only in the default
     * metric value and the response model. Passing a different metric would decode that metric's
     * body into the medication model.
     */
    @GET("patient_metrics/fetch_metrics_data")
    fun fetchMedicationMetrics(
        @Header("Authorization") tokenType: String?,
        @Query("patient_id") patientId: Long,
        @Query("metric") metric: String = "medication"
    ): Single<Response<MedicationMetricsResponse>>

    /**
     * Sends metric=weight by default and decodes the reply into WeightMetricsResponse.
     */
    @GET("patient_metrics/fetch_metrics_data")
    fun fetchWightData(
        @Header("Authorization") tokenType: String?,
        @Query("patient_id") patientId: Long,
        @Query("metric") metric: String = "weight"
    ): Single<Response<WeightMetricsResponse>>

    /**
     * Sends metric=wound by default and decodes the reply into WoundMetricsResponse.
     */
    @GET("patient_metrics/fetch_metrics_data")
    fun fetchWoundMetrics(
        @Header("Authorization") tokenType: String?,
        @Query("patient_id") patientId: Long,
        @Query("metric") metric: String = "wound"
    ): Single<Response<WoundMetricsResponse>>

    /**
     * Sends metric=sleep by default and decodes the reply into SleepResponse, the same model that
     * createSleep returns.
     */
    @GET("patient_metrics/fetch_metrics_data")
    fun fetchSleepData(
        @Header("Authorization") tokenType: String?,
        @Query("patient_id") patientId: Long,
        @Query("metric") metric: String = "sleep"
    ): Single<Response<SleepResponse>>


    /**
     * The leading slash makes this path absolute on the host, ignoring any path in the base URL.
     * This call shares its name with the time_loggers startTimer overload, and Kotlin picks
     * between them by parameter list.
     */
    @GET("/api/v4/calls/{roomSID}/start_timer")
    fun startTimer(
        @Header("Authorization") tokenType: String?,
        @Path("roomSID") roomSID: String
    ): Single<Response<JsonElement>>

    /**
     * Despite its name this is a POST, with both identifiers in the path and no body. The reply is
     * kept as a raw JsonElement.
     */
    @POST("/api/v4/calls/{roomSID}/interlocutors/{userSID}")
    fun getUserData(
        @Header("Authorization") tokenType: String?,
        @Path("roomSID") roomSID: String,
        @Path("userSID") userSID: String
    ): Single<Response<JsonElement>>

    /**
     * A POST with no body. The multipart overload below sends the same path with a list of users.
     */
    @POST("/api/v4/calls/{roomSID}/push_interlocutors")
    fun pushInterlocutors(
        @Header("Authorization") tokenType: String?,
        @Path("roomSID") roomSID: String
    ): Single<Response<JsonElement>>

    /**
     * Each element of users becomes its own self-named part, so the caller sets each part's form
     * name.
     */
    @Multipart
    @POST("/api/v4/calls/{roomSID}/push_interlocutors")
    fun pushInterlocutors(
        @Header("Authorization") tokenType: String?,
        @Path("roomSID") roomSID: String,
        @Part users: Array<MultipartBody.Part>
    ): Single<Response<JsonElement>>

    /**
     * A null device token leaves out device[token], so the call is then sent with only the header.
     * The reply is decoded into CallResponse.
     */
    @Multipart
    @POST("/api/v4/calls")
    fun startCall(
        @Header("Authorization") tokenType: String?,
        @Part("device[token]") devToken: RequestBody?
    ): Single<Response<CallResponse>>

    /**
     * The room string is URL-encoded into the path, and the optional device token follows the same
     * null rule as startCall.
     */
    @Multipart
    @POST("/api/v4/calls/{room}")
    fun joinToCall(
        @Header("Authorization") tokenType: String?,
        @Path("room") room: String,
        @Part("device[token]") devToken: RequestBody?
    ): Single<Response<JoinCallResponse>>

    /**
     * A GET on the declined sub-path of the same /api/v4 room resource that joinToCall posts to.
     */
    @GET("/api/v4/calls/{room}/declined")
    fun declineCall(
        @Header("Authorization") tokenType: String?,
        @Path("room") room: String
    ): Single<Response<Any>>

    /**
     * Sends the callee list as self-named parts alongside an optional device token, and decodes
     * the reply into CallResponseTo.
     */
    @Multipart
    @POST("/api/v4/calls/personal")
    fun setCallTo(
        @Header("Authorization") tokenType: String?,
        @Part users: Array<MultipartBody.Part>,
        @Part("device[token]") devToken: RequestBody?
    ): Single<Response<CallResponseTo>>

    /**
     * Ends a call with a DELETE under /api/v2, while starting and joining go through /api/v4.
     */
    @DELETE("/api/v2/calls/{room}")
    fun finishCall(
        @Header("Authorization") tokenType: String?,
        @Path("room") room: String
    ): Single<Response<Any>>

    /**
     * A GET on the same /api/v2 room path that finishCall deletes. It decodes into
     * JoinCallResponse, the model joinToCall also returns.
     */
    @GET("/api/v2/calls/{room}")
    fun onCall(
        @Header("Authorization") tokenType: String?,
        @Path("room") room: String
    ): Single<Response<JoinCallResponse>>

    /**
     * A GET with the conversation id in the path, decoded loosely as Any.
     */
    @GET("conversations/{conversation_id}/reset_counter")
    fun resetConversationCount(
        @Header("Authorization") tokenType: String?,
        @Path("conversation_id") conversation_id: Long
    ): Single<Response<Any>>

    /**
     * The filter parameter is sent under the query name type, and a null value leaves it out.
     * per_page defaults to 15.
     */
    @GET("feed_notifications")
    fun getNotifications(
        @Header("Authorization") tokenType: String?,
        @Query("type") filter: String?,
        @Query("page") page: Int,
        @Query("per_page") per_page: Int = 15
    ): Single<Response<AdminNotificationsResponse>>


    /**
     * Paged call history with a default page size of 15. A null filter is left out.
     */
    @GET("calls_history")
    fun getHistory(
        @Header("Authorization") tokenType: String?,
        @Query("filter") filter: String?,
        @Query("page") page: Int,
        @Query("per_page") per_page: Int = 15
    ): Single<Response<HistoryResponse>>

    /**
     * The same endpoint as getHistory with an added user_id. When user_id is null it is left out,
     * and the request then matches getHistory.
     */
    @GET("calls_history")
    fun getHistoryById(
        @Header("Authorization") tokenType: String?,
        @Query("user_id") user_id: Long?,
        @Query("filter") filter: String?,
        @Query("page") page: Int,
        @Query("per_page") per_page: Int = 15
    ): Single<Response<HistoryResponse>>

    /**
     * The parameter named filterId is the call id placed in the path. Its type is Int, unlike the
     * Long ids used elsewhere.
     */
    @GET("calls_history/{callId}")
    fun getCallDetails(
        @Header("Authorization") tokenType: String?,
        @Path("callId") filterId: Int
    ): Single<Response<CallDetailsResponse>>

    /**
     * A header-only lookup decoded into GroupListResponse.
     */
    @GET("groups/my/list")
    fun getMyGroupsList(
        @Header("Authorization") tokenType: String?
    ): Single<Response<GroupListResponse>>

    /**
     * A header-only lookup decoded into GroupDetailsResponse, the same model as getGroupDetails
     * and joinGroup.
     */
    @GET("groups/my")
    fun getMyGroup(
        @Header("Authorization") tokenType: String?
    ): Single<Response<GroupDetailsResponse>>

    /**
     * A DELETE on the leave sub-path of the group id.
     */
    @DELETE("groups/{id}/leave")
    fun leaveGroup(
        @Header("Authorization") tokenType: String?,
        @Path("id") id: Long
    ): Single<Response<JsonElement>>

    /**
     * A GET with no parameters beyond the header. The reply is kept as a raw JsonElement.
     */
    @GET("groups/join/default")
    fun joinToDefault(
        @Header("Authorization") tokenType: String?
    ): Single<Response<JsonElement>>

    /**
     * The group code is a String placed in the path, and Retrofit URL-encodes it. getGroupDetails,
     * updateGroupDetails and joinGroup share this path, and only the verb differs.
     */
    @GET("groups/{code}")
    fun getGroupDetails(
        @Header("Authorization") tokenType: String?,
        @Path("code") code: String
    ): Single<Response<GroupDetailsResponse>>

    /**
     * role is non-null and always sent. A null search term leaves out q.
     */
    @GET("groups/{code}/members")
    fun getGroupUsers(
        @Header("Authorization") tokenType: String?,
        @Path("code") code: String,
        @Query("q") filter: String?,
        @Query("role") role: String,
        @Query("page") page: Int
    ): Single<Response<MembersResponse>>

    /**
     * A null q is left out, so the search then runs unfiltered. per_page defaults to 15.
     */
    @GET("groups/patients/search")
    fun getPatients(
        @Header("Authorization") tokenType: String?,
        @Query("q") filter: String?,
        @Query("page") page: Int,
        @Query("per_page") per_page: Int = 15
    ): Single<Response<PatientsResponse>>

    /**
     * Every group field is nullable, and a null one is left out, so a field that is not passed is
     * not sent at all. Each element of file is added as its own self-named part.
     */
    @Multipart
    @PATCH("groups/{code}")
    fun updateGroupDetails(
        @Header("Authorization") tokenType: String?,
        @Path("code") code: String,
        @Part("group[first_name]") first_name: RequestBody?,
        @Part("group[last_name]") last_name: RequestBody?,
        @Part("group[corporate_name]") corporate_name: RequestBody?,
        @Part("group[tax_id]") tax_id: RequestBody?,
        @Part("group[address]") address: RequestBody?,
        @Part("group[zip]") zip: RequestBody?,
        @Part("group[city]") city: RequestBody?,
        @Part("group[state]") state: RequestBody?,
        @Part("group[phone_number]") phone_number: RequestBody?,
        @Part("group[accept_wh_members]") accept_wh_members: RequestBody?,
        @Part("group[organization_type_id]") organization_type_id: RequestBody?,
        @Part("group[license_number]") license_number: RequestBody?,
        @Part("group[email]") email: RequestBody?,
        @Part("group[organization_phone]") organization_phone: RequestBody?,
        @Part("group[website]") website: RequestBody?,
        @Part("group[short_description]") short_description: RequestBody?,
        @Part file: Array<MultipartBody.Part>?
    ): Single<Response<JsonElement>>

    /**
     * Takes the same group fields as updateGroupDetails plus group[admin_email]. logo is a single
     * self-named part and sign is an array of them, each left out when null.
     */
    @Multipart
    @POST("groups")
    fun createGroup(
        @Header("Authorization") tokenType: String?,
        @Part("group[first_name]") first_name: RequestBody?,
        @Part("group[last_name]") last_name: RequestBody?,
        @Part("group[corporate_name]") corporate_name: RequestBody?,
        @Part("group[tax_id]") tax_id: RequestBody?,
        @Part("group[address]") address: RequestBody?,
        @Part("group[zip]") zip: RequestBody?,
        @Part("group[city]") city: RequestBody?,
        @Part("group[state]") state: RequestBody?,
        @Part("group[phone_number]") phone_number: RequestBody?,
        @Part("group[accept_wh_members]") accept_wh_members: RequestBody?,
        @Part("group[organization_type_id]") organization_type_id: RequestBody?,
        @Part("group[license_number]") license_number: RequestBody?,
        @Part("group[email]") email: RequestBody?,
        @Part("group[organization_phone]") organization_phone: RequestBody?,
        @Part("group[website]") website: RequestBody?,
        @Part("group[short_description]") short_description: RequestBody?,
        @Part("group[admin_email]") admin_email: RequestBody?,
        @Part logo: MultipartBody.Part?,
        @Part sign: Array<MultipartBody.Part>?
    ): Single<Response<CreateGroupResponse>>

    /**
     * Both the group code and the user id sit in the path of this DELETE.
     */
    @DELETE("groups/{code}/members/{userId}")
    fun deleteUserFromGroup(
        @Header("Authorization") tokenType: String?,
        @Path("code") code: String,
        @Path("userId") userId: Long
    ): Single<Response<JsonElement>>

    /**
     * A POST with no body to groups/{code}, decoded into the same GroupDetailsResponse as
     * getGroupDetails.
     */
    @POST("groups/{code}")
    fun joinGroup(
        @Header("Authorization") tokenType: String?,
        @Path("code") code: String
    ): Single<Response<GroupDetailsResponse>>

    /**
     * filter is a non-null String, so the q query is always present, unlike the other searches
     * here. per_page defaults to 15.
     */
    @GET("groups/{groupId}/search_doctors")
    fun searchDoctors(
        @Header("Authorization") tokenType: String?,
        @Path("groupId") groupId: Long,
        @Query("q") filter: String,
        @Query("page") page: Int,
        @Query("per_page") per_page: Int = 15
    ): Single<Response<SearchDoctorsResponse>>

    /**
     * A PATCH with no body. The parameter named document_category_id is the group id placed in the
     * path.
     */
    @PATCH("groups/{group_id}/choose")
    fun setGroup(
        @Header("Authorization") tokenType: String?,
        @Path("group_id") document_category_id: Int
    ): Single<Response<Any>>

    /**
     * The parameter named patineId is sent as patient_id, and a null role is left out.
     */
    @GET("health_team_members")
    fun getHealthTeamMembers(
        @Header("Authorization") tokenType: String?,
        @Query("patient_id") patineId: Long,
        @Query("role") role: String?
    ): Single<Response<HealthTeamResponse>>

    /**
     * role is always sent, while a null q is left out.
     */
    @GET("health_team_members/find")
    fun searchHealthTeamMembers(
        @Header("Authorization") tokenType: String?,
        @Query("q") filter: String?,
        @Query("role") role: String,
        @Query("page") page: Int
    ): Single<Response<SearchMembersResponse>>

    /**
     * A GET that carries the patient id in the path and the group id as a group_id query.
     */
    @GET("health_team_members/{patient_id}/change_practice")
    fun changeOrganizationForHT(
        @Header("Authorization") tokenType: String?,
        @Path("patient_id") patient_id: Long,
        @Query("group_id") group_id: Long
    ): Single<Response<Any>>

    /**
     * Paged search decoded into MembersResponse, the same model that getGroupUsers returns.
     */
    @GET("primary_care_providers")
    fun getPrimaryCareProviders(
        @Header("Authorization") tokenType: String?,
        @Query("q") filter: String?,
        @Query("page") page: Int
    ): Single<Response<MembersResponse>>

    /**
     * A DELETE with the patient id in the path and no body.
     */
    @DELETE("patients/{patient_id}/primary_care_provider/unassign")
    fun unassignProvider(
        @Header("Authorization") tokenType: String?,
        @Path("patient_id") patient_id: Long
    ): Single<Response<Any>>

    /**
     * A POST whose two identifiers both sit in the path, with no body.
     */
    @POST("patients/{patient_id}/primary_care_providers/{care_provider_id}/assign")
    fun assignProvider(
        @Header("Authorization") tokenType: String?,
        @Path("patient_id") patient_id: Long,
        @Path("care_provider_id") care_provider_id: Long
    ): Single<Response<Any>>

    /**
     * Posts the doctor id as a plain doctor_id part, not nested in a hash.
     */
    @Multipart
    @POST("patients/{patient_id}/assign_doctor")
    fun assignDoctor(
        @Header("Authorization") tokenType: String?,
        @Path("patient_id") patient_id: Long,
        @Part("doctor_id") doctor_id: RequestBody
    ): Single<Response<Any>>

    /**
     * Same shape as assignDoctor, on the unassign_doctor sub-path.
     */
    @Multipart
    @POST("patients/{patient_id}/unassign_doctor")
    fun unassignDoctor(
        @Header("Authorization") tokenType: String?,
        @Path("patient_id") patient_id: Long,
        @Part("doctor_id") doctor_id: RequestBody
    ): Single<Response<Any>>

    /**
     * A POST that sends everything in the query string and no body. A null relationship is left
     * out.
     */
    @POST("health_team_members")
    fun inviteHealthTeamMembers(
        @Header("Authorization") tokenType: String?,
        @Query("patient_id") patineId: Long,
        @Query("team_member_id") teamMemberId: Long,
        @Query("relationship") relationship: String?
    ): Single<Response<Any>>

    /**
     * Multipart overload on the same path. patient_id and relationship still go in the URL query,
     * while the invitee's details go as parts. All five parts are non-null, so each is always
     * sent.
     */
    @POST("health_team_members")
    @Multipart
    fun inviteHealthTeamMembers(
        @Header("Authorization") tokenType: String?,
        @Query("patient_id") patineId: Long,
        @Query("relationship") relationship: String?,
        @Part("email") email: RequestBody,
        @Part("phone_number") phone: RequestBody,
        @Part("first_name") first_name: RequestBody,
        @Part("last_name") last_name: RequestBody,
        @Part("role") role: RequestBody
    ): Single<Response<Any>>

    /**
     * Either lookup field may be null and is then left out. The same call therefore checks by
     * phone, by email, or by both.
     */
    @POST("health_team_members/check_patient")
    @Multipart
    fun checkCaregiver(
        @Header("Authorization") tokenType: String?,
        @Part("phone_number") phone: RequestBody?,
        @Part("email") email: RequestBody?
    ): Single<Response<CheckCaregiverResponse>>

    /**
     * The member id goes into the path and the approve value is sent as a part.
     */
    @Multipart
    @POST("health_team_members/{id}/approve")
    fun approveInvite(
        @Header("Authorization") tokenType: String?,
        @Path("id") memberId: Long,
        @Part("approve") approve: RequestBody
    ): Single<Response<Any>>

    /**
     * A POST with the patient id in the path and the member sent as a user_id query. There is no
     * body.
     */
    @POST("patients/{patient_id}/health_team/leave")
    fun removeFromHealthTeam(
        @Header("Authorization") tokenType: String?,
        @Path("patient_id") patient_id: Long,
        @Query("user_id") member_id: Long
    ): Single<Response<Any>>

    /**
     * The member id is placed in the path under group/members.
     */
    @GET("group/members/{id}")
    fun getMemberInfo(
        @Header("Authorization") tokenType: String?,
        @Path("id") memberId: Long
    ): Single<Response<MemberResponse>>

    /**
     * A header-only lookup decoded into AssignDevicesResponse.
     */
    @GET("by_mason_devices/device_assign_info")
    fun getAssignInfo(
        @Header("Authorization") tokenType: String?
    ): Single<Response<AssignDevicesResponse>>

    /**
     * The patient id is placed in the path of the location lookup.
     */
    @GET("by_mason_devices/location/{patient_id}")
    fun getDeviceLocation(
        @Header("Authorization") tokenType: String?,
        @Path("patient_id") patientId: Long
    ): Single<Response<DeviceLocationResponse>>

    /**
     * Both q and filter are left out when null, while page is always sent.
     */
    @GET("by_mason_devices/search")
    fun getMasonDevices(
        @Header("Authorization") tokenType: String?,
        @Query("q") query: String?,
        @Query("filter") filter: String?,
        @Query("page") page: Int
    ): Single<Response<MasonDevicesResponse>>

    /**
     * One request carries both the mason_device and esper_device hashes. A null part is left out
     * of the request.
     */
    @Multipart
    @POST("mason_device/assign")
    fun assign(
        @Header("Authorization") tokenType: String?,
        @Part("mason_device[user_id]") patientId: RequestBody?,
        @Part("mason_device[serial_number]") serial: RequestBody?,
        @Part("esper_device[user_id]") esperPatientId: RequestBody?,
        @Part("esper_device[uuid]") uuid: RequestBody?
    ): Single<Response<Any>>

    /**
     * Each identifier part is left out when null, so the same call serves either device kind.
     */
    @Multipart
    @POST("mason_device/unassign")
    fun unassign(
        @Header("Authorization") tokenType: String?,
        @Part("mason_device[serial_number]") serial: RequestBody?,
        @Part("esper_device[uuid]") uuid: RequestBody?
    ): Single<Response<Any>>

    /**
     * Posts to the same mason_device/assign path as assign, but under a knox_device hash. Both of
     * its parts are required.
     */
    @Multipart
    @POST("mason_device/assign")
    fun assignKnox(
        @Header("Authorization") tokenType: String?,
        @Part("knox_device[user_id]") patientId: RequestBody,
        @Part("knox_device[google_device_id]") deviceId: RequestBody
    ): Single<Response<Any>>

    /**
     * Uses the same unassign path, sending only the knox_device identifier.
     */
    @Multipart
    @POST("mason_device/unassign")
    fun unassignKnox(
        @Header("Authorization") tokenType: String?,
        @Part("knox_device[google_device_id]") deviceId: RequestBody
    ): Single<Response<Any>>

    /**
     * Carries no Authorization header, because it is the call that obtains a token. The parameter
     * named firstName carries mason[serial_number], and a null serial or uiid leaves that part
     * out.
     */
    @Multipart
    @POST("mason/sign_in")
    fun getMasonToken(
        @Part("client_id") client_id: RequestBody,
        @Part("client_secret") client_secret: RequestBody,
        @Part("mason[serial_number]") firstName: RequestBody?,
        @Part("mason[uiid]") uiid: RequestBody?
    ): Single<Response<MasonTokenResponse>>

    /**
     * Has the same client-credential shape as getMasonToken with a required esper_device[uuid],
     * and decodes the reply into the same token model.
     */
    @Multipart
    @POST("esper/sign_in")
    fun esperSignIn(
        @Part("client_id") client_id: RequestBody,
        @Part("client_secret") client_secret: RequestBody,
        @Part("esper_device[uuid]") deviceId: RequestBody
    ): Single<Response<MasonTokenResponse>>

    /**
     * A third device sign-in with the same credential parts, keyed by
     * knox_device[google_device_id], and decoded into MasonTokenResponse.
     */
    @Multipart
    @POST("knox/sign_in")
    fun knoxSignIn(
        @Part("client_id") client_id: RequestBody,
        @Part("client_secret") client_secret: RequestBody,
        @Part("knox_device[google_device_id]") deviceId: RequestBody
    ): Single<Response<MasonTokenResponse>>

    /**
     * Sends neither a header nor client credentials. Either contact part may be null and is then
     * left out.
     */
    @Multipart
    @POST("unregistered_users")
    fun setUnregisteredUsers(
        @Part("user[email]") email: RequestBody?,
        @Part("user[phone_number]") phone: RequestBody?
    ): Single<Response<JsonElement>>

    /**
     * Sends only the uid part, with no header or credentials.
     */
    @Multipart
    @POST("user/invitation_info")
    fun checkInvite(
        @Part("uid") uid: RequestBody
    ): Single<Response<InvitationInfoResponse>>

    /**
     * The code is nested as corporate[code]. The reply is decoded into CorporateResponse, which
     * differs from the CorporateCode model that getCorporateCode returns.
     */
    @Multipart
    @POST("corporate_codes/check")
    fun checkCorporateCode(
        @Header("Authorization") tokenType: String?,
        @Part("corporate[code]") code: RequestBody
    ): Single<Response<CorporateResponse>>

    /**
     * A header-only GET kept as a raw JsonElement.
     */
    @GET("agreements/confirm")
    fun getAgreementConfirm(
        @Header("Authorization") tokenType: String?
    ): Single<Response<JsonElement>>

    /**
     * The patient agreement flow is split into step-1, step-2, step-3 and general paths. Each is
     * fetched separately into AgreementResponse.
     */
    @GET("agreements/step-1")
    fun getAgreementOne(
        @Header("Authorization") tokenType: String?
    ): Single<Response<AgreementResponse>>

    /**
     * The path placeholder is named doctorId even though it sits under patients/. Paged by page.
     */
    @GET("patients/{doctorId}/alerts")
    fun getAlerts(
        @Header("Authorization") tokenType: String?,
        @Path("doctorId") doctorId: Long,
        @Query("page") page: Int
    ): Single<Response<AlertsResponse>>

    /**
     * A POST with no body, and the reply is kept as a raw JsonElement.
     */
    @POST("doctor_agreements/generate_confirmed_agreements")
    fun generateConfirmedDoctorAgreements(
        @Header("Authorization") tokenType: String?
    ): Single<Response<JsonElement>>

    /**
     * The doctor_agreements paths mirror the patient agreements paths under their own prefix.
     */
    @GET("doctor_agreements/step-1")
    fun getDoctorAgreementOne(
        @Header("Authorization") tokenType: String?
    ): Single<Response<AgreementResponse>>

    /**
     * A header-only GET kept as a raw JsonElement, like getAgreementConfirm.
     */
    @GET("doctor_agreements/confirm")
    fun getDoctorAgreementConfirm(
        @Header("Authorization") tokenType: String?
    ): Single<Response<JsonElement>>

    /**
     * Second doctor agreement step, decoded into AgreementResponse.
     */
    @GET("doctor_agreements/step-2")
    fun getDoctorAgreementTwo(
        @Header("Authorization") tokenType: String?
    ): Single<Response<AgreementResponse>>

    /**
     * Second patient agreement step.
     */
    @GET("agreements/step-2")
    fun getAgreementTwo(
        @Header("Authorization") tokenType: String?
    ): Single<Response<AgreementResponse>>

    /**
     * Third patient agreement step.
     */
    @GET("agreements/step-3")
    fun getAgreementThree(
        @Header("Authorization") tokenType: String?
    ): Single<Response<AgreementResponse>>

    /**
     * Fetches the general agreement. signPatientAgreement posts to the confirm sub-path of this
     * same resource.
     */
    @GET("agreements/general")
    fun getPatientAgreement(
        @Header("Authorization") tokenType: String?
    ): Single<Response<AgreementResponse>>

    /**
     * The patient id is placed in the path of the billing preview.
     */
    @GET("patients/{patient_id}/billing_preview")
    fun getPatientBillingPreview(
        @Header("Authorization") tokenType: String?,
        @Path("patient_id") patient_id: Long
    ): Single<Response<BillingPreviewResponse>>

    /**
     * Reads patients/{patient_id} but decodes into the same model as getUserGeneralInfo, which
     * reads users/{patient_id}.
     */
    @GET("patients/{patient_id}")
    fun getPatientGeneralInfo(
        @Header("Authorization") tokenType: String?,
        @Path("patient_id") patient_id: Long
    ): Single<Response<PatientGeneralInfoResponse>>

    /**
     * Every field is nullable and nested under the patient hash. A null one is left out, so only
     * the supplied fields are sent. Its reply is loosely typed as Any.
     */
    @Multipart
    @PATCH("patients/{patient_id}")
    fun updatePatientInfo(
        @Header("Authorization") tokenType: String?,
        @Path("patient_id") patient_id: Long,
        @Part("patient[email]") email: RequestBody?,
        @Part("patient[first_name]") first_name: RequestBody?,
        @Part("patient[last_name]") last_name: RequestBody?,
        @Part("patient[phone_number]") phone: RequestBody?,
        @Part("patient[home_phone_number]") home: RequestBody?,
        @Part("patient[gender]") gender: RequestBody?,
        @Part("patient[state]") state: RequestBody?,
        @Part("patient[city]") city: RequestBody?,
        @Part("patient[zip]") zip: RequestBody?,
        @Part("patient[prn]") prn: RequestBody?,
        @Part("patient[address]") address: RequestBody?,
        @Part("patient[date_of_birth]") date_of_birth: RequestBody?,
        @Part("patient[emergency_contact_name]") contactName: RequestBody?,
        @Part("patient[emergency_contact_phone_number]") contactPhone: RequestBody?,
        @Part("patient[emergency_contact_relationship]") contactRelationship: RequestBody?,
        @Part("patient[blood_type]") bloodType: RequestBody?,
        @Part("patient[date_of_death]") dateOfDeath: RequestBody?,
        @Part("patient[account_blocked_at]") accountBlockedAt: RequestBody?
    ): Single<Response<Any>>

    /**
     * Overloaded by arity with the next method. This one reads measurement_calendar for a single
     * date string.
     */
    @GET("patients/{patient_id}/measurement_calendar")
    fun getPatientIndicators(
        @Header("Authorization") tokenType: String?,
        @Path("patient_id") patientId: Long,
        @Query("date") date: String
    ): Single<Response<PatientIndicatorsResponse>>

    /**
     * Two-date overload on indicators/graphic. dateStart is sent under the query name date and
     * dateEnd under date_end.
     */
    @GET("patients/{patient_id}/indicators/graphic")
    fun getPatientIndicators(
        @Header("Authorization") tokenType: String?,
        @Path("patient_id") patientId: Long,
        @Query("date") dateStart: String,
        @Query("date_end") dateEnd: String
    ): Single<Response<PatientStatisticResponse>>

    /**
     * The patient id is placed in the path.
     */
    @GET("patients/{patient_id}/subscriptions")
    fun getPatientSubscriptions(
        @Header("Authorization") tokenType: String?,
        @Path("patient_id") patient_id: Long
    ): Single<Response<PatientSubscriptionsResponse>>

    /**
     * The patient id is placed in the path of the responsibilities resource.
     */
    @GET("patients/{patient_id}/responsibilities")
    fun getRules(
        @Header("Authorization") tokenType: String?,
        @Path("patient_id") patient_id: Long
    ): Single<Response<ResponsibilityResponse>>

    /**
     * The patient id is placed in the path of sessions_status.
     */
    @GET("patients/{patient_id}/sessions_status")
    fun getSession(
        @Header("Authorization") tokenType: String?,
        @Path("patient_id") patient_id: Long
    ): Single<Response<SessionResponse>>

    /**
     * The user is passed as a user_id query, not in the path.
     */
    @GET("thresholds")
    fun getPatientThresholds(
        @Header("Authorization") tokenType: String?,
        @Query("user_id") userId: Long
    ): Single<Response<PatientThresholdsResponse>>

    /**
     * All five threshold fields are nullable, and a null one is left out of the threshold hash.
     */
    @Multipart
    @POST("thresholds")
    fun customizeThreshold(
        @Header("Authorization") tokenType: String?,
        @Part("threshold[min]") min: RequestBody?,
        @Part("threshold[max]") max: RequestBody?,
        @Part("threshold[user_id]") userId: RequestBody?,
        @Part("threshold[name]") name: RequestBody?,
        @Part("threshold[label]") label: RequestBody?
    ): Single<Response<Any>>

    /**
     * Uses the same parts as customizeThreshold, with an Int threshold id in the path and PATCH
     * instead of POST.
     */
    @Multipart
    @PATCH("thresholds/{threshold_id}")
    fun updateThreshold(
        @Header("Authorization") tokenType: String?,
        @Path("threshold_id") thresholdId: Int,
        @Part("threshold[min]") min: RequestBody?,
        @Part("threshold[max]") max: RequestBody?,
        @Part("threshold[user_id]") userId: RequestBody?,
        @Part("threshold[name]") name: RequestBody?,
        @Part("threshold[label]") label: RequestBody?
    ): Single<Response<Any>>

    /**
     * A POST with no body to the general agreement's confirm sub-path.
     */
    @POST("agreements/general/confirm")
    fun signPatientAgreement(
        @Header("Authorization") tokenType: String?
    ): Single<Response<Any>>

    /**
     * The path id picks the record to update, and the "insurance_id" part carries the insurance
     * value; a null part is left out, so the insurance keeps its company.
     */
    @PATCH("insurances/{id}")
    @Multipart
    fun editInsurance(
        @Header("Authorization") tokenType: String?,
        @Path("id") insuranceId: Long,
        @Part("insurance_id") id: RequestBody?,
        @Part("insurance_code") code: RequestBody?,
        @Part("patient_id") patientId: RequestBody,
        @Part("state") state: RequestBody?,
        @Part image: MultipartBody.Part?
    ): Single<Response<JsonElement>>

    /**
     * The parameter named diagnoseId is sent as diagnosis[patient_id]. The other three parts are
     * left out when null.
     */
    @POST("diagnoses")
    @Multipart
    fun assignDiagnose(
        @Header("Authorization") tokenType: String?,
        @Part("diagnosis[patient_id]") diagnoseId: RequestBody,
        @Part("diagnosis[outside_id]") outsideId: RequestBody?,
        @Part("diagnosis[long_description]") longDescription: RequestBody?,
        @Part("diagnosis[dx_code]") dxCode: RequestBody?
    ): Single<Response<Any>>

    /**
     * order defaults to asc, so notes come back in that order unless the caller overrides it.
     */
    @GET("diagnoses/{diagnosis_id}/notes")
    fun getDiagnoseNotes(
        @Header("Authorization") tokenType: String?,
        @Path("diagnosis_id") diagnoseId: Long,
        @Query("order") order: String = "asc"
    ): Single<Response<DiagnoseNotesResponse>>

    /**
     * Decodes a single DiagnoseNote directly, with no wrapping response object.
     */
    @GET("diagnoses/{diagnosis_id}/initial")
    fun getDiagnoseInitialNotes(
        @Header("Authorization") tokenType: String?,
        @Path("diagnosis_id") diagnoseId: Long
    ): Single<Response<DiagnoseNote>>

    /**
     * Overloaded with the next method by parameter type: a Long patient_id here, a nullable name
     * there.
     */
    @GET("diagnoses")
    fun getDiagnoses(
        @Header("Authorization") tokenType: String?,
        @Query("patient_id") patientId: Long
    ): Single<Response<DiagnosesResponse>>

    /**
     * The return type is fully qualified because the diagnose package has its own
     * DiagnosesResponse, distinct from the one imported at the top.
     */
    @GET("diagnoses/search")
    fun getDiagnoses(
        @Header("Authorization") tokenType: String?,
        @Query("name") name: String?
    ): Single<Response<com.belrebex.wehealthnew.repository.models.diagnose.DiagnosesResponse>>

    /**
     * The parameter named name is sent as q, and a null value is left out.
     */
    @GET("diagnoses/assigned/search")
    fun getAssignedDiagnoses(
        @Header("Authorization") tokenType: String?,
        @Query("q") name: String?
    ): Single<Response<AssignedDiagnosesResponse>>

    /**
     * All nine note parts are non-null, so each is always sent, including note[initial].
     */
    @POST("diagnosis_notes")
    @Multipart
    fun createDiagnoseNote(
        @Header("Authorization") tokenType: String?,
        @Part("note[diagnosis_id]") diagnoseId: RequestBody,
        @Part("note[initial]") initial: RequestBody,
        @Part("note[prognosis]") prognosis: RequestBody,
        @Part("note[symptom_management]") symptomManagement: RequestBody,
        @Part("note[treatment_goals]") treatmentGoals: RequestBody,
        @Part("note[planned_interventions]") plannedInterventions: RequestBody,
        @Part("note[care_coordination]") careCoordination: RequestBody,
        @Part("note[community]") community: RequestBody,
        @Part("note[data_of_completion]") dataOfCompletion: RequestBody
    ): Single<Response<Any>>

    /**
     * Only note[diagnosis_id] is required, and the other sections are left out when null. Unlike
     * createDiagnoseNote, this call has no note[initial] part.
     */
    @PATCH("diagnosis_notes/{note_id}")
    @Multipart
    fun updateDiagnoseNote(
        @Header("Authorization") tokenType: String?,
        @Path("note_id") noteId: Long,
        @Part("note[diagnosis_id]") diagnoseId: RequestBody,
        @Part("note[prognosis]") prognosis: RequestBody?,
        @Part("note[symptom_management]") symptomManagement: RequestBody?,
        @Part("note[treatment_goals]") treatmentGoals: RequestBody?,
        @Part("note[planned_interventions]") plannedInterventions: RequestBody?,
        @Part("note[care_coordination]") careCoordination: RequestBody?,
        @Part("note[community]") community: RequestBody?,
        @Part("note[data_of_completion]") dataOfCompletion: RequestBody?
    ): Single<Response<Any>>

    /**
     * A header-only lookup decoded into FilterResponse.
     */
    @GET("favourite_filters/my")
    fun getSavedFilters(
        @Header("Authorization") tokenType: String?
    ): Single<Response<FilterResponse>>

    /**
     * Every filter is nullable, and a null one is left out of the query. Booleans go out as true
     * or false. Each list is repeated once per element, so insurances listOf(1, 2) becomes
     * insurance_company_id[]=1&insurance_company_id[]=2. An empty list adds nothing. per_page
     * defaults to 15.
     */
    @GET("patients")
    fun searchPatients(
        @Header("Authorization") tokenType: String?,
        @Query("filter[status]") status: String?,
        @Query("filter[deceased_inactive]") deceasedInactive: Boolean?,
        @Query("filter[alerts]") alert: Boolean?,
        @Query("filter[compliance]") compliance: Boolean?,
        @Query("filter[type_of_patients]") assignType: String?,
        @Query("filter[all_assigned_practices]") allPractice: Boolean?,
        @Query("filter[health_team_members]") healthTeam: Boolean?,
        @Query("filter[assigned_to]") assignTo: String?,
        @Query("filter[selected_organization_id]") groupId: Int?,
        @Query("filter[compliant]") compliant: Boolean?,
        @Query("q") query: String?,
        @Query("dx_code[]") diagnoses: List<String>?,
        @Query("insurance_company_id[]") insurances: List<Int>?,
        @Query("health_team_practice_id[]") organizationIds: List<Int>?,
        @Query("page") page: Int,
        @Query("per_page") per_page: Int = 15
    ): Single<Response<PatientSearchResponse>>

    /**
     * Takes the same filter set as searchPatients, without paging and with an extra save flag.
     * Everything travels in the query string of a POST with no body. The reply uses the same
     * FilterResponse model as getSavedFilters.
     */
    @POST("patients/favourite_filter/")
    fun saveFilters(
        @Header("Authorization") tokenType: String?,
        @Query("filter[status]") status: String?,
        @Query("filter[deceased_inactive]") deceasedInactive: Boolean?,
        @Query("filter[alerts]") alert: Boolean?,
        @Query("filter[compliance]") compliance: Boolean?,
        @Query("filter[type_of_patients]") assignType: String?,
        @Query("filter[all_assigned_practices]") allPractice: Boolean?,
        @Query("filter[health_team_members]") healthTeam: Boolean?,
        @Query("filter[assigned_to]") assignTo: String?,
        @Query("filter[selected_organization_id]") groupId: Int?,
        @Query("filter[compliant]") compliant: Boolean?,
        @Query("q") query: String?,
        @Query("dx_code[]") diagnoses: List<String>?,
        @Query("insurance_company_id[]") insurances: List<Int>?,
        @Query("health_team_practice_id[]") organizationIds: List<Int>?,
        @Query("save") save: Boolean?
    ): Single<Response<FilterResponse>>

    /**
     * A DELETE on the same favourite_filters/my resource that getSavedFilters reads.
     */
    @DELETE("favourite_filters/my")
    fun deleteSavedFilters(
        @Header("Authorization") tokenType: String?
    ): Single<Response<Any>>

    /**
     * A null q is left out of the assigned-organisations search.
     */
    @GET("groups/assigned/search")
    fun getFilterOrganization(
        @Header("Authorization") tokenType: String?,
        @Query("q") name: String?
    ): Single<Response<SearchOrganizationsResponse>>

    /**
     * A header-only lookup decoded into VaccinesResponse.
     */
    @GET("vaccines")
    fun getVaccines(
        @Header("Authorization") tokenType: String?
    ): Single<Response<VaccinesResponse>>

    /**
     * The parameter named user_id fills the patient_id path placeholder.
     */
    @GET("users/{patient_id}/vaccines")
    fun getPreventions(
        @Header("Authorization") tokenType: String?,
        @Path("patient_id") user_id: Long
    ): Single<Response<UserVaccineResponse>>

    /**
     * The user vaccine id is placed in the path of the DELETE.
     */
    @DELETE("user_vaccines/{user_vaccine_id}")
    fun deletePrevention(
        @Header("Authorization") tokenType: String?,
        @Path("user_vaccine_id") user_vaccine_id: Long
    ): Single<Response<Any>>

    /**
     * The vaccine and user are nested under user_vaccine. Each element of vaccinationDates is its
     * own self-named part.
     */
    @Multipart
    @POST("user_vaccines")
    fun addPrevention(
        @Header("Authorization") tokenType: String?,
        @Part("user_vaccine[vaccine_id]") vaccine_id: RequestBody,
        @Part("user_vaccine[user_id]") user_id: RequestBody,
        @Part vaccinationDates: Array<MultipartBody.Part>
    ): Single<Response<Any>>

    /**
     * Returns an Observable rather than a Single. With the Rx call adapter it emits one Response
     * and then completes.
     */
    @Multipart
    @POST("user_vaccines/{user_vaccine_id}")
    fun addPreventionDate(
        @Header("Authorization") tokenType: String?,
        @Path("user_vaccine_id") user_vaccine_id: Long,
        @Part("vaccination_date") date: RequestBody
    ): Observable<Response<Any>>

    /**
     * The placeholder is named user_vaccine_id, but the path is under vaccine_dates, so it takes a
     * date record id.
     */
    @DELETE("vaccine_dates/{user_vaccine_id}")
    fun deletePreventionDate(
        @Header("Authorization") tokenType: String?,
        @Path("user_vaccine_id") user_vaccine_id: Long
    ): Observable<Response<Any>>

    /**
     * A PATCH on the same vaccine_dates resource, with the new value sent as a vaccination_date
     * part.
     */
    @Multipart
    @PATCH("vaccine_dates/{vaccine_date_id}")
    fun updatePreventionDate(
        @Header("Authorization") tokenType: String?,
        @Path("vaccine_date_id") vaccine_date_id: Long,
        @Part("vaccination_date") date: RequestBody
    ): Observable<Response<Any>>

    /**
     * Posts to the same path as addIndicatorsManual, but with only the six reading parts. Each is
     * left out when null, and the reply is loosely typed.
     */
    @Multipart
    @POST("medical_devices/indicators/add")
    fun addIndicators(
        @Header("Authorization") tokenType: String?,
        @Part("device[pul]") pulse: RequestBody?,
        @Part("device[oxygen]") oxygen: RequestBody?,
        @Part("device[sys]") sys: RequestBody?,
        @Part("device[dia]") dia: RequestBody?,
        @Part("device[glucose]") glucose: RequestBody?,
        @Part("device[weight]") weight: RequestBody?
    ): Single<Response<Any>>

    /**
     * Adds created_at, glucose type and timing, body temperature and patient_id to the readings,
     * each left out when null. Unlike addIndicators, it decodes the reply into
     * AddIndicatorsResponse.
     */
    @Multipart
    @POST("medical_devices/indicators/add")
    fun addIndicatorsManual(
        @Header("Authorization") tokenType: String?,
        @Part("device[sys]") sys: RequestBody?,
        @Part("device[dia]") dia: RequestBody?,
        @Part("device[pul]") pul: RequestBody?,
        @Part("device[oxygen]") oxygen: RequestBody?,
        @Part("device[glucose]") glucose: RequestBody?,
        @Part("device[weight]") weight: RequestBody?,
        @Part("device[created_at]") createdAt: RequestBody?,
        @Part("device[glucose_type]") glucoseType: RequestBody?,
        @Part("device[glucose_timing]") glucoseTiming: RequestBody?,
        @Part("device[body_temperature]") bodyTemperature: RequestBody?,
        @Part("device[patient_id]") patientId: RequestBody?
    ): Single<Response<AddIndicatorsResponse>>

    /**
     * The first six parts are required. The optional recurrence parts under reminder[rrule] are
     * left out when null. repeatDays is an array of self-named parts and is left out entirely when
     * null.
     */
    @Multipart
    @POST("reminders/")
    fun createReminder(
        @Header("Authorization") tokenType: String?,
        @Part("reminder[user_id]") patient_id: RequestBody,
        @Part("reminder[reminder_type_id]") type: RequestBody,
        @Part("reminder[reminder_for]") typeName: RequestBody,
        @Part("reminder[body]") body: RequestBody,
        @Part("reminder[rrule][date]") date: RequestBody,
        @Part("reminder[rrule][repeat]") repeat: RequestBody,
        @Part("reminder[rrule][repeat_period_interval]") repeatPeriodInterval: RequestBody?,
        @Part("reminder[rrule][repeat_period_name]") repeatPeriodName: RequestBody?,
        @Part("reminder[rrule][repeat_times]") repeatCount: RequestBody?,
        @Part repeatDays: Array<MultipartBody.Part>?,
        @Part("reminder[rrule][repeat_end_date]") endDate: RequestBody?
    ): Single<Response<Any>>

    /**
     * Sends exactly the same parts as createReminder, but as a PATCH with the reminder id in the
     * path.
     */
    @Multipart
    @PATCH("reminders/{reminderId}")
    fun updateReminder(
        @Header("Authorization") tokenType: String?,
        @Path("reminderId") reminderId: Long,
        @Part("reminder[user_id]") patient_id: RequestBody,
        @Part("reminder[reminder_type_id]") type: RequestBody,
        @Part("reminder[reminder_for]") typeName: RequestBody,
        @Part("reminder[body]") body: RequestBody,
        @Part("reminder[rrule][date]") date: RequestBody,
        @Part("reminder[rrule][repeat]") repeat: RequestBody,
        @Part("reminder[rrule][repeat_period_interval]") repeatPeriodInterval: RequestBody?,
        @Part("reminder[rrule][repeat_period_name]") repeatPeriodName: RequestBody?,
        @Part("reminder[rrule][repeat_times]") repeatCount: RequestBody?,
        @Part repeatDays: Array<MultipartBody.Part>?,
        @Part("reminder[rrule][repeat_end_date]") endDate: RequestBody?
    ): Single<Response<Any>>

    /**
     * The parameter named notesId is the reminder id placed in the path.
     */
    @DELETE("reminders/{reminder_id}")
    fun deleteReminder(
        @Header("Authorization") tokenType: String?,
        @Path("reminder_id") notesId: Long
    ): Single<Response<Any>>

    /**
     * A header-only lookup decoded into ReminderTypesResponse.
     */
    @GET("reminders/types")
    fun getReminderTypes(
        @Header("Authorization") tokenType: String?
    ): Single<Response<ReminderTypesResponse>>

    /**
     * One of three getReminders overloads, told apart by parameter list. Its header is non-null
     * and it sends only a user_id.
     */
    @GET("reminders/upcomming")
    fun getReminders(
        @Header("Authorization") tokenType: String,
        @Query("user_id") user_id: Long
    ): Single<Response<RemindersResponse>>

    /**
     * Paged overload on the same upcoming path. user_id, reminder_for and reminder_type_id are
     * each left out when null.
     */
    @GET("reminders/upcomming")
    fun getReminders(
        @Header("Authorization") tokenType: String?,
        @Query("user_id") user_id: Long?,
        @Query("reminder_for") reminder_for: String?,
        @Query("reminder_type_id") type: String?,
        @Query("page") page: Int
    ): Single<Response<RemindersResponse>>

    /**
     * Reads the reminders path rather than the upcoming one, filtered by a required date. user_id
     * is left out when null.
     */
    @GET("reminders")
    fun getReminders(
        @Header("Authorization") tokenType: String?,
        @Query("date") date: String,
        @Query("user_id") user_id: Long?,
        @Query("page") page: Int
    ): Single<Response<RemindersResponse>>

    /**
     * A header-only lookup decoded into NotViewedResponse.
     */
    @GET("feed_notifications/unread_counters")
    fun getNotificationsCount(
        @Header("Authorization") tokenType: String?,
    ): Single<Response<NotViewedResponse>>

    /**
     * A PATCH with no body. The notification id in the path selects the record.
     */
    @PATCH("user_admin_notifications/{id}")
    fun viewNotification(
        @Header("Authorization") tokenType: String?,
        @Path("id") notificationId: Long,
    ): Single<Response<Any>>

    /**
     * A GET with no parameters beyond the header, on the set_all_readed sub-path.
     */
    @GET("user_admin_notifications/set_all_readed")
    fun readNotifications(
        @Header("Authorization") tokenType: String?,
    ): Single<Response<Any>>

    /**
     * Decodes the caller's own corporate code into CorporateCode.
     */
    @GET("corporate_codes/my")
    fun getCorporateCode(
        @Header("Authorization") tokenType: String?
    ): Single<Response<CorporateCode>>

    /**
     * The code part is required, and a null patientId leaves out patient_id.
     */
    @Multipart
    @POST("corporate_codes")
    fun setCorporateCode(
        @Header("Authorization") tokenType: String?,
        @Part("corporate[code]") code: RequestBody,
        @Part("patient_id") patientId: RequestBody?
    ): Single<Response<JsonElement>>

    /**
     * type defaults to bp and comes before the required page. Kotlin callers must therefore pass
     * page by name or supply type too, for example getBPData(token, page = 2).
     */
    @GET("medical_devices")
    fun getBPData(
        @Header("Authorization") tokenType: String?,
        @Query("type") type: String = "bp",
        @Query("page") page: Int
    ): Single<Response<BPResponse>>

    /**
     * Uses the same medical_devices endpoint with type defaulting to bgm, decoded into
     * GlucoseResponse.
     */
    @GET("medical_devices")
    fun getGlucoseData(
        @Header("Authorization") tokenType: String?,
        @Query("type") type: String = "bgm",
        @Query("page") page: Int
    ): Single<Response<GlucoseResponse>>

    /**
     * Defaults type to scale and decodes into WeightResponse.
     */
    @GET("medical_devices")
    fun getWeightData(
        @Header("Authorization") tokenType: String?,
        @Query("type") type: String = "scale",
        @Query("page") page: Int
    ): Single<Response<WeightResponse>>

    /**
     * Defaults type to po and decodes into POResponse.
     */
    @GET("medical_devices")
    fun getPOData(
        @Header("Authorization") tokenType: String?,
        @Query("type") type: String = "po",
        @Query("page") page: Int
    ): Single<Response<POResponse>>


    /**
     * Reads user/insurances, a different path from the insurances search below.
     */
    @GET("user/insurances")
    fun getInsurances(
        @Header("Authorization") tokenType: String?
    ): Single<Response<InsurancesResponse>>

    /**
     * A header-only lookup decoded into PlansResponse.
     */
    @GET("payment_plans")
    fun getPlans(
        @Header("Authorization") tokenType: String?
    ): Single<Response<PlansResponse>>

    /**
     * The plan id is a String placed in the path. selectPlan instead takes an Int.
     */
    @GET("payment_plans/{plan}")
    fun getPlan(
        @Header("Authorization") tokenType: String?,
        @Path("plan") id: String
    ): Single<Response<PlanResponse>>

    /**
     * A header-only GET on subscriptions/access_token, decoded into BrainTreeTokenResponse.
     */
    @GET("subscriptions/access_token")
    fun getBrainTreeToken(
        @Header("Authorization") tokenType: String?
    ): Single<Response<BrainTreeTokenResponse>>

    /**
     * Reads billing_info/my. createBillingInfo posts to the same path and updateBillingInfo
     * patches it.
     */
    @GET("billing_info/my")
    fun getBillingInfo(
        @Header("Authorization") tokenType: String?
    ): Single<Response<BillingResponse>>

    /**
     * All six billing fields are optional and are left out when null.
     */
    @Multipart
    @POST("billing_info/my")
    fun createBillingInfo(
        @Header("Authorization") tokenType: String?,
        @Part("billing_info[first_name]") first_name: RequestBody?,
        @Part("billing_info[last_name]") last_name: RequestBody?,
        @Part("billing_info[zip]") zip: RequestBody?,
        @Part("billing_info[address]") address: RequestBody?,
        @Part("billing_info[state]") state: RequestBody?,
        @Part("billing_info[city]") city: RequestBody?
    ): Single<Response<BillingResponse>>

    /**
     * Sends the same six optional parts as createBillingInfo, using PATCH.
     */
    @Multipart
    @PATCH("billing_info/my")
    fun updateBillingInfo(
        @Header("Authorization") tokenType: String?,
        @Part("billing_info[first_name]") first_name: RequestBody?,
        @Part("billing_info[last_name]") last_name: RequestBody?,
        @Part("billing_info[zip]") zip: RequestBody?,
        @Part("billing_info[address]") address: RequestBody?,
        @Part("billing_info[state]") state: RequestBody?,
        @Part("billing_info[city]") city: RequestBody?
    ): Single<Response<BillingResponse>>

    /**
     * The parameter named date carries the discount_id part.
     */
    @Multipart
    @POST("discounts/check")
    fun checkPromo(
        @Header("Authorization") tokenType: String?,
        @Part("discount_id") date: RequestBody
    ): Single<Response<DiscountResponse>>

    /**
     * plan_id is always sent. A null promo leaves out discount_id, so the subscription is created
     * without a discount.
     */
    @Multipart
    @POST("subscriptions")
    fun confirmBrainTreePayment(
        @Header("Authorization") tokenType: String?,
        @Part("plan_id") date: RequestBody,
        @Part("discount_id") promo: RequestBody?
    ): Single<Response<JsonElement>>

    /**
     * A header-only GET kept as a raw JsonElement.
     */
    @GET("subscriptions/payed_cancel")
    fun payedCancelSubscription(
        @Header("Authorization") tokenType: String?
    ): Single<Response<JsonElement>>

    /**
     * Sits beside payedCancelSubscription with the same shape, on the cancel sub-path.
     */
    @GET("subscriptions/cancel")
    fun cancelSubscription(
        @Header("Authorization") tokenType: String?
    ): Single<Response<JsonElement>>

    /**
     * Overloaded with the later setInsurance by parameter list. This one posts company_id and
     * company_code to subscriptions/insurance.
     */
    @POST("subscriptions/insurance")
    @Multipart
    fun setInsurance(
        @Header("Authorization") tokenType: String?,
        @Part("company_id") insuranceId: RequestBody,
        @Part("company_code") code: RequestBody
    ): Single<Response<JsonElement>>

    /**
     * The search text goes into the bracketed query key q[name_cont], and it is always sent
     * because it is non-null.
     */
    @GET("insurances")
    fun getInsuranceCompany(
        @Header("Authorization") tokenType: String?,
        @Query("q[name_cont]") query: String
    ): Single<Response<SearchInsuranceResponse>>

    /**
     * This overload posts to insurances and requires an image part. Only patient_id may be left
     * out.
     */
    @POST("insurances")
    @Multipart
    fun setInsurance(
        @Header("Authorization") tokenType: String?,
        @Part("insurance_id") id: RequestBody,
        @Part("insurance_code") code: RequestBody,
        @Part("patient_id") userId: RequestBody?,
        @Part("state") state: RequestBody,
        @Part image: MultipartBody.Part
    ): Single<Response<JsonElement>>

    /**
     * A single required new_plan_id part.
     */
    @POST("subscriptions/update")
    @Multipart
    fun updateSubscription(
        @Header("Authorization") tokenType: String?,
        @Part("new_plan_id") newPlanId: RequestBody
    ): Single<Response<JsonElement>>

    /**
     * The plan id is an Int in the path of a GET.
     */
    @GET("payment_plans/{planId}/choose")
    fun selectPlan(
        @Header("Authorization") tokenType: String?,
        @Path("planId") newPlanId: Int
    ): Single<Response<JsonElement>>

    /**
     * Sends no Authorization header. The client credentials go as plain parts, and the email and
     * password are nested under user.
     */
    @Multipart
    @POST("users/sign_in")
    fun login(
        @Part("client_id") clientID: RequestBody,
        @Part("client_secret") secret_key: RequestBody,
        @Part("user[email]") email: RequestBody,
        @Part("user[password]") password: RequestBody
    ): Single<Response<RegistrationResponse>>

    //=============================================================================================
    // Password
    //=============================================================================================

    @Multipart
    @POST("reset_passwords/reset_password_code")
    fun resetPasswordCode(
        @Part("client_id") clientId: RequestBody,
        @Part("client_secret") clientSecret: RequestBody,
        @Part("email") email: RequestBody?,
        @Part("phone_number") phoneNumber: RequestBody?
    ): Single<Response<JsonElement>>

    /**
     * Same parts as resetPasswordCode. Email and phone are each left out when null, so either
     * identifier may be used.
     */
    @Multipart
    @POST("reset_passwords/resend_password_code")
    fun resendPasswordCode(
        @Part("client_id") clientId: RequestBody,
        @Part("client_secret") clientSecret: RequestBody,
        @Part("email") email: RequestBody?,
        @Part("phone_number") phoneNumber: RequestBody?
    ): Single<Response<JsonElement>>

    /**
     * Adds a required code part to the same identifier pair.
     */
    @Multipart
    @POST("reset_passwords/verify_password_code")
    fun verifyPasswordCode(
        @Part("client_id") clientId: RequestBody,
        @Part("client_secret") clientSecret: RequestBody,
        @Part("email") email: RequestBody?,
        @Part("phone_number") phoneNumber: RequestBody?,
        @Part("code") code: RequestBody
    ): Single<Response<JsonElement>>

    /**
     * Takes the same identifier pair with a required new password part.
     */
    @Multipart
    @POST("reset_passwords/change_password")
    fun changePassword(
        @Part("client_id") clientId: RequestBody,
        @Part("client_secret") clientSecret: RequestBody,
        @Part("email") email: RequestBody?,
        @Part("phone_number") phoneNumber: RequestBody?,
        @Part("password") password: RequestBody
    ): Single<Response<JsonElement>>


    /**
     * Sends the current version with the client credentials, and no header.
     */
    @Multipart
    @POST("app_version/check")
    fun checkVersion(
        @Part("client_id") clientId: RequestBody,
        @Part("client_secret") clientSecret: RequestBody,
        @Part("current_version") version: RequestBody
    ): Single<Response<JsonElement>>
    //=============================================================================================
    // TFA
    //=============================================================================================

    @Multipart
    @POST("two_factor_authentications/resend_two_fa_code")
    fun resendTFACode(
        @Part("client_id") clientId: RequestBody,
        @Part("client_secret") clientSecret: RequestBody,
        @Part("user_id") user_id: RequestBody,
        @Part("email_option") email_option: RequestBody
    ): Single<Response<TFAResponse>>

    /**
     * Same four parts as resendTFACode, on the send_verification path.
     */
    @Multipart
    @POST("two_factor_authentications/send_verification_two_fa_code")
    fun sendTFACode(
        @Part("client_id") clientId: RequestBody,
        @Part("client_secret") clientSecret: RequestBody,
        @Part("user_id") user_id: RequestBody,
        @Part("email_option") email_option: RequestBody
    ): Single<Response<TFAResponse>>

    /**
     * Unlike the send calls, this one has no email_option part. The reply is decoded into
     * VerificationResponse.
     */
    @Multipart
    @POST("two_factor_authentications/verify_two_fa_code")
    fun verifyTFACode(
        @Part("client_id") clientId: RequestBody,
        @Part("client_secret") clientSecret: RequestBody,
        @Part("code") code: RequestBody,
        @Part("user_id") user_id: RequestBody
    ): Single<Response<VerificationResponse>>

    /**
     * Every part is required except device[token], which is left out when null. user[doctor] is
     * always sent.
     */
    @Multipart
    @POST("users/sign_up")
    fun registration(
        @Part("client_id") clientId: RequestBody,
        @Part("client_secret") clientSecret: RequestBody,
        @Part("user[email]") email: RequestBody,
        @Part("user[password]") password: RequestBody,
        @Part("user[phone_number]") phone_number: RequestBody,
        @Part("device[token]") devToken: RequestBody?,
        @Part("user[doctor]") isDoctor: RequestBody
    ): Single<Response<RegistrationResponse>>

    /**
     * Sends neither a header nor client credentials, on users/reset_password. Either contact part
     * may be null.
     */
    @Multipart
    @POST("users/reset_password")
    fun getCode(
        @Part("email") email: RequestBody?,
        @Part("phone_number") phone_number: RequestBody?
    ): Single<Response<JsonElement>>

    /**
     * The parameter named phone_number actually carries the reset_pass_code part.
     */
    @Multipart
    @POST("users/change_password")
    fun sendCode(
        @Part("reset_pass_code") phone_number: RequestBody,
        @Part("password") password: RequestBody
    ): Single<Response<JsonElement>>

    /**
     * The licence id is an Int placed in the path.
     */
    @DELETE("doctor_licenses/{id}")
    fun deleteLicense(
        @Header("Authorization") tokenType: String?,
        @Path("id") id: Int
    ): Single<Response<JsonElement>>

    /**
     * A header-only lookup decoded into LicenseResponse.
     */
    @GET("doctor_licenses")
    fun getLicenses(
        @Header("Authorization") tokenType: String?
    ): Single<Response<LicenseResponse>>

    /**
     * The parameter named firstName is sent as npi and lastName as dea. numbers is an array of
     * self-named parts, and each is left out when null.
     */
    @Multipart
    @POST("doctor_licenses")
    fun setLicenses(
        @Header("Authorization") tokenType: String?,
        @Part("npi") firstName: RequestBody?,
        @Part("dea") lastName: RequestBody?,
        @Part numbers: Array<MultipartBody.Part>?
    ): Single<Response<JsonElement>>

    /**
     * The body is a bare JSON array of strings.
     */
    @GET("doctor_specialities/prefixes")
    fun getDoctorPrefix(
        @Header("Authorization") tokenType: String?
    ): Single<Response<List<String>>>

    /**
     * The body is a bare JSON array of strings, like getDoctorPrefix.
     */
    @GET("users/list_of_languages")
    fun getLanguages(
        @Header("Authorization") tokenType: String?
    ): Single<Response<List<String>>>

    /**
     * A PUT whose whole body is the array of self-named language parts.
     */
    @Multipart
    @PUT("users/set_languages")
    fun setLanguages(
        @Header("Authorization") tokenType: String?,
        @Part lang: Array<MultipartBody.Part>
    ): Single<Response<JsonElement>>

    //work type
    @GET("group/work_types")
    fun getWorkType(
        @Header("Authorization") tokenType: String?
    ): Single<Response<WorkTypeResponse>>

    /**
     * The session id goes into the path. Both checkbox flags are left out when null.
     */
    @Multipart
    @POST("time_loggers/{session_id}/stop")
    fun stopTimer(
        @Header("Authorization") tokenType: String?,
        @Path("session_id") sessionId: Long,
        @Part("logger[complex_checked]") complex: RequestBody?,
        @Part("logger[tcm_checked]") tcm: RequestBody?
    ): Single<Response<Any>>

    /**
     * This overload of startTimer posts to time_loggers/start and requires logger[patient_id]. The
     * other flags are optional.
     */
    @Multipart
    @POST("time_loggers/start")
    fun startTimer(
        @Header("Authorization") tokenType: String?,
        @Part("logger[log_type]") type: RequestBody?,
        @Part("logger[patient_id]") user_id: RequestBody,
        @Part("logger[complex_checked]") complex: RequestBody?,
        @Part("logger[tcm_checked]") tcm: RequestBody?
    ): Single<Response<Any>>

    /* ============================== MOOD ============================= */

    @POST("moods")
    fun createMood(
        @Header("Authorization") tokenType: String?,
        @Body moodRequest: MoodRequest
    ): Single<Response<MoodResponse>>

    /* ============================== End MOOD ============================= */

    /* ============================== Wounds ============================== */


    @Multipart
    @POST("/api/v1/wounds")
    fun createWound(
        @Header("Authorization") tokenType: String?,
        @Part firstPhoto: MultipartBody.Part?,
        @Part secondPhoto: MultipartBody.Part?,
        @Part("wound[patient_id]") patientId: RequestBody?,
        @Part("wound_monitoring[wound_progress]") woundProgress: RequestBody?,
        @Part("wound_monitoring[actioned_at]") actionedAt: RequestBody?
    ): Single<Response<WoundResponse>>

    /**
     * Posts to the wound collection path rather than a member path. The record is chosen by the
     * required id part, and the photos and monitoring fields are left out when null.
     */
    @Multipart
    @POST("/api/v1/wounds/")
    fun updateWound(
        @Header("Authorization") tokenType: String?,
        @Part("id") usrNoteId: RequestBody,
        @Part firstPhoto: MultipartBody.Part?,
        @Part secondPhoto: MultipartBody.Part?,
        @Part("wound[patient_id]") patientId: RequestBody?,
        @Part("wound_monitoring[wound_progress]") woundProgress: RequestBody?,
        @Part("wound_monitoring[actioned_at]") actionedAt: RequestBody?
    ): Single<Response<WoundResponse>>

    /* ============================== End Wounds ============================== */

    /* ============================== SLEEP =============================== */
    @POST("sleeps")
    fun createSleep(
        @Header("Authorization") tokenType: String?,
        @Body sleepRequest: SleepRequest
    ): Single<Response<SleepResponse>>
    /* ============================== End SLEEP =============================== */

    /* ============================== Water intake ============================== */
    @POST("water_intakes")
    fun createWaterIntake(
        @Header("Authorization") tokenType: String?,
        @Body waterIntakeRequest: WaterIntakeRequest
    ): Single<Response<WaterIntakeResponse>>
    /* ============================== End Water intake ============================= */

    /* ============================== Patient steps activities ============================= */

    @POST("patient_steps")
    fun createPatientStep(
        @Header("Authorization") tokenType: String?,
        @Body patientStepRequest: PatientStepRequest
    ): Single<Response<PatientStepsResponse>>

    /**
     * Retrofit's configured converter serialises the request object as the body. The parameter is
     * named createFoodDiaryApi, but it carries a PatientLifeActivityRequest.
     */
    @POST("patient_life_activities")
    fun createPatientLifeActivity(
        @Header("Authorization") tokenType: String?,
        @Body createFoodDiaryApi: PatientLifeActivityRequest
    ): Single<Response<PatientLifeActivityResponse>>
    /* ============================== End Patient steps activities ============================= */

    /* ============================== Food diary ============================= */

    @Multipart
    @POST("/api/v1/food_diaries")
    fun createFoodDiary(
        @Header("Authorization") tokenType: String?,
        @Part("food_diary[patient_id]") patientId: RequestBody,
        @Part("food_diary[doctor_id]") doctorId: RequestBody?,
        @Part foodPhoto: MultipartBody.Part,
        @Part("food_monitoring[meal_type]") mealType: RequestBody,
        @Part("food_monitoring[actioned_at]") actionedAt: RequestBody?
    ): Single<Response<FoodDiaryResponse>>

    /**
     * The front bottle photo and taken_pill are required. The side photo, comment, patient id and
     * actioned_at are left out when null. actioned_at is nested under params.
     */
    @Multipart
    @POST("/api/v1/medications")
    fun createMedication(
        @Header("Authorization") tokenType: String?,
        @Part bottleFront: MultipartBody.Part,
        @Part bottleSide: MultipartBody.Part?,
        @Part("medication[comment]") medicationName: RequestBody?,
        @Part("medication[patient_id]") patientId: RequestBody?,
        @Part("medication[taken_pill]") takenPill: RequestBody,
        @Part("params[actioned_at]") actionedAt: RequestBody?
    ): Single<Response<MedicationResponse>>

    /**
     * The medication id appears twice, in the path and as the params[id] part. taken_pill and
     * actioned_at are sent as top-level parts rather than under the medication hash.
     */
    @Multipart
    @PATCH("/api/v1/medications/{id}")
    fun updateMedicationAdherence(
        @Header("Authorization") tokenType: String?,
        @Path("id") medicationId: Long,
        @Part("params[id]") id: RequestBody,
        @Part("medication[patient_id]") patientId: RequestBody,
        @Part("medication[comment]") medicationName: RequestBody?,
        @Part("taken_pill") takenPill: RequestBody,
        @Part("actioned_at") actionedAt: RequestBody?
    ): Single<Response<MedicationResponse>>


    /* ============================== End Food diary ============================= */


    //call/chat by mason
    @Multipart
    @POST("by_mason_devices/personal_call")
    fun setCallToPeldeLio(
        @Header("Authorization") tokenType: String?,
        @Part users: Array<MultipartBody.Part>,
        @Part("by_mason[uiid]") devToken: RequestBody?
    ): Single<Response<CallResponseTo>>

    /**
     * Mirrors joinToCall, sending by_mason[uiid] in place of the device token. A null value leaves
     * that part out.
     */
    @Multipart
    @POST("by_mason_devices/calls/{room}")
    fun joinToCallPeldeLio(
        @Header("Authorization") tokenType: String?,
        @Path("room") room: String,
        @Part("by_mason[uiid]") devToken: RequestBody?
    ): Single<Response<JoinCallResponse>>

    /**
     * Mirrors startCall with the by_mason[uiid] part and decodes into the same CallResponse.
     */
    @Multipart
    @POST("by_mason_devices/calls")
    fun startCallPeldeLio(
        @Header("Authorization") tokenType: String?,
        @Part("by_mason[uiid]") devToken: RequestBody?
    ): Single<Response<CallResponse>>

    /**
     * Filters by patient_id. per_page has no default here, so the caller must supply it.
     */
    @GET("vitals")
    fun getVitals(
        @Header("Authorization") tokenType: String?,
        @Query("patient_id") userId: Long,
        @Query("page") page: Int,
        @Query("per_page") per_page: Int
    ): Single<Response<VitalsResponse>>

    /**
     * Overload without a patient filter, with per_page defaulting to 25.
     */
    @GET("vitals")
    fun getVitals(
        @Header("Authorization") tokenType: String?,
        @Query("page") page: Int,
        @Query("per_page") per_page: Int = 25
    ): Single<Response<VitalsResponse>>

    /* ===============================Vitals====================================================== */
    @POST("vitals")
    @Multipart
    fun addVitalManual(
        @Header("Authorization") tokenType: String?,
        @Query("patient_id") userId: Long?,
        @Part("vital[height]") height: RequestBody?,
        @Part("vital[height_ft]") heightFt: RequestBody?,
        @Part("vital[weight]") weight: RequestBody?,
        @Part("vital[bmi]") bmi: RequestBody?,
        @Part("vital[created_at]") created_at: RequestBody?,
        @Part("vital[target_weight]") targetWeight: RequestBody?,
        @Part("vital[target_date]") targetDate: RequestBody?
    ): Single<Response<Vital>>

    /**
     * All four parts are non-null, so each is always sent. There is no patient id part, and the
     * reply is loosely typed as Any.
     */
    @POST("vitals")
    @Multipart
    fun addVital(
        @Header("Authorization") tokenType: String?,
        @Part("vital[height]") height: RequestBody,
        @Part("vital[height_ft]") heightFt: RequestBody,
        @Part("vital[weight]") weight: RequestBody,
        @Part("vital[bmi]") bmi: RequestBody
    ): Single<Response<Any>>

    /**
     * Unlike the overload above, this one sends a patient id part, so the server can record vitals
     * for someone other than the caller.
     */
    @POST("vitals")
    @Multipart
    fun addVital(
        @Header("Authorization") tokenType: String?,
        @Part("vital[patient_id]") patient_id: RequestBody,
        @Part("vital[height]") height: RequestBody,
        @Part("vital[height_ft]") heightFt: RequestBody,
        @Part("vital[weight]") weight: RequestBody,
        @Part("vital[bmi]") bmi: RequestBody
    ): Single<Response<Any>>

    /* =============================== end Vitals====================================================== */

    /*========================= indicators ======================================*/

    @GET("patients/{patient_id}/indicators/history")
    fun getPatientMeasureByDay(
        @Header("Authorization") tokenType: String?,
        @Path("patient_id") userId: Long,
        @Query("date") date: String,
        @Query("date_end") dateEnd: String?
    ): Single<Response<PatientMeasuresResponse>>

}
