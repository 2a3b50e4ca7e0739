/*
 * Exposes the check and prize button view ids as shared constants.
 */
@file:JvmName("TicketListAdapterNewKt")

package ua.zenvazo.ui.adapter

import ua.zenvazo.R

const val BTN_CHECK_TICKET = R.id.btn_item_ticket_check

const val BTN_GET_PRIZE = R.id.btn_item_ticket_get_prize
