/*
 * Gson TypeToken capturing the GetActionsResponse type for deserialization.
 */
package com.norrovo.app.shared.promo.action

import com.google.gson.reflect.TypeToken

class GetActionsResponseType : TypeToken<GetActionsResponse>()
