package com.belrebex.wehealthnew.repository.models

/**
 * Common base of the registration and user responses; it declares no fields of its own.
 */
open class ErrorResponse
