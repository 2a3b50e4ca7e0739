/*
 * Gson serializer and deserializer that write a UserCardStatus as its integer code and read
 * integer codes back through toUserCardStatus, returning UNKNOWN when no value is present.
 */
package ua.zenvazo.user

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class UserCardStatusAdapter : JsonSerializer<UserCardStatus>, JsonDeserializer<UserCardStatus> {

    override fun serialize(
        src: UserCardStatus?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // A null status is written as UNKNOWN, that is -1.
        val cardStatus = src ?: UserCardStatus.UNKNOWN
        return JsonPrimitive(cardStatus.toInt())
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): UserCardStatus {
        // A numeric code such as 1 becomes ALLOWED; a null element gives UNKNOWN.
        return json?.asInt?.toUserCardStatus() ?: UserCardStatus.UNKNOWN
    }
}
