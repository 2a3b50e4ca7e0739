package com.norrovo.app.shared.promo.action

import com.google.gson.reflect.TypeToken

/**
 * Used to generate types for [getPromoWinnersRequestBody].
 */
internal class PromoWinnersMapType : TypeToken<Map<String, CustomActionWinner>>()
