package ua.zenvazo.blitz

import com.google.gson.reflect.TypeToken

import ua.zenvazo.blitz.ticket.GetInstantTicketResponse

/**
 * Gson type token used to deserialize a [GetInstantTicketResponse].
 **/
class GetInstantTicketResponseTypeToken(): TypeToken<GetInstantTicketResponse>()
