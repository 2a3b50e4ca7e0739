/*
 * Gson type token that captures String as the target type for fromJson.
 */
package ua.zenvazo.pay

import com.google.gson.reflect.TypeToken

class GetBlitzWinTypeToken : TypeToken<String>()
