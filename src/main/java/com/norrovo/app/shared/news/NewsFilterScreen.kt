/*
 * Argument-free serializable route key for the news filter destination.
 */
package com.norrovo.app.shared.news

import kotlinx.serialization.Serializable

@Serializable
internal data object NewsFilterScreen
