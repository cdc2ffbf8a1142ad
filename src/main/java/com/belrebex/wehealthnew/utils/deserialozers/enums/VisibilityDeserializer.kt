/*
 * Maps a visibility string from JSON to Visibility; only the exact value "show" makes it visible.
 */
package com.belrebex.wehealthnew.utils.deserialozers.enums

import com.belrebex.wehealthnew.repository.models.rules.enums.Visibility
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class VisibilityDeserializer: JsonDeserializer<Visibility> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Visibility {
        // Any other string, such as "hidden" or "Show", and a null element all give HIDE.
        return if(json == null) Visibility.HIDE else when (json.asString) {
            "show" -> Visibility.SHOW
            else -> Visibility.HIDE
        }
    }
}
