/*
 * Serializable route key that names the nested news navigation graph.
 */
package com.norrovo.app.shared.news

import kotlinx.serialization.Serializable

@Serializable
data object NewsGraph
