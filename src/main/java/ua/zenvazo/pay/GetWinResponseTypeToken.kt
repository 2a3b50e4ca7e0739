/*
 * Gson type token for GetWinResponse, used to deserialize that type through Gson.
 */
package ua.zenvazo.pay

import com.google.gson.reflect.TypeToken

internal class GetWinResponseTypeToken : TypeToken<GetWinResponse>()
