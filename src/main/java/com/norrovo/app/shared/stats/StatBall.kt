/*
 * One ball number with its draw count, as read by StatBallAdapter.
 */
package com.norrovo.app.shared.stats

data class StatBall(
    val ball: Int,
    val draws: Int,
)
