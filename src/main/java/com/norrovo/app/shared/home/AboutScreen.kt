/*
 * Declares a serializable singleton with no properties, named like the about-page composable.
 */
package com.norrovo.app.shared.home

import kotlinx.serialization.Serializable

@Serializable data object AboutScreen
