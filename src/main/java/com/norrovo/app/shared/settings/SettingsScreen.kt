/*
 * Declares the settings navigation graph and the Compose screens for settings, language choice and
 * app update. SettingsGraph nests SettingsScreen as the start destination, with LocaleScreen
 * beside it under the SettingsGraph route. SettingsScreen reads theme and language from view model
 * flows and writes changes back through view model setters. Its language row navigates to
 * LocaleScreen, where one radio index selects an entry from both the languages and the locales
 * lists. AppUpdateScreen switches between a connecting bar, a percent bar and an install button
 * according to downloadStatus.
 */
package com.norrovo.app.shared.settings

import kotlinx.serialization.Serializable
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.LOCALE_ENG
import com.norrovo.app.shared.core.LOCALE_RU
import com.norrovo.app.shared.core.LOCALE_UA
import com.norrovo.app.shared.core.DownloadStatus
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.locale.LocaleViewModel
import com.norrovo.app.shared.notification.NotificationViewModel
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.DropdownItem
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.Dropdown
import com.norrovo.app.shared.ui.SecondaryButton
import com.norrovo.app.shared.ui.SwitchButton
import com.norrovo.app.shared.ui.TextRadioGroupColumn
import com.norrovo.app.shared.ui.ThemeMode
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.collectResultShared
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navDirection
import com.norrovo.app.shared.utils.navGraphs
import java.util.Locale
import timber.log.Timber

@Serializable
data object SettingsScreen

/**
 * Indexed in step with languages: LocaleScreen uses the same selected index to read from both
 * lists.
 */
val locales: List<Locale> = listOf(LOCALE_UA, LOCALE_ENG, LOCALE_RU)
/**
 * Source of both the radio labels on LocaleScreen and the lookup that finds the current language's
 * index.
 */
val languages: List<String> = listOf("Українська")

/**
 * Registers the nested settings graph; the same modifier goes to both destinations, and only the
 * settings destination receives the view model and version layout.
 */
fun NavGraphBuilder.SettingsGraph(
    modifier: Modifier = Modifier,
    settingsViewModel: SettingsViewModel,
    appVersionLayout: @Composable ColumnScope.() -> Unit
) {
    navigation<SettingsGraph>(startDestination = SettingsScreen) {
        composable<SettingsScreen> {
            // The destination builder returns content that is called with the composable block's
            // animated scope and back stack entry.
            SettingsScreenDestination(modifier, settingsViewModel, appVersionLayout)(this, it)
        }
        composable<LocaleScreen>() {
            LocaleScreenDestination(modifier)(this, it)
        }
    }
}

@Composable
fun SettingsScreen(
    modifier: Modifier = Modifier,
    settingsViewModel: SettingsViewModel,
    localeViewModel: LocaleViewModel,
    notificationViewModel: NotificationViewModel,
    appVersionLayout: @Composable ColumnScope.() -> Unit
) {
    val context = LocalContext.current
    val navController = LocalHomeNavigation.current

    // Remembered once with no keys, so later changes inside the view model are not picked up while
    // this screen stays composed. The row click and the SwitchButton share this one MutableState.
    var notificationState =
        remember { mutableStateOf(notificationViewModel.isNotificationEnabled()) }
    val themeMode = settingsViewModel.themeMode.collectAsStateWithLifecycle()
    val language = localeViewModel.language.collectAsStateWithLifecycle()
    // Rebuilt on every recomposition; each item's callback persists its own mode, and
    // themeMode.value tells Dropdown which item is current.
    val themeItems = listOf(
        DropdownItem(ThemeMode.AUTO, "За замовчуванням") {
            settingsViewModel.setThemeMode(ThemeMode.AUTO)
        },
        DropdownItem(ThemeMode.LIGHT, "Світла тема") {
            settingsViewModel.setThemeMode(ThemeMode.LIGHT)
        },
        DropdownItem(ThemeMode.DARK, "Темна тема") {
            settingsViewModel.setThemeMode(ThemeMode.DARK)
        })

    // Keyed on Unit, so setLocale(context) runs once when the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) { localeViewModel.setLocale(context) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
    ) {
        Header1(text = "Налаштування")
        Spacer(modifier = Modifier.height(18.dp))


        Text(
            text = "Тема додатку",
            color = LocalTheme.current.textGrey,
            style = TextStyle.body1
        )

        Spacer(modifier = Modifier.height(8.dp))

        Dropdown(
            Modifier.fillMaxWidth(),
            themeItems,
            themeMode.value,
            "",
            150.dp
        )

        Spacer(modifier = Modifier.height(36.dp))

        // The state is flipped before it is saved, so the saved value is the new one: a false
        // state becomes true and setNotificationEnabled(true) is called.
        Row(Modifier.click {
            notificationState.value = !notificationState.value
            notificationViewModel.setNotificationEnabled(notificationState.value)
        }) {
            Text(
                text = "Сповіщення",
                color = LocalTheme.current.text,
                style = TextStyle.body1
            )

            Spacer(modifier = Modifier.weight(1f))

            SwitchButton(
                modifier = Modifier.padding(end = 8.dp),
                checked = notificationState,
                onChecked = { notificationViewModel.setNotificationEnabled(it) },
                scale = 1.5f
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        HorizontalLine()

        Spacer(modifier = Modifier.height(24.dp))

        Row(Modifier.click {
            // The current route, the LocaleScreen route name and the graph registered for it in
            // navGraphs are compared so that a tap does nothing when LocaleScreen is already
            // showing.
            val current = getRoute(navController.currentDestination)
            val destination = LocaleScreen::class.qualifiedName
            val graph = navGraphs[LocaleScreen::class.qualifiedName] ?: ""
            Timber.d("navigateTo: $current -> $destination")

            // Already on the locale screen or inside its graph
            if (current == destination || current == graph) return@click
            // The global navDirection is reset to DEFAULT ahead of this navigation.
            navDirection = NavDirection.DEFAULT
            // launchSingleTop keeps a second LocaleScreen copy off the back stack when one is
            // already on top.
            navController.navigate(LocaleScreen) { launchSingleTop = true }
        }) {
            Text(
                text = "Мова",
                color = LocalTheme.current.text,
                style = TextStyle.body1
            )

            Spacer(modifier = Modifier.weight(1f))

            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = language.value,
                    color = LocalTheme.current.text,
                    style = TextStyle.bodySmall
                )
                Spacer(modifier = Modifier.width(16.dp))
                Image(
                    modifier = Modifier.scale(1.15f),
                    imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(LocalTheme.current.text)
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        HorizontalLine()

        Spacer(modifier = Modifier.height(12.dp))

        // Runs in this Column's ColumnScope between two dividers; an empty lambda leaves only the
        // spacers and lines.
        appVersionLayout()

        Spacer(modifier = Modifier.height(12.dp))

        HorizontalLine()
    }
}


@Composable
fun LocaleScreen(
    args: LocaleScreen = LocaleScreen,
    modifier: Modifier = Modifier,
    localeViewModel: LocaleViewModel
) {
    val context = LocalContext.current
    val localeState = localeViewModel.language.collectAsStateWithLifecycle()
    // indexOf returns -1 when the current language is not in languages. The index is remembered
    // once, and from then on it changes only through onChecked.
    val selectedItem = remember { mutableIntStateOf(languages.indexOf(localeState.value)) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
    ) {
        Header1(text = "Мова", modifier = Modifier.padding(start = 16.dp))

        Spacer(modifier = Modifier.height(16.dp))

        TextRadioGroupColumn(
            checkedIndex = selectedItem.intValue,
            onChecked = {
                selectedItem.intValue = it
                localeViewModel.language.value = languages[it]
                localeViewModel.setLocale(context, locales[it])
            },
            texts = languages
        )
    }
}

@Composable
fun AppUpdateScreen(settingsViewModel: SettingsViewModel, text: String) {
    val context = LocalContext.current
    // collectResultShared runs with the view model as receiver and an empty handler on each
    // composition of this screen.
    settingsViewModel.apply { collectResultShared { } }
    val downloadStatus = settingsViewModel.downloadStatus.collectAsStateWithLifecycle()
    val downloadProgress = settingsViewModel.downloadProgress.collectAsStateWithLifecycle()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = LocalTheme.current.type2)
            .padding(horizontal = 16.dp, vertical = 36.dp)
    ) {
        Image(
            imageVector = ImageVector.vectorResource(LocalTheme.current.logoRes),
            contentDescription = null,
            modifier = Modifier
                .width(200.dp)
                .height(64.07.dp)
                .align(Alignment.TopCenter)
        )

        // CONNECTING and IN_PROGRESS each show a centred label above a bar. Any other status shows
        // the given text with an install button at the bottom.
        when (downloadStatus.value) {
            DownloadStatus.CONNECTING -> {
                Column(Modifier.align(Alignment.Center).fillMaxWidth().padding(horizontal = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text =  "З'єднання з сервером...", color = LocalTheme.current.text, style = TextStyle.body1, textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(8.dp))

                    // With no progress argument the bar is indeterminate; scale stretches it
                    // vertically by 1.1.
                    LinearProgressIndicator(modifier = Modifier.scale(1f, 1.1f),
                        color = Colors.blue1, trackColor = LocalTheme.current.background, gapSize = 0.dp)
                }
            }
            DownloadStatus.IN_PROGRESS -> {
                Column(Modifier.align(Alignment.Center).fillMaxWidth().padding(horizontal = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text =  "Завантаження ${(downloadProgress.value*100).toInt()}%", color = LocalTheme.current.text, style = TextStyle.body1, textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(8.dp))

                    // The progress lambda is read when the bar draws; the empty drawStopIndicator
                    // leaves no stop mark at the track's end.
                    LinearProgressIndicator(progress = {downloadProgress.value}, modifier = Modifier.scale(1f, 1.1f),
                        color = Colors.blue1, trackColor = LocalTheme.current.background, gapSize = 0.dp,
                        drawStopIndicator = {})
                }
            }
            else -> {
                Text(
                    text = text,
                    color = LocalTheme.current.text, style = TextStyle.body1, textAlign = TextAlign.Center,
                    modifier = Modifier.align(Alignment.Center)
                )

                SecondaryButton(
                    onClick = {
                        settingsViewModel.updateApp(context)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    text = "Встановити"
                )
            }
        }
    }
}

/**
 * Previews take view models from viewModel() instead of the shared module providers, and leave
 * appVersionLayout empty.
 */
@PreviewScreen
@Composable
fun Preview_SettingsDetailsScreen() {
    PreviewScreen {
        SettingsScreen(
            settingsViewModel = viewModel(),
            localeViewModel = viewModel(),
            notificationViewModel = viewModel(),
            appVersionLayout = {}
        )
    }
}

@PreviewScreen
@Composable
fun Preview_LocaleScreen() {
    // The locale preview keeps the default args and modifier.
    PreviewScreen { LocaleScreen(localeViewModel = viewModel()) }
}

@PreviewScreen
@Composable
fun Preview_AppUpdateScreen() {
    // The update preview shows whichever branch the view model's initial downloadStatus selects.
    PreviewScreen { AppUpdateScreen(settingsViewModel = viewModel(), text = "") }
}
