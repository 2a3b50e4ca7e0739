/*
 * Writes HttpStatus as a JSON integer and reads it back from a boolean, a number or a string,
 * sending each kind to its own toHttpStatus overload; any other shape reads as HttpStatus.UNKNOWN.
 */
package com.norrovo.app.shared.api.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.data.toInt
import java.lang.reflect.Type

class HttpStatusAdapter : JsonSerializer<HttpStatus>, JsonDeserializer<HttpStatus> {

    override fun serialize(
        src: HttpStatus?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(
            (src ?: HttpStatus.UNKNOWN).toInt()
        )
    }

    /**
     * The branch follows the primitive's kind, so true, 404 and a string each go through a
     * different mapping; a null element gives UNKNOWN.
     */
    private fun toHttpStatus(json: JsonElement?): HttpStatus {
        return try {
            val primitive = json?.asJsonPrimitive ?: return HttpStatus.UNKNOWN
            if (primitive.isBoolean) {
                primitive.asBoolean.toHttpStatus()
            } else if (primitive.isNumber) {
                primitive.asInt.toHttpStatus()
            } else if (primitive.isString) {
                primitive.asString.toHttpStatus()
            } else {
                HttpStatus.UNKNOWN
            }
        } catch (e: IllegalStateException) {
            HttpStatus.UNKNOWN
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): HttpStatus {
        return toHttpStatus(json)
    }
}
