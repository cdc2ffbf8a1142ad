/*
 * Two visibility states of a rule, built by Gson through VisibilityDeserializer rather than
 * default enum mapping.
 */
package com.belrebex.wehealthnew.repository.models.rules.enums

import com.belrebex.wehealthnew.utils.deserialozers.enums.VisibilityDeserializer
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(VisibilityDeserializer::class)
enum class Visibility {
    SHOW, HIDE
}
