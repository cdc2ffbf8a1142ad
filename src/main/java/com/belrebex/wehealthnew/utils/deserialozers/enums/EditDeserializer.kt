/*
 * Maps an edit permission string from JSON to Edit, with HIDE as the fallback.
 */
package com.belrebex.wehealthnew.utils.deserialozers.enums

import com.belrebex.wehealthnew.repository.models.rules.enums.Edit
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class EditDeserializer: JsonDeserializer<Edit>  {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Edit {
        // Only exact "edit" and "show" match. For example, "EDIT" or a null element yields HIDE.
        return if(json == null) Edit.HIDE else when (json.asString) {
            "edit" -> Edit.EDIT
            "show" -> Edit.SHOW
            else -> Edit.HIDE
        }
    }
}
