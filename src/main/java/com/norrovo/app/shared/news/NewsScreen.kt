/*
 * Builds the news section as a nested graph that opens on the article list and also holds the
 * article web page and the filter destinations. The list screen shows the view model's refreshing
 * flag and articles, refreshes on pull, and asks for the next page at the end of the scroll.
 * Tapping a card passes only its psevd to the web screen route. The web screen then asks the view
 * model to find that article and waits for a FindNews result on the shared result stream. Once the
 * result arrives, it loads a local HTML page and fills it through a JavaScript call after the page
 * finishes loading.
 */
package com.norrovo.app.shared.news

import kotlinx.serialization.Serializable
import android.webkit.WebView
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.kevinnzou.web.AccompanistWebViewClient
import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.LazyColumnScrollable
import com.norrovo.app.shared.ui.LoadingScreen
import com.norrovo.app.shared.ui.PullRefresh
import com.norrovo.app.shared.ui.ScreenTitle
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.callJsFunction
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.collectResultShared
import com.norrovo.app.shared.utils.navigateTo
import com.norrovo.app.shared.utils.setTheme
import com.norrovo.app.shared.web.BaseWebView
import timber.log.Timber

@Serializable
internal data object NewsScreen

fun NavGraphBuilder.NewsGraph() {
    // startDestination makes the list the first screen shown when something navigates to the
    // NewsGraph route.
    navigation<NewsGraph>(startDestination = NewsScreen) {
        // Every destination takes the NewsViewModel of this graph's back stack entry.
        composable<NewsScreen> { NewsScreenComposableSingletons.lambda_1(this, it) }
        composable<NewsWebScreen> { backStackEntry ->
            NewsScreenComposableSingletons.lambda_2(this, backStackEntry)
        }
        composable<NewsFilterScreen> { NewsScreenComposableSingletons.lambda_3(this, it) }
    }
}

@Composable
fun NewsScreen(newsViewModel: NewsViewModel) {

    val navController = LocalHomeNavigation.current

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so these
    // values update only while the screen is visible.
    val refreshing by newsViewModel.refreshing.collectAsStateWithLifecycle()
    val news by newsViewModel.news.collectAsStateWithLifecycle()

    PullRefresh(refreshing = refreshing, onRefresh = newsViewModel::refresh)
    {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ScreenTitle(
                title = "Новини",
                filterViewModel = newsViewModel
            )
            // Reaching the end of the list calls loadNextNews, which runs getNews(true) in the
            // view model.
            LazyColumnScrollable(
                contentPadding = PaddingValues(horizontal = 16.dp),
                onScrollEnd = newsViewModel::loadNextNews
            ) {
                // Each card opens the web screen with just its psevd; the web screen fetches the
                // full article again through findNews.
                items(news.size) { i ->
                    NewsItem(
                        modifier = Modifier.fillMaxWidth(),
                        news = news[i],
                        onClick = {
                            val args = NewsWebScreen(psevd = news[i].psevd)
                            navController.navigateTo(args, NavDirection.DEFAULT)
                        },
                        showArrow = true
                    )
                    // The gap is skipped after the last card, so three articles get two 8 dp gaps,
                    // and the 16 dp item below pads the end of the list instead.
                    if (i != news.lastIndex) Spacer(Modifier.height(8.dp))
                }
                item { Spacer(Modifier.height(16.dp)) }
            }
        }

    }
}

@Composable
fun NewsItem(
    modifier: Modifier = Modifier,
    news: RemoteNews,
    onClick: () -> Unit = {},
    showArrow: Boolean
) {
    // press is handed to click below; while it is true the card animates to 95% size over 100 ms,
    // and it returns to full size when press turns false.
    val press = remember { mutableStateOf(false) }
    val scale by animateFloatAsState(
        targetValue = if (press.value) 0.95f else 1f,
        animationSpec = tween(100)
    )
    // Modifier order matters here: scale comes before background and padding, so the whole
    // rounded, category-coloured card shrinks on press, and the 16 dp padding sits inside the
    // coloured shape.
    Box(
        modifier = modifier
            .scale(scale)
            .background(
                color = news.category.toUiColor(),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(16.dp)
            .click(onClick, press)
    ) {
        Column(
            modifier = Modifier.align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title keeps to 80% of the width so it leaves room for the arrow at the right
            // edge; longer titles end in an ellipsis after two lines.
            Text(
                text = news.title,
                style = TextStyle.body2Bold,
                modifier = Modifier.fillMaxWidth(.8f),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                softWrap = true
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = "${news.dateTime} ${news.category.toUiString()}",
                style = TextStyle.bodySmall,
                color = Colors.grey1
            )
        }
        // The arrow is placed at CenterEnd of the same Box, so the text column does not move
        // whether or not it is shown.
        if (showArrow) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd)
            )
        }
    }
}

@Composable
fun NewsWebScreen(
    args: NewsWebScreen,
    newsViewModel: NewsViewModel
) {
    val theme = LocalTheme.current
    val navController = LocalHomeNavigation.current

    val psevd = args.psevd

    // The article is held only in this composition's remembered state, so a new visit shows the
    // loading screen until findNews answers.
    val newsState = remember { mutableStateOf<RemoteNews?>(null) }
    val news = newsState.value

    // Keyed on psevd, so the lookup runs once for each article rather than on every recomposition.
    LaunchedEffect(psevd) {
        newsViewModel.findNews(psevd)
    }
    // Every result from the view model reaches this handler. Only FindNews fills the state, and
    // until it does the loading screen is shown. FindNews without an article goes back.
    newsViewModel.collectResultShared {
        if (it is NewsResult.FindNews) {
            if (it.news == null) navController.navigateUp() else newsState.value = it.news
        }
    }

    // The WebView is created only once an article exists, so the page callbacks below can read
    // news without null checks.
    if (news != null) {
        // Zoom is turned on for pinch gestures, while the on-screen zoom buttons stay hidden.
        BaseWebView(
            url = "file:///android_asset/NewsPage.html",
            onCreated = {
                it.settings.allowFileAccess = true
                it.settings.setSupportZoom(true)
                it.settings.builtInZoomControls = true
                it.settings.displayZoomControls = false
            },
            client = object : AccompanistWebViewClient() {
                // Load errors are only logged; the WebView stays on screen and nothing retries the
                // load.
                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    Timber.e("Error loading page: $description")
                }

                // Theme and content are sent only after the page has finished loading, because the
                // page's JavaScript functions must exist before callJsFunction can reach them.
                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    view.setTheme(theme)
                    // The title, createDate and text are passed to updateContent in this order, as
                    // its positional arguments.
                    view.callJsFunction(
                        "updateContent", *arrayOf(news.title, news.createDate, news.text)
                    )
                }
            }
        )
    } else {
        LoadingScreen()
    }
}
