/*
 * A callback with one argument-free method, onWinPaid, for implementers to supply.
 */
package ua.zenvazo.mvp.view

interface PayWinPrizeCallback {
    fun onWinPaid()
}
