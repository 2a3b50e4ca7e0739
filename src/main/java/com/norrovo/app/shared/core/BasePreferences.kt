package com.norrovo.app.shared.core

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.modules.provideGson
import timber.log.Timber

open class BasePreferences(val preferences: SharedPreferences) {

   val gson: Gson = provideGson()

    /**
     * Set a value in the preferences
     *
     * @param key   The name of the preference to modify.
     * @param value The value to set in the preference
     */
    fun <T> setValue(key: String, value: T) {
        // commit = true writes synchronously before returning. Values of any type besides these
        // five are dropped without a write.
        preferences.edit(commit = true) {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Float -> putFloat(key, value)
                is Long -> putLong(key, value)
                is String -> putString(key, value)
            }
        }
    }

    /**
     * Get a value from the preferences
     *
     * @param key          The name of the preference to read.
     * @param defaultValue The default value to use if there is no value stored for this key
     * @return The value or the default value
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> getValue(key: String, defaultValue: T): T {
        // The getter is picked from the runtime type of defaultValue, so a null default reaches
        // else and throws.
        return when (defaultValue) {
            is Boolean -> preferences.getBoolean(key, defaultValue) as T
            is Int -> preferences.getInt(key, defaultValue) as T
            is Float -> preferences.getFloat(key, defaultValue) as T
            is Long -> preferences.getLong(key, defaultValue) as T
            is String -> preferences.getString(key, defaultValue) as T
            else -> throw RuntimeException("getValue does not support " + T::class.simpleName + " type")
        }
    }

    inline fun <reified T> setJson(key: String, json: T) {
        preferences.edit(commit = true) {
            putString(key, gson.toJson(json))
        }
    }

    inline fun <reified T> getJsonObject(key: String): T? {
        return try {
            // A missing key returns null without calling Gson. Malformed JSON is logged and also
            // gives null.
            val json = preferences.getString(key, null) ?: return null
            gson.fromJson(json, T::class.java)
        } catch (ex: JsonSyntaxException) {
            Timber.e(ex)
            null
        }
    }

    inline fun <reified T> getJsonList(key: String): List<T> {
        return try {
            val json = preferences.getString(key, null) ?: return emptyList()
            // The anonymous TypeToken keeps List<T> at runtime, and inlining with reified T fills
            // in the real element type for Gson.
            val type = object : TypeToken<List<T>>() {}.type
            gson.fromJson(json, type)
        } catch (ex: JsonSyntaxException) {
            Timber.e(ex)
            emptyList()
        }
    }

    fun remove(key: String) {
        preferences.edit(commit = true) {
            remove(key)
        }
    }
}
