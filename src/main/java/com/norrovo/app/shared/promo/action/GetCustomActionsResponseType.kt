package com.norrovo.app.shared.promo.action

import com.google.gson.reflect.TypeToken

/**
 * Used to generate types for [getCustomActionsRequestBody].
 */
internal class GetCustomActionsResponseType : TypeToken<GetActionsResponse>()
