/*
 * Named integer values, some used as Loto3 price multipliers.
 */
package ua.zenvazo.utils

object Loto3CombinationTypeValue {
    const val ACCURACY = 1
    const val ARBITRARY = 2
    const val ACCURACY_AND_ARBITRARY = 3
    const val SYSTEM = 6
}
