/*
 * Holds the settings of one custom promo action as Gson reads them from JSON, using the
 * @SerializedName keys rather than the property names.
 */
package com.norrovo.app.shared.promo.action

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and Gson can
 * use it so that keys missing from the JSON keep these defaults. Keys and names differ:
 * "FNPRequired" fills fioRequired, and "hint_1" to "hint_3" and "formLabel_1" to "formLabel_5"
 * fill the named hint and label texts.
 */
data class CustomActionOptions (

    @SerializedName("id") val id: Int = 0,
    @SerializedName("paperGames") val paperGames: Map<String, PaperGameData>? = null,
    @SerializedName("showForm") val showForm: Boolean = true,
    @SerializedName("showWinners") val showWinners: Boolean = false,
    @SerializedName("FNPRequired") val fioRequired: Boolean = false,
    @SerializedName("phoneOrMail") val phoneOrMail: Boolean = false,
    @SerializedName("hint_1") val hintLength: String = "Номер білета має містити 12 цифр",
    @SerializedName("hint_2") val hintGameNumber: String = "Невірний номер гри",
    @SerializedName("hint_3") val hintTicketNumber: String = "Невірний номер білета в пачці",
    @SerializedName("formLabel_1") val formLabelInstruction: String = "Знайдіть номер знизу на білеті",
    @SerializedName("formLabel_2") val formLabelSelectGame: String = "Натисніть іконку вашої гри:",
    @SerializedName("formLabel_3") val formLabelSelectedGame: String = "Обрано гру:",
    @SerializedName("formLabel_4") val formLabelTicket: String = "Доповніть номер білета",
    @SerializedName("formLabel_5") val formLabelContact: String = "Як вам повідомити про виграш?",
    @SerializedName("title") val title: String = ""
)
