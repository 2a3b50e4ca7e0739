package ua.zenvazo.mvp.view.lottery_combination

import moxy.viewstate.strategy.alias.OneExecution

import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationListItem
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryOptionOfCombinationListItem
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig
import ua.zenvazo.mvp.view.BaseView

interface LotteryCombinationBaseView: BaseView {

    /**
     * Функция для отображения оболочки (элементов для работы с комбинацией) для
     * опции игры "Проверь себя".
     */
    @OneExecution
    fun showCheckMyselfHeader(text: String)

    /**
     * Функция для показа нумерации, которая отвечает за порядковый номер комбинации.
     */
    @OneExecution
    fun initCombinationNumber(combinationNumber: Int)

    /**
     * Сохранить параметры лотереи в модель.
     */
    @OneExecution
    fun saveLotteryConfigToModel(lotteryConfig: LotteryConfig)

    /**
     * No list is sent again for a later view. After the view is recreated, the presenter must call
     * this again before any notify method refers to positions in it.
     */
    @OneExecution
    fun showCombinationNumbers(
        combArr: List<LotteryCombinationListItem>
    )

    /**
     * Функция для обновления отображения номеров у указанной комбинации.
     */
    @OneExecution
    fun notifyCombinationListItemChanged(position: Int)

    /**
     * Функция для показа списка и отображения значения на экране.
     */
    @OneExecution
    fun showSystemGameList(
        numbers: List<LotteryOptionOfCombinationListItem>
    )

    /**
     * Функция для показа списка и отображения значения на экране.
     */
    @OneExecution
    fun showCountOfNumbersList(
        numbers: List<LotteryOptionOfCombinationListItem>
    )

    /**
     * Функция для показа списка и отображения значения на экране.
     */
    @OneExecution
    fun showBonusBallList(
        numbers: List<LotteryOptionOfCombinationListItem>
    )

    /**
     * Функция для показа списка и отображения значения на экране.
     */
    @OneExecution
    fun showCountOfDrawsList(
        numbers: List<LotteryOptionOfCombinationListItem>
    )

    /**
     * Функция для показа списка и отображения значения на экране.
     */
    @OneExecution
    fun showRateIncreasingList(
        numbers: List<LotteryOptionOfCombinationListItem>
    )

    @OneExecution
    fun systemGameListSetGone(visible: Boolean)

    @OneExecution
    fun countOfNumbersListSetGone(visible: Boolean)

    @OneExecution
    fun bonusBallListSetGone(visible: Boolean)

    @OneExecution
    fun countOfDrawsListSetGone(visible: Boolean)

    @OneExecution
    fun rateIncreasingListSetGone(visible: Boolean)

    /**
     * Like the other commands, this is delivered in the order it was called. If it was queued
     * behind a show call, it reaches the view after that call.
     */
    @OneExecution
    fun callRemoveCombinationCallback(
        position: Int
    )

    /**
     * Функция для обновления отображения номеров у всех комбинаций.
     */
    @OneExecution
    fun notifyCombinationItemsChanged()

    /**
     * Each notify method redraws the list passed to its matching show method. Queued commands keep
     * their order, so a notify queued after its show call is applied after it.
     */
    @OneExecution
    fun notifySystemGameItemsChanged()

    @OneExecution
    fun notifyCountOfNumbersItemsChanged()

    @OneExecution
    fun notifyBonusBallItemsChanged()

    @OneExecution
    fun notifyCountOfDrawsItemsChanged()

    @OneExecution
    fun notifyRateIncreasingItemsChanged()

}
