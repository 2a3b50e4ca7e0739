/*
 * Base activity that sets up the shared managers, view models and Compose content, and hosts the
 * dialogs used across the whole app. A subclass calls init. It registers the network and download
 * managers, queues the notification permission, and sets content that creates the view models,
 * picks a theme, refreshes data once and draws the navigation host with the dialogs. Other code
 * raises dialogs through public MutableState fields and methods such as showPopup,
 * showRedirectDialog and showAppPromptDialog. Links from the launch intent and from onNewIntent
 * both pass through linkViewModel.parseLink into onParseLinkSuccess. ClientConfig, LotteryConfigs
 * and navGraphs are carried across instance-state saves.
 */
package com.norrovo.app.shared.core

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.banner.BannerViewModel
import com.norrovo.app.shared.link.LinkNavigator
import com.norrovo.app.shared.link.LinkViewModel
import com.norrovo.app.shared.lottery.LotteryConfigs
import com.norrovo.app.shared.lottery.LotteryViewModel
import com.norrovo.app.shared.modules.provideAppManager
import com.norrovo.app.shared.modules.provideBannerViewModel
import com.norrovo.app.shared.modules.provideDeviceManager
import com.norrovo.app.shared.modules.provideDownloadManager
import com.norrovo.app.shared.modules.provideGson
import com.norrovo.app.shared.modules.provideHomeNewsViewModel
import com.norrovo.app.shared.modules.provideLinkViewModel
import com.norrovo.app.shared.modules.provideLocaleManager
import com.norrovo.app.shared.modules.provideLotteryViewModel
import com.norrovo.app.shared.modules.provideNetworkManager
import com.norrovo.app.shared.modules.provideSettingsViewModel
import com.norrovo.app.shared.news.NewsViewModel
import com.norrovo.app.shared.settings.SettingsViewModel
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.RemoteError
import com.norrovo.app.shared.ui.ErrorDialog
import com.norrovo.app.shared.ui.InstallAppDialog
import com.norrovo.app.shared.ui.OpenAppDialog
import com.norrovo.app.shared.ui.PermissionDialog
import com.norrovo.app.shared.ui.Popup
import com.norrovo.app.shared.ui.RedirectDialog
import com.norrovo.app.shared.ui.ThemeMode
import com.norrovo.app.shared.ui.UiPermission
import com.norrovo.app.shared.ui.darkTheme
import com.norrovo.app.shared.ui.lightTheme
import com.norrovo.app.shared.utils.NavigationHost
import com.norrovo.app.shared.utils.hideKeyboardAfterTap
import com.norrovo.app.shared.utils.isAppInstalled
import com.norrovo.app.shared.utils.navGraphs
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * As NetworkManager.Listener, the activity receives the status changes that the manager registered
 * in init reports, and stores them in networkStatus.
 */
abstract class BaseActivity : FragmentActivity(), NetworkManager.Listener {
    /**
     * These managers are assigned only in init, and onDestroy uses networkManager and
     * downloadManager, so a subclass must call init before the activity is destroyed.
     */
    protected lateinit var networkManager: NetworkManager
    protected lateinit var appManager: AppManager
    protected lateinit var downloadManager: DownloadManager

    /**
     * These view models are assigned during the first composition inside init's setContent, not in
     * init itself, so they stay unset until the content composes.
     */
    lateinit var linkViewModel: LinkViewModel
        protected set
    lateinit var settingsViewModel: SettingsViewModel
        protected set
    lateinit var bannerViewModel: BannerViewModel
        protected set
    lateinit var lotteryViewModel: LotteryViewModel
        protected set
    lateinit var newsViewModel: NewsViewModel
        protected set

    /**
     * Starting as CONNECTED keeps the offline dialog hidden until a real status arrives.
     */
    val networkStatus = mutableStateOf(NetworkStatus.CONNECTED)
    /**
     * This flag is refreshed on every onResume and decides which dialog showAppPromptDialog
     * drives.
     */
    val isAppInstalled = mutableStateOf(false)
    val showInstallDialog = mutableStateOf(false)
    val showOpenAppDialog = mutableStateOf(false)

    /**
     * These are pending permission requests. PermissionDialog shows while the list is non-empty,
     * and clearing the list removes it.
     */
    protected val permissions = mutableStateListOf<UiPermission>()
    private val showRedirectDialogState = mutableStateOf(false)
    /**
     * This stays null until the first showRedirectDialog call, and RedirectDialog is not composed
     * at all before then.
     */
    private var redirectNavigationState: MutableState<NavHostController?> = mutableStateOf(null)
    private val redirectLinkState = mutableStateOf("")

    val mainUiState = MainUiState()

    fun addPermission(permission: UiPermission) {
        this.permissions.add(permission)
    }

    /**
     * The method only writes state for the content to read. Vibration happens only when the popup
     * enables it, and vibrate still does nothing for VibroType.NONE.
     */
    fun showPopup(popup: Popup) {
        mainUiState.showPopup.value = true
        mainUiState.popup.value = popup
        if (popup.vibrationEnabled) {
            vibrate(popup.vibroType)
        }
    }

    fun vibrate(type: VibroType) {
        if (type == VibroType.NONE)
            return
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // On API 26 and above the one-shot effect uses type.amplitude. Older versions take only a
        // duration, so the amplitude is ignored there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vibrator.vibrate(VibrationEffect.createOneShot(type.duration.inWholeMilliseconds, type.amplitude))
        else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(type.duration.inWholeMilliseconds)
        }
    }

    /**
     * The controller and link are stored before the flag is raised, and the dialog reads them from
     * state when it composes.
     */
    fun showRedirectDialog(navigation: NavHostController, link: String) {
        redirectNavigationState.value = navigation
        redirectLinkState.value = link
        showRedirectDialogState.value = true
    }

    /**
     * The flag goes to one dialog, chosen by install state. With isAppInstalled false,
     * showAppPromptDialog(true) sets showInstallDialog and leaves showOpenAppDialog unchanged;
     * passing false likewise touches only the dialog that matches the current state.
     */
    fun showAppPromptDialog(show: Boolean) {
        if (isAppInstalled.value)
            showOpenAppDialog.value = show
        else
            showInstallDialog.value = show
    }

    override fun onNetworkStatusChanged(newNetworkStatus: NetworkStatus) {
        Timber.d("onNetworkStatusChanged: $newNetworkStatus")
        networkStatus.value = newNetworkStatus
    }

    /**
     * Undoes the registrations that init made with the network and download managers.
     */
    override fun onDestroy() {
        super.onDestroy()
        networkManager.unregisterCallbacks()
        downloadManager.unregister(this)
    }

    protected fun init(
        linkNavigatorType: LinkNavigator,
        startDestination: Any,
        onCreate: () -> Unit = {},
        provideViewModels: @Composable () -> Unit = {},
        onLaunch: () -> Unit = {},
        onDispose: () -> Unit = {},
        onFocused: () -> Unit = {},
        routes: NavGraphBuilder.() -> Unit = {},
        dialogs: @Composable (NavHostController) -> Unit,
    ) {
        // The callback is stored first, so onWindowFocusChanged calls the caller's callback
        // instead of the empty default.
        this.onFocused = onFocused
        val deviceManager = provideDeviceManager(this)
        // This is read before createUUID is launched, so it tells whether a UUID existed when the
        // activity started, not whether one exists after this launch creates it.
        val isNewUser = !deviceManager.hasUUID()
        // createUUID and setLocale run as lifecycleScope coroutines, so init carries on without
        // waiting for either of them.
        lifecycleScope.launch { deviceManager.createUUID() }
        appManager = provideAppManager(this)
        downloadManager = provideDownloadManager(this)
        downloadManager.register(this)
        val localeManager = provideLocaleManager(this)
        lifecycleScope.launch { localeManager.setLocale(this@BaseActivity) }

        networkManager = provideNetworkManager(this)
        networkManager.registerCallbacks(this)

        // The permission is queued before onCreate runs, so a subclass can add its own permissions
        // to the same list.
        if (Build.VERSION.SDK_INT >= 33)
            addPermission(UiPermission(
                "сповіщень",
                Manifest.permission.POST_NOTIFICATIONS,
                { },
                { },
            ))
        // The subclass setup runs here, before setContent, so it finishes before any composition.
        onCreate()

        setContent {
            val navController = rememberNavController()
            // These are reassigned each time this content recomposes. They must be set before
            // provideViewModels and the LaunchedEffect below use them.
            linkViewModel = provideLinkViewModel(linkNavigatorType)
            settingsViewModel = provideSettingsViewModel()
            bannerViewModel = provideBannerViewModel()
            lotteryViewModel = provideLotteryViewModel()
            newsViewModel = provideHomeNewsViewModel()

            // Runs after the shared view models have been assigned.
            provideViewModels()

            val themeMode = settingsViewModel.themeMode.collectAsStateWithLifecycle()
            val isSystemInDarkTheme = isSystemInDarkTheme()
            // The theme is recomputed when the setting or the system dark mode changes. For
            // example, AUTO with the system in dark mode gives darkTheme(), while LIGHT gives
            // lightTheme() whatever the system does.
            val theme by remember(themeMode.value, isSystemInDarkTheme) {
                derivedStateOf {
                    when (themeMode.value) {
                        ThemeMode.LIGHT -> lightTheme()
                        ThemeMode.DARK -> darkTheme()
                        ThemeMode.AUTO -> if (isSystemInDarkTheme) darkTheme() else lightTheme()
                    }
                }
            }

            // These remember the activity's own MutableState objects, so writes from
            // onNetworkStatusChanged or showRedirectDialog recompose this content.
            val networkStatus = remember { this@BaseActivity.networkStatus }
            val redirectLink = remember { redirectLinkState }
            val redirectNavigation = remember { redirectNavigationState }
            val showRedirectDialog = remember { showRedirectDialogState }
            val showNoInternetDialog = remember { mutableStateOf(false) }

            // Keyed on Unit, so this runs once each time the content enters composition. It parses
            // the launch intent, refreshes banners, lottery and news, then calls onLaunch.
            LaunchedEffect(Unit) {
                linkViewModel.parseLink(intent, ::onParseLinkSuccess)
                bannerViewModel.refresh()
                lotteryViewModel.refresh()
                newsViewModel.refresh()
                onLaunch()
            }
            // Only DISCONNECTED shows the offline ErrorDialog, and any other status hides it
            // again.
            LaunchedEffect(networkStatus.value) {
                showNoInternetDialog.value = networkStatus.value == NetworkStatus.DISCONNECTED
            }
            // Reapplies the edge-to-edge bar styles whenever the theme changes, using the theme
            // background for the navigation bar. The onDispose callback from init runs on each
            // theme change and when the content leaves composition.
            DisposableEffect(theme) {
                enableEdgeToEdge(
                    statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
                    navigationBarStyle = SystemBarStyle.light(
                        theme.background.toArgb(),
                        theme.background.toArgb(),
                    ),
                )
                onDispose {
                    onDispose()
                }
            }
            // The shared dialogs come after NavigationHost in the Box, and dialogs(navController)
            // lets a subclass add its own dialogs with access to the main navigation controller.
            ComposeLocals(theme, isNewUser = isNewUser) {
                Box(contentAlignment = Alignment.TopStart) {
                    NavigationHost(
                        Modifier.hideKeyboardAfterTap(),
                        LocalMainNavigation,
                        startDestination,
                        navController,
                    ) { routes() }
                    if (permissions.isNotEmpty()) {
                        PermissionDialog(permissions) { permissions.clear() }
                    }
                    redirectNavigation.value?.let {
                        RedirectDialog(showRedirectDialog, it, redirectLink.value)
                    }
                    ErrorDialog(showNoInternetDialog, RemoteError(ErrorType.NO_INTERNET_CONNECTION))
                    // The full-version prompt raised by showAppPromptDialog.
                    InstallAppDialog(showInstallDialog, settingsViewModel)
                    OpenAppDialog(showOpenAppDialog)
                    dialogs(navController)
                }
            }
        }
    }

    private var onFocused: () -> Unit = {}

    /**
     * The window gains focus after the first frame, so the view models that init's content
     * provides already exist when onFocused runs (on start, and on every return to the app).
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) onFocused()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.d("onNewIntent")
        // Parsing is skipped when no composition has assigned linkViewModel yet.
        if (::linkViewModel.isInitialized)
            linkViewModel.parseLink(intent, ::onParseLinkSuccess)
    }

    /**
     * By default the parsed link is stored in homeLinkState, and subclasses may override this.
     */
    protected open fun onParseLinkSuccess(link: String) {
        linkViewModel.homeLinkState.value = link
    }

    /**
     * The state saved here is read back by onRestoreInstanceState, with navGraphs stored as JSON
     * under the same "NavGraphs" key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.d("onSaveInstanceState")
        ClientConfig.saveState(outState)
        LotteryConfigs.saveState(outState)
        outState.putString("NavGraphs", provideGson().toJson(navGraphs))
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Timber.d("onRestoreInstanceState")
        ClientConfig.restoreState(savedInstanceState)
        LotteryConfigs.restoreState(savedInstanceState)
        // The TypeToken keeps the full HashMap<String, String> type, so Gson rebuilds a map with
        // string keys and values.
        navGraphs = provideGson()
            .fromJson(savedInstanceState.getString("NavGraphs"), object : TypeToken<HashMap<String, String>>() {}.type)
    }

    override fun onResume() {
        super.onResume()
        // Checking on every resume means an install or removal made while the activity was in the
        // background is picked up when it returns.
        isAppInstalled.value = this.isAppInstalled()
    }
}
