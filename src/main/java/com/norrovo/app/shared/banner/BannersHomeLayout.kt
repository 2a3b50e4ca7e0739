/*
 * Shows the home-screen banners as a horizontal carousel that snaps to each item, and shows
 * nothing while the banner list is empty. BannersHomeLayout collects the banners in a
 * lifecycle-aware way, sizes each card to the visible row, and sends each tap either to a custom
 * action screen or to the link view model. BannerItem draws one banner image whose scale follows a
 * pressed flag that it passes to the click modifier.
 */
package com.norrovo.app.shared.banner

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.link.LinkViewModel
import com.norrovo.app.shared.promo.action.CustomActionScreen
import com.norrovo.app.shared.ui.LazyRowScrollable
import com.norrovo.app.shared.ui.ResourceImage
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.navigateTo

@Composable
fun BannersHomeLayout(bannerViewModel: BannerViewModel,linkViewModel: LinkViewModel) {
    val context = LocalContext.current
    val navController = LocalHomeNavigation.current
    val banners by bannerViewModel.banners.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    // The fling behavior is built on the same list state as the row, so a fling comes to rest at
    // an item boundary.
    val flingBehavior = rememberSnapFlingBehavior(listState)


    // The row is 1/4.5 of the screen height; an 800dp-tall screen gives about 178dp.
    if (banners.isNotEmpty())LazyRowScrollable(
            modifier = Modifier
                .fillMaxWidth()
                .height(LocalConfiguration.current.screenHeightDp.dp / 4.5f),
            state = listState,
            contentPadding = PaddingValues(horizontal = 12.dp),
            flingBehavior = flingBehavior
        ) {
            // Each card is the screen width minus 24dp, which is the 12dp padding on both sides.
            // On a 360dp screen that is 336dp, so one card fills the visible row.
            itemsIndexed(banners) { i,banner ->

                    BannerItem(
                        modifier = Modifier
                            .width(LocalConfiguration.current.screenWidthDp.dp - 24.dp)
                            .height(LocalConfiguration.current.screenHeightDp.dp / 4.5f)
                        ,
                        banner = banners[i],
                        onClick = {
                            banner.customActionPsevd?.let {
                                // A banner with a custom action always opens that screen, and
                                // return@BannerItem leaves the click lambda so the link navigation
                                // below is skipped.
                                navController.navigateTo(CustomActionScreen(it))
                                return@BannerItem
                            }

                            linkViewModel.navigateFromHome(
                                context,
                                navController,
                                banner.link,
                                banner.openInWeb
                            )
                        }
                    )
                // Spacers go only between cards, so the last card ends at the content padding with
                // no extra gap.
                if(i != banners.lastIndex) {
                    Spacer(Modifier.width(8.dp))
                }
            }
        }

}

@Composable
fun BannerItem(
    modifier: Modifier = Modifier,
    banner: RemoteBanner,
    onClick: () -> Unit
) {
    // This flag is kept per item, and the click modifier receives it so it can change it.
    val isPressed = remember { mutableStateOf(false) }


    // The scale eases between 1 and 0.95 over 100ms as the flag changes.
    val scale by animateFloatAsState(
        targetValue = if (isPressed.value) 0.95f else 1f,
        animationSpec = tween(100)
    )

    ResourceImage(
        url = banner.imageUrl,
        modifier = modifier
            .scale(scale)
            .clip(RoundedCornerShape(12.dp))
            .click(onClick, isPressed),
        contentScale = ContentScale.Crop
    )
}
