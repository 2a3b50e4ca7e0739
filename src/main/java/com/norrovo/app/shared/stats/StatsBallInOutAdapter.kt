/*
 * Converts between a JSON object of per-ball in and out counts and a list of RemoteStatsBallInOut.
 * Reading keys each entry by its parsed ball number and returns the list sorted by that number.
 */
package com.norrovo.app.shared.stats

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class StatsBallInOutAdapter : TypeAdapter<List<RemoteStatsBallInOut>>() {
    override fun write(out: JsonWriter, value: List<RemoteStatsBallInOut>?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.beginObject()
            // Keys are the list index, not the ball field.
            value.forEachIndexed { index, RemoteStatsBallInOut ->
                out.name(index.toString())
                out.beginObject()
                out.name("in").value(RemoteStatsBallInOut.drawIn)
                out.name("out").value(RemoteStatsBallInOut.drawOut)
                out.endObject()
            }
            out.endObject()
        }
    }

    override fun read(`in`: JsonReader): List<RemoteStatsBallInOut>? {
        if (`in`.peek() == JsonToken.NULL) {
            `in`.nextNull()
            return null
        } else {
            val balls = mutableMapOf<Int, RemoteStatsBallInOut>()
            `in`.beginObject()

            while (`in`.hasNext()) {
                val ball = `in`.nextName().toIntOrNull()

                if (ball != null) {
                    // Field names are read and discarded, so the first value is taken as in and
                    // the second as out. The object must hold exactly these two numbers, or
                    // endObject fails.
                    `in`.beginObject()
                    `in`.nextName()
                    val inValue = `in`.nextInt()
                    `in`.nextName()
                    val outValue = `in`.nextInt()
                    balls[ball] = RemoteStatsBallInOut(ball, inValue, outValue)
                    `in`.endObject()
                } else {
                    `in`.skipValue()
                }
            }

            `in`.endObject()
            // toSortedMap orders by integer key, so keys "10" and "2" come out as ball 2, then
            // ball 10.
            return balls.toSortedMap().values.toList()
        }
    }
}
