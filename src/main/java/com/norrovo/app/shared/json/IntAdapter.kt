/*
 * Reads an Int from a JSON number or from integral text; bad text and other tokens become 0.
 */
package com.norrovo.app.shared.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.norrovo.app.shared.utils.trimSpace

class IntAdapter : TypeAdapter<Int>() {
    override fun write(
        writer: JsonWriter, value: Int
    ) {
        writer.value(value as Number)
    }

    override fun read(reader: JsonReader): Int {
        return when (reader.peek()) {
            // Rounds half to even before converting, so 2.5 reads as 2 and 3.5 as 4; values past
            // Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
            JsonToken.NUMBER -> Math.rint(reader.nextDouble()).toInt()
            // The text must be integral: "2.5" fails toIntOrNull and gives 0.
            JsonToken.STRING -> reader.nextString().trimSpace().toIntOrNull() ?: 0
            else -> {
                reader.skipValue()
                0
            }
        }
    }
}
