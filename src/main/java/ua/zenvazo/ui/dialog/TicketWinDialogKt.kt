/*
 * Declares one file-private request code constant with the value 46.
 */
@file:JvmName("TicketWinDialogKt")

package ua.zenvazo.ui.dialog

private const val REQUEST_TICKET_WIN = 46
