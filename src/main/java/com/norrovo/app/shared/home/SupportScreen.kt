/*
 * Builds the support screen: a contact block whose three tappable rows hand off to the dialer,
 * mail and Telegram apps, then office address text and an embedded Google map. SupportScreen
 * stacks SupportLayout, a divider, the address and SupportMap, while SupportLayout can also be
 * placed on its own. Each SupportItem shares one pressed state between its icon and its text, so
 * pressing either shrinks the whole row. The map is set up in two stages. Settings and bounds are
 * applied once the MapView delivers its GoogleMap, and the marker and camera are placed only after
 * the map reports it has loaded.
 */
package com.norrovo.app.shared.home

import kotlinx.serialization.Serializable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MarkerOptions
import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.ClientConfig
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.PreviewLayout
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.location.rememberMapViewWithLifecycle
import com.norrovo.app.shared.location.ukraineBounds
import com.norrovo.app.shared.ui.GradientLinear
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.color
import com.norrovo.app.shared.ui.gradientLinear
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.openDialerApp
import com.norrovo.app.shared.utils.openMailingApp
import com.norrovo.app.shared.utils.openTelegram

/**
 * This is a serializable singleton with no fields. Because an object cannot be called with
 * parentheses, SupportScreen() in the preview resolves to the composable function below, not to
 * this object.
 */
@Serializable
data object SupportScreen

@PreviewScreen
@Composable
fun Preview_SupportScreen() = PreviewScreen { SupportScreen() }

@PreviewLayout
@Composable
fun Preview_SupportLayout() = PreviewLayout { SupportLayout() }

@Composable
fun SupportScreen() {
    // The order fixes the layout from top to bottom: contacts, divider, address heading, address
    // lines, then the map.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        SupportLayout()

        Spacer(modifier = Modifier.height(16.dp))

        HorizontalLine(modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp))

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "Завітайте в наш головний офіс в Києві:",
            color = LocalTheme.current.text,
            style = TextStyle.body2Bold,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = "вул. Прикладна, 1 (9 поверх)\nОфісний центр ”Example Plaza”",
            color = LocalTheme.current.text,
            textAlign = TextAlign.Center,
            style = TextStyle.body2
        )

        Spacer(modifier = Modifier.height(8.dp))

        SupportMap()
    }
}

@Composable
fun SupportLayout(modifier: Modifier = Modifier) {
    // The context is captured here so that the click lambdas can launch external apps.
    val context = LocalContext.current

    // The top padding and horizontal padding are chained. The vertical value of 0 in the second
    // call adds nothing beyond the first call's top inset.
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp, vertical = 0.dp)
    ) {

        Header1(
            text = "Онлайн підтримка",
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "Працює щодня з 9:00 до 21:00",
            color = LocalTheme.current.textGrey,
            textAlign = TextAlign.Center,
            style = TextStyle.body2,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(28.dp))

        // The dialer receives the same string that is displayed, spaces included.
        SupportItem(
            title = "0 800 000 000",
            subTitle = "(безкоштовно)",
            imageRes = R.drawable.ic_call,
            gradient = GradientLinear(
                listOf(color("#A3DF27"), color("#73B921")), 180f,
            ),
            iconPadding = PaddingValues(2.dp),
            onClick = {
                context.openDialerApp(
                    phone = "0 800 000 000"
                )
            }
        )

        Spacer(modifier = Modifier.height(16.dp))

        // This end padding sits outside the item's fillMaxWidth, so it narrows the centered row by
        // 12dp and shifts its content 6dp to the left.
        SupportItem(
            title = "support@company.example",
            imageRes = R.drawable.ic_email,
            gradient = GradientLinear(
                listOf(color("#FFE605"), color("#E0B51A")), 180f,
            ),
            iconPadding = PaddingValues(2.dp),
            modifier = Modifier.padding(end = 12.dp),
            onClick = {
                context.openMailingApp(email = "support@company.example")
            }
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The 4dp end padding shifts this row 2dp to the left. Its gradient uses a 90 angle where
        // the other two rows use 180.
        SupportItem(
            title = "@example_support_bot",
            imageRes = R.drawable.ic_telegram,
            gradient = GradientLinear(
                listOf(
                    color("#2AABEE"),
                    color("#239FDB")
                ), 90f,
            ),
            modifier = Modifier.padding(end = 4.dp),
            onClick = {
                context.openTelegram(channel = "example_support_bot")
            }
        )
    }
}

@Composable
fun SupportItem(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String = "",
    imageRes: Int,
    gradient: GradientLinear,
    iconPadding: PaddingValues = PaddingValues(),
    onClick: () -> Unit = { },
) {
    // One state object is handed to both clickable areas, so a press on either one drives the
    // single scale animation below.
    val isPressed = remember { mutableStateOf(false) }

    // The scale eases to 0.95 over 100ms while pressed, so a 300dp wide row appears 285dp wide.
    // Releasing animates it back to 1.
    val scale by animateFloatAsState(
        targetValue = if (isPressed.value) 0.95f else 1f,
        animationSpec = tween(durationMillis = 100)
    )

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = modifier
            .fillMaxWidth()
            .scale(scale)
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(38.dp)
                .gradientLinear(gradient, CornerRadius(90f))
                .click(onClick = onClick, state = isPressed)
        ) {
            // The title doubles as the icon's content description for accessibility services.
            Image(
                imageVector = ImageVector.vectorResource(imageRes),
                contentDescription = title,
                modifier = Modifier.padding(iconPadding)
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The text column gets the same click handler and state, so tapping the label works like
        // tapping the icon. The 8dp spacer between them does not respond to taps.
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.click(onClick = onClick, state = isPressed),
        ) {
            Text(
                text = title,
                color = LocalTheme.current.text,
                style = TextStyle.body1Bold
            )
            // With the default empty subtitle, no second line is drawn. Only the phone row
            // supplies one.
            if (subTitle.isNotEmpty()) {
                Text(
                    text = subTitle,
                    color = LocalTheme.current.textGrey,
                    style = TextStyle.body2,
                )
            }
        }
    }
}

@Composable
fun SupportMap(modifier: Modifier = Modifier) {
    val mapView = rememberMapViewWithLifecycle()
    // This stays null until the load callback sets it, so the marker effect does nothing before
    // the map is ready.
    val googleMap = remember { mutableStateOf<GoogleMap?>(null) }

    // Keying on mapView runs this configuration once per MapView instance rather than on every
    // recomposition.
    LaunchedEffect(mapView) {
        mapView.getMapAsync { map ->
            with(map.uiSettings) {
                isMyLocationButtonEnabled = false
                isCompassEnabled = false
                isZoomControlsEnabled = false
                isMapToolbarEnabled = false
            }

            map.isBuildingsEnabled = false
            map.isTrafficEnabled = false
            map.isIndoorEnabled = false
            map.mapType = GoogleMap.MAP_TYPE_NORMAL

            // The camera target is kept inside ukraineBounds, and a minimum zoom of 5 stops the
            // user from zooming out past that level.
            map.setLatLngBoundsForCameraTarget(ukraineBounds)
            map.setMinZoomPreference(5f)

            // Publishing the map only after it has loaded delays the marker and camera move until
            // the first render has finished.
            map.setOnMapLoadedCallback {
                googleMap.value = map
            }
        }
    }

    // This re-runs whenever the state holds a different map. Clearing first removes earlier
    // markers so a re-run does not stack duplicates.
    LaunchedEffect(googleMap.value) {
        googleMap.value?.let { map ->
            map.clear()

            map.addMarker(
                MarkerOptions()
                    .position(ClientConfig.UNL_ADDRESS_LOCATION)
                    .icon(BitmapDescriptorFactory.defaultMarker())
                    .title("Офісний центр ”Example Plaza”")
            )

            // Zoom 17 gives a street-level view, bearing 0 keeps north up, and tilt 0 looks
            // straight down.
            val initialCameraPosition = CameraPosition(
                /* target = */ ClientConfig.UNL_ADDRESS_LOCATION,
                /* zoom   = */ 17f,
                /* bearing= */ 0f,
                /* tilt   = */ 0f
            )

            // moveCamera jumps straight to the position with no animation.
            map.moveCamera(CameraUpdateFactory.newCameraPosition(initialCameraPosition))
        }
    }

    // Only the top corners are rounded, and the clip applies the caller's modifier before the
    // shape.
    Box(
        contentAlignment = Alignment.TopStart, modifier = modifier.clip(
            RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp
            )
        )
    ) {
        // The factory returns the remembered MapView, so the same view that was configured above
        // is the one placed in the layout.
        AndroidView(factory = { mapView }, modifier = Modifier.fillMaxSize())
    }
}
