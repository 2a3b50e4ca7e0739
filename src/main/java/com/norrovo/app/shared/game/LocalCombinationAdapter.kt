/*
 * Converts LocalCombination to and from JSON by hand for Gson. Writing emits id, boosters,
 * combination, sum and game, adding balls_stake only for LOTO3 and bonus_ball only for LOTO636.
 * Reading accepts these keys in any order, also reads combination_str, and skips any other key.
 * The int and enum fields go through the shared json adapters held as fields.
 */
package com.norrovo.app.shared.game

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.norrovo.app.shared.json.IntAdapter
import com.norrovo.app.shared.json.JsonEnumAdapter
import com.norrovo.app.shared.json.JsonIntEnumAdapter

class LocalCombinationAdapter : TypeAdapter<LocalCombination>() {

    /**
     * These helper adapters are created once per instance and reused by both write and read.
     */
    private val intAdapter = IntAdapter()
    private val gameIdAdapter = JsonEnumAdapter<GameId>(GameId::class.java)
    private val ballsStakeAdapter = JsonIntEnumAdapter<BallsStake>(BallsStake::class.java)

    override fun write(writer: JsonWriter, value: LocalCombination?) {
        // A null combination writes nothing, not even a JSON null.
        value ?: return
        writer.beginObject()

        writer.name("id").value(value.id)
        // This sets ballCount on the booster object held by the value itself before its entries
        // are written.
        value.booster.ballCount = value.balls.size
        // Booster values are stored as strings but written as numbers
        writer.name("boosters").beginObject()
        // Text that is not a valid integer falls back to 0, so "3" is written as 3 and "x" as 0.
        value.booster.iterator().forEach { writer.name(it.key).value(it.value.toIntOrNull() ?: 0) }
        writer.endObject()
        writer.name("combination").beginArray()
        value.balls.forEach { writer.value(it) }
        writer.endArray()
        writer.name("sum").value(value.price)
        gameIdAdapter.write(writer.name("game"), value.gameId)

        // Game-specific fields are only written for the games that use them
        if (value.gameId == GameId.LOTO3) {
            ballsStakeAdapter.write(writer.name("balls_stake"), value.ballsStake)
        }

        if (value.gameId == GameId.LOTO636) {
            intAdapter.write(writer.name("bonus_ball"), value.bonusBall)
        }

        writer.endObject()
    }

    /**
     * Expects the reader to be at the start of an object; beginObject throws on anything else,
     * such as a JSON null.
     */
    override fun read(reader: JsonReader): LocalCombination {
        reader.beginObject()
        val booster = RemoteBooster()
        val combination = mutableListOf<Int>()
        val bonus = 0
        var gameId: GameId = GameId.UNKNOWN
        var ballsStake: BallsStake = BallsStake.UNKNOWN
        var id: Long = 0
        var ballsStr = ""
        var price = 0
        // bonusBall stays 0 unless the object has a bonus_ball key.
        var bonusBall: Int = bonus

        while (reader.hasNext()) {
            when (reader.nextName()) {
                "id" -> {
                    id = reader.nextLong()
                }

                "boosters" -> {
                    reader.beginObject()
                    while (reader.hasNext()) {
                        val key = reader.nextName()
                        // Gson's nextString also accepts number tokens, so the numeric booster
                        // values that write emits are read back as their text.
                        val boosterValue = reader.nextString()
                        booster[key] = boosterValue
                    }
                    reader.endObject()
                }

                "combination" -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        combination.add(reader.nextInt())
                    }
                    reader.endArray()
                }

                "sum" -> {
                    price = reader.nextInt()
                }

                "combination_str" -> {
                    // write never emits combination_str, so after a write and read round trip
                    // ballsStr is empty.
                    ballsStr = reader.nextString()
                }

                "game" -> {
                    gameId = gameIdAdapter.read(reader)
                }

                "balls_stake" -> {
                    ballsStake = ballsStakeAdapter.read(reader)
                }

                "bonus_ball" -> {
                    bonusBall = intAdapter.read(reader)
                }

                else -> {
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // unknown keys do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys missing from the JSON keep the defaults above; for example {"id":5} gives id 5, an
        // UNKNOWN game, no balls and a price of 0.
        return LocalCombination(id, booster, combination, ballsStr, gameId, price, ballsStake, bonusBall)
    }
}
