/*
 * Shows the news strip on the home screen: a header row whose action opens the news graph and,
 * below it, a horizontally scrolling row of news cards. The list comes from the view model as
 * lifecycle-aware state, so the row recomposes whenever a new list is emitted. Each card navigates
 * to a web screen built from its own item's psevd. All navigation goes through the controller
 * provided by the home navigation composition local.
 */
package com.norrovo.app.shared.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.news.NewsGraph
import com.norrovo.app.shared.news.NewsItem
import com.norrovo.app.shared.news.NewsViewModel
import com.norrovo.app.shared.news.NewsWebScreen
import com.norrovo.app.shared.ui.LazyRowScrollable
import com.norrovo.app.shared.utils.navigateTo

@Composable
fun NewsHomeLayout(newsViewModel: NewsViewModel) {
    val navigator: NavHostController = LocalHomeNavigation.current
    // The default lifecycle collection only runs while the owner is at least STARTED, so the row
    // keeps the last list it received while in the background.
    val newsItems = newsViewModel.news.collectAsStateWithLifecycle()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeaderAllRow(modifier = Modifier.padding(start = 16.dp, end = 8.dp), "Новини") {
            navigator.navigateTo(NewsGraph)
        }
        Spacer(modifier = Modifier.height(16.dp))
        // An empty list renders only the header and spacer, with no placeholder row.
        if (newsItems.value.isNotEmpty()) {
            // Row height is one eighth of the screen height, so an 800dp tall screen gives a 100dp
            // row.
            LazyRowScrollable(
                modifier = Modifier.fillMaxWidth()
                    .height((LocalConfiguration.current.screenHeightDp / 8f).dp),
                contentPadding = PaddingValues(horizontal = 16.dp),
            ) {
                items(newsItems.value.size) { pos ->
                    NewsItem(
                        modifier = Modifier.width((LocalConfiguration.current.screenWidthDp / 1.25f).dp),
                        newsItems.value[pos],
                        {
                            // The item is read by position from the current state value when the
                            // card is tapped, not when the row is composed.
                            navigator.navigateTo(
                                NewsWebScreen(
                                    psevd = newsItems.value[pos].psevd
                                )
                            )
                        },
                        false,
                    )
                    // The gap goes only between cards, so the last card ends at the row's content
                    // padding with no extra 8dp.
                    if (pos != newsItems.value.lastIndex) {
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            }
        }
    }
}
