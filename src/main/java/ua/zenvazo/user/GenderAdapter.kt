/*
 * Gson adapter, attached to AuthUser.gender through @JsonAdapter, that writes Gender as a JSON
 * number and reads it back using the codes from toInt and Int.toGender.
 */
package ua.zenvazo.user

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class GenderAdapter : JsonSerializer<Gender>, JsonDeserializer<Gender> {

    override fun serialize(
        src: Gender?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // A null value is written as 0, the UNKNOWN code.
        return JsonPrimitive((src ?: Gender.UNKNOWN).toInt())
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Gender {
        return if (json != null) {
            // Expects a numeric element; codes other than 1 and 2 give UNKNOWN.
            json.asInt.toGender()
        } else {
            Gender.UNKNOWN
        }
    }
}
