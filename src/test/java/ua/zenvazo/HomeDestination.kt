package ua.zenvazo

import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.mlkit.common.MlKit
import com.norrovo.app.shared.TestHostActivity
import com.norrovo.app.shared.core.ComposeLocals
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.modules.*
import com.norrovo.app.shared.ui.lightTheme
import com.norrovo.app.shared.utils.NavigationHost
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import ua.zenvazo.core.AppMode
import ua.zenvazo.home.HomeScreenNavGraph
import ua.zenvazo.link.AppLinkNavigator
import ua.zenvazo.modules.*
import ua.zenvazo.start.Device
import ua.zenvazo.stubserver.DEMO_EMAIL
import ua.zenvazo.stubserver.DEMO_PASSWORD

/**
 * Opens one home destination as the home shell does: the demo user signed in against the stub backend at [baseUrl]
 * (the app's own client), the view models HomeScreen builds, and HomeScreenNavGraph's graph.
 */
fun ComposeTestRule.openHome(baseUrl: String, destination: Any) {
    val app = RuntimeEnvironment.getApplication()
    System.setProperty("app.baseUrl", baseUrl)
    Device.prepare(app)
    runCatching { MlKit.initialize(app) } // MlKitInitProvider's work (Robolectric starts no manifest provider); once a JVM
    AppMode.removeGuest()
    runBlocking { provideAuthRepo(app).login(DEMO_EMAIL, DEMO_PASSWORD, saveCredentials = true) }
    TestHostActivity.register()
    home = ActivityScenario.launch(TestHostActivity::class.java).onActivity {
        it.setContent {
            ComposeLocals(lightTheme(), false) {
                val homeViewModel = provideHomeViewModel()
                val userViewModel = provideUserViewModel()
                val payViewModel = providePayViewModel(homeViewModel)
                val (shopViewModel, ticketViewModel, messagesViewModel) = Triple(provideShopViewModel(), provideTicketViewModel(), provideMessagesViewModel())
                LaunchedEffect(Unit) { listOf(userViewModel, messagesViewModel, payViewModel, shopViewModel, ticketViewModel).forEach { it.refresh() } }
                val navController = LocalHomeNavigation.current
                NavigationHost(
                    navigation = LocalHomeNavigation, startDestination = destination, navController = navController,
                    builder = HomeScreenNavGraph(
                        homeViewModel, provideAuthViewModel(), userViewModel, payViewModel, shopViewModel,
                        provideLinkViewModel(AppLinkNavigator()), provideBannerViewModel(), provideLotteryViewModel(),
                        provideBuyOneClickViewModel(), provideBlitzViewModel(), provideHomeNewsViewModel(), mutableStateOf(false),
                        ticketViewModel, messagesViewModel, provideSettingsViewModel(),
                        provideCombinationViewModel(), provideFavoriteViewModel(), payViewModel.balance.collectAsState(),
                        userViewModel.user.collectAsState(), mutableStateOf(true), LocalContext.current, navController
                    )
                )
            }
        }
    }
}

private var home: ActivityScenario<TestHostActivity>? = null

/** Clears the view models of the home opened last (their calls stop) before the test's server goes. */
fun closeHome() { home?.onActivity { it.viewModelStore.clear() }; home = null }

fun ComposeTestRule.waitForText(vararg texts: String) = texts.forEach { text ->
    waitUntil(10_000) { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
}

/** A call of the demo user's made straight to the stub backend, as from another device. */
fun demoPost(baseUrl: String, path: String, body: Any): String {
    fun post(path: String, body: Any, token: String? = null) = OkHttpClient().newCall(Request.Builder().url(baseUrl + path)
        .apply { token?.let { header("Authorization", "Bearer $it") } }
        .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
    val token = JsonParser.parseString(post("login", mapOf("login" to DEMO_EMAIL, "password" to DEMO_PASSWORD))).asJsonObject["token"].asString
    return post(path, body, token)
}
