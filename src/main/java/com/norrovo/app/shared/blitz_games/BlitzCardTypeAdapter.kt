/*
 * Converts BlitzCardType to and from JSON for Gson. serialize writes the enum's toString, and a
 * null becomes an empty string. deserialize hands the element to toBlitzCardType, so unrecognized
 * strings read as UNKNOWN.
 */
package com.norrovo.app.shared.blitz_games

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class BlitzCardTypeAdapter : JsonSerializer<BlitzCardType>, JsonDeserializer<BlitzCardType> {

    override fun serialize(src: BlitzCardType?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src?.toString() ?: "")
    }

    private fun toBlitzCardType(element: JsonElement?): BlitzCardType {
        // A missing element yields UNKNOWN, and only a JSON primitive goes on to be checked.
        val source = element?.asJsonPrimitive ?: return BlitzCardType.UNKNOWN
        // Number and boolean primitives also give UNKNOWN, because only strings are mapped.
        return if (source.isString)
            source.asString.toBlitzCardType()
        else
            BlitzCardType.UNKNOWN
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BlitzCardType
        = toBlitzCardType(json)
}
