/*
 * Helpers that move data between Gson tree types and Kotlin collections. Decoding goes through the
 * Gson instance from provideGson, with reified TypeTokens so that the generic element type is
 * still known at runtime. The getters return 0, false or "" when a key is absent, and the encoders
 * wrap values as primitives, falling back to toString.
 */
package com.norrovo.app.shared.json

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.modules.provideGson
import java.lang.reflect.Type

/**
 * Parses an array of objects (returned as a single inner list) or an array of arrays
 * of objects into a nested list.
 */
inline fun <reified T> JsonElement?.toNestedObjectList(): List<List<T>> {
    // A null receiver, or an array with no elements, gives an empty outer list.
    val jsonArray = this?.asJsonArray ?: return emptyList()
    if (jsonArray.size() == 0) return emptyList()

    val gson = provideGson()
    // Because T is reified, this anonymous TypeToken captures the real element type instead of an
    // erased one.
    val typeOfEach: Type = object : TypeToken<T>() {}.type

    // Only the first element decides the shape: [{a},{b}] becomes one inner list of two items,
    // while [[{a}],[{b},{c}]] becomes two inner lists.
    val firstElement = jsonArray[0]
    when {
        firstElement.isJsonObject -> {
            // it's only a List<T>
            val list: List<T> = jsonArray.map { gson.fromJson(it, typeOfEach) }
            return listOf<List<T>>(list)
        }

        firstElement.isJsonArray -> {
            // it's a List<List<T>>
            return jsonArray.map { element ->
                element.asJsonArray.map { gson.fromJson<T>(it, typeOfEach) }
            }
        }

        else -> return emptyList()
    }
}

inline fun <reified V> JsonObject.toHashMap(): HashMap<String, V> {
    val hashMapType = object : TypeToken<HashMap<String, V>>() {}.type
    return provideGson().fromJson(this, hashMapType)
}

inline fun <reified T> JsonObject.toList(): List<T> {
    val listType = object : TypeToken<List<T>>() {}.type
    return provideGson().fromJson(this, listType)
}

/**
 * Keys are copied as they are, and values that are not String, Boolean, Char or Number are stored
 * as their toString text.
 */
fun <V> HashMap<String, V>.toJsonObject(): JsonObject? {
    val jsonObject = JsonObject()
    for ((key, value) in this) {
        when (value) {
            is String -> jsonObject.add(key, JsonPrimitive(value))
            is Boolean -> jsonObject.add(key, JsonPrimitive(value))
            is Char -> jsonObject.add(key, JsonPrimitive(value))
            is Number -> jsonObject.add(key, JsonPrimitive(value))
            else -> jsonObject.add(key, JsonPrimitive(value.toString()))
        }
    }
    return jsonObject
}

/**
 * The key is only checked for presence, so getInt("x") on {} returns 0.
 */
fun JsonObject.getInt(name: String): Int {
    return if (this.has(name)) {
        this.get(name).asInt
    } else 0
}

fun JsonObject.getBoolean(name: String): Boolean {
    return if (this.has(name)) {
        this.get(name).asBoolean
    } else false
}

fun JsonObject.getString(name: String): String {
    return if (this.has(name)) {
        this.get(name).asString
    } else ""
}

fun <T> Collection<T>.toJsonArray(): JsonArray {
    val array = JsonArray()
    forEach {
        // Enums and any other objects are added as their toString text.
        when (it) {
            is String -> array.add(it)
            is Boolean -> array.add(it)
            is Char -> array.add(it)
            is Number -> array.add(it)
            is JsonElement -> array.add(it)
            is Enum<*> -> array.add(it.toString())
            else -> array.add(it.toString())
        }

    }
    return array
}
