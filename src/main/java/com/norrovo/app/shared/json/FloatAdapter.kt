/*
 * Reads a Float from a JSON number or from numeric text; bad text and other tokens become 0f.
 */
package com.norrovo.app.shared.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.norrovo.app.shared.utils.trimSpace

class FloatAdapter : TypeAdapter<Float>() {
    override fun write(
        writer: JsonWriter, value: Float
    ) {
        // The cast to Number selects the Number overload of JsonWriter.value.
        writer.value(value as Number)
    }

    override fun read(reader: JsonReader): Float {
        return when (reader.peek()) {
            // Read as a double, then narrowed, so values beyond Float range become infinity and
            // extra precision is rounded away.
            JsonToken.NUMBER -> reader.nextDouble().toFloat()
            JsonToken.STRING -> reader.nextString().trimSpace().toFloatOrNull() ?: 0f
            else -> {
                reader.skipValue()
                0f
            }
        }
    }
}
