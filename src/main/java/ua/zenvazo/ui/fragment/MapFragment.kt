/*
 * Shows the sales points for a region and city as markers on a Google map. The region and city
 * come from the navigation arguments and go to the presenter in onCreate. The fragment forwards
 * each of its lifecycle events to the map view in the binding, and initView asks for the map
 * asynchronously. onMapReady stores the map and then tells the presenter, so addMarkers, which
 * draws on googleMap, can only run safely after that call.
 */
package ua.zenvazo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import moxy.ktx.moxyPresenter

import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentMapBinding
import ua.zenvazo.mvp.model.entity.api.response.SalesPointsResponse
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.MapPresenter
import ua.zenvazo.mvp.view.MapView
import ua.zenvazo.utils.LocalePackage

class MapFragment : BaseFragment<FragmentMapBinding>(), MapView, OnMapReadyCallback {

    private val presenter by moxyPresenter { MapPresenter() }
    private val args: MapFragmentArgs by navArgs()
    /**
     * Set only in onMapReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var googleMap: GoogleMap

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentMapBinding.inflate(inflater, parent, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the presenter has the region and city before the map is
        // requested.
        presenter.onCreate(args.region, args.city)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The embedded map view needs each lifecycle event passed on by hand; this restores its
        // saved state.
        binding.fragmentMap.onCreate(savedInstanceState)
        binding.fragmentMap.onResume()
        MapsInitializer.initialize(requireContext())
    }

    override fun onResume() {
        super.onResume()
        binding.fragmentMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.fragmentMap.onPause()
    }

    override fun onStart() {
        super.onStart()
        binding.fragmentMap.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.fragmentMap.onStop()
    }

    override fun onDestroyView() {
        binding.fragmentMap.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.fragmentMap.onLowMemory()
    }

    override fun initView() {
        binding.fragmentMap.getMapAsync(this)
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
        toolbar.isBackButtonEnabled = true
        toolbar.iconResId = R.drawable.ic_menu_unit_pos
        // Uses an empty title when the locale text is null.
        toolbar.title = LocalePackage.getLocaleText("sale__points") ?: ""
        mainViewModel.toolbarEntity.value = toolbar
    }

    override fun onMapReady(gMap: GoogleMap) {
        googleMap = gMap
        presenter.onMapReady()
    }

    override fun addMarkers(salesPoints: ArrayList<SalesPointsResponse>) {
        for (element in salesPoints) {
            // Points with an empty latitude or longitude get no marker.
            if (element.lat.isNotEmpty() && element.long.isNotEmpty()) {
                val latLong = LatLng(element.lat.toDouble(), element.long.toDouble())
                val markerOptions = MarkerOptions()
                    .position(latLong)
                    .title(element.address)
                    .snippet(element.name)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.img_location_marker))
                googleMap.addMarker(markerOptions)
                // The camera moves once for each drawn marker, so it ends on the last valid point
                // at zoom 10. With three valid points, it settles on the third.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLong, 10f))
            }

        }
        // This is the View property for the 3D transform distance, not the map camera.
        binding.fragmentMap.setCameraDistance(0.5f)
    }

    companion object {
        /**
         * Builds the route from the sales points screen, so the view must sit inside that
         * navigation graph.
         */
        fun start(view: View, region: String, city: String) {
            view.findNavController().navigate(
                SalesPointsFragmentDirections.actionSalesPointsFragmentToMapFragment(region, city)
            )
        }
    }
}
