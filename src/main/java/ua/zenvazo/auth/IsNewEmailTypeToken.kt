/*
 * Gson type token for reading a JSON value as a String.
 */
package ua.zenvazo.auth

import com.google.gson.reflect.TypeToken

class IsNewEmailTypeToken : TypeToken<String>()
