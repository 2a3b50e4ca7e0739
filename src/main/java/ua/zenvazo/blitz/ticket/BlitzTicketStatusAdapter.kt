/*
 * Gson adapter that writes a BlitzTicketStatus as its integer code and reads it back through
 * toBlitzTicketStatus(). Null is handled on both sides.
 */
package ua.zenvazo.blitz.ticket

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class BlitzTicketStatusAdapter : JsonSerializer<BlitzTicketStatus>, JsonDeserializer<BlitzTicketStatus> {

    override fun serialize(
        src: BlitzTicketStatus?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // A null status is written as UNKNOWN, which is -1.
        return JsonPrimitive((src ?: BlitzTicketStatus.UNKNOWN).toInt())
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BlitzTicketStatus {
        // A null element yields UNKNOWN, as does any number the mapping does not know, such as 7.
        // A stored 3 reads back as WIN.
        return json?.asInt?.toBlitzTicketStatus() ?: BlitzTicketStatus.UNKNOWN
    }
}
