/*
 * Defines the Maxima combination screen's view contract by extending LotteryCombinationBaseView
 * without adding any members.
 */
package ua.zenvazo.features.lottery.maxima

import ua.zenvazo.mvp.view.lottery_combination.LotteryCombinationBaseView

interface MaximaLotteryCombinationView : LotteryCombinationBaseView
