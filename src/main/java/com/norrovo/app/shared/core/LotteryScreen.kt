/*
 * A singleton with no fields, marked serializable so kotlinx.serialization can encode it.
 */
package com.norrovo.app.shared.core

import kotlinx.serialization.Serializable

@Serializable
data object LotteryScreen
