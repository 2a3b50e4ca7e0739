/*
 * Built once per enum class: the constructor reads the constants, resolves UNKNOWN and builds a
 * lowercase-keyed lookup, and read and write use only those. Writing emits each constant's json
 * text; reading lowercases the token text before the lookup.
 */
package com.norrovo.app.shared.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import timber.log.Timber
import java.util.Locale

/**
 * Maps JSON **strings** to enum constants. Matching is case-insensitive using each constant’s [JsonEnum.json].
 * Unknown strings, non-primitive JSON, or JSON `null` yield the `UNKNOWN` constant (must exist).
 */
class JsonEnumAdapter<T>(
    enumClass: Class<T>,
) : TypeAdapter<T>() where T : Enum<T>, T : JsonEnum {

    private val constants: Array<out Enum<*>> = requireNotNull(enumClass.enumConstants) {
        "No enum constants for ${enumClass.name}"
    }

    /**
     * Construction throws IllegalStateException if no constant is named exactly UNKNOWN.
     */
    private val defaultValue: T = constants.find { it.name == "UNKNOWN" }.let {
        checkNotNull(it) { "Enum ${enumClass.simpleName} must define UNKNOWN" }
    } as T

    /**
     * When two constants share a json string, the later one in declaration order wins.
     */
    private val lookup: Map<String, T> = buildMap {
        constants.forEach { entry ->
            put((entry as JsonEnum).json.lowercase(Locale.ROOT), entry as T)
        }
    }

    override fun write(writer: JsonWriter, value: T?) {
        // A null value is written as an empty string, not as JSON null.
        val token = (value as? JsonEnum)?.json ?: ""
        writer.value(token)
    }

    override fun read(reader: JsonReader): T =
        when (reader.peek()) {
            // Numbers are matched by their literal text, so 1 finds json "1" but 1.0 does not.
            JsonToken.STRING, JsonToken.NUMBER -> findEnum(reader.nextString())
            // Booleans become "true" or "false" before the lookup.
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
