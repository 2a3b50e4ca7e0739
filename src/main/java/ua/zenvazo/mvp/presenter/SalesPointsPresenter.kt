/*
 * Drives a two-step region-then-city picker that ends by opening a map. On first attach it loads
 * the region list. Picking a region stores it, clears the city list, requests that region's
 * cities, disables the find button and clears the city field. Picking a city enables the button.
 * City responses for a region that is no longer selected are dropped. Each subscription goes into
 * compositeDisposable.
 */
package ua.zenvazo.mvp.presenter

import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.form.SalesPointsForm
import ua.zenvazo.mvp.model.entity.api.response.SalesPointsResponse
import ua.zenvazo.mvp.view.SalesPointsView
import ua.zenvazo.utils.LocalePackage

class SalesPointsPresenter : BasePresenter<SalesPointsView>() {
    private val regionList = ArrayList<SalesPointsResponse>()
    private var selectedRegion = ""
    private val cityList = ArrayList<SalesPointsResponse>()
    private var selectedCity = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadRegions()
    }

    fun onRegionTextClick() {
        viewState.openSelectRegionFromSpinner(regionList)
    }

    fun onCityTextClick() {
        // The city list is empty until a region is picked and its load succeeds, so the user is
        // asked to choose a region instead.
        if (cityList.isNotEmpty()) {
            viewState.openSelectCityFromSpinner(cityList)
        } else {
            viewState.showAlertDialog(LocalePackage.getLocaleText("sale__choose_region").orEmpty())
        }
    }

    fun onFindClick(region: String, city: String) {
        // If either value is empty, the click is ignored without any message.
        if (region.isNotEmpty() && city.isNotEmpty()) {
            viewState.navigateToMap(region, city)
        }
    }

    fun onRegionSelected(region: String) {
        // This must be set before loadCityList runs, because the response check compares against
        // it.
        selectedRegion = region
        cityList.clear()
        loadCityList(region)
        viewState.setFindButtonEnabled(false)
        viewState.clearCity()
        selectedCity = ""
    }

    fun onCitySelected(city: String) {
        selectedCity = city
        viewState.setFindButtonEnabled(true)
    }

    private fun loadRegions() {
        api.getSalesPointsData(SalesPointsForm())
            .subscribe({
                regionList.clear()
                regionList.addAll(it)
            }, {
                viewState.showAlertDialog(R.string.error_loading_data)
            })
            .also {
                compositeDisposable.add(it)
            }
    }

    private fun loadCityList(region: String) {
        api.getSalesPointsData(SalesPointsForm(region))
            .subscribe({
                // Guards against out-of-order responses. For example, select region A and then B
                // quickly. If A's reply comes back later, its region "A" does not equal "B", so it
                // is discarded and B's cities stay.
                if (region == selectedRegion) {
                    cityList.clear()
                    cityList.addAll(it)
                }
            }, {
                viewState.showAlertDialog(R.string.error_loading_data)
            })
            .also {
                compositeDisposable.add(it)
            }
    }
}
