/*
 * A Gson TypeToken subclass that captures String as its type.
 */
package ua.zenvazo.auth

import com.google.gson.reflect.TypeToken

class AuthRepoRequestPasswordTypeToken : TypeToken<String>()
