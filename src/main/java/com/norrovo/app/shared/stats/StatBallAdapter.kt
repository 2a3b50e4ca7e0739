/*
 * Converts between a JSON object that maps ball numbers to draw counts and a list of StatBall.
 * Writing emits each ball as a key, and reading parses each key back to a number.
 */
package com.norrovo.app.shared.stats

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class StatBallAdapter : TypeAdapter<List<StatBall>>() {
    override fun write(out: JsonWriter, value: List<StatBall>?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.beginObject()
            value.forEach { out.name(it.ball.toString()).value(it.draws) }
            out.endObject()
        }
    }

    override fun read(`in`: JsonReader): List<StatBall>? {
        if (`in`.peek() == JsonToken.NULL) {
            `in`.nextNull()
            return null
        } else {
            // mutableMapOf keeps insertion order, so the result follows JSON key order, not ball
            // order; a repeated key keeps its first position but takes the last count.
            val balls = mutableMapOf<Int, StatBall>()
            `in`.beginObject()
            while (`in`.hasNext()) {
                val ball = `in`.nextName().toIntOrNull()

                if (ball != null) {
                    balls[ball] = StatBall(ball, `in`.nextInt())
                } else {
                    // A key that is not an integer has its value skipped, which keeps the reader
                    // in step.
                    `in`.skipValue()
                }
            }

            `in`.endObject()
            return balls.values.toList()
        }
    }
}
