/*
 * Converts a Gson JSON object into a Patient, turning JSON nulls into null fields and rebuilding
 * the dob string as a Date.
 */
package com.belrebex.wehealthnew.utils.deserialozers

import com.belrebex.wehealthnew.repository.models.Patient
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Date

class PatientDeserializer: JsonDeserializer<Patient?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Patient? {
        return if (json != null) {
            // Every key must be present, even as JSON null, because get on an absent key yields
            // null and the isJsonNull check then throws.
            val jsonObject = json.asJsonObject
            Patient(
                avatar = if (jsonObject.get("avatar").isJsonNull) null else jsonObject.get("avatar").asString,
                dob = (if (jsonObject.get("dob").isJsonNull) null else jsonObject.get("dob").asString)?.let {
                    // dob is expected as "MM.dd.yyyy"; any other shape drops the whole patient
                    val split = it.split(".")
                    // This is a non-local return from deserialize itself, since let is inline.
                    if (split.size != 3) return null
                    // Example: "03.15.1990" splits into 03, 15 and 1990, giving Date(90, 2, 15),
                    // which is 15 March 1990 at local midnight. A non-numeric part throws
                    // NumberFormatException.
                    Date(split[2].toInt() - 1900, split[0].toInt() - 1, split[1].toInt())
                },
                email = if (jsonObject.get("email").isJsonNull) null else jsonObject.get("email").asString,
                firstName = if (jsonObject.get("first_name").isJsonNull) null else jsonObject.get("first_name").asString,
                lastName = if (jsonObject.get("last_name").isJsonNull) null else jsonObject.get("last_name").asString,
                id = if(jsonObject.get("id").isJsonNull) null else jsonObject.get("id").asLong,
            )
        } else null
    }
}
