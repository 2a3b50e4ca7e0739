/*
 * Gson adapter that reads a filter list from a JSON array or from a single comma-separated string,
 * and never writes filters back. toBlitzFilterList picks the shape, and an object or null gives an
 * empty list.
 */
package com.norrovo.app.shared.blitz_games

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class BlitzFilterListAdapter : JsonSerializer<List<BlitzFilter>>, JsonDeserializer<List<BlitzFilter>> {

    /**
     * Always writes an empty array, so serializing and reading back loses every filter.
     */
    override fun serialize(src: List<BlitzFilter>?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonArray() // don't serialize filters

    private fun toBlitzFilterList(element: JsonElement?): List<BlitzFilter> {
        return when {
            element?.isJsonArray == true -> {
                val source = element.asJsonArray ?: JsonArray()
                source.map { element ->
                    if (element.isJsonPrimitive)
                        element.asString.toBlitzFilter()
                    else
                        BlitzFilter.UNKNOWN
                }
            }
            element?.isJsonPrimitive == true -> {
                // Splits only on a comma plus a space, so "new, hot" gives NEW and HOT but
                // "new,hot" gives a single UNKNOWN.
                element.asString.split(", ").map { it.toBlitzFilter() }
            }
            else -> emptyList()
        }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): List<BlitzFilter> =
        toBlitzFilterList(json)
}
