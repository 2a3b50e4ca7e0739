/*
 * Reads the error field as a list of RemoteError whether the server sends an array of strings or a
 * single string, and writes a list back as an array of each error's toString.
 */
package com.norrovo.app.shared.api.adapters

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.norrovo.app.shared.api.data.RemoteError
import com.norrovo.app.shared.api.data.toRemoteError
import java.lang.reflect.Type

class RemoteErrorAdapter : JsonSerializer<List<RemoteError>>, JsonDeserializer<List<RemoteError>> {

    override fun serialize(
        src: List<RemoteError>?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // Null is written as an empty string, which the reader below turns back into an empty
        // list.
        if (src == null) {
            return JsonPrimitive("")
        }
        val list = JsonArray()
        src.map { it.toString() }
            .forEach { list.add(it) }
        return list
    }

    private fun JsonPrimitive.toErrors(): List<RemoteError> {
        // An empty string and the string "0" both mean no error; any other value, for example
        // "abc", becomes a one-element list.
        return if (this.asString.isNotEmpty() && this.asString != "0") {
            listOf(this.asString.toRemoteError())
        } else {
            emptyList()
        }
    }

    private fun JsonElement?.toRemoteErrors(): List<RemoteError> {
        // Each array element is read with asString, so elements are expected to be primitives;
        // JSON null or an object at the top level gives an empty list.
        return if (this != null && this.isJsonArray) {
            this.asJsonArray.map { it.asString.toRemoteError() }
        } else if (this != null && this.isJsonPrimitive) {
            this.asJsonPrimitive.toErrors()
        } else {
            emptyList()
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<RemoteError> {
        return json.toRemoteErrors()
    }
}
