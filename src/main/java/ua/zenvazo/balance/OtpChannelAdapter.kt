/*
 * Lets Gson write an OtpChannel as its lowercase string and read one back, so the request classes
 * carry the channel as plain JSON text rather than an enum name.
 */
package ua.zenvazo.balance

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class OtpChannelAdapter : JsonSerializer<OtpChannel>, JsonDeserializer<OtpChannel> {
    /**
     * A null channel is written as UNKNOWN's empty string instead of JSON null.
     */
    override fun serialize(
        src: OtpChannel?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement = JsonPrimitive(src?.toString() ?: OtpChannel.UNKNOWN.toString())

    /**
     * A missing element, or any string other than sms or email, becomes UNKNOWN.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): OtpChannel = json
        ?.asString
        ?.toOtpChannel()
        ?: OtpChannel.UNKNOWN
}
