/*
 * Defines the promotion states and the label text shown for each one, built from the promo type
 * and the formatted dates.
 */
package com.norrovo.app.shared.promo

import androidx.compose.runtime.Composable

enum class PromoStatus {
	UNKNOWN,
	IN_PROGRESS,
	FINISHED
}

@Composable
fun PromoStatus.toUiString(promoType: PromoType, dateStartFormatted: String, dateEndFormatted: String): String {
	// FULL and UNKNOWN map to an empty word, so their in-progress label begins with a space.
	val raw = when (promoType) {
		PromoType.ACTION, PromoType.CUSTOM -> "Акція"
		PromoType.TOURNAMENT -> "Турнір"
		else -> ""
	}

	return when (this) {
		PromoStatus.UNKNOWN -> ""
		PromoStatus.IN_PROGRESS -> "$raw триває з $dateStartFormatted по $dateEndFormatted"
		PromoStatus.FINISHED -> "Завершено"
	}
}
