/*
 * Gson adapter that writes an OrderStatus as its toString text and reads it back through
 * toOrderStatus. A null status is written as UNKNOWN. A null element or unrecognised text reads as
 * UNKNOWN, so reading never yields null.
 */
package ua.zenvazo.order

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class OrderStatusAdapter : JsonSerializer<OrderStatus>, JsonDeserializer<OrderStatus> {

    override fun serialize(
        src: OrderStatus?, typeOfSrc: Type?, context: JsonSerializationContext?
    ): JsonElement = JsonPrimitive(src?.toString() ?: OrderStatus.UNKNOWN.toString())

    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): OrderStatus = json?.asString?.toOrderStatus() ?: OrderStatus.UNKNOWN

}
