/*
 * Gson TypeToken that carries String, used to parse add-favorite success bodies.
 */
package ua.zenvazo.blitz

import com.google.gson.reflect.TypeToken

class AddFavoriteGameTypeToken : TypeToken<String>()
