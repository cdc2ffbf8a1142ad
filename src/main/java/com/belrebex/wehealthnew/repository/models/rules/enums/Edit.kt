/*
 * Lists the edit-rule values of a rule, which Gson reads through EditDeserializer.
 */
package com.belrebex.wehealthnew.repository.models.rules.enums

import com.belrebex.wehealthnew.utils.deserialozers.enums.EditDeserializer
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(EditDeserializer::class)
enum class Edit {
    EDIT, SHOW, HIDE
}
