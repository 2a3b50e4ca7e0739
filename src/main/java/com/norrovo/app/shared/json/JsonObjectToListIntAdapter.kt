/*
 * Converts a list of ints to and from a JSON object keyed by index strings, so [7, 9] is written
 * as {"0":7,"1":9}. Reading collects the numeric keys into a map, skips non-numeric keys along
 * with their values, and returns the values ordered by key.
 */
package com.norrovo.app.shared.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class JsonObjectToListIntAdapter : TypeAdapter<List<Int>>() {
    override fun write(writer: JsonWriter, value: List<Int>?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        for (i in value.indices) {
            writer.name(i.toString()).value(value[i])
        }
        writer.endObject()
    }

    override fun read(reader: JsonReader): List<Int>? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        val resultMap = mutableMapOf<Int, Int>()
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value replaces the earlier one in the map.
            val key = reader.nextName().toIntOrNull()
            if (key != null) {
                val value = reader.nextInt()
                resultMap[key] = value
            } else {
                // Skip unknown keys
                reader.skipValue()
            }
        }
        // Key gaps collapse, so {"2":8,"0":5,"5":1} reads as [5, 8, 1], and a negative key sorts
        // first.
        reader.endObject()

        // Convert the map to a sorted list based on the keys
        return resultMap.toSortedMap().values.toList()
    }
}
