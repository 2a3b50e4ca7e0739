package ua.zenvazo.mvp.view.lottery_combination

/**
 * moxy view for 'Superloto' lottery combination
 */

interface SuperlotoLotteryCombinationView : LotteryCombinationBaseView
