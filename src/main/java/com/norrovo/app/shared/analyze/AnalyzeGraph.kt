/*
 * Serializable stateless singleton, where data object supplies readable toString and equality.
 */
package com.norrovo.app.shared.analyze

import kotlinx.serialization.Serializable

@Serializable
data object AnalyzeGraph
