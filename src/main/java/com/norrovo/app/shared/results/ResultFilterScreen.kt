/*
 * Declares a field-less singleton object that kotlinx.serialization can encode and decode.
 */
package com.norrovo.app.shared.results

import kotlinx.serialization.Serializable

@Serializable
data object ResultFilterScreen
