// Stands in for the app's backend, which can't be had: the REST API that repository/Rest.kt calls (under
// /api/v1/, and /api/v2|v4/calls) and the ActionCable chat socket (/cable/) that ConversationViewModel opens.
// A MockWebServer on a loopback port answers the routes with JSON in the shapes the app's models read,
// computed from what the app sent and what it holds in memory; codes that would go out by SMS or e-mail are
// printed on the console. Not part of the app: it compiles with the tests (build/gen-pom.py). Tests take it as
// a JUnit rule; the app is pointed at it through the api_url and cable_url preferences (PreferencesUtils).
package com.belrebex.wehealthnew.standin

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.net.InetAddress
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.math.roundToInt
import kotlin.random.Random
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource

class StandIn : ExternalResource(), AutoCloseable {

    private val server = MockWebServer()
    private val gson = GsonBuilder().serializeNulls().create()
    private var nextId = 1L
    private val users = mutableListOf<JsonObject>()
    private val passwords = HashMap<Long, String>()
    private val tokens = HashMap<String, Long>()
    private val codes = HashMap<Long, String>()
    private val resetAllowed = HashSet<Long>()
    private val paid = HashSet<Long>()
    private val accepted = HashSet<Pair<Long, String>>()
    private val outbox = HashMap<String, String>()
    private val data = HashMap<String, MutableList<JsonObject>>()
    private val files = HashMap<Long, Triple<String, String, ByteArray>>()
    private val subscriptions = mutableListOf<CableSubscription>()

    /** The latest build of the app: by default the app's own (versionCode); a test may raise it to have an update offered. */
    var latestBuild = 20288

    /** Rest's base URL (preference api_url) and the cable URL (preference cable_url) on this machine. */
    val apiUrl: String get() = server.url("/api/v1/").toString()
    val cableUrl: String get() = server.url("/cable/").toString().replaceFirst("http", "ws")

    init {
        seed("categories", "General", "Medication", "Follow-up")
        seed("document_categories", "Lab results", "Imaging", "Insurance", "Other")
        seed("reminder_types", "Medication", "Measurement", "Appointment", "Other")
            .forEach { it.add("active", it["name"]) }
        seed("doctor_specialities", "Family medicine", "Internal medicine", "Cardiology", "Endocrinology")
            .last().let { s -> listOf("show_licenses", "show_npi", "show_dea").forEach { s.addProperty(it, true) } }
        seed("organization_types", "Clinic", "Hospital", "Private practice")
        // the default thresholds (user_id null) that a patient's own copy replaces, and the ICD-10 codes searched
        fun threshold(name: String, label: String, unit: String, type: String, min: Int, max: Int?) = obj("id" to nextId++,
            "name" to name, "label" to label, "measurement" to unit, "threshold_type" to type, "min" to min, "max" to max)
        data["thresholds"] = mutableListOf(threshold("Systolic pressure", "sys", "mmHg", "Blood pressure", 90, 140),
            threshold("Diastolic pressure", "dia", "mmHg", "Blood pressure", 60, 90), threshold("Pulse", "pul", "bpm", "Pulse", 50, 100),
            threshold("Oxygen", "oxygen", "%", "Pulse oximeter", 92, null), threshold("Glucose", "glucose", "mg/dL", "Glucometer", 70, 180))
        data["icd10"] = listOf("E11.9" to "Type 2 diabetes mellitus without complications", "I10" to "Essential (primary) hypertension",
            "E78.5" to "Hyperlipidemia, unspecified", "I50.9" to "Heart failure, unspecified",
            "J44.9" to "Chronic obstructive pulmonary disease, unspecified", "E66.9" to "Obesity, unspecified")
            .map { (code, text) -> obj("ID" to nextId++, "DX Code" to code, "Long Description" to text) }.toMutableList()
        // the plans a patient subscribes to, an employer's code that pays for one, and the insurers to choose from
        val (basic, premium) = seed("payment_plans", "Basic", "Premium")
        basic.apply { addProperty("amount", 30); add("benefits_short", array("Unlimited chat", "One video visit a month")) }
        premium.apply { addProperty("amount", 90); add("benefits_short", array("Unlimited chat", "Unlimited video visits")) }
        premium.addProperty("best_value", true)
        basic.addProperty("cancelation_cost", 10)
        premium.addProperty("cancelation_cost", 30)
        listOf(basic, premium).forEach {
            merge(it, obj("benefits" to it.getAsJsonArray("benefits_short").joinToString("; ") { b -> b.asString },
                "description" to "${it.string("name")} plan", "subscribed" to false, "can_subscribe" to true, "min_use_term" to "1 month"))
        }
        seed("corporate_codes", "Riverside Employers").single().apply { addProperty("code", "RIVER100"); add("payment_plan_id", premium["id"])
            addProperty("admin_name", "Rita Owens"); addProperty("expires_at", iso(Date(System.currentTimeMillis() + 365 * DAY_MS))) }
        seed("discounts", "Welcome discount").single().apply { addProperty("code", "WELCOME10"); addProperty("amount", 10) }
        seed("insurers", "Coastal Health", "Summit Mutual", "Valley Care")
        seed("vaccines", "Influenza", "Tdap", "Pneumococcal", "Shingles", "Hepatitis B", "COVID-19")
    }

    fun start(port: Int = 0): StandIn {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = synchronized(this@StandIn) {
                try {
                    handle(request)
                } catch (e: Exception) {
                    e.printStackTrace()
                    error(500, e.toString())
                }
            }
        }
        server.start(InetAddress.getLoopbackAddress(), port)
        // each plan's icon is a picture it serves (the plan screens and the card's Profile tab load it)
        list("payment_plans").forEach { plan ->
            val id = nextId++
            files[id] = Triple("plan.png", "image/png", Base64.getDecoder().decode(PLAN_ICON))
            plan.addProperty("icon", server.url("/files/$id/plan.png").toString())
        }
        println("[stand-in] backend at $apiUrl, chat socket at $cableUrl")
        return this
    }

    override fun before() {
        start()
    }

    override fun after() = close()

    override fun close() = server.shutdown()

    /** The last code (or invitation uid) sent to this e-mail address or phone number, as the user would read it. */
    fun codeSentTo(contact: String): String? = synchronized(this) { outbox[contact] }

    /**
     * Only a test's own call makes a user paid, the [way] given: a Braintree subscription ("braintree"), or an accepted
     * (verified) "insurance" or "corporate_code"; nothing the app sends does.
     */
    fun setPaid(email: String, way: String = "braintree") {
        synchronized(this) { userByEmail(email)!!.long("id")!!.let { if (way == "braintree") paid.add(it) else accepted.add(it to way) } }
    }

    /** Stands for the operator who checks a doctor's credentials: only then is the doctor verified. */
    fun approveDoctor(email: String) {
        synchronized(this) { userByEmail(email)!!.addProperty("verified", true) }
    }

    /** Stands for the administrator who sends a notification to a user's feed (feed_notifications). */
    fun sendAdminNotification(email: String, title: String, text: String) {
        synchronized(this) { feed(userByEmail(email)!!.long("id")!!, "admin_notifications", obj("title" to title, "text" to text)) }
    }

    /** The push token the app last registered for this user (POST user/device), as the push service would use it. */
    fun deviceTokenOf(email: String): String? = synchronized(this) { userByEmail(email)?.string("device_token") }

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        if (url.encodedPath.startsWith("/cable")) {
            val userId = tokens["Bearer " + url.queryParameter("token")]
                ?: return error(401, "You need to sign in or sign up before continuing.")
            return MockResponse().withWebSocketUpgrade(Cable(userId))
        }
        if (url.encodedPath.startsWith("/files/")) {
            val file = files[url.pathSegments[1].toLong()] ?: return error(404, "Not found")
            return MockResponse().setHeader("Content-Type", file.second).setBody(okio.Buffer().write(file.third))
        }
        val path = url.encodedPath.replace(Regex("^/api/v\\d+/"), "").trimEnd('/')
        val p = params(request)
        val route = "${request.method} $path"
        when (route) {
            // an app whose build is older than the latest is told to update; no message means it is current
            "POST app_version/check" -> return ok(if ((p.string("current_version")?.toIntOrNull() ?: 0) >= latestBuild) JsonObject()
                else obj("message" to "Version $latestBuild of WeHealth is out. Please update the app to go on."))
            "POST users/sign_up" -> return signUp(p)
            "POST users/sign_in" -> {
                val user = userByEmail(p.string("user", "email"))
                if (user == null || passwords[user.long("id")] != p.string("user", "password"))
                    return error(401, "Invalid email or password.")
                return ok(obj("data" to obj("user" to user)))
            }
            "POST two_factor_authentications/send_verification_two_fa_code",
            "POST two_factor_authentications/resend_two_fa_code" -> {
                val user = user(p.long("user_id")) ?: return error(404, "User not found")
                sendCode(user, p.string("email_option") == "true")
                return ok(JsonObject())
            }
            "POST two_factor_authentications/verify_two_fa_code" -> {
                val user = user(p.long("user_id"))
                if (user == null || codes[user.long("id")] != p.string("code")) return error(422, "Invalid code")
                codes.remove(user.long("id"))
                val token = "Bearer " + List(32) { "0123456789abcdef"[Random.nextInt(16)] }.joinToString("")
                tokens[token] = user.long("id")!!
                return ok(obj("auth_token" to token, "user" to user))
            }
            "POST reset_passwords/reset_password_code", "POST reset_passwords/resend_password_code" -> {
                val user = userByContact(p) ?: return error(404, "User not found")
                sendCode(user, p.has("email"))
                return ok(JsonObject())
            }
            "POST reset_passwords/verify_password_code" -> {
                val user = userByContact(p)
                if (user == null || codes[user.long("id")] != p.string("code")) return error(422, "Invalid code")
                codes.remove(user.long("id"))
                resetAllowed.add(user.long("id")!!)
                return ok(JsonObject())
            }
            "POST reset_passwords/change_password" -> {
                val user = userByContact(p)
                if (user == null || !resetAllowed.remove(user.long("id"))) return error(422, "Invalid code")
                passwords[user.long("id")!!] = p.string("password")!!
                return ok(JsonObject())
            }
            // Device sign-ins answer as for a device the backend doesn't know.
            "POST mason/sign_in", "POST knox/sign_in", "POST esper/sign_in" -> return error(404, "Device not found")
            "POST user/invitation_info" -> {
                val invite = p.string("uid")?.let { uid -> list("health_team_members").find { it.string("uid") == uid } }
                    ?: return error(404, "Invitation not found")
                return ok(obj("invitation_info" to obj("role" to invite["role"], "email" to invite["email"], "phone_number" to invite["phone_number"])))
            }
            "POST unregistered_users" -> return ok(JsonObject())
        }
        val me = tokens[request.getHeader("Authorization")]?.let { user(it) }
            ?: return error(401, "You need to sign in or sign up before continuing.")
        // the app names a practice by its six-digit code (groups/{code}, groups/{code}/members...); the routes by its id
        val local = path.replace(Regex("(?<=^groups/)\\d{6}(?=/|$)")) { c ->
            (list("groups").find { it.string("code") == c.value }?.long("id") ?: 0).toString()
        }
        return signedIn(request.method!!, local, p, me) ?: generic(request.method!!, local, p, me)
    }

    private fun signedIn(method: String, path: String, p: JsonObject, me: JsonObject): MockResponse? {
        val id = Regex(".*?/(\\d+)(/.*)?").matchEntire(path)?.groupValues?.get(1)?.toLong()
        val myId = me.long("id")!!
        return when ("$method ${path.replace(Regex("/\\d+(?=/|$)"), "/{id}")}") {
            "GET users/me" -> ok(obj("user" to me))
            "PATCH users/me" -> {
                listOf("user", "doctor_info").forEach { p.child(it)?.let { fields -> merge(me, record(fields)) } }
                ok(obj("user" to me))
            }
            "PATCH users/me/update_password" -> {
                if (passwords[myId] != p.string("user", "old_password")) return error(422, "Old password is invalid")
                passwords[myId] = p.string("user", "new_password")!!
                ok(JsonObject())
            }
            "PUT users/set_languages" -> ok(me.also { it.add("languages", p["languages"] ?: JsonArray()) })
            // a doctor's NPI and DEA numbers are kept on the doctor, each licence as a record of its own
            "GET doctor_licenses" -> ok(licenses(me))
            "POST doctor_licenses" -> {
                listOf("npi", "dea").forEach { k -> p[k]?.let { me.add(k, it) } }
                p.getAsJsonArray("licenses")?.map { it.asJsonObject }?.forEach { l -> data.getOrPut("doctor_licenses") { mutableListOf() }
                    .add(obj("id" to nextId++, "number" to l["number"], "state" to l["state"], "user_id" to myId)) }
                ok(licenses(me))
            }
            "DELETE doctor_licenses/{id}" -> ok(JsonObject().also { list("doctor_licenses").removeIf { it.long("id") == id && it.long("user_id") == myId } })
            "DELETE users/sign_out" -> ok(JsonObject().also { tokens.values.removeAll { it == myId } })
            "GET user/subscribed" -> ok(obj("subscription" to obj("braintree" to (myId in paid),
                "insurance" to (myId to "insurance" in accepted), "corporate_code" to (myId to "corporate_code" in accepted),
                "insurance_verified" to (myId to "insurance" in accepted))))
            in AGREEMENTS.keys.map { "GET $it" } -> ok(obj("content" to "<h3>${AGREEMENTS[path]}</h3><p>${AGREEMENTS[path]} between " +
                "WeHealth and ${name(me)}, made on ${day("MMMM d, yyyy", Date())}.</p>"))
            "POST agreements/general/confirm" -> ok(JsonObject().also { me.addProperty("general_agreement", iso(Date())) })
            "POST doctor_agreements/generate_confirmed_agreements" ->
                ok(JsonObject().also { me.addProperty("doctor_agreements_confirmed", true) })
            // promo codes and corporate codes are those it holds (discounts, corporate_codes)
            "POST discounts/check" -> list("discounts").find { it.string("code").equals(p.string("discount_id"), ignoreCase = true) }
                ?.let { ok(obj("amount" to it["amount"])) } ?: error(404, "Code not found")
            "POST corporate_codes/check", "POST corporate_codes" -> {
                val code = list("corporate_codes").find { it.string("code").equals(p.string("corporate", "code"), ignoreCase = true) }
                    ?: return ok(obj("errors" to obj("exception" to listOf("Code not found")), "message" to "Code not found")).setResponseCode(404)
                if (path == "corporate_codes") user(p.long("patient_id") ?: myId)?.addProperty("corporate_code_id", code.long("id"))
                ok(obj("payment_plan_id" to code["payment_plan_id"]))
            }
            "GET corporate_codes/my" -> ok(find("corporate_codes", me.long("corporate_code_id"))?.let { c -> obj("id" to c["id"], "code" to c["code"],
                "name" to c["name"], "payment_plan" to find("payment_plans", c.long("payment_plan_id"))?.get("name"),
                "admin_name" to c["admin_name"], "expires_at" to c["expires_at"]) } ?: JsonObject())
            // a paid patient's plan is the plan of the last subscription; the current plan, that of an accepted corporate code
            "GET payment_plans" -> {
                val current = planOf(myId)
                val corporate = find("corporate_codes", me.long("corporate_code_id"))?.takeIf { myId to "corporate_code" in accepted }
                ok(obj("current_plan" to corporate?.let { obj("name" to find("payment_plans", it.long("payment_plan_id"))?.get("name")) },
                    "payment_plans" to list("payment_plans").map { it.deepCopy().apply { addProperty("subscribed", it["id"] == current?.get("id")) } }))
            }
            // a paid patient's subscription changes plan, or ends: within the plan's minimum term only once its cost is paid
            "POST subscriptions/update" -> subscriptionOf(myId)?.let { s -> find("payment_plans", p.long("new_plan_id"))
                ?.let { ok(s.apply { add("plan_id", it["id"]) }) } ?: error(404, "Plan not found") } ?: error(422, "No subscription to change")
            "GET subscriptions/cancel", "GET subscriptions/payed_cancel" -> {
                val s = subscriptionOf(myId) ?: return error(422, "No subscription to cancel")
                val plan = find("payment_plans", s.long("plan_id"))!!
                if (path == "subscriptions/cancel" && withinTerm(s, plan)) return error(404, "${plan.string("name")} has a " +
                    "minimum term of ${plan.string("min_use_term")}. Cancel now for $${plan.string("cancelation_cost")}?")
                ok(JsonObject().also { list("subscriptions").removeAll { it.long("user_id") == myId }; paid.remove(myId) })
            }
            // the billing address, one per user
            "GET billing_info/my" -> ok(obj("billing_info" to list("billing_info").find { it.long("user_id") == myId }))
            "POST billing_info/my", "PATCH billing_info/my" -> ok(obj("billing_info" to (list("billing_info").find { it.long("user_id") == myId }
                ?.also { merge(it, record(p)) } ?: create("billing_info", p, me))))
            "GET insurances" -> ok(page(list("insurers").filter { it.string("name")!!.contains(p.child("q")?.string("name_cont") ?: "", true) }, p, "array"))
            "GET user/insurances" -> ok(obj("array" to list("insurances").filter { owns(it, myId) }.map { i -> obj("id" to i["id"],
                "name" to find("insurers", i.long("insurance_id"))?.get("name"), "code" to i["insurance_code"], "state" to i["state"], "image" to i["image"]) }))
            "GET doctor_specialities/prefixes" -> ok(array("Dr.", "NP", "PA", "RN"))
            "GET users/list_of_languages" -> ok(array("English", "Spanish", "French", "Russian"))
            "GET users/{id}", "GET patients/{id}" -> user(id)?.let { u ->
                // the summary and profile read the insurers, the plan, the first RPM and CCM time logs and the practice
                fun firstLog(type: String) = list("time_loggers").filter { it.long("patient_id") == id && it.string("log_type") == type }
                    .minByOrNull { at(it) }?.get("created_at")
                ok(obj("user" to obj("assigned_doctor" to assignee(u.long("assigned_doctor_id")),
                    "primary_care_provider" to assignee(u.long("primary_care_provider_id")), "insurances" to insurancesOf(id!!),
                    "payment_plan" to planOf(id), "rpm_on_boarding_date" to firstLog("rpm"), "ccm_on_boarding_date" to firstLog("ccm"),
                    "practice_name" to myGroups(id).firstOrNull()?.get("corporate_name")).also { merge(it, u, false) }))
            } ?: error(404, "Not found")
            // a patient's corporate code and insurances as stored, and the plan of a paid patient's subscription
            "GET patients/{id}/subscriptions" -> user(id)?.let { u ->
                val code = find("corporate_codes", u.long("corporate_code_id"))
                ok(obj("corporate_code" to code?.let { obj("id" to it["id"], "company_code" to it["code"], "company_name" to it["name"],
                    "payment_plan_name" to find("payment_plans", it.long("payment_plan_id"))?.get("name"), "admin_name" to it["admin_name"]) },
                    "insurances" to insurancesOf(id!!), "payment_plan" to planOf(id)))
            } ?: error(404, "Not found")
            "POST patients/{id}/assign_doctor", "POST patients/{id}/unassign_doctor" -> user(id)?.let { u ->
                ok(JsonObject().also { _ -> if (path.endsWith("unassign_doctor")) u.remove("assigned_doctor_id") else u.add("assigned_doctor_id", p["doctor_id"]) })
            } ?: error(404, "Not found")
            "POST patients/{id}/primary_care_providers/{id}/assign", "DELETE patients/{id}/primary_care_provider/unassign" -> user(id)?.let { u ->
                ok(JsonObject().also { _ -> if (method == "DELETE") u.remove("primary_care_provider_id")
                    else u.addProperty("primary_care_provider_id", path.split("/")[3].toLong()) })
            } ?: error(404, "Not found")
            // what a doctor of the patient's practice or health team may do on the card; device location needs a tablet
            "GET patients/{id}/responsibilities" -> user(id)?.takeIf { caresFor(me, it) }?.let { u ->
                ok(obj("responsibility" to JsonParser.parseString(DOCTOR_RULES).asJsonObject.also { r -> r.getAsJsonObject("general_info")
                    .addProperty("device", if (u.string("by_mason_device_serial_number") == null) "hide" else "show") }))
            } ?: error(403, "Forbidden")
            // billing time: the caller's open session of each type, and this month's time on the patient in seconds (the row's preview: the time)
            "GET patients/{id}/sessions_status", "GET patients/{id}/billing_preview" -> {
                val logs = list("time_loggers").filter { it.long("patient_id") == id }
                fun open(type: String) = logs.lastOrNull { it.string("log_type") == type && it.long("author_id") == myId && !it.has("stopped_at") }?.get("id")
                fun seconds(type: String) = logs.filter { it.string("log_type") == type && it.string("created_at")!!.take(7) == iso(Date()).take(7) }
                    .sumOf { ((date(it.string("stopped_at")) ?: Date()).time - date(it.string("created_at"))!!.time) / 1000.0 }
                val patient = user(id) ?: return error(404, "Not found")
                if (path.endsWith("billing_preview")) return ok(obj("rpm_monitored_time" to seconds("rpm"), "ccm_monitored_time" to seconds("ccm")))
                ok(obj("rpm_session_id" to open("rpm"), "ccm_session_id" to open("ccm"), "complex_session_id" to open("complex"),
                    "tcm_session_id" to open("tcm"), "rpm_monitored_time" to seconds("rpm"), "ccm_monitored_time" to seconds("ccm"),
                    "complex_checked" to patient["has_complex"], "tcm_checked" to patient["has_tcm"]))
            }
            "POST time_loggers/start", "POST time_loggers/{id}/stop" -> {
                val log = if (id == null) create("time_loggers", p, me).also { if (!it.has("log_type")) it.addProperty("log_type", "rpm") }
                else find("time_loggers", id)?.also { if (!it.has("stopped_at")) it.addProperty("stopped_at", iso(Date())) } ?: return error(404, "Session not found")
                // a complex or TCM session started or stopped sets the patient's mark (the patient list shows it)
                val type = log.string("log_type")
                p.string("logger", "${type}_checked")?.let { user(log.long("patient_id"))?.addProperty("has_$type", it == "true") }
                ok(log)
            }
            // the text "null" clears a field (unmark deceased, activate)
            "PATCH patients/{id}" -> user(id)?.let { ok(it.also { u -> record(p.child("patient")).entrySet().forEach { (k, v) ->
                if (v == JsonPrimitive("null")) u.remove(k) else u.add(k, v) } }) } ?: error(404, "Not found")
            // a diagnosis's CCM notes, dated as DiagnoseNote reads them (month/day/year)
            "GET diagnoses/{id}/notes" -> ok(obj("notes" to list("diagnosis_notes").filter { it.long("diagnosis_id") == id }
                .map { n -> n.deepCopy().also { it.addProperty("created_at", day("MM/dd/yyyy", at(n))) } }))
            // the caller leaves a patient's health team, or takes the member user_id names off it
            "POST patients/{id}/health_team/leave" -> ok(JsonObject().also { _ -> list("health_team_members")
                .removeIf { it.long("patient_id") == id && it.long("team_member_id") == (p.long("user_id") ?: myId) } })
            "POST groups" -> {
                val group = create("groups", p, me)
                // a practice's code is six digits, as the join screens take it and CreateGroupResponse reads it
                val code = generateSequence { Random.nextInt(100_000, 1_000_000) }.first { c -> list("groups").none { it.string("code") == "$c" } }
                group.addProperty("code", code.toString())
                group.addProperty("group_code", code)
                group.add("member_ids", JsonArray().apply { add(myId) })
                ok(groupJson(group))
            }
            // a doctor without a practice is joined as "groups/null"
            "POST groups/{id}", "POST groups/null" -> {
                val group = find("groups", id) ?: return error(404, "Practice not found")
                group.getAsJsonArray("member_ids").apply { if (!contains(JsonPrimitive(myId))) add(myId) }
                ok(obj("group" to groupJson(group)))
            }
            "GET groups/my" -> ok(obj("group" to myGroups(myId).firstOrNull()?.let { groupJson(it) }))
            // the practice a doctor works in is the one chosen last, else the first
            "PATCH groups/{id}/choose" -> myGroups(myId).find { it.long("id") == id }
                ?.let { g -> ok(JsonObject().also { me.add("chosen_group_id", g["id"]) }) } ?: error(404, "Practice not found")
            "GET groups/my/list" -> chosen(me).let { current -> ok(obj("practices" to myGroups(myId).map { g ->
                obj("id" to g.long("id"), "code" to g["code"], "corporate_name" to g["corporate_name"], "current" to (g == current))
            })) }
            "GET groups/{id}" -> find("groups", id)?.let { ok(obj("group" to groupJson(it))) } ?: error(404, "Practice not found")
            "GET groups/{id}/members", "GET groups/{id}/search_doctors" -> {
                val role = p.string("role") ?: "doctor".takeIf { path.endsWith("search_doctors") }
                ok(page((find("groups", id)?.getAsJsonArray("member_ids") ?: JsonArray()).mapNotNull { user(it.asLong) }
                    .filter { (role == null || it.string("role") == role) && matches(it, p.string("q")) }.map { member(it) }, p, "members"))
            }
            "GET group/members/{id}" -> user(id)?.takeIf { u -> myGroups(myId).any { JsonPrimitive(u.long("id")) in it.getAsJsonArray("member_ids") } }
                ?.let { u -> ok(obj("member" to obj("speciality" to speciality(u)).also { merge(it, licenses(u)); merge(it, u, false) })) }
                ?: error(404, "Member not found")
            // the practice's tablets (none register here: device sign-ins are refused) and its patients' own devices
            "GET by_mason_devices/device_assign_info" -> ok(obj("devices" to obj("assigned_mason" to 0, "assigned_esper" to 0, "not_assigned" to 0,
                "patients_own_devices" to myPatients(me, null).count { readings(it.long("id")!!).isNotEmpty() })))
            "GET group/work_types" -> {
                val own = myGroups(myId).filter { it.long("author_id") == myId }
                ok(obj("work_types" to obj("has_own_group" to own.isNotEmpty(), "can_edit_public_group" to own.isNotEmpty(),
                    "joined_to_public_group" to (myGroups(myId).size > own.size),
                    "group_code" to chosen(me).let { current -> myGroups(myId).sortedByDescending { it == current }.map { it["code"] } })))
            }
            "GET groups/patients/search" -> ok(page(myPatients(me, p.string("q")).map { u ->
                // the patient pickers read these keys even when null, and dob as MM.dd.yyyy
                obj("id" to u["id"], "email" to u["email"], "first_name" to u["first_name"], "last_name" to u["last_name"],
                    "avatar" to u["avatar"], "dob" to date(u.string("date_of_birth"))?.let { day("MM.dd.yyyy", it) })
            }, p, "members"))
            // a row: the patient's insurers, diagnoses, latest reading, message or call, a paid patient's plan, tablet and team
            "GET patients" -> ok(page(myPatients(me, p.string("q")).filter { searched(it, p, myId) }.map { u ->
                val patient = u.long("id")!!
                val talks = list("messages").filter { m -> find("conversations", m.long("conversation_id"))?.let { patient in ids(it) } == true } +
                    list("calls").filter { patient in ids(it) }
                obj("practice" to (myGroups(u.long("id")!!).firstOrNull()?.get("corporate_name") ?: ""),
                    "dob" to u["date_of_birth"], "dod" to u["date_of_death"], "alerts" to alerts(patient),
                    "insurances" to list("insurances").filter { owns(it, patient) }.map { obj("company_name" to find("insurers", it.long("insurance_id"))?.get("name")) },
                    "diagnoses" to list("diagnoses").filter { it.long("patient_id") == patient },
                    "compliance" to readingDays(u.long("id")!!) * 100 / 30,
                    "assigned_to" to user(u.long("assigned_doctor_id"))?.let { d -> obj("email" to d["email"], "first_name" to d["first_name"], "last_name" to d["last_name"]) },
                    "latest_measurements" to readings(patient).maxOfOrNull { at(it) }?.let { iso(it) },
                    "latest_communication" to talks.maxOfOrNull { at(it) }?.let { iso(it) },
                    "current_payment_plan" to planOf(patient)?.get("plan_name"),
                    "assigned_device" to (u.string("by_mason_device_serial_number") != null),
                    "have_health_team_members" to list("health_team_members").any { it.long("patient_id") == patient && it.string("status") == "approved" })
                    .also { merge(it, u, false) }
            }, p, "patients"))
            // a doctor's saved patients filter, its assignees given as members, its diagnoses, practices and insurers as the filter lists them
            "POST patients/favourite_filter", "GET favourite_filters/my" -> {
                if (method == "POST") me.add("favourite_filter", p)
                val saved = me.child("favourite_filter") ?: JsonObject()
                val filter = saved.child("filter")?.deepCopy() ?: JsonObject()
                filter.string("assigned_to")?.let { ids -> filter.add("assigned_to",
                    gson.toJsonTree(JsonParser.parseString(ids).asJsonArray.mapNotNull { user(it.asLong) }.map { member(it) })) }
                fun picked(key: String, collection: String) = saved.getAsJsonArray(key)?.mapNotNull { find(collection, it.asLong) }.orEmpty()
                ok(obj("tags" to obj("filter" to filter, "diagnosis" to saved.getAsJsonArray("dx_code")?.map { obj("name" to it.asString) }.orEmpty(),
                    "organizations" to picked("health_team_practice_id", "groups").map { g -> obj("practice" to obj("id" to g["id"], "corporate_name" to g["corporate_name"])) },
                    "insurances" to picked("insurance_company_id", "insurers"))))
            }
            "DELETE favourite_filters/my" -> ok(JsonObject().also { me.remove("favourite_filter") })
            // the filter's and assign dialog's pickers: the diagnoses of the doctor's patients, the doctor's practices, their doctors
            "GET diagnoses/assigned/search" -> ok(gson.toJsonTree(myPatients(me, null).flatMap { u -> list("diagnoses").filter { it.long("patient_id") == u.long("id") } }
                .map { listOf(it.string("dx_code"), it.string("long_description")) }.distinct().filter { "${it[0]} ${it[1]}".contains(p.string("q") ?: "", true) }))
            "GET groups/assigned/search" -> ok(obj("practices" to myGroups(myId).filter { it.string("corporate_name")?.contains(p.string("q") ?: "", true) != false }
                .map { g -> obj("id" to g["id"], "corporate_name" to g["corporate_name"]) }))
            "GET primary_care_providers" -> ok(page(myGroups(myId).flatMap { g -> g.getAsJsonArray("member_ids").mapNotNull { user(it.asLong) } }.distinct()
                .filter { it.string("role") == "doctor" && matches(it, p.string("q")) }.map { member(it) }, p, "members"))
            // a patient has an alert for each reading outside the patient's thresholds
            "GET patients/{id}/alerts" -> ok(page(myPatients(me, null).map { it to alerts(it.long("id")!!) }.filter { it.second > 0 }
                .map { (u, count) -> obj("id" to u["id"], "full_name" to name(u), "email" to u["email"], "alert_count" to count) }, p, "alerts"))
            "GET thresholds" -> ok(obj("thresholds" to thresholds(p.long("user_id") ?: myId)))
            "GET diagnoses/search" -> ok(JsonArray().apply {
                add(gson.toJsonTree(list("icd10").filter { "${it.string("DX Code")} ${it.string("Long Description")}".contains(p.string("name") ?: "", true) }))
            })
            "GET reminders", "GET reminders/upcomming" -> {
                val subject = p.long("user_id") ?: myId
                val day = date(p.string("date"))?.let { day("yyyy-MM-dd", it) }
                val fors = p.string("reminder_for")?.split(",")
                val types = p.string("reminder_type_id")?.split(",")
                ok(page(list("reminders").filter { r ->
                    (r.long("user_id") == subject || (subject == myId && r.long("author_id") == myId)) &&
                        (fors == null || r.string("reminder_for") in fors) &&
                        (types == null || r.string("reminder_type_id") in types) &&
                        (day == null || remindsOn(r, day))
                }.map { reminderJson(it) }, p, "reminders"))
            }
            // a reminder saved for a user goes to that user's feed too (the notifications' Reminders tab)
            "POST reminders" -> {
                val r = create("reminders", p, me)
                val json = reminderJson(r)
                feed(subject(r), "reminders", obj("reminder_id" to r["id"], "body" to r["body"], "rrule" to r["rrule"],
                    "reminder_type" to find("reminder_types", r.long("reminder_type_id"))?.get("name"), "doctor" to json["doctor"], "patient" to json["patient"]))
                ok(r)
            }
            "GET messages" -> {
                val conversation = find("conversations", p.long("conversation_id"))
                if (conversation == null || !canRead(conversation, me)) return error(403, "Forbidden")
                // a member shown page 1 has read the conversation, as reset_counter counts it
                if ((p.long("page") ?: 1) == 1L && myId in ids(conversation)) markRead(conversation, myId)
                val messages = list("messages").filter { it.long("conversation_id") == conversation.long("id") }
                // page 1 is the newest page; each page lists its messages oldest first
                val per = p.long("per_page")?.toInt() ?: 15
                val end = (messages.size - ((p.long("page")?.toInt() ?: 1) - 1) * per).coerceAtLeast(0)
                ok(obj("messages" to messages.subList((end - per).coerceAtLeast(0), end).map { messageJson(it, myId) },
                    // the open conversation looks for its viewer here (read-only if absent); lists show the others
                    "interlocutors" to others(conversation, null), "answered_by_another" to (answeredBy(conversation, myId) != null),
                    "closed_by" to (conversation["closed_by"] ?: JsonObject()),
                    "pagination" to pagination(messages.size, per, p.long("page")?.toInt() ?: 1)))
            }
            "POST conversations" -> ok(obj("conversation_id" to conversation(listOf(myId)).long("id")))
            "POST conversation/add_interlocutors" -> {
                val ids = p.getAsJsonArray("interlocutor_id")?.map { it.asLong } ?: listOf()
                val conversation = find("conversations", p.long("conversation_id"))
                    ?.also { c -> ids.forEach { join(c, it) } } ?: conversation(listOf(myId) + ids)
                ok(obj("conversation_id" to conversation.long("id")))
            }
            "GET conversations", "GET conversations/unanswered" -> {
                val subject = p.long("user_id") ?: myId
                ok(page(list("conversations").filter { c ->
                    if (path.endsWith("unanswered")) c["closed_by"] == null && ids(c).none { user(it)?.string("role") == "doctor" }
                    else subject in ids(c) && p.string("filter").let { it == null || (it == "closed") == (c.child("closed_by") != null) }
                }.sortedByDescending { c -> lastMessage(c)?.long("id") ?: 0 }.map { chatJson(it, myId) }, p, "history"))
            }
            "GET conversations/{id}/join" -> find("conversations", id)?.let { ok(JsonObject().also { _ -> join(it, myId) }) }
                ?: error(404, "Not found")
            "GET conversations/{id}/reset_counter" -> find("conversations", id)?.let { c -> ok(JsonObject().also { _ -> markRead(c, myId) }) }
                ?: error(404, "Not found")
            "GET conversations/{id}/close" -> find("conversations", id)?.let { c ->
                c.add("closed_by", obj("id" to myId, "name" to name(me), "closed_at" to iso(Date())))
                broadcast(c.long("id")!!) { obj("type" to "conversation_closed", "conversation_id" to c["id"], "created_at" to iso(Date())) }
                ok(JsonObject())
            } ?: error(404, "Not found")
            // the categories the patient's documents use
            "GET document_categories/attached" -> ok(JsonArray().apply { list("document_categories").filter { c -> list("documents")
                .any { owns(it, p.long("user_id") ?: myId) && it.long("document_category_id") == c.long("id") } }.forEach { add(it) } })
            "POST message/attachment" -> ok(obj("id" to p.child("file")?.long("id")))
            "POST user/device" -> ok(JsonObject().also { _ -> me.add("device_token", p.child("device")?.get("token")) })
            // the health tracker: each entry is kept and answered with what its result shows, from the patient's entries of
            // the seven days up to it; the goals are the usual ones (blood pressure 120/80, sleep 8 hours, activity 30 minutes,
            // 10,000 steps a day), oxygen and glucose the patient's thresholds; a CGM reading is averaged with CGM readings only
            "POST medical_devices/indicators/add" -> {
                val reading = create("medical_devices", p, me)
                val days = week("medical_devices", reading)
                val week = days.filter { it.has("sys") }
                val limits = thresholds(subject(reading)).associateBy { it.string("label") }
                ok(reading.deepCopy().apply { if (has("sys")) {
                    addProperty("bp_seven_day_avg", "${mean(week, "sys").roundToInt()}/${mean(week, "dia").roundToInt()}")
                    addProperty("bp_goal", "120/80")
                }
                if (has("oxygen")) {
                    addProperty("po_seven_day_avg", "${mean(days, "oxygen").roundToInt()}%")
                    addProperty("po_goal", "≥${limits["oxygen"]!!.long("min")}%")
                }
                if (has("glucose")) {
                    val cgm = string("glucose_type") == "cgm"
                    val same = days.filter { it.has("glucose") && (it.string("glucose_type") == "cgm") == cgm }
                    addProperty(if (cgm) "cgm_seven_day_avg" else "bgm_seven_day_avg", (mean(same, "glucose") * 10).roundToInt() / 10.0)
                    addProperty("bgm_goal", limits["glucose"]!!.let { "${it.long("min")}-${it.long("max")}" })
                } })
            }
            "POST vitals" -> {
                val vital = create("vitals", p, me)
                val first = week("vitals", vital).filter { it.has("weight") }.minByOrNull { at(it) }
                val target = latest("vitals", "target_weight", subject(vital))
                ok(vital.deepCopy().apply {
                    if (has("weight")) addProperty("seven_day_avg", "%+.1f lb".format(Locale.US, vital.double("weight")!! - first!!.double("weight")!!))
                    target?.let { addProperty("goal", "%.0f lb".format(Locale.US, it.double("target_weight"))) }
                })
            }
            "GET vitals" -> ok(page(list("vitals").filter { owns(it, p.long("patient_id") ?: myId) }.sortedByDescending { at(it) }, p, "vitals"))
            // the latest weight (with height and target) or sleep; no figures while there is none
            "GET patient_metrics/fetch_metrics_data" -> {
                fun latest(collection: String, key: String) = latest(collection, key, p.long("patient_id") ?: myId)
                when (p.string("metric")) {
                    "weight" -> latest("vitals", "weight")?.let { v ->
                        // a vital keeps the feet and the inches over them; the metrics give the whole height in inches too
                        val feet = v.double("height_ft")?.toInt()
                        val inches = v.double("height")?.roundToInt()
                        ok(obj("weight" to v.double("weight"), "height" to feet?.let { it * 12 + (inches ?: 0) }, "height_ft" to feet,
                            "inches" to inches,
                            "target_weight" to latest("vitals", "target_weight")?.get("target_weight"),
                            "target_date" to latest("vitals", "target_weight")?.get("target_date")))
                    } ?: ok(JsonObject())
                    "sleep" -> ok(latest("sleeps", "sleep_start")?.let { sleepJson(it) } ?: JsonObject())
                    // the patient's medications and wounds, each with the last pill taken or the last entry
                    "medication" -> ok(obj("all_active_medications" to list("medications").filter { owns(it, p.long("patient_id") ?: myId) }
                        .map { m -> obj("medication" to medicationJson(m), "last_taken_pill_at" to m.string("last_taken_pill_at")
                            ?.let { day("MMM d, h:mm a", date(it)!!) }) }))
                    "wound" -> ok(obj("all_active_wounds" to list("wounds").filter { owns(it, p.long("patient_id") ?: myId) }
                        .map { w -> woundJson(w).let { obj("wound" to it, "last_entry" to it.getAsJsonObject("progress_days")["last_entry"]) } }))
                    else -> null
                }
            }
            "POST sleeps" -> ok(sleepJson(create("sleeps", p, me)))
            "POST water_intakes" -> {
                val intake = create("water_intakes", p, me)
                val week = week("water_intakes", intake, "consumed_at")
                val today = sameDay(week, intake, "consumed_at")
                // eight ounces to the cup
                ok(obj("cups_today" to today.sumOf { it.long("amount_oz")!! } / 8.0,
                    "avg_cups" to (week.sumOf { it.long("amount_oz")!! } / 7.0 / 8.0 * 10).roundToInt() / 10.0).also { merge(it, intake) })
            }
            "POST patient_steps" -> {
                val keys = p.child("patient_step")?.getAsJsonArray("activity_keys")?.map { it.asString }.orEmpty()
                if (keys.isEmpty() || keys.any { it !in WALKS }) return error(422, "Unknown walk")
                val walk = create("patient_steps", p, me).apply { addProperty("steps", keys.sumOf { WALKS[it]!! }) }
                val week = week("patient_steps", walk, "performed_at")
                val steps = sameDay(week, walk, "performed_at").sumOf { it.long("steps")!! }
                // about a hundred steps a minute, and twenty-five steps to the calorie
                ok(obj("today" to obj("steps" to steps, "active_minutes" to steps / 100, "calories_burned" to steps / 25),
                    "seven_day_avg" to "${week.sumOf { it.long("steps")!! } / 7} steps", "goal" to obj("daily_goal_steps" to STEP_GOAL)))
            }
            // an activity burns its calories a minute (ACTIVITIES); today's and the week's minutes against the goal
            "POST patient_life_activities" -> {
                val rate = ACTIVITIES[p.string("patient_life_activity", "activity_key")] ?: return error(422, "Unknown activity")
                val activity = create("patient_life_activities", p, me)
                    .apply { addProperty("calories_burned", rate * long("duration_minutes")!!) }
                val week = week("patient_life_activities", activity, "performed_at")
                val today = sameDay(week, activity, "performed_at")
                val minutes = today.sumOf { it.long("duration_minutes")!! }
                ok(obj("today" to obj("active_minutes" to "$minutes min", "calories_burned" to today.sumOf { it.long("calories_burned")!! }),
                    "goal" to obj("daily_goal_minutes" to "30 min", "progress_percent" to "${minutes * 100 / 30}%"),
                    "seven_day_stats" to obj("seven_day_avg" to "${week.sumOf { it.long("duration_minutes")!! } / 7} min")))
            }
            "POST moods" -> {
                val key = p.string("mood", "mood")
                val score = MOODS[key] ?: return error(422, "Unknown mood")
                val mood = create("moods", p, me).apply { addProperty("score", score) }
                // the energy is the domains' mean progress toward their goals
                val domains = moodDomains(mood)
                val energy = domains.entrySet().map { it.value.asJsonObject.long("progress_percent")!! }.takeIf { it.isNotEmpty() }?.average()?.roundToInt()
                ok(obj("mood" to obj("mood_key" to key, "mood_label" to key!!.replaceFirstChar { it.uppercase() }, "score" to "$score/10",
                    "seven_day_avg" to "${mean(week("moods", mood, "recorded_at"), "score").roundToInt()}/10", "domain_breakdown" to domains,
                    "energy_score" to energy, "mental_state" to energy?.let { e -> MENTAL_STATES.entries.first { e >= it.key }.value })))
            }
            // the photos of a meal, a medicine and a wound are kept as sent: what only analysing them gives (the food, the label,
            // the wound's size) is left out; a meal is answered with the patient's latest weight and the goals it gives
            "POST food_diaries" -> {
                val meal = create("food_diaries", p, me)
                val weight = latest("vitals", "weight", subject(meal))?.double("weight")
                val target = latest("vitals", "target_weight", subject(meal))?.double("target_weight")
                // about 15 calories and 0.36 g of protein a day for each pound kept
                ok(obj("food_diary" to obj("food_photo_url" to meal["food_photo"], "weight" to weight?.let { "%.0f lbs".format(Locale.US, it) },
                    "target_weight" to target?.let { "%.0f lbs".format(Locale.US, it) }).also { merge(it, meal, false) },
                    "daily_goals" to (target ?: weight)?.let { w -> obj("daily_cal_goal" to "${(w * 15).roundToInt()} cal",
                        "protein_g_goal" to "${(w * 0.36).roundToInt()} g") }))
            }
            "POST medications", "PATCH medications/{id}" -> {
                val medication = (if (id == null) create("medications", p, me) else find("medications", id)?.also { merge(it, record(p).apply { remove("id") }) })
                    ?: return error(404, "Medication not found")
                if (medication.string("taken_pill") == "true") medication.add("last_taken_pill_at", medication["actioned_at"] ?: medication["created_at"])
                ok(obj("medication" to medicationJson(medication)))
            }
            // a wound's update names it by an id part; each entry's day is kept (wound_entries)
            "POST wounds" -> {
                val wound = (if (p.has("id")) find("wounds", p.long("id"))?.also { merge(it, record(p).apply { remove("id") }) } else create("wounds", p, me))
                    ?: return error(404, "Wound not found")
                data.getOrPut("wound_entries") { mutableListOf() }.add(obj("wound_id" to wound["id"], "at" to (wound["actioned_at"] ?: wound["created_at"])))
                ok(obj("wound" to woundJson(wound)))
            }
            // the statistics: a patient's readings by device from date to date_end (dd.MM.yyyy), and a month's days with readings
            "GET patients/{id}/indicators/graphic" -> {
                val (from, to) = listOf("date", "date_end").map { SimpleDateFormat("dd.MM.yyyy", Locale.US).parse(p.string(it)).time }
                val readings = list("medical_devices").filter { owns(it, id!!) && at(it).time in from until to + DAY_MS }
                val limits = thresholds(id!!)
                fun kind(key: String) = readings.filter { it.has(key) }
                    .map { r -> obj("alert" to alarming(r, limits), "device_name" to "Manual entry", "finished_at" to r["created_at"]).also { merge(it, r) } }
                ok(obj("device_indicators" to obj("Pulse Oximeter" to kind("oxygen"), "Scale" to kind("weight"),
                    "Blood Glucose Monitor" to kind("glucose"), "Blood Pressure" to kind("sys"))))
            }
            // the card's readings from date to date_end (yyyy-MM-dd; a day without date_end), flagged outside the thresholds
            "GET patients/{id}/indicators/history" -> {
                val (from, to) = listOf(p.string("date") ?: "", p.string("date_end") ?: p.string("date") ?: "")
                val limits = thresholds(id!!)
                ok(obj("history" to readings(id).filter { day("yyyy-MM-dd", at(it)) in from..to }
                    .map { r -> r.deepCopy().apply { addProperty("readings_alert", alarming(r, limits)) } }))
            }
            "GET patients/{id}/measurement_calendar" -> {
                val month = date(p.string("date"))?.let { day("yyyy-MM", it) }
                ok(obj("days_numbers" to list("medical_devices").filter { owns(it, id!!) && day("yyyy-MM", at(it)) == month }
                    .map { day("d", at(it)) }.distinct().sortedBy { it.toInt() }))
            }
            // a call: the room the app joins through Twilio and the people it rings (personal: the ids sent; else the
            // doctors of the caller's practices); its history is seen from each member's side, on a patient card (user_id)
            // only the calls with that patient
            "POST calls", "POST calls/personal" -> {
                val callees = if (path.endsWith("personal")) p.getAsJsonArray("interlocutors")?.mapNotNull { (it as? JsonObject)?.long("id") }.orEmpty()
                else myGroups(myId).flatMap { g -> g.getAsJsonArray("member_ids").map { it.asLong } }.filter { user(it)?.string("role") == "doctor" }
                val call = obj("interlocutor_ids" to (listOf(myId) + callees).distinct(), "declined_by" to JsonArray(), "author_id" to myId)
                    .also { it.addProperty("id", nextId++); it.addProperty("created_at", iso(Date())); data.getOrPut("calls") { mutableListOf() }.add(it) }
                val room = obj("unique_name" to call.long("id").toString(), "sid" to "RM${call.long("id")}", "type" to "group",
                    "jwt_token" to List(32) { "0123456789abcdef"[Random.nextInt(16)] }.joinToString(""), "status" to "in-progress",
                    "links" to obj("participants" to "", "recordings" to ""), "date_created" to call["created_at"], "date_updated" to call["created_at"])
                val people = ids(call).filter { it != myId }.mapNotNull { user(it) }.map { u ->
                    obj("id" to u["id"], "name" to name(u), "first_name" to u["first_name"], "last_name" to u["last_name"], "role" to u["role"],
                        "current_role" to u["role"], "date_of_birth" to u["date_of_birth"], "avatar" to u["avatar"], "prefix" to u["prefix"])
                }
                ok(if (path.endsWith("personal")) obj("room" to room, "interlocutors" to people)
                else obj("room" to room, "interlocutor" to (people.firstOrNull() ?: obj("role" to "doctor"))))
            }
            "POST calls/{id}" -> find("calls", id)?.let { c ->
                if (!c.has("started_at")) c.addProperty("started_at", iso(Date()))
                ok(obj("token" to "joined-$myId"))
            } ?: error(404, "Call not found")
            "GET calls/{id}/declined" -> find("calls", id)?.let { c -> ok(JsonObject().also { _ -> c.getAsJsonArray("declined_by").add(myId) }) }
                ?: error(404, "Call not found")
            "DELETE calls/{id}" -> find("calls", id)?.let { c ->
                if (!c.has("ended_at")) c.addProperty("ended_at", iso(Date()))
                ok(JsonObject())
            } ?: error(404, "Call not found")
            "GET calls_history" -> {
                val calls = list("calls").filter { myId in ids(it) && p.long("user_id")?.let { u -> u in ids(it) } != false }.sortedByDescending { it.long("id") }.map { c ->
                    obj("id" to c["id"], "type" to callType(c, myId), "created_at" to c["created_at"], "started_at" to c["started_at"],
                        "end_on" to c["ended_at"], "interlocutors" to others(c, myId))
                }
                fun count(type: String) = calls.count { it.string("type") == type }
                val shown = page(if (p.string("filter") == "missed") calls.filter { it.string("type") == "missed" } else calls, p, "calls")
                ok(obj("data" to obj("calls" to shown["calls"], "statistic" to obj("cancelled" to count("cancelled"),
                    "declined" to count("declined"), "incoming" to count("incomming"), "missed" to count("missed"),
                    "outcoming" to count("outgoing"), "total" to calls.size)), "pagination" to shown["pagination"]))
            }
            "GET calls_history/{id}" -> find("calls", id)?.takeIf { myId in ids(it) }?.let { c ->
                ok(obj("members" to ids(c).mapNotNull { user(it) }.map { member(it) }, "start" to (c["started_at"] ?: c["created_at"])))
            } ?: error(404, "Call not found")
            // the feed: admin notifications, health-team invitations and reminders, each kept per user
            "GET feed_notifications" -> ok(page(list("feed_notifications").filter { n ->
                n.long("user_id") == myId && (p.string("type") == null || n.string("type") == p.string("type"))
            }.sortedByDescending { it.long("notification_id") }, p, "notifications"))
            "GET feed_notifications/unread_counters" -> {
                val unread = list("feed_notifications").filter { it.long("user_id") == myId && it["readed"].asBoolean.not() }
                ok(obj("count" to unread.size, "notification" to unread.count { it.string("type") == "admin_notifications" },
                    "invitation" to unread.count { it.string("type") == "invitations" }, "reminders" to unread.count { it.string("type") == "reminders" }))
            }
            "GET user_admin_notifications/set_all_readed" ->
                ok(JsonObject().also { _ -> list("feed_notifications").filter { it.long("user_id") == myId }.forEach { it.addProperty("readed", true) } })
            "PATCH user_admin_notifications/{id}" -> list("feed_notifications").find { it.long("notification_id") == id && it.long("user_id") == myId }
                ?.let { ok(it.also { n -> n.addProperty("viewed", true) }) } ?: error(404, "Not found")
            // a patient's health team: each invitation not declined, answered from the invited user (or as invited by e-mail)
            // and the practice chosen for it or the user's; its invitation step is null once accepted
            "GET health_team_members" -> ok(obj("health_team" to list("health_team_members")
                .filter { it.long("patient_id") == (p.long("patient_id") ?: myId) && it.string("status") != "decline" }.map { m ->
                    val u = user(m.long("team_member_id"))
                    (u?.let { member(it) } ?: obj("id" to m["id"], "first_name" to m["first_name"], "last_name" to m["last_name"],
                        "email" to m["email"], "role" to m["role"])).apply {
                        add("phone_number", (u ?: m)["phone_number"])
                        add("relationship", m["relationship"])
                        add("practice", m["practice"] ?: u?.let { myGroups(it.long("id")!!).firstOrNull()?.let { g -> practiceJson(g) } })
                        addProperty("invitation_step", if (m.string("status") == "approved") null else "pending")
                    }
                }.filter { p.string("role")?.let { r -> it.string("role") == r } != false }))
            // the directory: other users of a role (doctors once verified) by name or e-mail, with the practice they are in
            "GET health_team_members/find" -> ok(page(users.filter { u ->
                u.long("id") != myId && u.string("role") == p.string("role") && (u.string("role") != "doctor" || u["verified"].asBoolean) &&
                    matches(u, p.string("q"))
            }.map { u ->
                member(u).also { it.add("practice", myGroups(u.long("id")!!).firstOrNull()?.let { g -> practiceJson(g) }) }
            }, p, "members"))
            "POST health_team_members" -> {
                val member = create("health_team_members", p, me)
                // one invited by e-mail is sent a sign-up link; user/invitation_info reads the invitation back by its uid
                if (!member.has("team_member_id") && member.has("email")) {
                    member.addProperty("uid", UUID.randomUUID().toString())
                    outbox[member.string("email")!!] = member.string("uid")!!
                    println("[stand-in] e-mail to ${member.string("email")}: join WeHealth, wehealthnew://invite?uid=${member.string("uid")}")
                }
                member.long("team_member_id")?.let { invited -> feed(invited, "invitations", obj("id" to member["id"], "status" to "new",
                    "patient_id" to member["patient_id"], "team_member_id" to invited,
                    "description" to "${user(member.long("patient_id"))?.let { name(it) } ?: name(me)} invites you to the health team")) }
                ok(member)
            }
            // a doctor invited to a health team joins it for one of the doctor's own practices
            "GET health_team_members/{id}/change_practice" -> {
                val member = find("health_team_members", id)?.takeIf { it.long("team_member_id") == myId } ?: return error(404, "Invitation not found")
                val group = myGroups(myId).find { it.long("id") == p.long("group_id") } ?: return error(422, "Practice not found")
                member.add("practice", practiceJson(group))
                ok(member)
            }
            "POST health_team_members/{id}/approve" -> find("health_team_members", id)?.let { m ->
                val status = if (p.string("approve") == "true") "approved" else "decline"
                m.addProperty("status", status)
                list("feed_notifications").filter { it.string("type") == "invitations" && it.long("id") == id }.forEach { it.addProperty("status", status) }
                ok(m)
            } ?: error(404, "Not found")
            // a patient's vaccines with their names and the dates saved for each, the latest last
            "GET users/{id}/vaccines" -> ok(obj("vaccines" to list("user_vaccines").filter { it.long("user_id") == id }.map { v ->
                obj("id" to v["id"], "name" to find("vaccines", v.long("vaccine_id"))?.get("name"),
                    "dates" to list("vaccine_dates").filter { it.long("user_vaccine_id") == v.long("id") }.sortedBy { at(it, "date") })
            }))
            // a vaccine given with its dates (vaccine_dates[]), or one more date (vaccination_date) for one already given
            "POST user_vaccines", "POST user_vaccines/{id}" -> {
                val vaccine = if (id == null) create("user_vaccines", p, me) else find("user_vaccines", id) ?: return error(404, "Not found")
                (vaccine.remove("vaccine_dates") as? JsonArray ?: JsonArray().apply { add(p["vaccination_date"]) }).forEach {
                    data.getOrPut("vaccine_dates") { mutableListOf() }.add(vaccinationDate(obj("id" to nextId++, "user_vaccine_id" to vaccine["id"]), it.asString))
                }
                ok(vaccine)
            }
            "PATCH vaccine_dates/{id}" -> find("vaccine_dates", id)?.let { ok(vaccinationDate(it, p.string("vaccination_date")!!)) }
                ?: error(404, "Not found")
            else -> null
        }
    }

    /**
     * Every other route: a POST adds a record to the collection named by its path, GET lists a collection in the
     * envelope its *Response class declares (LISTS), PATCH/PUT/POST on path/{id} updates and DELETE removes a
     * record. A route without data answers the empty form the app's model reads.
     */
    private fun generic(method: String, path: String, p: JsonObject, me: JsonObject): MockResponse {
        val (base, id) = Regex("(.+)/(\\d+)").matchEntire(path)?.destructured?.let { (b, i) -> b to i.toLong() } ?: (path to null)
        val listRoute = LISTS.entries.firstOrNull { Regex(it.key).matches(path) }
        val record = find(base, id)
        return when {
            method == "GET" && listRoute != null -> {
                val (collection, key) = listRoute.value
                val subject = Regex(listRoute.key).matchEntire(path)!!.groupValues.drop(1).firstOrNull { it.isNotEmpty() }
                    ?.toLongOrNull() ?: p.long("user_id") ?: p.long("patient_id") ?: me.long("id")!!
                val items = list(collection).filter { r -> owns(r, subject) && p.entrySet().all { (k, v) ->
                    k in PAGING || !r.has(k) || !v.isJsonPrimitive || r[k].toString().trim('"') == v.asString
                } && (collection != "medical_devices" || p.string("type")?.let { t -> READINGS[t]?.let { r.has(it) } } != false) }
                ok(if (key.isEmpty()) JsonArray().apply { items.forEach { add(it) } } else page(items, p, key))
            }
            method == "GET" -> ok(record ?: JsonObject())
            method == "DELETE" -> ok(JsonObject().also { data[base]?.remove(record) })
            record != null -> ok(record.also { merge(it, record(p)); categorize(base, it) })
            method == "POST" -> ok(create(path, p, me))
            else -> ok(JsonObject())
        }
    }

    private fun signUp(p: JsonObject): MockResponse {
        val email = p.string("user", "email") ?: return error(422, "Email can't be blank")
        if (userByEmail(email) != null) return error(422, "Email has already been taken", "email")
        val doctor = p.string("user", "doctor") == "true"
        val user = obj("id" to nextId++, "email" to email, "phone_number" to p.string("user", "phone_number"),
            "role" to if (doctor) "doctor" else "patient", "verified" to !doctor, "active" to true)
        users.add(user)
        passwords[user.long("id")!!] = p.string("user", "password") ?: ""
        return ok(obj("data" to obj("user" to user)))
    }

    private fun sendCode(user: JsonObject, byEmail: Boolean) {
        val contact = user.string(if (byEmail) "email" else "phone_number") ?: ""
        val code = Random.nextInt(1_000_000).toString().padStart(6, '0')
        codes[user.long("id")!!] = code
        outbox[contact] = code
        println("[stand-in] ${if (byEmail) "e-mail" else "SMS"} to $contact: your verification code is $code")
    }

    private fun create(collection: String, p: JsonObject, me: JsonObject): JsonObject {
        val r = record(p)
        r.addProperty("id", nextId++)
        if (!r.has("created_at")) r.addProperty("created_at", iso(Date()))
        r.addProperty("author_id", me.long("id"))
        if (!r.has("user_id") && !r.has("patient_id")) r.addProperty("user_id", me.long("id"))
        // names the app's lists show that the request carries only as ids
        if (collection == "notes") {
            r.addProperty("doctor_id", me.long("id"))
            r.addProperty("doctor_name", name(me))
        }
        categorize(collection, r)
        data.getOrPut(collection) { mutableListOf() }.add(r)
        return r
    }

    /** Names the category of a note or document [r] of [collection] (the name its list shows) from the category id it holds. */
    private fun categorize(collection: String, r: JsonObject) = mapOf("notes" to ("categories" to "category_id"),
        "documents" to ("document_categories" to "document_category_id"))[collection]
        ?.let { (categories, key) -> r.add("category", find(categories, r.long(key))?.get("name")) }

    /** Whose entry [r] is: the patient it was made for, else its author. */
    private fun subject(r: JsonObject) = r.long("patient_id") ?: r.long("user_id")!!

    /** When [r] was taken: its [field], else its creation. */
    private fun at(r: JsonObject, field: String = "created_at") = date(r.string(field) ?: r.string("created_at")) ?: Date(0)

    /** The entries of [collection] of [entry]'s patient in the seven days up to it, timed by [field]. */
    private fun week(collection: String, entry: JsonObject, field: String = "created_at"): List<JsonObject> {
        val end = at(entry, field).time
        return list(collection).filter { owns(it, subject(entry)) && at(it, field).time in end - 7 * DAY_MS + 1..end }
    }

    /** The [entries] taken on [entry]'s day, timed by [field]. */
    private fun sameDay(entries: List<JsonObject>, entry: JsonObject, field: String) =
        day("yyyy-MM-dd", at(entry, field)).let { d -> entries.filter { day("yyyy-MM-dd", at(it, field)) == d } }

    /** A patient's latest entry of [collection] that holds [key]. */
    private fun latest(collection: String, key: String, patient: Long) =
        list(collection).filter { owns(it, patient) && it.has(key) }.maxByOrNull { at(it) }

    private fun mean(entries: List<JsonObject>, key: String) = entries.mapNotNull { it.double(key) }.average()

    /** A sleep as the sleep screens read it: its times as entered ("10:30 pm"), its hours, the week's average, the goal and its analysis. */
    private fun sleepJson(s: JsonObject): JsonObject {
        val length = hours(s)
        // the usual shares of a night (a fifth deep, a quarter REM, the rest light); energy and recovery from its length against 7-9 hours
        fun time(h: Double) = (h * 60).roundToInt().let { obj("hours" to it / 60, "minutes" to it % 60) }
        val stages = mapOf("deep" to 20, "rem" to 25, "light" to 55).mapValues { (_, share) -> time(length * share / 100).also { it.addProperty("percent", share) } }
        val energy = (100 * minOf(length / 7, 9 / length, 1.0)).roundToInt()
        return obj("id" to s["id"], "sleep_started_at" to s["sleep_start"], "sleep_ended_at" to s["sleep_end"], "duration_hours" to length,
            "created_at" to s["created_at"], "sleep_goal" to "8h", "seven_day_avg" to "%.1fh".format(Locale.US, week("sleeps", s).map { hours(it) }.average()),
            "sleep_analysis" to obj("total_sleep_time" to time(length), "sleep_stages" to stages, "energy" to obj("percent" to energy),
                "recovery" to obj("label" to RECOVERY.entries.first { energy >= it.key }.value)))
    }

    /** A sleep's hours, from its times as entered ("10:30 pm"). */
    private fun hours(s: JsonObject) = listOf("sleep_start", "sleep_end")
        .map { LocalTime.parse(s.string(it)!!.uppercase(), DateTimeFormatter.ofPattern("h:mm a", Locale.US)).toSecondOfDay() / 60 }
        .let { (start, end) -> Math.floorMod(end - start, 24 * 60) / 60.0 }

    /**
     * What weighs on [mood]: for each domain, its latest entry of the seven days up to the end of the mood's day, that value
     * against the week's mean, and its progress toward the goal (the ratio to the nearest end of the goal's range).
     */
    private fun moodDomains(mood: JsonObject): JsonObject {
        val patient = subject(mood)
        val end = date(day("yyyy-MM-dd", at(mood, "recorded_at")))!!.time + DAY_MS
        val limits = thresholds(patient).associateBy { it.string("label") }
        fun domain(name: String, collection: String, field: String, goal: ClosedRange<Double>, value: (JsonObject) -> Double?, text: (JsonObject) -> String) =
            list(collection).filter { owns(it, patient) && at(it, field).time in end - 7 * DAY_MS until end }.mapNotNull { e -> value(e)?.let { e to it } }
                .takeIf { it.isNotEmpty() }?.let { week ->
                    val (latest, v) = week.maxByOrNull { at(it.first, field) }!!
                    val mean = week.map { it.second }.average()
                    val bound = v.coerceIn(goal)
                    name to obj("current_value" to text(latest), "change_percent" to ((v - mean) * 100 / mean).roundToInt(),
                        "progress_percent" to (100 * minOf(v, bound) / maxOf(v, bound)).roundToInt())
                }
        return listOfNotNull(
            domain("sleep", "sleeps", "created_at", 8.0..24.0, { hours(it) }) { "%.1fh".format(Locale.US, hours(it)) },
            // eight cups of eight ounces a day
            domain("nutrition_hydration", "water_intakes", "consumed_at", 64.0..Double.MAX_VALUE, { it.double("amount_oz") }) { "${it.long("amount_oz")} oz" },
            domain("activity", "patient_life_activities", "performed_at", 30.0..Double.MAX_VALUE, { it.double("duration_minutes") }) { "${it.long("duration_minutes")} min" },
            domain("blood_sugar", "medical_devices", "created_at", limits["glucose"]!!.let { it.double("min")!!..it.double("max")!! },
                { it.double("glucose") }) { "${it.double("glucose")!!.roundToInt()} mg/dL" },
            domain("blood_pressure", "medical_devices", "created_at", limits["sys"]!!.double("min")!!..120.0, { it.double("sys") }) { "${it.long("sys")}/${it.long("dia")}" },
        ).fold(JsonObject()) { o, (name, d) -> o.also { it.add(name, d) } }
    }

    private fun medicationJson(m: JsonObject) = obj("medication_name" to m["comment"], "photo_front_url" to m["photo_front"],
        "photo_side_url" to m["photo_side"]).also { merge(it, m, false) }

    /** A wound with its photos and the days it has entries, up to its last. */
    private fun woundJson(w: JsonObject): JsonObject {
        val days = list("wound_entries").filter { it.long("wound_id") == w.long("id") }.map { day("MMM d, yyyy", at(it, "at")) }.distinct()
        return obj("first_photo_url" to w["first_photo"], "second_photo_url" to w["second_photo"],
            "progress_days" to obj("current" to days.size, "last_entry" to days.last())).also { merge(it, w, false) }
    }

    private fun reminderJson(r: JsonObject): JsonObject {
        val at = date(r.getAsJsonObject("rrule")?.string("date"))
        val reminder = obj("active" to true, "day" to at?.let { day("MM/dd/yyyy", it) }, "time" to at?.let { day("HH:mm:ss", it) },
            "day_and_time" to at?.let { iso(it) }, "reminder_type" to find("reminder_types", r.long("reminder_type_id")))
        merge(reminder, r, false)
        val author = user(r.long("author_id"))!!
        val patient = user(r.long("user_id")) ?: author
        return obj("reminder" to reminder,
            "doctor" to obj("id" to author["id"], "full_name" to name(author), "avatar" to author["avatar"], "speciality" to speciality(author)),
            "patient" to obj("id" to patient["id"], "full_name" to name(patient), "email" to patient["email"],
                "avatar" to patient["avatar"], "date_of_birth" to patient["date_of_birth"]))
    }

    private fun remindsOn(r: JsonObject, day: String): Boolean {
        val rule = r.getAsJsonObject("rrule") ?: return false
        val start = date(rule.string("date"))?.let { day("yyyy-MM-dd", it) } ?: return false
        val end = date(rule.string("repeat_end_date"))?.let { day("yyyy-MM-dd", it) }
        return start == day || (rule.string("repeat") == "true" && start < day && (end == null || day <= end))
    }

    private fun feed(userId: Long, type: String, fields: JsonObject) = obj("notification_id" to nextId++, "type" to type, "user_id" to userId,
        "viewed" to false, "readed" to false, "created_at" to iso(Date())).also { merge(it, fields); data.getOrPut("feed_notifications") { mutableListOf() }.add(it) }

    /** A call as its member sees it in the history (the app's spelling: incomming, outgoing). */
    private fun callType(c: JsonObject, viewer: Long) = when {
        c.long("author_id") == viewer -> if (c.has("ended_at") && !c.has("started_at")) "cancelled" else "outgoing"
        JsonPrimitive(viewer) in c.getAsJsonArray("declined_by") -> "declined"
        c.has("started_at") -> "incomming"
        else -> "missed"
    }

    private fun conversation(ids: List<Long>) = obj("interlocutor_ids" to ids.distinct(), "read" to JsonObject())
        .also { it.addProperty("id", nextId++); it.addProperty("created_at", iso(Date())); data.getOrPut("conversations") { mutableListOf() }.add(it) }

    private fun join(c: JsonObject, userId: Long) = c.getAsJsonArray("interlocutor_ids").run { if (userId !in ids(c)) add(userId) }

    private fun ids(c: JsonObject) = c.getAsJsonArray("interlocutor_ids").map { it.asLong }

    private fun canRead(c: JsonObject, user: JsonObject) = user.long("id") in ids(c) || user.string("role") == "doctor"

    private fun lastMessage(c: JsonObject) = list("messages").lastOrNull { it.long("conversation_id") == c.long("id") }

    private fun markRead(c: JsonObject, userId: Long) = c.getAsJsonObject("read").addProperty(userId.toString(), lastMessage(c)?.long("id") ?: 0)

    private fun others(c: JsonObject, viewer: Long?) = ids(c).filter { it != viewer }.mapNotNull { user(it) }.map { u ->
        obj("id" to u["id"], "role" to u["role"], "first_name" to u["first_name"], "last_name" to u["last_name"],
            "avatar" to u["avatar"], "email" to u["email"], "speciality" to speciality(u),
            "practice" to myGroups(u.long("id")!!).firstOrNull()?.get("corporate_name"))
    }

    private fun chatJson(c: JsonObject, viewer: Long): JsonObject {
        val last = lastMessage(c)
        val read = c.getAsJsonObject("read").get(viewer.toString())?.asLong ?: 0
        val answered = answeredBy(c, viewer)
        return obj("id" to c["id"], "created_at" to c["created_at"], "interlocutors" to others(c, viewer),
            "last_message" to last?.get("body"), "last_message_file_url" to last?.get("file_url"),
            "last_message_created_at" to last?.get("created_at"), "last_message_profile_id" to last?.get("profile_id"),
            "last_message_author" to (last?.let { m -> obj("id" to m["creator_id"], "name" to user(m.long("creator_id"))?.let { name(it) }) } ?: JsonObject()),
            "unread_messages_counter" to list("messages").count { m ->
                m.long("conversation_id") == c.long("id") && m.long("creator_id") != viewer && m.long("id")!! > read
            },
            "closed_by" to (c["closed_by"] ?: JsonObject()), "answered_id" to answered, "answered_by_another" to (answered != null))
    }

    /** For a doctor [viewer], the first other doctor who wrote in [c], if one has (a patient's chats are answered for them). */
    private fun answeredBy(c: JsonObject, viewer: Long) = list("messages").takeIf { user(viewer)?.string("role") == "doctor" }
        ?.firstOrNull { m -> m.long("conversation_id") == c.long("id") &&
            m.long("creator_id") != viewer && user(m.long("creator_id"))?.string("role") == "doctor" }?.long("creator_id")

    private fun messageJson(m: JsonObject, viewer: Long): JsonObject {
        val creator = user(m.long("creator_id"))!!
        val profile = user(m.long("profile_id"))
        return obj("id" to m["id"], "conversation_id" to m["conversation_id"], "body" to m["body"],
            // read once another member has read the conversation past it (markRead)
            "read" to find("conversations", m.long("conversation_id"))!!.getAsJsonObject("read").entrySet()
                .any { (reader, last) -> reader != m.string("creator_id") && last.asLong >= m.long("id")!! },
            "author" to (m.long("creator_id") == viewer), "created_at" to m["created_at"],
            "creator" to obj("id" to creator["id"], "name" to name(creator), "role" to creator["role"],
                "speciality" to speciality(creator), "avatar" to creator["avatar"]),
            "message_file_id" to m["message_file_id"], "file_url" to m["file_url"],
            "profile" to profile?.let { u -> obj("id" to u["id"], "name" to name(u), "avatar" to u["avatar"],
                "practice" to myGroups(u.long("id")!!).firstOrNull()?.get("corporate_name"), "birth" to u["date_of_birth"]) })
    }

    private fun broadcast(conversationId: Long, message: (Long) -> JsonObject) = subscriptions
        .filter { it.conversationId == conversationId }
        .forEach { it.socket.send(obj("identifier" to it.identifier, "message" to obj("message" to message(it.userId))).toString()) }

    private class CableSubscription(val socket: WebSocket, val userId: Long, val identifier: String, val conversationId: Long)

    /** One chat socket of a signed-in user, speaking the ActionCable JSON protocol. */
    private inner class Cable(private val userId: Long) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // Only the welcome is sent when the socket opens and no pings follow, unlike a Rails
            // ActionCable server, which pings every three seconds.
            webSocket.send("""{"type":"welcome"}""")
        }

        override fun onMessage(webSocket: WebSocket, text: String): Unit = synchronized(this@StandIn) {
            val json = JsonParser.parseString(text).asJsonObject
            val identifier = json.string("identifier") ?: return
            val conversation = find("conversations", JsonParser.parseString(identifier).asJsonObject.long("conversation_id"))
            val subscribed = subscriptions.any { it.socket == webSocket && it.identifier == identifier }
            when (json.string("command")) {
                "subscribe" -> if (conversation != null && canRead(conversation, user(userId)!!)) {
                    subscriptions.add(CableSubscription(webSocket, userId, identifier, conversation.long("id")!!))
                    webSocket.send(obj("type" to "confirm_subscription", "identifier" to identifier).toString())
                } else webSocket.send(obj("type" to "reject_subscription", "identifier" to identifier).toString())
                "unsubscribe" -> subscriptions.removeAll { it.socket == webSocket && it.identifier == identifier }
                "message" -> {
                    val message = JsonParser.parseString(json.string("data")).asJsonObject
                    if (!subscribed || conversation == null || message.string("action") != "receive") return
                    val file = files[message.long("message_file_id")]
                    val stored = obj("id" to nextId++, "conversation_id" to conversation["id"], "body" to message["message"],
                        "creator_id" to userId, "created_at" to iso(Date()), "message_file_id" to message["message_file_id"],
                        "file_url" to file?.let { server.url("/files/${message.long("message_file_id")}/${it.first}").toString() },
                        "profile_id" to message["profile_id"])
                    data.getOrPut("messages") { mutableListOf() }.add(stored)
                    broadcast(conversation.long("id")!!) { viewer -> messageJson(stored, viewer) }
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = drop(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = drop(webSocket)

        private fun drop(webSocket: WebSocket) = synchronized(this@StandIn) { subscriptions.removeAll { it.socket == webSocket }; Unit }
    }

    private fun member(u: JsonObject) = obj("id" to u["id"], "first_name" to u["first_name"], "last_name" to u["last_name"],
        "email" to u["email"], "avatar" to u["avatar"], "role" to u["role"], "speciality" to speciality(u))

    private fun matches(u: JsonObject, query: String?) =
        query.isNullOrBlank() || "${name(u)} ${u.string("email")}".contains(query, ignoreCase = true)

    private fun groupJson(g: JsonObject) = obj("members" to g.getAsJsonArray("member_ids").mapNotNull { user(it.asLong) }.map { member(it) },
        "members_count" to g.getAsJsonArray("member_ids").size(), "owner" to user(g.long("author_id")), "logo" to g["logo"],
        "organization_type_name" to find("organization_types", g.long("organization_type_id"))?.get("name"),
        "insurances" to g.getAsJsonArray("insuraces")?.mapNotNull { find("insurers", (it as JsonObject).long("id")) }.orEmpty())
        .also { merge(it, g, false) }

    /** A practice as a health-team entry names it. */
    private fun practiceJson(g: JsonObject) = obj("code" to g["code"], "corporate_name" to g["corporate_name"], "email" to g["email"],
        "phone_number" to g["phone_number"])

    private fun myGroups(userId: Long) = list("groups").filter { JsonPrimitive(userId) in it.getAsJsonArray("member_ids") }

    /** The practice [u] chose last among the user's practices (groups/{id}/choose), else the first. */
    private fun chosen(u: JsonObject) = myGroups(u.long("id")!!).let { gs -> gs.find { it.long("id") == u.long("chosen_group_id") } ?: gs.firstOrNull() }

    private fun myPatients(me: JsonObject, query: String?): List<JsonObject> {
        val practices = myGroups(me.long("id")!!).flatMap { it.getAsJsonArray("member_ids").map { id -> id.asLong } }
        return users.filter { it.string("role") == "patient" && it.long("id") in practices }
            .filter { matches(it, query) }
    }

    /** The patients filter (PatientSearchFilterDialog): status, alerts, compliance, assignee, diagnoses, insurers and practices. */
    private fun searched(u: JsonObject, p: JsonObject, myId: Long): Boolean {
        val f = p.child("filter") ?: JsonObject()
        val id = u.long("id")!!
        val status = if (u.string("date_of_death") != null) "deceased" else if (u.string("account_blocked_at") != null) "inactive" else "active"
        val assigned = u.long("assigned_doctor_id")
        val practices = p.getAsJsonArray("health_team_practice_id")?.map { it.asLong } ?: f.long("selected_organization_id")?.let { listOf(it) }
        return f.string("status").let { it == null || it == status } && (f.string("deceased_inactive") != "true" || status != "active") &&
            f.string("alerts").let { it == null || it == (alerts(id) > 0).toString() } &&
            f.string("compliance").let { it == null || it == (readingDays(id) >= 16).toString() } &&
            f.string("type_of_patients").let { it == null || (if (it == "my") assigned == myId else assigned == null) } &&
            f.string("assigned_to").let { it == null || JsonParser.parseString(it).asJsonArray.any { d -> d.asLong == assigned } } &&
            p.getAsJsonArray("dx_code").let { codes -> codes == null || list("diagnoses").any { it.long("patient_id") == id && JsonPrimitive(it.string("dx_code")) in codes } } &&
            p.getAsJsonArray("insurance_company_id")?.map { it.asLong }.let { ids -> ids == null || list("insurances").any { owns(it, id) && it.long("insurance_id") in ids } } &&
            (practices == null || myGroups(id).any { it.long("id") in practices })
    }

    /** A doctor's own patients: those of the doctor's practices, and those whose health team the doctor joined. */
    private fun caresFor(me: JsonObject, patient: JsonObject) = patient in myPatients(me, null) || list("health_team_members")
        .any { it.long("patient_id") == patient.long("id") && it.long("team_member_id") == me.long("id") && it.string("status") == "approved" }

    private fun readings(patient: Long) = list("medical_devices").filter { subject(it) == patient }

    /** Days of the last 30 with a reading; 16 of them make a patient compliant. */
    private fun readingDays(patient: Long) = readings(patient).mapNotNull { date(it.string("created_at")) }
        .filter { System.currentTimeMillis() - it.time < 30 * DAY_MS }.map { day("yyyy-MM-dd", it) }.distinct().size

    /** The default thresholds, each replaced by the patient's own copy where the doctor customized it. */
    private fun thresholds(patient: Long) = list("thresholds").filter { !it.has("user_id") }.map { d ->
        list("thresholds").lastOrNull { it.long("user_id") == patient && it.string("label") == d.string("label") }
            ?.let { own -> d.deepCopy().also { merge(it, own) } } ?: d
    }

    private fun alerts(patient: Long) = thresholds(patient).let { limits -> readings(patient).count { alarming(it, limits) } }

    /** Whether reading [r] lies outside one of the thresholds [limits]. */
    private fun alarming(r: JsonObject, limits: List<JsonObject>) = limits.any { t -> r.string(t.string("label")!!)?.toDoubleOrNull()?.let { v ->
        t.long("min")?.let { v < it } == true || t.long("max")?.let { v > it } == true } == true }

    /** A patient's insurances as stored, each with its insurer's name. */
    private fun insurancesOf(patient: Long) = list("insurances").filter { owns(it, patient) }.map { i -> obj("id" to i["id"],
        "code" to i["insurance_code"], "state" to i["state"], "insurance_card" to i["image"], "created_at" to i["created_at"],
        "insurance_company_name" to find("insurers", i.long("insurance_id"))?.get("name")) }

    /** A paid patient's last subscription. */
    private fun subscriptionOf(patient: Long) = list("subscriptions").lastOrNull { it.long("user_id") == patient && patient in paid }

    /** Whether subscription [s] to [plan] began within the plan's minimum term ("1 month": a count of days, weeks, months or years). */
    private fun withinTerm(s: JsonObject, plan: JsonObject) = plan.string("min_use_term")!!.split(" ").let { (n, unit) ->
        at(s).toInstant().atZone(ZoneOffset.UTC).plus(n.toLong(), ChronoUnit.valueOf(unit.uppercase().removeSuffix("S") + "S")).toInstant() > Instant.now() }

    /** The plan of a paid patient's last subscription. */
    private fun planOf(patient: Long) = subscriptionOf(patient)?.let { s ->
        find("payment_plans", s.long("plan_id"))?.let { plan ->
            obj("id" to plan["id"], "plan_name" to plan["name"], "icon" to plan["icon"], "created_at" to s["created_at"]) } }

    /** Sets a vaccination date [d] to [text] as the app sends it (dd/MM/yyyy) and to the day it names. */
    private fun vaccinationDate(d: JsonObject, text: String) = d.apply {
        addProperty("vaccination_date", text)
        addProperty("date", iso(SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(text)))
    }

    private fun assignee(id: Long?) = user(id)?.let { obj("id" to it["id"], "first_name" to it["first_name"], "last_name" to it["last_name"]) } ?: JsonObject()

    private fun licenses(u: JsonObject) = obj("npi" to u["npi"], "dea" to u["dea"],
        "licenses" to list("doctor_licenses").filter { it.long("user_id") == u.long("id") })

    private fun owns(r: JsonObject, subject: Long) =
        (!r.has("user_id") && !r.has("patient_id")) || r.long("user_id") == subject || r.long("patient_id") == subject

    private fun page(items: List<JsonElement>, p: JsonObject, key: String): JsonObject {
        val per = p.long("per_page")?.toInt() ?: 15
        val page = p.long("page")?.toInt() ?: 1
        return obj(key to items.drop((page - 1) * per).take(per), "pagination" to pagination(items.size, per, page))
    }

    private fun pagination(count: Int, per: Int, page: Int) =
        obj("per_page" to per, "current_page" to page, "total_pages" to (count + per - 1) / per, "count" to count)

    /** A request's query, multipart and JSON parameters, with Rails-style names ("a[b][]") made into nested JSON. */
    private fun params(request: RecordedRequest): JsonObject {
        val out = JsonObject()
        val url = request.requestUrl!!
        for (i in 0 until url.querySize) put(out, url.queryParameterName(i), url.queryParameterValue(i)?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE)
        val type = request.getHeader("Content-Type") ?: ""
        if (type.startsWith("application/json")) JsonParser.parseString(request.body.readUtf8()).takeIf { it.isJsonObject }
            ?.asJsonObject?.entrySet()?.forEach { (k, v) -> out.add(k, v) }
        if (type.startsWith("multipart/")) MultipartReader(request.body, type.toMediaType().parameter("boundary")!!).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: continue
                val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                val bytes = part.body.readByteArray()
                val partType = part.headers["Content-Type"] ?: "application/octet-stream"
                put(out, name, when {
                    fileName != null -> {
                        val id = nextId++
                        files[id] = Triple(fileName, partType, bytes)
                        obj("id" to id, "url" to server.url("/files/$id/$fileName").toString(), "file_name" to fileName,
                            "content_type" to partType, "size" to bytes.size)
                    }
                    partType.startsWith("application/json") -> JsonParser.parseString(String(bytes))
                    else -> JsonPrimitive(String(bytes))
                })
            }
        }
        return out
    }

    private fun put(node: JsonObject, name: String, value: JsonElement) {
        val keys = listOf(name.substringBefore('[')) +
            Regex("\\[([^\\]]*)\\]").findAll(name.removePrefix(name.substringBefore('['))).map { it.groupValues[1] }
        var target = node
        for ((i, key) in keys.withIndex()) {
            val last = i == keys.size - 1
            if (last) return target.add(key, value)
            if (keys[i + 1].isEmpty()) {
                val array = target.get(key) as? JsonArray ?: JsonArray().also { target.add(key, it) }
                if (i + 2 == keys.size) return array.add(value)
                val item = array.lastOrNull() as? JsonObject
                return put(if (item == null || item.has(keys[i + 2])) JsonObject().also { array.add(it) } else item,
                    keys.drop(i + 2).let { it[0] + it.drop(1).joinToString("") { k -> "[$k]" } }, value)
            }
            target = target.get(key) as? JsonObject ?: JsonObject().also { target.add(key, it) }
        }
    }

    /** The fields a record keeps: the wrapper objects ("note[...]") lifted, file parts as their URL, dates as ISO 8601. */
    private fun record(p: JsonObject?): JsonObject {
        val r = JsonObject()
        p?.entrySet()?.forEach { (k, v) ->
            if (v.isJsonObject && !v.asJsonObject.has("file_name")) v.asJsonObject.entrySet().forEach { (k2, v2) -> r.add(k2, v2) }
            else r.add(k, v)
        }
        fun normalize(o: JsonObject): Unit = o.entrySet().toList().forEach { (k, v) ->
            when {
                v.isJsonObject && v.asJsonObject.has("file_name") -> {
                    v.asJsonObject.entrySet().filter { it.key != "id" }.forEach { (k2, v2) -> if (!o.has(k2)) o.add(k2, v2) }
                    o.add(k, v.asJsonObject["url"])
                }
                v.isJsonObject -> normalize(v.asJsonObject)
                v.isJsonPrimitive && Regex("_at$|date|^dob$|birth|completion").containsMatchIn(k) -> date(v.asString)?.let { o.addProperty(k, iso(it)) }
            }
        }
        normalize(r)
        return r
    }

    private fun merge(into: JsonObject, from: JsonObject?, replace: Boolean = true) =
        from?.entrySet()?.toList()?.forEach { (k, v) -> if (replace || !into.has(k)) into.add(k, v) }

    private fun seed(collection: String, vararg names: String) = names.map { obj("id" to nextId++, "name" to it) }
        .also { data[collection] = it.toMutableList() }

    private fun list(collection: String) = data[collection] ?: mutableListOf()

    private fun find(collection: String, id: Long?) = list(collection).find { it.long("id") == id }

    private fun user(id: Long?) = users.find { it.long("id") == id }

    private fun userByEmail(email: String?) = users.find { it.string("email").equals(email, ignoreCase = true) }

    private fun userByContact(p: JsonObject) = p.string("email")?.let { userByEmail(it) }
        ?: users.find { p.string("phone_number") != null && it.string("phone_number") == p.string("phone_number") }

    private fun name(u: JsonObject) = listOfNotNull(u.string("first_name"), u.string("last_name")).joinToString(" ").ifBlank { u.string("email") }

    private fun speciality(u: JsonObject) = find("doctor_specialities", u.long("speciality_id"))?.get("name")

    private fun ok(body: JsonElement) = MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun error(code: Int, message: String, field: String = "exception") =
        ok(obj("errors" to obj(field to listOf(message)))).setResponseCode(code)

    private fun array(vararg items: String) = JsonArray().apply { items.forEach { add(it) } }

    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { (k, v) -> add(k, gson.toJsonTree(v)) } }

    private fun JsonObject.string(vararg keys: String): String? {
        val value = keys.dropLast(1).fold(this as JsonObject?) { o, k -> o?.get(k) as? JsonObject }?.get(keys.last())
        return value?.takeIf { it.isJsonPrimitive }?.asString
    }

    private fun JsonObject.long(key: String) = string(key)?.toLongOrNull()

    private fun JsonObject.double(key: String) = string(key)?.toDoubleOrNull()

    private fun JsonObject.child(key: String) = get(key) as? JsonObject

    private fun iso(date: Date) = day("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", date, TimeZone.getTimeZone("UTC"))

    private fun day(pattern: String, date: Date, zone: TimeZone = TimeZone.getDefault()) =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = zone }.format(date)

    /** Reads a date in any of the forms the app sends. */
    private fun date(text: String?): Date? = text?.let { t ->
        DATE_FORMS.firstNotNullOfOrNull { form ->
            val position = ParsePosition(0)
            val format = SimpleDateFormat(form, Locale.US).apply { isLenient = false }
            if (form.endsWith("'Z'") && !form.contains("Z'Z'")) format.timeZone = TimeZone.getTimeZone("UTC")
            format.parse(t, position)?.takeIf { position.index == t.length }
        }
    }

    private companion object {
        /** GET routes that list a collection: path pattern (a group captures the subject's id) to collection and envelope key ("" = bare array). */
        val LISTS = linkedMapOf(
            "notes" to ("notes" to "notes"),
            "categories" to ("categories" to "categories"),
            "document_categories" to ("document_categories" to ""),
            "(patient_)?documents" to ("documents" to "documents"),
            "message_templates" to ("message_templates" to "templates"),
            "medical_devices" to ("medical_devices" to "history"),
            "reminders/types" to ("reminder_types" to "reminders"),
            "doctor_specialities" to ("doctor_specialities" to "array"),
            "organization_types" to ("organization_types" to "organization_types"),
            "diagnoses" to ("diagnoses" to "diagnoses"),
            "vaccines" to ("vaccines" to "vaccines"),
            "feed_notifications" to ("feed_notifications" to "notifications"),
            "by_mason_devices/search" to ("" to "by_mason_devices"),
        )

        /** What a doctor caring for a patient may do on the patient card (patients/{id}/responsibilities). */
        const val DOCTOR_RULES = """{"general_info":{"dob":"show","insurance":"show","subscriptions":"show","mobile":"show",
            "rpm_ccm":"show","assigned_to":"edit","tcm_complex":"edit"},"health_team":"create_all","documents":"edit",
            "medicine":"create_all","patient_card":{"mark_tcm":"edit","mark_complex":"edit","thresholders":"edit","report":"edit",
            "health_tracker":"edit","time_tracker":"edit"},"vitals":{"vitals":"show","bmi":"edit"},"ccm":{"diagnoses":"create_all",
            "preventative_care":"create_all","time_tracker":"show"},"billing":"show","notes":"create_all","reminders":"create_all",
            "calls":"edit","chats":"edit","patient_info":{"general_info":"edit","contact_info":"edit","emergency_contact":"edit",
            "practice":"edit","subscription":"edit","corporate_code":"edit","insurances":"edit"}}"""

        /** medical_devices?type= picks the readings that carry this value. */
        val READINGS = mapOf("bp" to "sys", "bgm" to "glucose", "scale" to "weight", "po" to "oxygen")

        const val DAY_MS = 24 * 60 * 60 * 1000L

        /** A plan's icon: a PNG of one pixel. */
        const val PLAN_ICON = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII="

        /** The agreements the app shows, by path, with their titles. */
        val AGREEMENTS = mapOf("agreements/general" to "General agreement", "agreements/step-1" to "Subscription agreement",
            "agreements/step-2" to "Plan benefits", "agreements/step-3" to "Release of information",
            "agreements/confirm" to "Confirmation of the subscription", "doctor_agreements/step-1" to "Provider agreement",
            "doctor_agreements/step-2" to "Business associate agreement", "doctor_agreements/confirm" to "Confirmation of the provider agreements")

        /** Each mood's score out of ten. */
        val MOODS = mapOf("happy" to 9, "excited" to 10, "grateful" to 8, "relaxed" to 7, "content" to 7, "calm" to 6, "tired" to 4,
            "anxious" to 3, "stressed" to 3, "sad" to 2, "frustrated" to 3, "angry" to 2, "lonely" to 2, "overwhelmed" to 2, "confused" to 4)

        /** The mental state a mood's energy score reads as, and a night's recovery by its energy, from the highest. */
        val MENTAL_STATES = linkedMapOf(80 to "Energized", 60 to "Balanced", 40 to "Mentally Tired", 0 to "Drained")
        val RECOVERY = linkedMapOf(90 to "Excellent", 75 to "Good", 50 to "Fair", 0 to "Poor")

        const val STEP_GOAL = 10_000

        /** The calories each activity burns a minute. */
        val ACTIVITIES = mapOf("walking" to 4, "running" to 11, "cycling" to 8, "swimming" to 9, "yoga" to 3, "stretching" to 3,
            "lifting" to 5, "dancing" to 6, "hiking" to 7, "sports" to 8, "pilates" to 4, "sex" to 4)

        /** The steps each walk of the step counter counts for. */
        val WALKS = mapOf("around_block" to 1_000, "half_mile" to 1_100, "one_mile" to 2_200, "stairs" to 300, "grocery" to 1_500,
            "park" to 3_000, "mall" to 4_000, "to_store" to 800)

        val PAGING = setOf("page", "per_page", "q", "type", "user_id", "patient_id", "filter", "date", "date_end")

        val DATE_FORMS = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSZ'Z'", "yyyy-MM-dd'T'HH:mm:ssZ'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss Z",
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "EEE MMM dd HH:mm:ss z yyyy", "EEE, dd MMM yyyy HH:mm:ss z",
            "MMM dd, yyyy h:mm a z", "MM/dd/yyyy HH:mm", "MM/dd/yyyy", "MM.dd.yyyy", "MMM dd, yyyy",
        )
    }
}
