/*
 * One winner row; toRemoteWinner passes its four fields positionally, so RemoteWinner's parameter
 * order must match.
 */
package com.norrovo.app.shared.results

data class UiWinner(
    val peopleWin: String,
    val prize: String,
    val showLine: String,
    val globalLine: Int
) {
    fun toRemoteWinner() =
        RemoteWinner(peopleWin, prize, showLine, globalLine)
}
