/*
 * Maps a rule's create permission string from JSON to CreateRule, falling back to HIDE.
 */
package com.belrebex.wehealthnew.utils.deserialozers.enums

import com.belrebex.wehealthnew.repository.models.rules.enums.CreateRule
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class CreateRuleDeserializer: JsonDeserializer<CreateRule>  {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CreateRule {
        // Matching is exact and case-sensitive, so "create_all" gives CREATE_ALL, while
        // "Create_All" or a null element gives HIDE.
        return if(json == null) CreateRule.HIDE else when (json.asString) {
            "show" -> CreateRule.SHOW
            "create_my" -> CreateRule.CREATE_MY
            "create_all" -> CreateRule.CREATE_ALL
            else -> CreateRule.HIDE
        }
    }
}
