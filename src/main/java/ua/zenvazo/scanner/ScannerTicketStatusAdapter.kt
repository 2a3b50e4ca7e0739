/*
 * Gson adapter that writes a status as its numeric code in string form and reads an integer back
 * into a status, falling back to UNKNOWN.
 */
package ua.zenvazo.scanner

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import ua.zenvazo.scanner.ScannerTicketStatus.UNKNOWN

class ScannerTicketStatusAdapter:
    JsonSerializer<ScannerTicketStatus>,
    JsonDeserializer<ScannerTicketStatus> {

    /**
     * A null status is written as UNKNOWN, giving the string primitive "0". BIG_WIN, for example,
     * gives "1431".
     */
    override fun serialize(
        src: ScannerTicketStatus?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement = JsonPrimitive(((src ?: UNKNOWN).toInt()).toString())
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ScannerTicketStatus {

        // Gson's asInt also parses numeric strings, so the quoted code written by serialize reads
        // back correctly. A null element or any unmapped code yields UNKNOWN.
        return if (json != null) {
            json.asInt.toScannerTicketStatus() ?: UNKNOWN
        } else UNKNOWN
    }
}
