package com.belrebex.wehealthnew.repository.models

/**
 * The saved water intake; the app reads no field of it.
 */
class WaterIntakeResponse
