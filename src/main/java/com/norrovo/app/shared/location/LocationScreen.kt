package com.norrovo.app.shared.location

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.Dropdown
import com.norrovo.app.shared.ui.DropdownItem
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.LoadingBox
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.ScreenTitle
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.collectResultShared
import com.norrovo.app.shared.utils.navigateTo

/**
 * Points of sale: the search screen picks a region and a city from the downloaded list, the map
 * screen shows the points found there on the map or in a table, with the chosen point's details
 * below. The map is Google Maps' MapView; where it cannot draw (no Play services), its frame stays
 * empty and the table lists the same points.
 */
fun NavGraphBuilder.LocationGraph() {
    navigation<LocationGraph>(startDestination = LocationSearchScreen) {
        composable<LocationSearchScreen>(content = ComposableSingletonsLocationScreenKt.lambda1)
        composable<LocationMapScreen>(content = ComposableSingletonsLocationScreenKt.lambda2)
    }
}

internal val ukraineBounds = LatLngBounds(LatLng(44.38, 22.14), LatLng(52.38, 40.23))

@Composable
fun rememberMapViewWithLifecycle(): MapView {
    val context = LocalContext.current
    val mapView = remember { MapView(context) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle, mapView) {
        val observer = MapViewLifecycleObserver(mapView)
        lifecycle.addObserver(observer)
        MapViewLifecycleDisposable(lifecycle, observer)
    }
    return mapView
}

@Composable
fun LocationSearchScreen(viewModel: LocationViewModel) {
    val navController = LocalHomeNavigation.current
    val locations by viewModel.locations.collectAsStateWithLifecycle()
    val loading by viewModel.loading.collectAsStateWithLifecycle()
    val region = remember(calculation = newRegionState)
    val city = remember(calculation = newCityState)
    val notFound = remember { mutableStateOf(false) }
    val found = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) { viewModel.refresh() }
    viewModel.collectResultShared { result ->
        notFound.value = result is LocationResult.LocationsNotFound
        found.value = result is LocationResult.FindLocations
    }
    // Navigation happens in composition, whatever thread the result arrived on.
    LaunchedEffect(found.value) {
        if (found.value) {
            found.value = false
            navController.navigateTo(LocationMapScreen)
        }
    }

    val regions = locations.map { it.region }.distinct().sorted()
    val cities = locations.filter { it.region == region.value }.map { it.city }.distinct().sorted()

    LoadingBox(Modifier.fillMaxSize(), loading) {
        Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            ScreenTitle(title = "Пункти розповсюдження", padding = PaddingValues(0.dp))
            Dropdown(
                items = regions.map { DropdownItem(it, it) { region.value = it; city.value = "" } },
                selectedTag = region.value,
                hint = "Область",
                maxHeight = 300.dp,
            )
            Spacer(Modifier.height(16.dp))
            Dropdown(
                items = cities.map { DropdownItem(it, it) { city.value = it } },
                selectedTag = city.value,
                hint = "Місто",
                maxHeight = 300.dp,
            )
            if (notFound.value) {
                Spacer(Modifier.height(16.dp))
                Text("У цьому місті пунктів не знайдено", style = TextStyle.body2, color = LocalTheme.current.textGrey)
            }
            Spacer(Modifier.weight(1f))
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                onClick = { viewModel.findLocation(region.value, city.value) },
                text = "Знайти",
                enabled = region.value.isNotEmpty() && city.value.isNotEmpty(),
            )
        }
    }
}

@Composable
fun LocationMapScreen(viewModel: LocationViewModel) {
    val found by viewModel.foundLocations.collectAsStateWithLifecycle()
    val selectedTab = remember(calculation = SelectedTabInitializer)
    val selected = remember { mutableStateOf<RemoteLocation?>(null) }
    val expandedWorktime = remember { mutableStateOf(false) }

    Column(Modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = selectedTab.value.ordinal) {
            Tab(selectedTab.value == LocationTab.MAP, { selectedTab.value = LocationTab.MAP }, text = { Text("Мапа") })
            Tab(selectedTab.value == LocationTab.TABLE, { selectedTab.value = LocationTab.TABLE }, text = { Text("Список") })
        }
        if (selectedTab.value == LocationTab.MAP) {
            LocationMap(Modifier.weight(1f), viewModel, found, selected)
        } else {
            LazyColumn(Modifier.weight(1f), contentPadding = PaddingValues(horizontal = 16.dp)) {
                item(content = ComposableSingletonsLocationScreenKt.lambda3)
                items(found.size) { index ->
                    Column(Modifier.click({ selected.value = found[index] })) {
                        locationTableItemContent(found)(this@items, index)
                    }
                }
            }
        }
        selected.value?.let { location ->
            LazyColumn(
                Modifier.heightIn(max = 420.dp).background(LocalTheme.current.type1),
                contentPadding = PaddingValues(horizontal = 16.dp),
                content = LocationBottomSheetItems(selected, location, expandedWorktime),
            )
        }
    }
}

@Composable
private fun LocationMap(
    modifier: Modifier,
    viewModel: LocationViewModel,
    found: List<RemoteLocation>,
    selected: MutableState<RemoteLocation?>,
) {
    val context = LocalContext.current
    // Without Google Play services (an emulator, a test sandbox) the map stands in as a note.
    val mapsAvailable = remember {
        runCatching { GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS }
            .getOrDefault(false)
    }
    if (!mapsAvailable) {
        Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Text("Мапа недоступна: перегляньте пункти у списку", style = TextStyle.body2, color = LocalTheme.current.textGrey)
        }
        return
    }
    val mapView = rememberMapViewWithLifecycle()
    val camera by viewModel.camera.collectAsStateWithLifecycle()
    AndroidView(factory = { mapView }, modifier = modifier)
    LaunchedEffect(mapView, found, camera) {
        mapView.getMapAsync { map ->
            map.setLatLngBoundsForCameraTarget(ukraineBounds)
            map.clear()
            found.forEach { location ->
                map.addMarker(MarkerOptions().position(LatLng(location.latitude, location.longitude)).title(location.name))
                    ?.tag = location
            }
            map.setOnMarkerClickListener { marker -> selected.value = marker.tag as? RemoteLocation; false }
            map.moveCamera(CameraUpdateFactory.newCameraPosition(camera.toCameraPosition()))
        }
    }
}

@Composable
internal fun LocationTableHeader() {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text("Точка продажу", Modifier.weight(1f), style = TextStyle.bodySmall, color = LocalTheme.current.textGrey)
        Text("Адреса", Modifier.weight(1f), style = TextStyle.bodySmall, color = LocalTheme.current.textGrey)
        Text("Зараз", Modifier.weight(0.6f), style = TextStyle.bodySmall, color = LocalTheme.current.textGrey)
    }
}

@Composable
internal fun LocationTableItem(location: RemoteLocation) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(location.name, Modifier.weight(1f), style = TextStyle.body2, color = LocalTheme.current.text)
        Text(location.address, Modifier.weight(1f), style = TextStyle.body2, color = LocalTheme.current.text)
        Text(
            if (location.opened) "Відчинено" else "Зачинено", Modifier.weight(0.6f),
            style = TextStyle.body2, color = if (location.opened) Colors.green1 else Colors.red1,
        )
    }
    HorizontalLine()
}

@Composable
internal fun LocationWorktimeDay(label: String, day: RemoteWorktimeDay) {
    Row(Modifier.fillMaxWidth()) {
        Text(label, style = TextStyle.body2, color = LocalTheme.current.text)
        Spacer(Modifier.weight(1f))
        Text("${day.open} – ${day.close}", style = TextStyle.body2, color = LocalTheme.current.textGrey)
    }
}

@Composable
internal fun LazyItemScope.locationHeader(locationState: MutableState<RemoteLocation?>) =
    LocationCloseRow(locationState)(this)

@Composable
internal fun LazyItemScope.locationInfo(location: RemoteLocation) = LocationDetailsColumn(location)(this)

@Composable
internal fun AnimatedVisibilityScope.worktimeDetails(location: RemoteLocation) =
    with(WorktimeDaysContent(location)) { Content() }
