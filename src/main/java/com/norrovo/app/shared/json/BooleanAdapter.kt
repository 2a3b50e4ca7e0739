/*
 * Writes plain JSON booleans and reads booleans, numbers or strings leniently; any other token,
 * including null, is skipped and read as false.
 */
package com.norrovo.app.shared.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/** Accepts `true` / `false` or numeric `1` / `0`. */
open class BooleanAdapter : TypeAdapter<Boolean>() {

    override fun write(
        writer: JsonWriter, value: Boolean
    ) {
        writer.value(value)
    }

    override fun read(reader: JsonReader): Boolean =
        when (reader.peek()) {
            JsonToken.BOOLEAN -> reader.nextBoolean()
            JsonToken.NUMBER -> reader.nextInt() > 0
            // Numeric strings compare with zero, so "2" is true and "-1" false; otherwise only the
            // exact text "true" counts, so "TRUE" is false.
            JsonToken.STRING -> reader.nextString().let { it.toIntOrNull()?.let { n -> n > 0 } ?: (it == "true") }
            else -> {
                reader.skipValue()
                false
            }
        }
}
