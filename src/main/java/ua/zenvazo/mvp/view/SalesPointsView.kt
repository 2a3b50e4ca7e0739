/*
 * Adds five screen actions to BaseView; each is marked @OneExecution, which is why the matching
 * commands in SalesPointsView$$State use OneExecutionStateStrategy and are dropped after one
 * delivery.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.OneExecution
import ua.zenvazo.mvp.model.entity.api.response.SalesPointsResponse

interface SalesPointsView : BaseView {
    @OneExecution
    fun setFindButtonEnabled(isEnabled: Boolean)

    @OneExecution
    fun clearCity()

    @OneExecution
    fun navigateToMap(region: String, city: String)

    @OneExecution
    fun openSelectRegionFromSpinner(regionList: List<SalesPointsResponse>)

    @OneExecution
    fun openSelectCityFromSpinner(cityList: List<SalesPointsResponse>)
}
