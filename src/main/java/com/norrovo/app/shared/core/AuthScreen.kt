/*
 * Serializable auth destination naming which route to show, defaulting to INTRO.
 */
package com.norrovo.app.shared.core

import kotlinx.serialization.Serializable

@Serializable
data class AuthScreen(val route: Route = Route.INTRO) {

    enum class Route { INTRO, LOGIN, REGISTER }
}
