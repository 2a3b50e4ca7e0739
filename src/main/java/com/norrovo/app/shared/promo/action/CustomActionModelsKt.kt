package com.norrovo.app.shared.promo.action

/**
 * Валидация номера билета.
 * Формат: 12 цифр - первые 3 цифры это код игры, последние 3 цифры это номер билета.
 */
fun validateTicketNumber(ticketNumber: String, selectedGame: PaperGame?): TicketValidationResult {
    // Проверяем, что в номере билета только цифры и ровно 12 знаков
    if (ticketNumber.length != 12 || !ticketNumber.all { it.isDigit() }) {
        return TicketValidationResult.InvalidLength(
            "Номер білета має містити 12 цифр"
        )
    }

    // Если игра еще не выбрана, то валидировать пока больше нечего
    if (selectedGame == null) {
        return TicketValidationResult.Valid
    }

    // Проверяем первые 3 цифры - код игры
    val gameCode = ticketNumber.take(3)
    // After the digit check the prefix always parses, so "007" becomes 7; gameNumbers must hold
    // plain ints.
    if ((gameCode.toIntOrNull() ?: 0) !in selectedGame.gameNumbers) {
        return TicketValidationResult.InvalidGameNumber(
            "Перші 3 цифри мають бути: ${selectedGame.gameNumbers.joinToString(" або ")}"
        )
    }

    // Проверяем последние 3 цифры - номер билета
    val ticketNum = ticketNumber.takeLast(3).toIntOrNull() ?: 0
    // For 123456789042 the suffix is 42, which is valid only when maxSize is at least 42; 000
    // always fails.
    if (ticketNum !in 1..selectedGame.maxSize) {
        return TicketValidationResult.InvalidTicketNumber(
            "Останні 3 цифри мають бути від 001 до ${selectedGame.maxSize.toString().padStart(3, '0')}"
        )
    }

    return TicketValidationResult.Valid
}

/**
 * Формирование полного номера билета.
 * Формат: ILT + код продукта + номер билета
 */
fun buildFullTicketNumber(productCode: String, ticketNumber: String): String {
    // Joins the parts as given: product 12 and ticket 123456789042 give ILT12123456789042.
    return "ILT$productCode$ticketNumber"
}
