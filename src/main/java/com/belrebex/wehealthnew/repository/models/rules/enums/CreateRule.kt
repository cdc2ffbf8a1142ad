/*
 * Lists the create-rule values a rule can hold, which Gson reads through CreateRuleDeserializer
 * instead of by enum name.
 */
package com.belrebex.wehealthnew.repository.models.rules.enums

import com.belrebex.wehealthnew.utils.deserialozers.enums.CreateRuleDeserializer
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(CreateRuleDeserializer::class)
enum class CreateRule {
    CREATE_ALL, CREATE_MY, SHOW, HIDE
}
