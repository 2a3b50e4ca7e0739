/*
 * Serializes RemoteCombination to and from the server's JSON object by hand. Writing emits id, the
 * booster map as integers, the valid balls, the sum and the game, then adds balls_stake only for
 * LOTO3 and bonus_ball only for LOTO636; combination_str is never written. Reading accepts the
 * known fields in any order, skips unknown names, and hands the values to the constructor, whose
 * init derives balls from combination_str when the array is missing or empty. Writing also changes
 * the passed combination's booster as a side effect.
 */
package com.norrovo.app.shared.game

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.norrovo.app.shared.core.INVALID_BALL
import com.norrovo.app.shared.json.IntAdapter
import com.norrovo.app.shared.json.JsonEnumAdapter
import com.norrovo.app.shared.json.JsonIntEnumAdapter

class RemoteCombinationAdapter : TypeAdapter<RemoteCombination>() {
    private val intAdapter = IntAdapter()
    private val gameIdAdapter = JsonEnumAdapter<GameId>(GameId::class.java)
    private val ballsStakeAdapter = JsonIntEnumAdapter<BallsStake>(BallsStake::class.java)
    override fun write(writer: JsonWriter, value: RemoteCombination?) {
        // A null combination produces no output at all, not a JSON null.
        if (value == null) return

        writer.beginObject()
        writer.name(ID).value(value.id)
        // The booster's ball count always follows the number of balls written to the combination.
        value.booster.ballCount = value.balls.count { it != INVALID_BALL }
        // When no ball is valid the count is 0, which the setter ignores, so the earlier ballCount
        // is the one written.
        writer.name(BOOSTERS).beginObject()
        for (entry in value.booster) {
            // Values that are not numeric are written as 0.
            writer.name(entry.key).value(entry.value.toIntOrNull() ?: 0)
        }
        writer.endObject()
        writer.name(COMBINATION).beginArray()
        for (ball in value.balls) {
            if (ball != INVALID_BALL) {
                writer.value(ball)
            }
        }
        writer.endArray()
        writer.name(SUM).value(value.price)
        // name returns the same writer, so the enum adapter writes its value directly after the
        // game key.
        gameIdAdapter.write(writer.name(GAME), value.gameId)
        if (value.gameId == GameId.LOTO3) {
            ballsStakeAdapter.write(writer.name(BALLS_STAKE), value.ballsStake)
        }
        if (value.gameId == GameId.LOTO636) {
            intAdapter.write(writer.name(BONUS_BALL), value.bonusBall)
        }
        writer.endObject()
    }

    override fun read(reader: JsonReader): RemoteCombination {
        reader.beginObject()

        var id: Long = 0
        var boosters = RemoteBooster()
        var balls = mutableListOf<Int>()
        var ballsStr = ""
        var gameId = GameId.UNKNOWN
        var price = 0
        var ballsStake = BallsStake.UNKNOWN
        var bonusBall = 0

        while (reader.hasNext()) {
            when (reader.nextName()) {
                ID -> id = reader.nextLong()
                BOOSTERS -> {
                    reader.beginObject()
                    while (reader.hasNext()) {
                        val key = reader.nextName()
                        // nextString also accepts numeric tokens and returns their text, so
                        // booster numbers are stored as strings.
                        boosters[key] = reader.nextString()
                    }
                    reader.endObject()
                }
                COMBINATION -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        balls.add(reader.nextInt())
                    }
                    reader.endArray()
                }
                SUM -> price = reader.nextInt()
                COMBINATION_STR -> ballsStr = reader.nextString()
                GAME -> gameId = gameIdAdapter.read(reader)
                BALLS_STAKE -> ballsStake = ballsStakeAdapter.read(reader)
                BONUS_BALL -> bonusBall = intAdapter.read(reader)
                else -> reader.skipValue()
            }
        }

        reader.endObject()

        return RemoteCombination(id, boosters, balls, ballsStr, gameId, price, ballsStake, bonusBall)
    }

    companion object {
        private const val ID = "id"
        private const val BOOSTERS = "boosters"
        private const val COMBINATION = "combination"
        private const val SUM = "sum"
        private const val GAME = "game"
        private const val BALLS_STAKE = "balls_stake"
        private const val BONUS_BALL = "bonus_ball"
        private const val COMBINATION_STR = "combination_str"
    }
}
