/*
 * Serializable value holding one GameId, with equality and copy based on it.
 */
package com.norrovo.app.shared.analyze

import com.norrovo.app.shared.game.GameId
import kotlinx.serialization.Serializable

@Serializable
data class AnalyzeEditScreen(val gameId: GameId)
