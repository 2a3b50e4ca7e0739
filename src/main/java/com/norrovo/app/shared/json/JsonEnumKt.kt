@file:JvmName("JsonEnumKt")

package com.norrovo.app.shared.json

/**
 * Returns the enum constant whose [JsonEnum.json] matches [this] string after the **same**
 * case-insensitive normalization as [JsonEnumAdapter] (when JSON body is that string token).
 */
inline fun <reified T> String.toJsonEnum(): T where T : Enum<T>, T : JsonEnum =
    enumValues<T>().first { entry ->
        entry.json.equals(this, ignoreCase = true)
    }
