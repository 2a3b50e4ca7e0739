/*
 * Reads winner data into groups of RemoteWinner, taking either a flat array of winner objects or
 * an array of arrays; writing always produces an empty array, so only the reading direction
 * carries data.
 */
package com.norrovo.app.shared.api.adapters

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.modules.provideGson
import com.norrovo.app.shared.results.RemoteWinner
import java.lang.reflect.Type

open class RemoteWinnerAdapter : JsonSerializer<List<List<RemoteWinner>>>, JsonDeserializer<List<List<RemoteWinner>>> {
    override fun serialize(
        src: List<List<RemoteWinner>>?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonArray()
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<List<RemoteWinner>> {
        // A null element or an empty array returns an empty list before any Gson instance is
        // obtained.
        val array = json?.asJsonArray ?: return emptyList()
        if (array.size() == 0) {
            return emptyList()
        }
        val gson = provideGson()
        val type = object : TypeToken<RemoteWinner>(){}.type
        val firstElement = array[0]
        // A flat array of objects becomes a single group; an array of arrays keeps its grouping
        return if (firstElement.isJsonObject) {
           listOf(
                array.map {
                    gson.fromJson<RemoteWinner>(it, type)
                }
            )
        } else if (firstElement.isJsonArray) {
            array.map {
                it.asJsonArray.map { el ->
                    gson.fromJson<RemoteWinner>(el, type)
                }
            }
        } else {
            emptyList()
        }
    }
}
