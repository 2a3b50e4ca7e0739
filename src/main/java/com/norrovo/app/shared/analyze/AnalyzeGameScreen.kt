/*
 * Serializable singleton with no fields, so every reference is the same instance.
 */
package com.norrovo.app.shared.analyze

import kotlinx.serialization.Serializable

@Serializable
data object AnalyzeGameScreen
