/*
 * Orders winners ascending by winnerId for the promo winners list.
 */
package com.norrovo.app.shared.promo.action

/**
 * Used to compare [CustomActionWinner] values.
 */
internal class WinnerIdComparator<T>: Comparator<CustomActionWinner> {
    /**
     * compareValues places a null id before any non-null one.
     */
    override fun compare(o1: CustomActionWinner, o2: CustomActionWinner): Int
        = compareValues(o1.winnerId, o2.winnerId)
}
