/*
 * Reads a Long leniently. Numbers are taken directly, strings are passed through trimSpace and
 * parsed, and all other tokens are skipped.
 */
package com.norrovo.app.shared.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.norrovo.app.shared.utils.trimSpace
import java.io.IOException

class LongAdapter : TypeAdapter<Long>() {
    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: Long) {
        writer.value(value)
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): Long {
        return when (reader.peek()) {
            JsonToken.NUMBER ->  reader.nextLong()
            JsonToken.STRING ->  {
                val value = reader.nextString().trimSpace()
                // Text that does not parse, such as "abc", becomes 0L.
                value.toLongOrNull() ?: 0L
            }
            else -> {
                // Skipping consumes the whole value, so the reader stays aligned for the next
                // field.
                reader.skipValue()
                0L
            }
        }
    }
}
