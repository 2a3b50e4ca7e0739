/*
 * Gson type token whose captured type is BlitzTop, for deserializing that type.
 */
package ua.zenvazo.blitz

import com.google.gson.reflect.TypeToken

class BlitzTopTypeToken : TypeToken<BlitzTop>()
