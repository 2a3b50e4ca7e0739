/*
 * Room type converters that store a TicketCombinationNumber list and a Loto3CombinationType as
 * JSON text columns through Gson, each pair reversing the other. A null value maps to a null
 * column and back without reaching Gson.
 */
package ua.zenvazo.mvp.model.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ua.zenvazo.mvp.model.entity.db.ticket_combination_draft.TicketCombinationNumber
import ua.zenvazo.mvp.model.entity.screen.Loto3CombinationType

class TicketCombinationDraftConverter {


    @TypeConverter
    fun fromCombinationNumberList(combination: List<TicketCombinationNumber>?): String? {
        if (combination == null) {
            return null
        }
        val gson = Gson()
        // The TypeToken keeps the generic element type, so Gson writes and reads each element as
        // TicketCombinationNumber rather than an untyped map.
        val type = object : TypeToken<List<TicketCombinationNumber>>() {}.type
        return gson.toJson(combination, type)
    }
    @TypeConverter
    fun toCombinationNumberList(json: String?): List<TicketCombinationNumber>? {
        if (json == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<TicketCombinationNumber>>() {}.type
        // Malformed JSON makes fromJson throw a JsonSyntaxException, which surfaces in the Room
        // read.
        return gson.fromJson(json, type)
    }
    @TypeConverter
    fun fromLoto3CombinationType(loto3Type: Loto3CombinationType?): String? {
        if (loto3Type == null) {
            return null
        }
        val gson = Gson()
        return gson.toJson(loto3Type, Loto3CombinationType::class.java)
    }
    @TypeConverter
    fun toLoto3CombinationType(json: String?): Loto3CombinationType? {
        if (json == null) {
            return null
        }
        val gson = Gson()
        return gson.fromJson(json, Loto3CombinationType::class.java)
    }
}
