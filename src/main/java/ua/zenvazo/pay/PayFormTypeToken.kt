/*
 * Gson type token capturing String as the target type for deserialization.
 */
package ua.zenvazo.pay

import com.google.gson.reflect.TypeToken

class PayFormTypeToken : TypeToken<String>()
