/*
 * Field-less serializable singleton; its identity is its type, not any stored data.
 */
package com.norrovo.app.shared.results

import kotlinx.serialization.Serializable

@Serializable
data object ResultScreen
