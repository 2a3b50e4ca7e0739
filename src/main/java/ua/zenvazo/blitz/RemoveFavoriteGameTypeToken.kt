/*
 * Gson type token for String, for code that needs a reflective Type.
 */
package ua.zenvazo.blitz

import com.google.gson.reflect.TypeToken

class RemoveFavoriteGameTypeToken : TypeToken<String>()
