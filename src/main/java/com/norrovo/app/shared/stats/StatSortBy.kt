/*
 * Sort orders for ball statistics by draw-in, draw-out or ball number, each ascending or
 * descending.
 */
package com.norrovo.app.shared.stats

enum class StatSortBy {
    DRAW_IN_ASC, DRAW_IN_DESC, DRAW_OUT_ASC, DRAW_OUT_DESC, BALL_ASC, BALL_DESC
}
