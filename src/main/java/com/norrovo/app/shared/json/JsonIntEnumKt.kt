/*
 * Looks up a JsonIntEnum constant by its integer value.
 */
@file:JvmName("JsonIntEnumKt")

package com.norrovo.app.shared.json

/**
 * Null or unmatched input throws NoSuchElementException from first.
 */
inline fun <reified T> Int?.toJsonIntEnum(): T where T : Enum<T>, T : JsonIntEnum =
    enumValues<T>().first { entry ->
        entry.jsonInt == this
    }
