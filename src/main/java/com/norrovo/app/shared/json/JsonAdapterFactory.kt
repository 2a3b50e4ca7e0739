/*
 * Gson factory that picks one adapter per exact Type and caches it. List types get a
 * JsonListAdapter that wraps a cached element adapter. Enums implementing JsonEnum or JsonIntEnum
 * get the matching enum adapter. Every other type falls through to the adapter Gson would pick
 * after this factory. The cache is keyed by the full generic type, so List<A> and List<B> get
 * separate entries. Because create never returns null, this factory claims every type it is
 * consulted for.
 */
package com.norrovo.app.shared.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import timber.log.Timber
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

class JsonAdapterFactory : TypeAdapterFactory {

    /**
     * Shared across threads, and nothing here removes entries, so the cache grows with each
     * distinct Type seen.
     */
    private val adapterCache = ConcurrentHashMap<Type, TypeAdapter<*>>()

    override fun <T : Any?> create(
        gson: Gson, typeToken: TypeToken<T>
    ): TypeAdapter<T> =
        when {
            List::class.java.isAssignableFrom(typeToken.rawType) -> getCachedListAdapter(
                gson, typeToken
            )

            else -> getCachedAdapter(gson, typeToken)
        }

    private fun <T : Any?> getCachedAdapter(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T> {
        val adapterType = typeToken.type
        val adapter = adapterCache[adapterType] ?: run {
            val created = getTypeAdapter(gson, typeToken) ?: gson.getDelegateAdapter(this, typeToken)
            // When two threads race, putIfAbsent keeps the first adapter stored and both callers
            // return that one.
            adapterCache.putIfAbsent(adapterType, created) ?: created
        }
        @Suppress("UNCHECKED_CAST") return adapter as TypeAdapter<T>
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any?> getTypeAdapter(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
        val rawType = typeToken.rawType
        // JsonEnum is checked before JsonIntEnum, so an enum implementing both uses the string
        // adapter.
        if (Enum::class.java.isAssignableFrom(rawType)) {
            val enumClass = rawType as Class<out Enum<*>>
            return when {
                JsonEnum::class.java.isAssignableFrom(rawType) -> JsonEnumAdapter<Nothing>(enumClass as Class<Nothing>) as TypeAdapter<T>
                JsonIntEnum::class.java.isAssignableFrom(rawType) -> JsonIntEnumAdapter<Nothing>(
                    enumClass as Class<Nothing>
                ) as TypeAdapter<T>

                else -> gson.getDelegateAdapter(this, typeToken)
            }
        }
        return gson.getDelegateAdapter(this, typeToken)
    }

    private fun <T : Any?> getCachedListAdapter(
        gson: Gson, typeToken: TypeToken<T>
    ): TypeAdapter<T> {
        val adapterType = typeToken.type
        val adapter = adapterCache[adapterType] ?: run {
            val created = getListAdapter(gson, typeToken) ?: gson.getDelegateAdapter(this, typeToken)
            adapterCache.putIfAbsent(adapterType, created) ?: created
        }
        @Suppress("UNCHECKED_CAST") return adapter as TypeAdapter<T>
    }

    private fun <T : Any?> getListAdapter(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
        // A raw List with no type argument logs a warning and falls back to the delegate adapter.
        val parameterized = typeToken.type as? ParameterizedType ?: run {
            Timber.w("List without generics for type=$typeToken")
            return null
        }
        val elementType = parameterized.actualTypeArguments.firstOrNull() ?: return null
        val elementToken = TypeToken.get(elementType)
        // The element adapter goes through the same cache, so enum elements still get the enum
        // adapters.
        val elementAdapter = getCachedAdapter(gson, elementToken)
        @Suppress("UNCHECKED_CAST") return JsonListAdapter(elementAdapter) as TypeAdapter<T>
    }
}
