/*
 * Gson adapter that writes a BlitzLabel as its toString string and reads it back through
 * toBlitzLabelType.
 */
package com.norrovo.app.shared.blitz_games

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class BlitzLabelAdapter : JsonSerializer<BlitzLabel?>, JsonDeserializer<BlitzLabel?> {

    /**
     * A null label is written as an empty string, the same form that UNKNOWN takes.
     */
    override fun serialize(
        src: BlitzLabel?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ) = JsonPrimitive((src?.toString().orEmpty()))

    @Suppress("SameParameterValue")
    private fun toBlitzLabelType(json: JsonElement?) = json
        ?.asJsonPrimitive
        ?.let {
            // Numbers and booleans yield UNKNOWN. A null json argument falls through the elvis to
            // UNKNOWN, so deserialize does not return null for it.
            when {
                it.isString -> it.asString.toBlitzLabelType()
                else -> BlitzLabel.UNKNOWN
            }
        }
        ?: BlitzLabel.UNKNOWN

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ) = toBlitzLabelType(json)
}
