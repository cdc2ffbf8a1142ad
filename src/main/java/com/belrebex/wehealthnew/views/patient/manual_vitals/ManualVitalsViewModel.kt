/*
 * Sends manually entered health readings through Rest and republishes each response on its own
 * LiveData. The readings are indicators, vitals, sleep, steps, activity, mood, medication, wounds
 * and food diary. Each action method subscribes to one Rest call and keeps the subscription in one
 * CompositeDisposable. On success it posts the body to the matching LiveData, or posts null for a
 * 404 on the metrics fetches; any other outcome becomes an ErrorModel passed to showError. Every
 * observe method except observeError overwrites the shared owner and onErrorAction, so the last
 * one called decides which lifecycle gates errors and which callback receives them.
 */
package com.belrebex.wehealthnew.views.patient.manual_vitals

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belrebex.wehealthnew.repository.Rest
import com.belrebex.wehealthnew.repository.models.AddIndicatorsResponse
import com.belrebex.wehealthnew.repository.models.FoodDiaryResponse
import com.belrebex.wehealthnew.repository.models.MedicationMetricsResponse
import com.belrebex.wehealthnew.repository.models.MedicationResponse
import com.belrebex.wehealthnew.repository.models.MoodResponse
import com.belrebex.wehealthnew.repository.models.PatientLifeActivityResponse
import com.belrebex.wehealthnew.repository.models.PatientStepsResponse
import com.belrebex.wehealthnew.repository.models.SleepResponse
import com.belrebex.wehealthnew.repository.models.Vital
import com.belrebex.wehealthnew.repository.models.WeightMetricsResponse
import com.belrebex.wehealthnew.repository.models.WoundMetricsResponse
import com.belrebex.wehealthnew.repository.models.WoundResponse
import com.belrebex.wehealthnew.utils.PreferencesUtils
import com.belrebex.wehealthnew.utils.errors.ErrorModel
import io.reactivex.disposables.CompositeDisposable
import java.io.File

/**
 * Takes the Rest client behind every request, and PreferencesUtils, which is read only in
 * updateMedicationAdherence to find the current user's id.
 */
class ManualVitalsViewModel(
    private val rest: Rest,
    private val preferences: PreferencesUtils
) : ViewModel() {

    /**
     * Tracks every request subscription made below so that onCleared can dispose all of them at
     * once.
     */
    private val disposables = CompositeDisposable()

    /**
     * The single error callback shared by all requests, replaced by each observe method that takes
     * one; while it is still null, showError simply skips it.
     */
    private var onErrorAction: ((ErrorModel) -> Unit)? = null

    /**
     * The lifecycle owner passed to the most recent observe method that takes a callback;
     * showError reads its state, and observeError does not set it.
     */
    private var owner: LifecycleOwner? = null

    /**
     * Fixed messages put into ErrorModel.message. Several methods share one: the weight and sleep
     * fetches both use fetchMetricsError, and medication or wound create and update share one, so
     * only the rote field tells them apart.
     */
    private val addIndicatorsError = "Can't add indicators."
    private val addVitalError = "Can't add vital."
    private val fetchMetricsError = "Can't fetch metrics data."
    private val addSleepError = "Can't add sleep data."
    private val addStepsError = "Can't add steps data."
    private val addActivityError = "Can't add activity data."
    private val addMoodError = "Can't add mood data."
    private val addMedicationError = "Can't add medication data."
    private val fetchMedicationError = "Can't fetch medication data."
    private val addFoodDiaryError = "Can't add food diary data."
    private val addWoundError = "Can't add wound data."
    private val fetchWoundError = "Can't fetch wound data."

    /**
     * Each private MutableLiveData below is paired with a public property, without the underscore,
     * whose getter returns the same instance. This class writes them with postValue, which works
     * from any thread and delivers to observers on the main thread.
     */
    private val _indicatorsResult = MutableLiveData<AddIndicatorsResponse>()
    val indicatorsResult: MutableLiveData<AddIndicatorsResponse>
        get() = _indicatorsResult

    private val _vitalResult = MutableLiveData<Vital>()
    val vitalResult: MutableLiveData<Vital>
        get() = _vitalResult

    private val _sleepResult = MutableLiveData<SleepResponse>()
    val sleepResult: MutableLiveData<SleepResponse>
        get() = _sleepResult

    /**
     * Filled by fetchSleepMetrics, while _sleepResult above is filled by createSleep; both carry
     * SleepResponse, but an observer of one never sees the other's results.
     */
    private val _sleepMetricsResult = MutableLiveData<SleepResponse>()
    val sleepMetricsResult: MutableLiveData<SleepResponse>
        get() = _sleepMetricsResult

    private val _weightMetricsResult = MutableLiveData<WeightMetricsResponse>()
    val weightMetricsResult: MutableLiveData<WeightMetricsResponse>
        get() = _weightMetricsResult

    private val _patientStepsResult = MutableLiveData<PatientStepsResponse>()
    val patientStepsResult: MutableLiveData<PatientStepsResponse>
        get() = _patientStepsResult

    private val _patientLifeActivityResult = MutableLiveData<PatientLifeActivityResponse>()
    val patientLifeActivityResult: MutableLiveData<PatientLifeActivityResponse>
        get() = _patientLifeActivityResult

    private val _moodResult = MutableLiveData<MoodResponse>()
    val moodResult: MutableLiveData<MoodResponse>
        get() = _moodResult

    /**
     * Shared by createMedication and updateMedicationAdherence, so its observer receives both
     * kinds of result and cannot tell from the LiveData which call produced a value.
     */
    private val _medicationResult = MutableLiveData<MedicationResponse>()
    val medicationResult: MutableLiveData<MedicationResponse>
        get() = _medicationResult

    private val _medicationMetricsResult = MutableLiveData<MedicationMetricsResponse>()
    val medicationMetricsResult: MutableLiveData<MedicationMetricsResponse>
        get() = _medicationMetricsResult

    /**
     * Likewise shared by createWound and updateWound.
     */
    private val _woundResult = MutableLiveData<WoundResponse>()
    val woundResult: MutableLiveData<WoundResponse>
        get() = _woundResult

    private val _woundMetricsResult = MutableLiveData<WoundMetricsResponse>()
    val woundMetricsResult: MutableLiveData<WoundMetricsResponse>
        get() = _woundMetricsResult

    private val _foodDiaryResult = MutableLiveData<FoodDiaryResponse>()
    val foodDiaryResult: MutableLiveData<FoodDiaryResponse>
        get() = _foodDiaryResult

    /**
     * Every failure from every request method lands here through showError, whichever feature it
     * came from.
     */
    private val _error = MutableLiveData<ErrorModel>()
    val error: MutableLiveData<ErrorModel>
        get() = _error

    /**
     * Besides registering the observer, stores owner and onErrorAction for showError; as with any
     * LiveData, the observer only gets values while the owner is active and is removed when it is
     * destroyed.
     */
    fun observeIndicatorsResult(
        owner: LifecycleOwner,
        observer: Observer<AddIndicatorsResponse>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        // Replaces any owner stored earlier. For example, after observeVitalResult(a, ...) and
        // then observeMoodResult(b, ...), an addVital failure is gated by b's lifecycle and goes
        // to b's callback.
        this.owner = owner
        this.onErrorAction = onErrorAction

        _indicatorsResult.observe(owner, observer)
    }

    fun observeVitalResult(
        owner: LifecycleOwner,
        observer: Observer<Vital>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        this.onErrorAction = onErrorAction

        _vitalResult.observe(owner, observer)
    }

    fun observeSleepResult(
        owner: LifecycleOwner,
        observer: Observer<SleepResponse>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        this.onErrorAction = onErrorAction

        _sleepResult.observe(owner, observer)
    }

    fun observeSleepMetricsResult(
        owner: LifecycleOwner,
        observer: Observer<SleepResponse>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        this.onErrorAction = onErrorAction

        _sleepMetricsResult.observe(owner, observer)
    }

    /**
     * Unlike the other observe methods, leaves owner and onErrorAction untouched, so calling only
     * this one means errors are posted with no callback and no lifecycle check.
     */
    fun observeError(owner: LifecycleOwner, observer: Observer<ErrorModel>) {
        _error.observe(owner, observer)
    }

    fun observeWeightMetricsResult(
        owner: LifecycleOwner,
        observer: Observer<WeightMetricsResponse>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        this.onErrorAction = onErrorAction

        _weightMetricsResult.observe(owner, observer)
    }

    fun observePatientStepsResult(
        owner: LifecycleOwner,
        observer: Observer<PatientStepsResponse>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        this.onErrorAction = onErrorAction

        _patientStepsResult.observe(owner, observer)
    }

    fun observePatientLifeActivityResult(
        owner: LifecycleOwner,
        observer: Observer<PatientLifeActivityResponse>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        this.onErrorAction = onErrorAction

        _patientLifeActivityResult.observe(owner, observer)
    }

    fun observeMoodResult(
        owner: LifecycleOwner,
        observer: Observer<MoodResponse>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        this.onErrorAction = onErrorAction

        _moodResult.observe(owner, observer)
    }

    fun observeMedicationResult(
        owner: LifecycleOwner,
        observer: Observer<MedicationResponse>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        this.onErrorAction = onErrorAction

        _medicationResult.observe(owner, observer)
    }

    fun observeMedicationMetricsResult(
        owner: LifecycleOwner,
        observer: Observer<MedicationMetricsResponse>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        this.onErrorAction = onErrorAction

        _medicationMetricsResult.observe(owner, observer)
    }

    fun observeWoundResult(
        owner: LifecycleOwner,
        observer: Observer<WoundResponse>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        this.onErrorAction = onErrorAction

        _woundResult.observe(owner, observer)
    }

    fun observeWoundMetricsResult(
        owner: LifecycleOwner,
        observer: Observer<WoundMetricsResponse>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        this.onErrorAction = onErrorAction

        _woundMetricsResult.observe(owner, observer)
    }

    fun observeFoodDiaryResult(
        owner: LifecycleOwner,
        observer: Observer<FoodDiaryResponse>,
        onErrorAction: (ErrorModel) -> Unit
    ) {
        this.owner = owner
        this.onErrorAction = onErrorAction

        _foodDiaryResult.observe(owner, observer)
    }


    /**
     * Every argument is optional and passed to Rest unchanged, so a call with no arguments still
     * subscribes to rest.addIndicatorsManual.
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
        createdAt: java.util.Date? = null,
        patientId: Long? = null
    ) {
        disposables.add(
            rest.addIndicatorsManual(
                sys = sys,
                dia = dia,
                pul = pul,
                oxygen = oxygen,
                glucose = glucose,
                weight = weight,
                bodyTemperature = bodyTemperature,
                glucoseType = glucoseType,
                glucoseTiming = glucoseTiming,
                createdAt = createdAt,
                patientId = patientId
            ).subscribe({
                // Only an exact 200 counts as success here. A 201 or 204 goes to showError with
                // that code, and a 200 without a body posts null to observers.
                if (it.code() == 200) {
                    // postValue is used because the thread this callback runs on is chosen by the
                    // Rest stream, not by this class.
                    _indicatorsResult.postValue(it.body())
                } else {
                    // A non-200 response is reported with its status and error body text; reading
                    // errorBody().string() consumes that body, so it is read only once, here.
                    showError(
                        ErrorModel(
                            rote = "addIndicatorsManual",
                            code = it.code(),
                            body = it.errorBody()?.string(),
                            message = addIndicatorsError
                        )
                    )
                }
            }, {
                // Any Throwable the Rest stream emits, such as a network failure, arrives here and
                // yields an ErrorModel with the exception but no status code.
                showError(ErrorModel(exception = it, rote = "addIndicatorsManual", message = addIndicatorsError))
            })
        )
    }

    /**
     * Follows the same flow as addIndicatorsManual, with the exact-200 rule, but sends height,
     * weight, BMI and target fields; success posts the Vital body to vitalResult.
     */
    fun addVital(
        patientId: Long? = null,
        height: Float? = null,
        heightFt: Float? = null,
        weight: Float? = null,
        bmi: Float? = null,
        createdAt: java.util.Date? = null,
        targetWeight: Double? = null,
        targetDate: java.util.Date? = null
    ) {
        disposables.add(
            rest.addVitalManual(
                patientId = patientId,
                height = height,
                heightFt = heightFt,
                weight = weight,
                bmi = bmi,
                createdAt = createdAt,
                targetWeight = targetWeight,
                targetDate = targetDate
            ).subscribe({
                if (it.code() == 200) {
                    _vitalResult.postValue(it.body())
                } else {
                    showError(
                        ErrorModel(
                            rote = "addVital",
                            code = it.code(),
                            body = it.errorBody()?.string(),
                            message = addVitalError
                        )
                    )
                }
            }, {
                showError(ErrorModel(exception = it, rote = "addVital", message = addVitalError))
            })
        )
    }

    /**
     * Loads the patient's weight data; a 404 is treated as no data yet rather than as a failure.
     */
    fun fetchWeightMetrics(patientId: Long) {
        disposables.add(
            rest.fetchWightData(patientId).subscribe({
                // Checks run in this order: 200 posts the body, 404 posts null so observers must
                // accept a null value, and every other status, other 2xx codes included, becomes
                // an error.
                if (it.code() == 200) {
                    _weightMetricsResult.postValue(it.body())
                } else if (it.code() == 404) {
                    // No data yet for this patient
                    _weightMetricsResult.postValue(null)
                } else {
                    showError(
                        ErrorModel(
                            rote = "fetchWeightMetrics",
                            code = it.code(),
                            body = it.errorBody()?.string(),
                            message = fetchMetricsError
                        )
                    )
                }
            }, {
                showError(ErrorModel(exception = it, rote = "fetchWeightMetrics", message = fetchMetricsError))
            })
        )
    }

    /**
     * Same three-way split as fetchWeightMetrics: 200 posts the body, 404 posts null, and anything
     * else goes to showError with the shared fetchMetricsError message.
     */
    fun fetchSleepMetrics(patientId: Long) {
        disposables.add(
            rest.fetchSleepMetrics(
                patientId
            ).subscribe({
                if (it.code() == 200) {
                    _sleepMetricsResult.postValue(it.body())
                } else if (it.code() == 404) {
                    _sleepMetricsResult.postValue(null)
                } else {
                    showError(
                        ErrorModel(
                            rote = "fetchSleepMetrics",
                            code = it.code(),
                            body = it.errorBody()?.string(),
                            message = fetchMetricsError
                        )
                    )
                }
            }, {
                showError(ErrorModel(exception = it, rote = "fetchSleepMetrics", message = fetchMetricsError))
            })
        )
    }

    /**
     * Passes the start and end strings to Rest as given, with no format or ordering check here;
     * success again requires exactly 200.
     */
    fun createSleep(
        sleepStart: String,
        sleepEnd: String
    ) {
        disposables.add(
            rest.createSleep(
                sleepStart = sleepStart,
                sleepEnd = sleepEnd,
            ).subscribe({
                if (it.code() == 200) {
                    _sleepResult.postValue(it.body())
                } else {
                    showError(
                        ErrorModel(
                            rote = "createSleep",
                            code = it.code(),
                            body = it.errorBody()?.string(),
                            message = addSleepError
                        )
                    )
                }
            }, {
                showError(ErrorModel(exception = it, rote = "createSleep", message = addSleepError))
            })
        )
    }

    fun createPatientSteps(
        activityKeys: List<String>,
        performedAt: java.util.Date?
    ) {
        // An empty list returns at once, with no request, no error and no update to
        // patientStepsResult, so the caller gets no signal at all.
        if (activityKeys.isEmpty()) return
        disposables.add(
            rest.createPatientSteps(
                activityKeys = activityKeys,
                performedAt = performedAt
            ).subscribe({
                // From here on, success means any 2xx status (isSuccessful) plus a non-null body.
                // For example, a 201 with a body is posted, while a 204 with no body goes to
                // showError with code 204.
                val body = it.body()
                if (it.isSuccessful && body != null) {
                    _patientStepsResult.postValue(body)
                } else {
                    showError(
                        ErrorModel(
                            rote = "createPatientSteps",
                            code = it.code(),
                            body = it.errorBody()?.string(),
                            message = addStepsError
                        )
                    )
                }
            }, {
                showError(ErrorModel(exception = it, rote = "createPatientSteps", message = addStepsError))
            })
        )
    }

    /**
     * Uses the same success rule as createPatientSteps; durationMinutes is sent without a range
     * check, so zero or negative values reach Rest unchanged.
     */
    fun createPatientLifeActivity(
        activityKey: String,
        durationMinutes: Int,
        performedAt: java.util.Date?
    ) {
        disposables.add(
            rest.createPatientLifeActivity(
                activityKey = activityKey,
                durationMinutes = durationMinutes,
                performedAt = performedAt
            ).subscribe({
                val body = it.body()
                if (it.isSuccessful && body != null) {
                    _patientLifeActivityResult.postValue(body)
                } else {
                    showError(
                        ErrorModel(
                            rote = "createPatientLifeActivity",
                            code = it.code(),
                            body = it.errorBody()?.string(),
                            message = addActivityError
                        )
                    )
                }
            }, {
                showError(ErrorModel(exception = it, rote = "createPatientLifeActivity", message = addActivityError))
            })
        )
    }

    /**
     * Only moodKey is required; notes and recordedAt may be null and are passed on as null.
     */
    fun createMood(
        moodKey: String,
        notes: String? = null,
        recordedAt: java.util.Date? = null
    ) {
        disposables.add(
            rest.createMood(
                moodKey = moodKey,
                notes = notes,
                recordedAt = recordedAt
            ).subscribe({
                val body = it.body()
                if (it.isSuccessful && body != null) {
                    _moodResult.postValue(body)
                } else {
                    showError(
                        ErrorModel(
                            rote = "createMood",
                            code = it.code(),
                            body = it.errorBody()?.string(),
                            message = addMoodError
                        )
                    )
                }
            }, {
                showError(ErrorModel(exception = it, rote = "createMood", message = addMoodError))
            })
        )
    }

    /**
     * photoFront must be a File, while photoSide and medicationName may be null; all of them are
     * handed to Rest as they are.
     */
    fun createMedication(
        photoFront: File,
        photoSide: File?,
        medicationName: String?,
        patientId: Long? = null,
        takenPill: Boolean,
        actionedAt: java.util.Date?
    ) {
        disposables.add(
            rest.createMedication(
                photoFront = photoFront,
                photoSide = photoSide,
                medicationName = medicationName,
                patientId = patientId,
                takenPill = takenPill,
                actionedAt = actionedAt
            ).subscribe({
                val body = it.body()
                // Stricter than a non-null body: the parsed body must also hold a medication. A
                // 2xx reply whose medication is null is therefore reported as an error with that
                // status code and no error body text.
                if (it.isSuccessful && body?.medication != null) {
                    _medicationResult.postValue(body)
                } else {
                    showError(
                        ErrorModel(
                            rote = "createMedication",
                            code = it.code(),
                            body = it.errorBody()?.string(),
                            message = addMedicationError
                        )
                    )
                }
            }, {
                showError(ErrorModel(exception = it, rote = "createMedication", message = addMedicationError))
            })
        )
    }

    fun updateMedicationAdherence(
        medicationId: Long,
        takenPill: Boolean,
        actionedAt: java.util.Date?,
        comment: String?
    ) {
        // patientId comes from the stored user rather than from a parameter; with no stored user
        // it falls back to 0L, and the request is still sent.
        disposables.add(
            rest.updateMedicationAdherence(
                medicationId = medicationId,
                takenPill = takenPill,
                actionedAt = actionedAt,
                patientId = (preferences.getUser()?.id ?: 0L),
                comment = comment
            ).subscribe({
                val body = it.body()
                if (it.isSuccessful && body?.medication != null) {
                    _medicationResult.postValue(body)
                } else {
                    showError(
                        ErrorModel(
                            rote = "updateMedicationAdherence",
                            code = it.code(),
                            body = it.errorBody()?.string(),
                            message = addMedicationError
                        )
                    )
                }
            }, {
                showError(ErrorModel(exception = it, rote = "updateMedicationAdherence", message = addMedicationError))
            })
        )
    }

    /**
     * Checks 404 before isSuccessful. A 404 posts null, any 2xx posts the body, which may itself
     * be null, and other statuses report fetchMedicationError; unlike the weight and sleep
     * fetches, a 201 here counts as success.
     */
    fun fetchMedicationMetrics(patientId: Long) {
        disposables.add(
            rest.fetchMedicationMetrics(patientId).subscribe({
                if (it.code() == 404) {
                    _medicationMetricsResult.postValue(null)
                } else if (it.isSuccessful) {
                    _medicationMetricsResult.postValue(it.body())
                } else {
                    showError(
                        ErrorModel(
                            rote = "fetchMedicationMetrics",
                            code = it.code(),
                            body = it.errorBody()?.string(),
                            message = fetchMedicationError
                        )
                    )
                }
            }, {
                showError(ErrorModel(exception = it, rote = "fetchMedicationMetrics", message = fetchMedicationError))
            })
        )
    }

    /**
     * Same order as fetchMedicationMetrics: a 404 gives null, any 2xx gives the body, and anything
     * else is an error under fetchWoundError.
     */
    fun fetchWoundMetrics(patientId: Long) {
        disposables.add(
            rest.fetchWoundMetrics(patientId).subscribe({
                if (it.code() == 404) {
                    _woundMetricsResult.postValue(null)
                } else if (it.isSuccessful) {
                    _woundMetricsResult.postValue(it.body())
                } else {
                    showError(
                        ErrorModel(
                            rote = "fetchWoundMetrics",
                            code = it.code(),
                            body = it.errorBody()?.string(),
                            message = fetchWoundError
                        )
                    )
                }
            }, {
                showError(ErrorModel(exception = it, rote = "fetchWoundMetrics", message = fetchWoundError))
            })
        )
    }

    /**
     * Both photos and the progress text are optional here, unlike the front photo in
     * createMedication; success needs a 2xx status and a non-null wound in the body.
     */
    fun createWound(
        firstPhoto: File?,
        secondPhoto: File?,
        patientId: Long? = null,
        woundProgress: String?,
        actionedAt: java.util.Date?
    ) {
        disposables.add(
            rest.createWound(
                firstPhoto = firstPhoto,
                secondPhoto = secondPhoto,
                patientId = patientId,
                woundProgress = woundProgress,
                actionedAt = actionedAt
            ).subscribe({
                val body = it.body()
                if (it.isSuccessful && body?.wound != null) {
                    _woundResult.postValue(body)
                } else {
                    showError(
                        ErrorModel(
                            rote = "createWound",
                            code = it.code(),
                            body = it.errorBody()?.string(),
                            message = addWoundError
                        )
                    )
                }
            }, {
                showError(ErrorModel(exception = it, rote = "createWound", message = addWoundError))
            })
        )
    }

    /**
     * Like createWound but aimed at woundId; its result goes to the same woundResult and its
     * failures carry the same addWoundError message, with the rote "updateWound" as the only
     * difference.
     */
    fun updateWound(
        woundId: Long,
        firstPhoto: File?,
        secondPhoto: File?,
        patientId: Long? = null,
        woundProgress: String?,
        actionedAt: java.util.Date?
    ) {
        disposables.add(
            rest.updateWound(
                woundId = woundId,
                firstPhoto = firstPhoto,
                secondPhoto = secondPhoto,
                patientId = patientId,
                woundProgress = woundProgress,
                actionedAt = actionedAt
            ).subscribe({
                val body = it.body()
                if (it.isSuccessful && body?.wound != null) {
                    _woundResult.postValue(body)
                } else {
                    showError(
                        ErrorModel(
                            rote = "updateWound",
                            code = it.code(),
                            body = it.errorBody()?.string(),
                            message = addWoundError
                        )
                    )
                }
            }, {
                showError(ErrorModel(exception = it, rote = "updateWound", message = addWoundError))
            })
        )
    }

    /**
     * photoFile and mealType are required, while the ids and the time are optional; any 2xx status
     * with a non-null body counts as success.
     */
    fun createFoodDiary(
        photoFile: File,
        mealType: String,
        patientId: Long? = null,
        doctorId: Long? = null,
        actionedAt: java.util.Date?
    ) {
        disposables.add(
            rest.createFoodDiary(
                foodPhoto = photoFile,
                mealType = mealType,
                patientId = patientId,
                doctorId = doctorId,
                actionedAt = actionedAt
            ).subscribe({
                val body = it.body()
                if (it.isSuccessful && body != null) {
                    _foodDiaryResult.postValue(body)
                } else {
                    showError(
                        ErrorModel(
                            rote = "createFoodDiary",
                            code = it.code(),
                            body = it.errorBody()?.string(),
                            message = addFoodDiaryError
                        )
                    )
                }
            }, {
                showError(ErrorModel(exception = it, rote = "createFoodDiary", message = addFoodDiaryError))
            })
        )
    }

    // Errors are dropped once the observing owner has been destroyed
    private fun showError(model: ErrorModel) {
        // owner stays null until an observe method with a callback has run; a null owner yields a
        // null state, not DESTROYED, so the error still goes through.
        if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) return
        // If two errors are posted before the main thread runs, observers of error see only the
        // later one.
        _error.postValue(model)
        // The callback, by contrast, runs at once on the calling thread for each error that passes
        // the check above, so it can see errors that the error LiveData merges away.
        onErrorAction?.invoke(model)
    }

    /**
     * Runs when the ViewModel is discarded; clear() disposes every tracked subscription, so
     * responses still in flight never reach the LiveData, showError or onErrorAction.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
