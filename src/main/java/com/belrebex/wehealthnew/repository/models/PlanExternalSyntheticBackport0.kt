/*
 * Declares an empty class that carries no fields, methods or state.
 */
package com.belrebex.wehealthnew.repository.models

class `Plan$$ExternalSyntheticBackport0`
