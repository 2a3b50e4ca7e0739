/*
 * Holds the tournament promo settings that Gson fills from remote JSON, then turns its
 * string-encoded fields into structured data. After deserialization, callers must call validate()
 * to fill externalWinners, additionalWinners and placedPrizes. Until then those fields keep their
 * defaults. validate parses the two winner JSON strings and then builds the place-to-amount prize
 * map from prizesString.
 */
package com.norrovo.app.shared.promo.tournaments

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.modules.provideGson
import com.norrovo.app.shared.promo.PromoType
import com.norrovo.app.shared.utils.toLongs

/**
 * The constructor fields annotated with SerializedName come straight from JSON. The three trailing
 * var fields have no JSON names here and are only derived by validate().
 */
data class RemoteTournamentOptions(
    @SerializedName("type") val type: PromoType,
    @SerializedName("title") val title: String,
    @SerializedName("descr") val descr: String,
    @SerializedName("bannerDesk") val bannerDesk: String,
    @SerializedName("bannerMob") val bannerMob: String,
    @SerializedName("banner_additional") val bannerAdd: String?,
    @SerializedName("bg_additional") val additionalBackgroundColor: String?,
    @SerializedName("about_text") val aboutText: String,
    @SerializedName("take_part_title") val takePartTitle: String,
    @SerializedName("take_part_text") val takePartText: String,
    @SerializedName("get_points_title") val getPointsTitle: String,
    @SerializedName("get_points_text") val getPointsText: String,
    @SerializedName("counting_points_title") val countingPointsTitle: String,
    @SerializedName("counting_points_text") val countingPointsText: String,
    @SerializedName("results_title") val resultsTitle: String,
    @SerializedName("results_text") val resultsText: String,
    @SerializedName("how_to_win_title") val howToWinTitle: String,
    @SerializedName("how_to_win_text") val howToWinText: String,
    @SerializedName("how_to_win_title2") val howToWinTitle2: String?,
    @SerializedName("how_to_win_text2") val howToWinText2: String?,
    @SerializedName("link") val link: String,
    @SerializedName("games_title") val gamesTitle: String,
    @SerializedName("tournament_id") val tournamentId: Int,
    @SerializedName("prize_amount") val prizeAmount: String,
    @SerializedName("prizestext") val prizesText: String,
    @SerializedName("prizes") val prizesString: String? = null,
    @SerializedName("paid_in_text") val paidInText: String,
    @SerializedName("leadersImg") val leadersImg: String,
    @SerializedName("winnersImg") val winnersImg: String?,
    @SerializedName("winnersAddImg") val winnersAddImg: String?,
    @SerializedName("rulesImg") val rulesImg: String,
    @SerializedName("rulesPath") val rulesPath: String,
    @SerializedName("rulesImg2") val rulesImg2: String?,
    @SerializedName("rulesPath2") val rulesPath2: String?,
    @SerializedName("imgTitle") val imgTitle: String,
    @SerializedName("tournament_type") val tournamentType: TournamentType,
    @SerializedName("plural") val plural: String? = null,
    @SerializedName("pluralAdd") val pluralAdd: String? = null,
    @SerializedName("scratchInst") val scratchInst: String? = null,
    @SerializedName("scratchInstAdd") val scratchInstAdd: String? = null,
    @SerializedName("prizefund_title") val prizeFundTitle: String,
    @SerializedName("pluralOrder") val pluralOrder: Int,
    @SerializedName("winners_external") val externalWinnersString: String?,
    @SerializedName("winners_additional") val additionalWinnersString: String?,
    var externalWinners: List<RemoteTournamentWinner> = emptyList(),
    var placedPrizes: MutableMap<Int, Long>? = null,
    var additionalWinners: List<RemoteTournamentWinner> = emptyList(),
) {

    // Each call re-parses from the raw strings and replaces the winner lists. So a repeated call
    // gives the same result and does not append.
    fun validate() {
        // The anonymous TypeToken subclass captures the generic List<RemoteTournamentWinner> type,
        // which a plain class literal would lose to erasure.
        val winnersType = object : TypeToken<List<RemoteTournamentWinner>>() {}.type
        val gson = provideGson()
        // The elvis fallback turns a null parse result into an empty list, so consumers never see
        // null winner lists.
        externalWinners = gson.fromJson<List<RemoteTournamentWinner>>(externalWinnersString, winnersType) ?: emptyList()
        additionalWinners = gson.fromJson<List<RemoteTournamentWinner>>(additionalWinnersString, winnersType) ?: emptyList()
        validatePrizes()
    }

    // Leaves placedPrizes untouched when prizesString is null or yields no prizes. In that case it
    // keeps any earlier value, null by default.
    private fun validatePrizes() {
        prizesString?.let {
            if (tournamentType == TournamentType.INTERNAL) {
                // prizes are parsed as a plain list, places are just their positions
                val prizes = prizesString.toLongs()
                // Places are 1-based list positions, so the list [500, 300] becomes {1=500,
                // 2=300}.
                if (prizes.isNotEmpty()) {
                    placedPrizes = LinkedHashMap<Int, Long>().also { map ->
                        prizes.forEachIndexed { index, value ->
                            map[index + 1] = value
                        }
                    }
                }
            } else {
                // Format "X: Y" or "X..Z: Y" (place or range of places: amount), e.g. 2: 9 000 000
                val pattern = "(\\d+)(?:\\.\\.(\\d+))?:\\s*(\\d+(?: \\d+(?!\\d|:|\\.\\.))*)".toRegex()
                // For example, "1: 10 000 2..3: 5 000" gives two matches, with amounts "10 000"
                // and "5 000". The lookahead stops the first amount from absorbing " 2", because
                // that 2 is followed by "..".
                val matches = pattern.findAll(prizesString).toList()
                if (matches.isNotEmpty()) {
                    // LinkedHashMap keeps places in the order the text lists them.
                    placedPrizes = LinkedHashMap()
                }
                matches
                    .forEach { result ->
                        val from: Int = result.groupValues[1].toInt()
                        // With no range end, the match covers a single place, so to equals from.
                        val to: Int =
                            if (result.groupValues[2].isNotEmpty()) result.groupValues[2].toInt() else from
                        // Spaces are thousand separators, so "9 000 000" parses to 9000000.
                        val amount: Long = result.groupValues[3].replace(" ", "").toLong()
                        // For "2..3: 5 000", places 2 and 3 each get 5000. A reversed range such
                        // as "5..3" is empty and adds nothing.
                        for (i: Int in from..to) {
                            // When places overlap, a later match overwrites the amount set by an
                            // earlier one.
                            placedPrizes?.set(i, amount)
                        }
                    }
            }
        }
    }

}
