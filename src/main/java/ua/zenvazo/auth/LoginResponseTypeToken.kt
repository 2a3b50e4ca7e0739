/*
 * Gives Gson the type that requestLogin uses to parse LoginResponse bodies.
 */
package ua.zenvazo.auth

import com.google.gson.reflect.TypeToken
import ua.zenvazo.auth.login.LoginResponse

internal class LoginResponseTypeToken: TypeToken<LoginResponse>()
