/*
 * Lists the lotteries, each carrying a fixed lowercase string held in apiName.
 */
package ua.zenvazo.mvp.model.entity.screen

enum class Lottery(val apiName: String) {
    KENO("keno"),
    SUPERLOTO("superloto"),
    MAXIMA("maxima"),
    LOTO3("loto3"),
    LOTO6x36("loto636")
}
