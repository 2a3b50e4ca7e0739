/*
 * Integer counterpart of JsonEnumAdapter: constants are indexed by their jsonInt as decimal text,
 * writes emit that number, and reads match the incoming token's text, falling back to the UNKNOWN
 * constant with a warning.
 */
package com.norrovo.app.shared.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import timber.log.Timber
import java.util.Locale

class JsonIntEnumAdapter<T>(
    enumClass: Class<T>,
) : TypeAdapter<T>() where T : Enum<T>, T : JsonIntEnum {

    private val constants: Array<out Enum<*>> = requireNotNull(enumClass.enumConstants) {
        "No enum constants for ${enumClass.name}"
    }

    private val defaultValue: T = constants.find { it.name == "UNKNOWN" }.let {
        checkNotNull(it) { "Enum ${enumClass.simpleName} must define UNKNOWN" }
    } as T

    /**
     * Only the exact decimal spelling matches, so "7" finds 7 but 7.0 or "07" give UNKNOWN; if two
     * constants share a jsonInt, the later one wins.
     */
    private val lookup: Map<String, T> = buildMap {
        constants.forEach { entry ->
            put((entry as JsonIntEnum).jsonInt.toString().lowercase(Locale.ROOT), entry as T)
        }
    }

    override fun write(writer: JsonWriter, value: T?) {
        // A null value is written as 0.
        val token = (value as? JsonIntEnum)?.jsonInt ?: 0
        writer.value(token)
    }

    override fun read(reader: JsonReader): T =
        when (reader.peek()) {
            JsonToken.STRING, JsonToken.NUMBER -> findEnum(reader.nextString())
            // No integer key matches "true" or "false", so booleans always yield UNKNOWN.
            JsonToken.BOOLEAN -> findEnum(reader.nextBoolean().toString())
            else -> {
                reader.skipValue()
                defaultValue
            }
        }

    private fun findEnum(json: String): T =
        lookup[json.lowercase(Locale.ROOT)] ?: run {
            Timber.w("Unknown enum value: $json, using default: $defaultValue")
            defaultValue
        }
}
