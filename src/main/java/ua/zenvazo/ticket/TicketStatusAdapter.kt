/*
 * This Gson adapter writes a TicketStatus as its server string and reads it back with
 * String.toTicketStatus, so both directions use the mappings in TicketStatus.kt. A null status is
 * written as UNKNOWN's empty string, and a null json argument is read as UNKNOWN.
 */
package ua.zenvazo.ticket

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class TicketStatusAdapter : JsonSerializer<TicketStatus>, JsonDeserializer<TicketStatus> {
    override fun serialize(
        src: TicketStatus?, typeOfSrc: Type?, context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src?.toString() ?: TicketStatus.UNKNOWN.toString())
    }

    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): TicketStatus {
        return json?.asString?.toTicketStatus() ?: TicketStatus.UNKNOWN
    }

}
