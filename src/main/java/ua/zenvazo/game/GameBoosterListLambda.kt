/*
 * Handler that takes an Int and does nothing with it.
 */
package ua.zenvazo.game

val GameBoosterListLambda = { it: Int -> }
