/*
 * Gson adapter that stores a digit list as one space-separated string, joined on write and split
 * on read; JSON null and Kotlin null map to each other.
 */
package com.norrovo.app.shared.analyze

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class UserDigitsAdapter : TypeAdapter<List<Int>?>() {
  override fun write(writer: JsonWriter, value: List<Int>?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.value(value.joinToString(" "))
  }

  override fun read(reader: JsonReader): List<Int>? {
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull()
      return null
    }
    // Any piece that is not an integer becomes 0, so "3  7" gives [3, 0, 7].
    return reader.nextString().split(" ").map { it.toIntOrNull() ?: 0 }
  }
}
