/*
 * Gives Gson the full type for parsing GoogleResponse JSON.
 */
package ua.zenvazo.auth

import com.google.gson.reflect.TypeToken
import ua.zenvazo.auth.google.GoogleResponse

internal class GoogleResponseTypeToken: TypeToken<GoogleResponse>()
