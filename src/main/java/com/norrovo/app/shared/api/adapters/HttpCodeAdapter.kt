/*
 * Converts HttpCode values to and from bare JSON integers for Gson, using the toInt and toHttpCode
 * extensions; a missing value on either side becomes HttpCode.UNKNOWN.
 */
package com.norrovo.app.shared.api.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.norrovo.app.shared.api.data.HttpCode
import com.norrovo.app.shared.api.data.toHttpCode
import com.norrovo.app.shared.api.data.toInt
import java.lang.reflect.Type

class HttpCodeAdapter : JsonSerializer<HttpCode>, JsonDeserializer<HttpCode> {

    override fun serialize(
        src: HttpCode?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // A null source is written as the integer of UNKNOWN rather than as JSON null, so the
        // output is always a number.
        return JsonPrimitive(
            (src ?: HttpCode.UNKNOWN).toInt()
        )
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): HttpCode {
        return json
            ?.asInt
            ?.toHttpCode()
            ?: HttpCode.UNKNOWN
    }
}
