/*
 * Results that LocationRepo returns: the first match of a search, no match, or the full downloaded
 * list.
 */
package com.norrovo.app.shared.location

import com.norrovo.app.shared.core.BaseResult

sealed interface LocationResult : BaseResult {

    data class FindLocations(
        val firstLocation: RemoteLocation
    ) : LocationResult

    data object LocationsNotFound : LocationResult

    data class GetLocations(
        val locations: List<RemoteLocation>
    ) : LocationResult
}
