package com.belrebex.wehealthnew.repository.models

/**
 * The daily steps goal; the app reads no field of it.
 */
class PatientStepsGoal
