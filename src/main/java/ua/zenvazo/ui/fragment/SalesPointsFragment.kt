/*
 * Lets the user pick a region and then a city from dialog lists and pass both to the map screen.
 * The fragment only renders and forwards clicks. Tapping a field asks the presenter, which
 * responds through openSelectRegionFromSpinner or openSelectCityFromSpinner with the entries to
 * show. A chosen entry is written into its field and reported back. The presenter also drives
 * clearCity and setFindButtonEnabled, and navigateToMap opens the map.
 */
package ua.zenvazo.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentSalesPointsBinding
import ua.zenvazo.mvp.model.entity.api.response.SalesPointsResponse
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.SalesPointsPresenter
import ua.zenvazo.mvp.view.SalesPointsView
import ua.zenvazo.utils.LocalePackage

class SalesPointsFragment : BaseFragment<FragmentSalesPointsBinding>(), SalesPointsView {

    private val presenter by moxyPresenter { SalesPointsPresenter() }

    companion object {

        /**
         * The action belongs to the menu graph, so the navigation controller rejects this call
         * when the current destination is not the menu.
         */
        fun start(view: View) {
            val directions = MenuFragmentDirections.actionMenuToSalesPointsFragment()
            view.findNavController().navigate(directions)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentSalesPointsBinding {
        return FragmentSalesPointsBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        binding.tvSalesPointsRegion.setOnClickListener {
            presenter.onRegionTextClick()
        }
        binding.tvSalesPointsCity.setOnClickListener {
            presenter.onCityTextClick()
        }
        binding.btnSalesPointsFind.setOnClickListener {
            // Sends the fields' visible text, so an unselected field arrives as an empty string,
            // not null.
            presenter.onFindClick(
                binding.tvSalesPointsRegion.text.toString(),
                binding.tvSalesPointsCity.text.toString(),
            )
        }
    }


    override fun initToolbar(toolbar: ToolbarEntity) {
        toolbar.isBackButtonEnabled = true
        toolbar.iconResId = R.drawable.ic_menu_unit_pos
        // orEmpty keeps the title non-null when no localized text exists for the key.
        toolbar.title = LocalePackage.getLocaleText("sale__points").orEmpty()
        mainViewModel.toolbarEntity.value = toolbar
    }

    override fun initTexts() {
        super.initTexts()
        binding.tvSalesPointsTitle.text = LocalePackage.getLocaleText("sale__choose_region_city")
        binding.tvSalesPointsRegion.hint = LocalePackage.getLocaleText("sale__choose_region")
        binding.tvSalesPointsCity.hint = LocalePackage.getLocaleText("sale__choose_city")
        binding.btnSalesPointsFind.text = LocalePackage.getLocaleText("sale__find")
    }

    override fun navigateToMap(region: String, city: String) {
        // The view is null once it has been destroyed, and then navigation is skipped.
        view?.let {
            MapFragment.start(it,region,city)
        }
    }

    override fun openSelectRegionFromSpinner(regionList: List<SalesPointsResponse>) {
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner_sales_points,
            R.id.tv_item_spinner_sales_points,
            regionList.map { it.region }
        )
        AlertDialog.Builder(requireContext()).setAdapter(adapter) { dialog, id ->
            binding.tvSalesPointsRegion.text = regionList[id].region
            presenter.onRegionSelected(regionList[id].region)
            dialog.dismiss()
        }.create().show()
    }

    override fun openSelectCityFromSpinner(cityList: List<SalesPointsResponse>) {
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner_sales_points,
            R.id.tv_item_spinner_sales_points,
            cityList.map { it.city }
        )
        AlertDialog.Builder(requireContext()).setAdapter(adapter) { dialog, id ->
            binding.tvSalesPointsCity.text = cityList[id].city
            presenter.onCitySelected(cityList[id].city)
            dialog.dismiss()
        }.create().show()    }

    override fun clearCity() {
        // An empty text shows the city hint again.
        binding.tvSalesPointsCity.text = ""
    }

    override fun setFindButtonEnabled(isEnabled: Boolean) {
        binding.btnSalesPointsFind.isEnabled = isEnabled
    }
}
