/*
 * Gson TypeToken that carries GetBlitzTicketResponse so Gson can deserialize that type.
 */
package ua.zenvazo.blitz

import com.google.gson.reflect.TypeToken
import ua.zenvazo.blitz.ticket.GetBlitzTicketResponse

class GetBlitzTicketResponseTypeToken : TypeToken<GetBlitzTicketResponse>()
