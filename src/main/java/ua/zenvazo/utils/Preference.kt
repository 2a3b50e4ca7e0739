/*
 * Persists values in one private SharedPreferences file through Kotlin property delegates: reading
 * or assigning a delegated property goes through getValue and setValue to the typed getters and
 * putters. The storage type comes from the runtime type of the value on write and of the default
 * on read. Long, String, Int, Boolean and Float use native storage, and anything else is
 * Java-serialized to a URL-encoded string. The file is opened lazily from App.context on first
 * access, so that context must be ready by then.
 */
package ua.zenvazo.utils

import android.content.Context
import android.content.SharedPreferences
import ua.zenvazo.app.App
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.KProperty

class Preference<T> constructor(val name: String, private val defaultValue: T) {
    companion object {
        private val prefs: SharedPreferences by lazy {
            App.context.getSharedPreferences("unlSharedPreferences", Context.MODE_PRIVATE)
        }

        /**
         * Removes every key in the file, including those of other delegates, not just this
         * instance's name.
         */
        fun clearPreference() {
            prefs.edit().clear().apply()
        }

        fun clearPreference(key: String) {
            prefs.edit().remove(key).apply()
        }
    }

    /**
     * Reads the raw string under name and falls back to the default's toString; a key stored
     * natively as a non-string makes SharedPreferences throw ClassCastException.
     */
    val value: String?
        get() = prefs.getString(name, defaultValue.toString())

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return getSharedPreferences(name, defaultValue)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putSharedPreferences(name, value)
    }

    /**
     * apply() updates the in-memory map at once and writes to disk asynchronously.
     */
    private fun putSharedPreferences(name: String, value: T) = with(prefs.edit()) {
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> {
                putString(name, serialize(value))
            }
        }.apply()
    }

    /**
     * For other types the serialized default is the fallback, so a missing key deserializes to a
     * fresh copy of the default rather than the same instance.
     */
    private fun getSharedPreferences(name: String, default: T): T = with(prefs) {
        @Suppress("UNCHECKED_CAST")
        return when (default) {
            is Long -> getLong(name, default) as T
            is String -> getString(name, default) as T
            is Int -> getInt(name, default) as T
            is Boolean -> getBoolean(name, default) as T
            is Float -> getFloat(name, default) as T
            else -> deSerialization(getString(name, serialize(default))!!)
        }
    }

    /**
     * The bytes are turned into characters through ISO-8859-1, which maps each byte to exactly one
     * char, and then URL-encoded. deSerialization undoes both steps in reverse order to rebuild
     * the same bytes. The object must be Serializable, or writeObject throws.
     */
    @Throws(IOException::class)
    private fun <A> serialize(obj: A): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(obj)
        val serStr = byteArrayOutputStream.toString("ISO-8859-1")
        return URLEncoder.encode(serStr, "UTF-8").also {
            objectOutputStream.close()
            byteArrayOutputStream.close()
        }
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun <A> deSerialization(str: String): A {
        val redStr = URLDecoder.decode(str, "UTF-8")
        val byteArrayInputStream =
            ByteArrayInputStream(redStr.toByteArray(charset("ISO-8859-1")))
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        val obj = objectInputStream.readObject()
        objectInputStream.close()
        byteArrayInputStream.close()
        @Suppress("UNCHECKED_CAST")
        return obj as A
    }

    /**
     * Checks any key in the shared file, not only this delegate's name.
     */
    fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

    val all: Map<String, *>
        get() = prefs.all
}
