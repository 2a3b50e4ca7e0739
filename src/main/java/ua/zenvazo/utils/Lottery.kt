/*
 * Lottery name strings used as keys when choosing configs, limits and prices.
 */
package ua.zenvazo.utils

object Lottery {
    const val MAXIMA = "maxima"
    const val SUPERLOTO = "superloto"
    const val KENO = "keno"
    const val LOTO_6_36 = "loto636"
    const val LOTO3 = "loto3"
}
