/*
 * Aliases the prize and check button ids that TicketListAdapter registers for child clicks.
 */
package ua.zenvazo.ui.adapter

import ua.zenvazo.R

const val BTN_GET_PRIZE_OLD = R.id.btn_item_ticket_get_prize
const val BTN_CHECK_TICKET_OLD = R.id.btn_item_ticket_check
