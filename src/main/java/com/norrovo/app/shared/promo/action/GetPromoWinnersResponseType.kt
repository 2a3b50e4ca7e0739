package com.norrovo.app.shared.promo.action

import com.google.gson.reflect.TypeToken

/**
 * Used to generate types for [getPromoWinnersRequestBody].
 */
internal class GetPromoWinnersResponseType : TypeToken<String>()
