/*
 * Request code for the call-support dialog on the scratch path.
 */
@file:JvmName("TicketWinPresenterKt")

package ua.zenvazo.mvp.presenter

const val REQUEST_CALL_SUPPORT = -1
