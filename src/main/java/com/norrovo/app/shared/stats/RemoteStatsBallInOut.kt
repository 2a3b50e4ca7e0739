/*
 * One ball's draw-in and draw-out counts, built by StatsBallInOutAdapter.
 */
package com.norrovo.app.shared.stats

data class RemoteStatsBallInOut(
    val ball: Int,
    val drawIn: Int,
    val drawOut: Int,
)
