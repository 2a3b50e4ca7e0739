/*
 * Adds to BaseView one call that hands sales points to the map as markers.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.OneExecution

import ua.zenvazo.mvp.model.entity.api.response.SalesPointsResponse

interface MapView : BaseView {
    @OneExecution
    fun addMarkers(salesPoints: ArrayList<SalesPointsResponse>)
}
