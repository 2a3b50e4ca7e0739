/*
 * Declares a private Gson TypeToken subclass whose captured type is String.
 */
package ua.zenvazo.pay

import com.google.gson.reflect.TypeToken

private class WithdrawBalanceVerifiedType : TypeToken<String>()
