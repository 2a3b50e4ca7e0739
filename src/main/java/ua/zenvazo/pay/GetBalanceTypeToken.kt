/*
 * Gson type token capturing String, used when decoding the balance response body.
 */
package ua.zenvazo.pay

import com.google.gson.reflect.TypeToken

class GetBalanceTypeToken : TypeToken<String>()
