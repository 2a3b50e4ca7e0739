/*
 * Writes a list as a JSON array by passing each element to the wrapped element adapter. Reading is
 * lenient about shape: an array gives all its elements, a lone object gives a one-element list,
 * and any other token goes to nextNull and gives an empty list.
 */
package com.norrovo.app.shared.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class JsonListAdapter<T>(private val typeAdapter: TypeAdapter<T>) : TypeAdapter<List<T>>() {
    override fun write(writer: JsonWriter, value: List<T>?) {
        // A null list is written as JSON null, not as an empty array.
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginArray()
        for (item in value) {
            typeAdapter.write(writer, item)
        }
        writer.endArray()
    }

    override fun read(reader: JsonReader): List<T> {
        return when (reader.peek()) {
            JsonToken.BEGIN_ARRAY -> {
                val list = mutableListOf<T>()
                reader.beginArray()
                while (reader.hasNext()) {
                    val item = typeAdapter.read(reader)
                    list.add(item)
                }
                reader.endArray()
                list
            }
            // A bare object such as {"id":1} is read as a list holding that single item.
            JsonToken.BEGIN_OBJECT -> listOf(typeAdapter.read(reader))
            else -> {
                reader.nextNull()
                emptyList()
            }
        }
    }
}
