package com.norrovo.app.shared.promo

import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.core.DAY_IN_MILLIS
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatted
import com.norrovo.app.shared.utils.getCurrentTime
import com.norrovo.app.shared.utils.time

open class RemotePromo(
	@SerializedName("type")
	val type: PromoType = PromoType.UNKNOWN,
	@SerializedName("date_start")
	val dateStart: String = "",
	@SerializedName("date_end")
	val dateEnd: String = "",
	@SerializedName("psevd")
	val psevd: String = "",
	@SerializedName("title")
	val title: String = "",
	@SerializedName("imgTitle")
	val imageUrl: String = "",

	@Transient
	var status: PromoStatus = PromoStatus.UNKNOWN,
	@Transient
	var dateStartFormatted: String = "",
	@Transient
	var dateEndFormatted: String = ""
) {
	/**
	 * Formats the start and end dates and sets the status from the end date.
	 */
	open fun validate() {
		// The transient fields keep their defaults until this runs.
		val timeStart = dateStart.time("yyyy-MM-dd")
		val timeEnd = dateEnd.time("yyyy-MM-dd")

		dateStartFormatted = timeStart.date().formatted()
		dateEndFormatted = timeEnd.date().formatted()

		// Only the end date matters, so a promo that has not started is IN_PROGRESS. FINISHED
		// needs the current time past the whole end day.
		status = if (getCurrentTime() >= timeEnd + DAY_IN_MILLIS) {
			PromoStatus.FINISHED
		} else {
			PromoStatus.IN_PROGRESS
		}
	}
}
