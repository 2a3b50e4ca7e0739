/*
 * Keno combination view contract, inheriting every method from LotteryCombinationBaseView
 * unchanged.
 */
package ua.zenvazo.mvp.view.lottery_combination

interface KenoLotteryCombinationView : LotteryCombinationBaseView
