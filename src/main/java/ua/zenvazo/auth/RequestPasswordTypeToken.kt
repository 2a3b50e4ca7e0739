/*
 * Gives Gson a reusable type token for a plain String body.
 */
package ua.zenvazo.auth

import com.google.gson.reflect.TypeToken

internal class RequestPasswordTypeToken : TypeToken<String>()
