package com.belrebex.wehealthnew.repository.models.search_patients

/**
 * A diagnosis of a found patient; the app reads no field of it.
 */
class Diagnosis
