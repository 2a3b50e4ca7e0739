/*
 * Holds three optional token strings, each null by default, for kotlinx serialization.
 */
package ua.zenvazo.blitz

import kotlinx.serialization.Serializable

@Serializable
data class BlitzToken(
    val bkey: String? = null,
    val btoken: String? = null,
    val bsession: String? = null,
)
