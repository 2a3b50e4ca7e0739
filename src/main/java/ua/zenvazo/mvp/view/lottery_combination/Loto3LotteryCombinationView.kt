/*
 * Declares the Loto3 combination screen's view contract on top of LotteryCombinationBaseView,
 * adding two more number lists, their change notifications, and background and text-colour setters
 * for three combination types; every method here is @OneExecution.
 */
package ua.zenvazo.mvp.view.lottery_combination

import moxy.viewstate.strategy.alias.OneExecution

import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationListItem

interface Loto3LotteryCombinationView : LotteryCombinationBaseView {

    /**
     * Under OneExecution a call is delivered once, and a later view attach does not replay it.
     */
    @OneExecution
    fun showCombination2Numbers(numbers: List<LotteryCombinationListItem>)

    @OneExecution
    fun showCombination3Numbers(numbers: List<LotteryCombinationListItem>)

    @OneExecution
    fun notifyCombination2ItemsChanged()

    @OneExecution
    fun notifyCombination3ItemsChanged()

    @OneExecution
    fun setCombinationTypeAccuracyBg(bgResId: Int)

    @OneExecution
    fun setCombinationTypeAccuracyTextColor(colorResId: Int)

    @OneExecution
    fun setCombinationTypeArbitraryBg(bgResId: Int)

    @OneExecution
    fun setCombinationTypeArbitraryTextColor(colorResId: Int)

    @OneExecution
    fun setCombinationTypeSystemBg(bgResId: Int)

    @OneExecution
    fun setCombinationTypeSystemTextColor(colorResId: Int)
}
