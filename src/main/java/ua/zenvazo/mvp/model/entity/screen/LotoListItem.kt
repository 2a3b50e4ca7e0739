/*
 * Wraps one lottery as a list row, with equality following that lottery.
 */
package ua.zenvazo.mvp.model.entity.screen

data class LotoListItem(val lottery: Lottery)
