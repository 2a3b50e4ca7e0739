/*
 * Serializable kotlinx value carrying one psevd string, the key findNews takes.
 */
package com.norrovo.app.shared.news

import kotlinx.serialization.Serializable

@Serializable
data class NewsWebScreen(val psevd: String)
