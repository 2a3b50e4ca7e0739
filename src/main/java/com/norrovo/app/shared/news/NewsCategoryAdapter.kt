/*
 * Gson adapter for NewsCategory. Serialization writes toString, and a null value is written as
 * UNKNOWN's string. Deserialization maps string primitives through toNewsCategory. Any other input
 * becomes UNKNOWN instead of failing.
 */
package com.norrovo.app.shared.news

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class NewsCategoryAdapter: JsonSerializer<NewsCategory?>, JsonDeserializer<NewsCategory?> {
    override fun serialize(src: NewsCategory?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive((src?.toString() ?: NewsCategory.UNKNOWN.toString()))

    private fun toNewsCategory(jsonElement: JsonElement?): NewsCategory? {
        return try {
            when {
                // asJsonPrimitive throws IllegalStateException for objects, arrays and JSON null,
                // and the catch turns that into UNKNOWN. A Kotlin null element stops at this
                // branch. Numbers and booleans fall through to the else branch.
                jsonElement?.asJsonPrimitive == null -> NewsCategory.UNKNOWN
                jsonElement.asJsonPrimitive.isString -> jsonElement.asString.toNewsCategory()
                else -> NewsCategory.UNKNOWN
            }
        } catch (e: IllegalStateException) {
            NewsCategory.UNKNOWN
        }
    }
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext) =
        toNewsCategory(json)

}
