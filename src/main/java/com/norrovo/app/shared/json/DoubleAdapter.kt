/*
 * Reads a Double from a JSON number or from numeric text, and never fails on bad input.
 */
package com.norrovo.app.shared.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.norrovo.app.shared.utils.trimSpace

class DoubleAdapter : TypeAdapter<Double>() {
    override fun write(
        writer: JsonWriter, value: Double
    ) {
        writer.value(value)
    }

    override fun read(reader: JsonReader): Double {
        return when (reader.peek()) {
            JsonToken.NUMBER -> reader.nextDouble()
            // Unparseable text such as "abc" yields 0.0 rather than throwing.
            JsonToken.STRING -> reader.nextString().trimSpace().toDoubleOrNull() ?: 0.0
            else -> {
                // Null, arrays and objects are consumed whole, so the reader stays aligned, and
                // they read as 0.0.
                reader.skipValue()
                0.0
            }
        }
    }
}
