/*
 * Turns the paperGames map into a PaperGame list keyed by product code; a null map gives an empty
 * list.
 */
package com.norrovo.app.shared.promo.action

fun CustomActionOptions.toPaperGames(): List<PaperGame> {
    return paperGames?.map { (key, data) ->
        PaperGame(
            productCode = key,
            gameNumbers = data.number,
            imageKey = data.img,
            maxSize = data.maxSize,
        )
    } ?: emptyList()
}
