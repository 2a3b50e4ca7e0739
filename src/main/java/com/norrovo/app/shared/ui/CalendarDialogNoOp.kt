/*
 * Date-change callback that ignores the Long it receives and does nothing.
 */
package com.norrovo.app.shared.ui

private object CalendarDialogNoOp : (Long) -> Unit { override fun invoke(p1: Long) { /* no op */ } }
