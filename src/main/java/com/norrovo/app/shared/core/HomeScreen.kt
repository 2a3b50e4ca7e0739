/*
 * A serializable singleton with no fields, so every reference and every decoded copy is equal.
 */
package com.norrovo.app.shared.core

import kotlinx.serialization.Serializable

@Serializable
data object HomeScreen
