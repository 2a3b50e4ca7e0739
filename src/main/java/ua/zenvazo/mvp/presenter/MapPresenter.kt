/*
 * Loads sales points for a stored region and city and passes them to the map view as markers.
 * onCreate keeps the two values, and onMapReady sends them in one request whose error is routed to
 * an alert dialog.
 */
package ua.zenvazo.mvp.presenter

import moxy.InjectViewState
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.form.SalesPointsForm
import ua.zenvazo.mvp.view.MapView

@InjectViewState
class MapPresenter : BasePresenter<MapView>() {
    private var region: String = ""
    private var city: String = ""

    /**
     * Must run before onMapReady, because the request reads these fields, which otherwise stay
     * empty strings.
     */
    fun onCreate(region: String, city: String) {
        this.region = region
        this.city = city
    }

    fun onMapReady() {
        loadSalesPointsInfo(SalesPointsForm(region, city))
    }

    private fun loadSalesPointsInfo(body: SalesPointsForm) {
        compositeDisposable.add(
            api.getSalesPointsData(body)
                .subscribe({ response ->
                    viewState.addMarkers(response)
                }, { handleError(it) { viewState.showAlertDialog(R.string.error) } })
        )
    }
}
