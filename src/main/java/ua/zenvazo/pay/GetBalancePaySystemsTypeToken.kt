/*
 * Gson type token capturing String for the balance pay systems response.
 */
package ua.zenvazo.pay

import com.google.gson.reflect.TypeToken

class GetBalancePaySystemsTypeToken : TypeToken<String>()
