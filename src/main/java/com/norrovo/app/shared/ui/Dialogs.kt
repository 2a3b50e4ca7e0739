/*
 * Builds the app's modal UI in Compose: a themed card dialog that the text dialogs wrap, with
 * notice, delete, install, open, update, action, support and redirect variants on top of it. It
 * also holds an error dialog that maps a RemoteError type to a title and text, a permission flow,
 * image and camera pickers, and a date picker. Visibility is usually a MutableState<Boolean> owned
 * by the caller. While that flag is false, no dialog is drawn, and the buttons written out here
 * set it to false before running the caller's callback, so showing one is just a matter of setting
 * the flag to true. ErrorDialog and PermissionDialog pick one of the simpler dialogs during
 * composition. The pickers launch an activity-result contract once from a LaunchedEffect and reset
 * the flag when the result arrives.
 */
package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.norrovo.app.shared.core.LocalTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.platform.LocalContext
import com.norrovo.app.shared.settings.SettingsViewModel
import androidx.navigation.NavHostController
import com.norrovo.app.shared.core.ClientConfig
import com.norrovo.app.shared.core.LocalHomeNavigation
import androidx.compose.ui.res.stringResource
import com.norrovo.app.shared.R
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.RemoteError
import com.norrovo.app.shared.core.AuthScreen
import com.norrovo.app.shared.core.HomeScreen
import com.norrovo.app.shared.core.LocalMainNavigation
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.openDialerApp
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.norrovo.app.shared.utils.getAppName
import com.norrovo.app.shared.utils.isPermissionGranted
import com.norrovo.app.shared.utils.isPermissionPermanentlyDenied
import com.norrovo.app.shared.utils.openAppSettings
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.runtime.derivedStateOf
import timber.log.Timber
import android.Manifest
import android.content.pm.PackageManager
import com.norrovo.app.shared.utils.fileProvider
import com.norrovo.app.shared.utils.showPermission
import java.io.File
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.ui.draw.scale
import com.norrovo.app.shared.core.DEFAULT_DATE_TIME_FORMAT
import com.norrovo.app.shared.core.LOCALE_ENG
import com.norrovo.app.shared.utils.formatted
import com.norrovo.app.shared.utils.getCurrentTime
import com.norrovo.app.shared.utils.getValidDate
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.time
import java.util.concurrent.TimeUnit

/**
 * Shared frame for the text dialogs below. It composes nothing while show is false; otherwise it
 * shows a Dialog holding a full-width rounded Card whose body BaseDialogBody builds from title,
 * message, spans and the caller's content slot. The slot runs in a ColumnScope, which is where
 * callers place their spacer and button row.
 */
@Composable
fun BaseDialog(
    modifier: Modifier = Modifier, show: MutableState<Boolean>, title: String, message: String,
    spans: List<Span> = emptyList(), onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit = {}
) {
    // The flag is checked before Dialog is composed, so setting show to false removes the window
    // on the next recomposition.
    if (!show.value) return
    // A back press or a tap outside hides the dialog first and then calls onDismiss, so onDismiss
    // already sees show as false.
    Dialog(onDismissRequest = {
        show.value = false
        onDismiss.invoke()
    }) {
        // CardColors takes the container, content, disabled container and disabled content colors
        // in that order; the disabled pair repeats the dialog background with the theme's grey
        // text color.
        Card(modifier
            .fillMaxWidth()
            .wrapContentHeight(),
            RoundedCornerShape(12.dp),
            colors = CardColors(
                LocalTheme.current.dialog,
                LocalTheme.current.text,
                LocalTheme.current.dialog,
                LocalTheme.current.textGrey
            )
        ) {
            BaseDialogBody(title, message, spans, content)
        }
    }
}

/**
 * Single-button notice whose confirmText defaults to "OK". Both the button and a dismiss from
 * outside hide the dialog and call onDismiss, so callers get one callback for every way out.
 */
@Composable
fun InfoDialog(
    show: MutableState<Boolean>,
    title: String,
    message: String,
    spans: List<Span> = listOf(),
    confirmText: String = "OK",
    onDismiss: () -> Unit = {}
) {
    BaseDialog(
        show = show,
        title = title,
        message = message,
        spans = spans,
        onDismiss = onDismiss
    ) {
        // The 36 dp gap between the body and the buttons is the same in every dialog built on
        // BaseDialog here.
        Spacer(modifier = Modifier.height(36.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A weight-1 spacer takes all the free width, which pushes the only button to the end
            // of the row.
            Spacer(modifier = Modifier.weight(1f))

            // remember keyed on show and onDismiss keeps the same click lambda across
            // recompositions and rebuilds it only when either argument changes.
            TextButton(text = confirmText, style = TextStyle.dialogButton, onClick = remember(show, onDismiss) {
                {
                    show.value = false
                    onDismiss()
                }
            })
        }
    }
}

/**
 * Two-button confirmation with separate callbacks. onDismiss runs on cancel or on a dismiss from
 * outside, but not when the user confirms, which runs only onDelete.
 */
@Composable
fun DeleteDialog(
    show: MutableState<Boolean>,
    title: String,
    message: String,
    spans: List<Span> = listOf(),
    deleteButton: String,
    onDismiss: () -> Unit = {},
    onDelete : () -> Unit = {},
)
{
    BaseDialog(
        show = show,
        title = title,
        message = message,
        onDismiss = onDismiss,
        spans = spans

    ) {
        Spacer(modifier = Modifier.height(36.dp))

        // Each button gets weight 0.5, so the two split the row evenly and the centered text sits
        // in the middle of each half.
        Row (verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start, modifier = Modifier){
            TextButton(
                modifier = Modifier.weight(0.5f),
                onClick = {
                    show.value = false
                    onDismiss()
                },
                text = "Відмінити",
                style = TextStyle.dialogButton.copy(textAlign = TextAlign.Center)
            )
            // The delete button overrides the default colors with red1 for its normal state and
            // red2 for its pressed state.
            TextButton(
                defaultColor = Colors.red1,
                pressedColor = Colors.red2,
                modifier = Modifier.weight(0.5f),
                onClick = {
                    show.value = false
                    onDelete()
                },
                text = deleteButton,
                style = TextStyle.dialogButton.copy(textAlign = TextAlign.Center)
            )
        }

    }
}

/**
 * Two-button prompt whose click handling lives in InstallAppDialogCancel and
 * InstallAppDialogInstall. This composable only lays out the buttons and hands those helpers the
 * show flag, the dismiss callback, the view model and the context.
 */
@Composable
fun InstallAppDialog(show: MutableState<Boolean>, settingsViewModel: SettingsViewModel, onDismiss: () -> Unit = {}) {
    // get context
    var context = LocalContext.current
    BaseDialog(
        show = show,
        title = "Демо версія",
        message = "Будь ласка, встановіть повну версію додатку.",
        onDismiss = onDismiss
    ) {
        Spacer(Modifier.height(36.dp))
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            TextButton(
                onClick =  {
                    InstallAppDialogCancel(show = show, onDismiss)
                },
                modifier = Modifier.weight(weight = 0.5f),
                text = "Відмінити",
                style = TextStyle.dialogButton.copy(
                    textAlign = TextAlign.Center
                )
            )
            // Unlike the cancel path, the install path is not given onDismiss; only the cancel
            // button or a dismiss from outside reaches it.
            TextButton(
                onClick = {
                    InstallAppDialogInstall(show, settingsViewModel, context)
                },
                modifier = Modifier.weight(weight = 0.5f),
                text = "Встановити",
                style = TextStyle.dialogButton.copy(
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

/**
 * Same layout as InstallAppDialog but without a view model. Cancel goes through
 * OpenAppDialogCancel with onDismiss, and the open button hands only the show flag and the context
 * to OpenAppDialogOpen.
 */
@Composable
fun OpenAppDialog(show: MutableState<Boolean>, onDismiss: () -> Unit = {}) {
    // get context
    var context = LocalContext.current
    BaseDialog(
        show = show,
        title = "Повна версія",
        message = "Бажаєте відкрити повну версію додатку?",
        onDismiss = onDismiss
    ) {
        Spacer(Modifier.height(36.dp))
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            TextButton(
                onClick =  {
                    OpenAppDialogCancel(show = show, onDismiss)
                },
                modifier = Modifier.weight(weight = 0.5f),
                text = "Відмінити",
                style = TextStyle.dialogButton.copy(
                    textAlign = TextAlign.Center
                )
            )
            TextButton(
                onClick = {
                    OpenAppDialogOpen(show, context)
                },
                modifier = Modifier.weight(weight = 0.5f),
                text = "Відкрити",
                style = TextStyle.dialogButton.copy(
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

// Asks the user whether to install a newer app version; offers cancel and install buttons.
@Composable
fun UpdateAppDialog(
    show : MutableState<Boolean>,
    latestAppVersion: String,
    navigation: NavHostController,
    onDismiss: () -> Unit = {},
    onUpdate: () -> Unit = {}
){
    // The context is captured here so the install button can pass it, along with show and
    // navigation, to UpdateAppDialogUpdate from outside composition.
    val context = LocalContext.current

    BaseDialog(
        show = show,
        title = "Нова версія: $latestAppVersion доступна",
        message = "Чи бажаєте ви встановити нову версію додатку?",
        onDismiss = onDismiss
    ) {
        Spacer(modifier = Modifier.height(36.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            TextButton(
                Modifier.weight(0.5f),
                remember(show, onDismiss) {
                    {
                        show.value = false
                        onDismiss()
                    }
                },
                "Відмінити",
                TextStyle.dialogButton.copy(textAlign = TextAlign.Center)
            )

            TextButton(
                Modifier.weight(0.5f),
                {
                    // UpdateAppDialogUpdate runs before onUpdate, so the caller's callback comes
                    // after whatever that helper does; this button does not set show itself.
                    UpdateAppDialogUpdate(show, context, navigation)
                    onUpdate()
                },
                "Встановити",
                TextStyle.dialogButton.copy(textAlign = TextAlign.Center)
            )
        }
    }}

// The action dialog: a base dialog whose content is a row of two text buttons,
// one to dismiss and one to act.
@Composable
fun ActionDialog(
    show: MutableState<Boolean>,
    title: String,
    message: String,
    action: String,
    dismiss: String = "Скасувати",
    onAction: () -> Unit,
    onDismiss: () -> Unit = {},
) =
    BaseDialog(
        show = show,
        title = title,
        message = message,
        onDismiss = onDismiss
    ) {
        // The same 36 dp gap as the other dialogs separates the message from the buttons.
        Spacer(modifier = Modifier.height(36.dp))
        // The row is centered vertically, unlike the other rows here that align to the top, so
        // buttons of different heights share a midline.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Each button hides the dialog before running its callback
            TextButton(
                onClick = remember(show, onDismiss) {
                    {
                        show.value = false
                        onDismiss()
                    }
                },
                modifier = Modifier.weight(0.5f),
                text = dismiss,
                style = TextStyle.dialogButton.copy(textAlign = TextAlign.Center)
            )
            // The action lambda is remembered separately and keyed on onAction, so a new action
            // callback does not rebuild the dismiss button's handler.
            TextButton(
                onClick = remember(show, onAction) {
                    {
                        show.value = false
                        onAction()
                    }
                },
                modifier = Modifier.weight(0.5f),
                text = action,
                style = TextStyle.dialogButton.copy(textAlign = TextAlign.Center)
            )
        }
    }

/**
 * Dialog with a second button that leads to support. The navigation controller is taken from
 * LocalHomeNavigation rather than passed in as a parameter, and HomeSupportDialogNavigate receives
 * it together with show.
 */
@Composable
fun HomeSupportDialog(
    show: MutableState<Boolean>,
    title: String,
    message: String,
    onDismiss: () -> Unit = {},
) {
    val navigation = LocalHomeNavigation.current

    BaseDialog(
        show = show,
        title = title,
        message = message,
        onDismiss = onDismiss,
    ) {
        Spacer(modifier = Modifier.height(36.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // A weight of 1f / 2 is 0.5, the same even split as the other two-button rows; these
            // handlers are plain lambdas that are rebuilt on each recomposition.
            TextButton(
                modifier = Modifier.weight(1f / 2),
                onClick = { show.value = false; onDismiss() },
                text = "Відмінити",
                style = TextStyle.dialogButton.copy(textAlign = TextAlign.Center)
            )

            // The support button does not call onDismiss; that callback runs only on cancel or a
            // dismiss from outside.
            TextButton(
                modifier = Modifier.weight(1f / 2),
                onClick = {
                    HomeSupportDialogNavigate(show, navigation)
                },
                text = "Підтримка",
                style = TextStyle.dialogButton.copy(textAlign = TextAlign.Center)
            )
        }
    }
}

@Composable
fun RedirectDialog(
    show: MutableState<Boolean>,
    navigation: NavHostController,
    link: String,
    onDismiss: () -> Unit = {},
) {
    BaseDialog(
        show = show,
        title = "Підтвердження",
        message = "Зараз вас буде направлено на сайт ${ClientConfig.UNL_DOMAIN.removePrefix("https://")}",
        onDismiss = onDismiss,
    ) {
        Spacer(modifier = Modifier.height(36.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            TextButton(
                modifier = Modifier.weight(1f / 2),
                onClick = { show.value = false; onDismiss() },
                text = "Відмінити",
                style = TextStyle.dialogButton.copy(textAlign = TextAlign.Center)
            )

            // The message shows only the domain; the target actually passed to RedirectDialogOpen
            // is the separate link parameter, along with show and the controller.
            TextButton(
                modifier = Modifier.weight(1f / 2),
                onClick = {
                    RedirectDialogOpen(show, navigation, link)
                },
                text = "ОК",
                style = TextStyle.dialogButton.copy(textAlign = TextAlign.Center)
            )
        }
    }
}

// Picks the title and text for a remote error and shows the matching dialog.
@Composable
fun ErrorDialog(
    show: MutableState<Boolean>,
    error: RemoteError,
) {
    // Returning before any locals are read means nothing here runs while the flag is false,
    // including the route lookups.
    if (!show.value) return

    val context = LocalContext.current
    val navigation = LocalMainNavigation.current
    // Both flags compare the current route string from getRoute with a screen class's fully
    // qualified name. The rate-limit text reads the auth flag, and the fallback branch reads the
    // home flag.
    val isAuthDestination = getRoute(navigation.currentDestination) == AuthScreen::class.qualifiedName
    val isHomeDestination = getRoute(navigation.currentDestination) == HomeScreen::class.qualifiedName

    // PHONE_NOT_FOUND skips the title and message tables and ignores error.message. ActionDialog
    // gets, by position, a fixed title and text, the action label "Зателефонувати", the dismiss
    // label "ОК", and a callback that opens the dialer with the number shown in the text.
    if(error.type == ErrorType.PHONE_NOT_FOUND) {
        ActionDialog(
            show,
            "Помилка",
            "Перевірте введений номер, або зверніться до служби підтримки за тел. 0 800 000 000",
            "Зателефонувати",
            "ОК",
            { context.openDialerApp("0 800 000 000") }
        )
        // Without this return, an InfoDialog bound to the same show flag would also be composed
        // below.
        return
    }

    // Any type not listed falls back to the R.string.error_title resource. Rate-limit and
    // wrong-password share one title, the three PROMO types share another, and the title is
    // computed first because the support dialogs below reuse it.
    val title = when(error.type){
        ErrorType.LOTTERY_NOT_WORKING -> "Система відпочиває"

        ErrorType.SERVER_RATE_LIMIT_EXCEEDED,
        ErrorType.PASSWORD_INCORRECT -> "Вибачте"

        ErrorType.LOCATION_NOT_ALLOWED -> "Немає доступу до геолокації"

        ErrorType.PROMO_CODE,
        ErrorType.PROMO_CHECK,
        ErrorType.PROMO_ACTIVATE -> "Увага!"

        else -> stringResource(R.string.error_title)
    }

    // Some error types show their own support dialog instead of the info dialog.
    var message =
            error.message.ifEmpty {
                // This table is used only when error.message is empty, so a non-empty server text
                // is shown as it is, and the support-dialog branches are reachable only in that
                // case. For example, SERVER_RATE_LIMIT_EXCEEDED with an empty message gives the
                // more-than-three-attempts text on the auth route and the one-minute text on any
                // other route.
                when (error.type) {
                    ErrorType.NO_INTERNET_CONNECTION -> "Немає Інтернет підключення."
                    ErrorType.GOOGLE_AUTH -> "Не вдалось авторизуватись через Google."
                    ErrorType.LOCATION -> "Сталась помилка при отриманні даних геолокації. Спробуйте будь-ласка пізніше."
                    ErrorType.LOCATION_NOT_ALLOWED -> "Будь-ласка надайте доступ до геолокації та спробуйте ще раз."
                    ErrorType.SERVER_RATE_LIMIT_EXCEEDED -> {
                        if(isAuthDestination) "Ви ввели неправильно логін або пароль більше 3-х разів, спробуйте знову через декілька хвилин." else "Спробуйте ще раз через 1 хвилину."
                    }
                    ErrorType.LOTTERY_NOT_WORKING -> "Будь ласка звертайтесь за виграшами трохи згодом. Сервіс перевірки білетів працює з 8:30 до 20:50."

                    ErrorType.PROMO_CODE,
                    ErrorType.PROMO_CHECK,
                    ErrorType.PROMO_ACTIVATE -> "Даного сертифіката не існує!"

                    ErrorType.PROMO_BALANCE_OUT -> "Помилка виведення грошей з промо балансу."
                    ErrorType.PROMO_BALANCE_IN -> "Помилка доступу до промо балансу."
                    ErrorType.EMAIL_FORMAT -> "Невірний формат пошти."
                    ErrorType.EMAIL_EXISTS -> "Такий e-mail вже зареєстровано."
                    ErrorType.EMAIL_NOT_FOUND -> "Такий e-mail не зареєстровано."
                    ErrorType.PHONE_FORMAT -> "Невірний номер телефону."
                    ErrorType.PHONE_EXISTS -> "Користувач з таким номером телефону вже існує."
                    ErrorType.CARD_FORMAT -> "Невірний номер платіжної картки."
                    ErrorType.PASSWORD_INCORRECT -> "Перевірте правильність введених даних."
                    ErrorType.OUT_TICKET -> "Помилка отримання грошей по білету."
                    ErrorType.TICKET_NUMBER -> "Невірний номер білета."
                    ErrorType.TICKET_LOSE -> "Цей номер білету є невиграшним."
                    ErrorType.TICKET_INCORRECT_WIN -> "Сума виграшу є невірною.\nБудь ласка, введіть коректну суму виграшу."
                    ErrorType.TICKET_CLAIMED -> "Виграш вже отриманий по цьому номеру білету."
                    ErrorType.TICKET_NOT_CREATED -> "Білет не створений в системі."
                    ErrorType.TICKET_INVALID_PAY_REQUEST -> "Невірний запит до платіжної системи."
                    ErrorType.GAME_LIMIT -> "Встановлено самообмеження або перевищено ліміт витрат на період."
                    ErrorType.SCAN_BLITZ_TICKET_FORMAT -> "Невірний номер білета."
                    ErrorType.SCAN_BLITZ_TICKET_CLAIMED -> "Виграш по білету вже отримано."
                    ErrorType.SCAN_BLITZ_TICKET_NOT_SOLD -> {
                        // ifEmpty is inline, so this return leaves ErrorDialog itself, and the
                        // InfoDialog at the end is not composed for this type.
                        HomeSupportDialog(show, title,
                            "Цей білет ще не було продано.\n" +
                                    "Будь ласка, зверніться до підтримки користувачів.")
                        return
                    }
                    ErrorType.PRIZE_ON_GROUND -> {
                        HomeSupportDialog(show, title,
                            "Вибачте, виграш по цьому білету можна отримати на наземній точці продажу білетів.\n" +
                                    "Зверніться до підтримки, щоб дізнатись адреси.")
                        return
                    }
                    else -> {
                        // Unlisted types show the home support dialog only while the current route
                        // is the home screen; on other routes they get the something_went_wrong
                        // string in the InfoDialog.
                        if(isHomeDestination) {
                            HomeSupportDialog(show, title,
                                stringResource(R.string.something_went_wrong_home))
                            return
                        } else stringResource(R.string.something_went_wrong)
                    }
                }
            }

    // Reached for every path except PHONE_NOT_FOUND and the branches that returned after composing
    // HomeSupportDialog.
    InfoDialog(show, title, message)
}

// Asks for one or several permissions and shows a follow-up dialog when a permission
// was permanently denied or has to be granted by a custom rule.
@Composable
fun PermissionDialog(permissions: List<UiPermission>, onDismiss: () -> Unit = {}) {
    // appName is used only in the text of the two follow-up dialogs at the end.
    val context = LocalContext.current
    val appName = context.getAppName()


    // Each variable holds the permission whose follow-up dialog is open, or null when none is.
    // Setting it back to null is what closes that dialog, because the show flag given to
    // ActionDialog is a new true state on every composition.
    var permissionPermanentlyDenied: UiPermission? by remember { mutableStateOf(null) }
    var permissionCustomlyGranted: UiPermission? by remember { mutableStateOf(null) }


    // List size picks the contract. Exactly one permission uses RequestPermission; any other size
    // uses RequestMultiplePermissions, and an empty list reaches the final else there and only
    // calls onDismiss.
    if (permissions.size == 1) {
        val permission = permissions[0]

        // The system answer ends the flow: a grant calls onGranted, a refusal calls onDeny, and
        // onDismiss follows in both cases.
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission()
        ) { success ->
            if (success) {
                permission.onGranted()
            } else {
                permission.onDeny()
            }
            onDismiss()
        }

        // Keyed on Unit, so the checks run once when this composable enters composition, not on
        // recomposition. A customGranting permission is judged by its own isGranted and, when not
        // granted, goes straight to the custom dialog with no system prompt. A regular one is
        // either already granted, sent to the settings dialog when permanently denied, or
        // requested.
        LaunchedEffect(Unit) {
            if (permission.customGranting) {
                if (permission.isGranted()) {
                    permission.onGranted()
                    onDismiss()
                } else {
                    permissionCustomlyGranted = permission
                }
            } else {
                if (context.isPermissionGranted(permission.value)) {
                    permission.onGranted()
                    onDismiss()
                } else if (context.isPermissionPermanentlyDenied(permission.value)) {
                    permissionPermanentlyDenied = permission
                } else {
                    launcher.launch(permission.value)
                }
            }
        }
    } else {
        val permissionsLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions()
        ) { grantedPermissions ->
            // Permissions missing from the result were not requested, so they count as granted
            val result = permissions.filter { permission -> !(grantedPermissions[permission.value] ?: true) }

            // result holds the permissions reported as refused. For example, with A and B where
            // only B was requested, a result of {B=false} counts A as granted and B as denied, so
            // only B.onDeny runs. When none is refused, onGranted runs for every permission in the
            // list, including those granted before the prompt.
            if (result.isEmpty()) {
                permissions.forEach { permission -> permission.onGranted() }
            } else {
                result.forEach { permission -> permission.onDeny() }
            }
            onDismiss()
        }

        // Runs once on entry. The order is custom granting, then permanent denial, then a system
        // prompt for the ungranted ones. Only the first custom or the first permanently denied
        // permission is handled, and in those two cases no system prompt is launched in this pass.
        LaunchedEffect(Unit) {
            val customlyGranting = permissions.filter { permission -> permission.customGranting }
            // Only the permission strings of ungranted entries go to the launcher, which is why
            // the result map can lack keys for the rest.
            val notGranted = permissions.filter { permission -> !context.isPermissionGranted(permission.value) }.map { permission -> permission.value }.toTypedArray()
            val permanentlyDenied = permissions.filter { permission -> context.isPermissionPermanentlyDenied(permission.value) }


            if (customlyGranting.isNotEmpty()) {
                val permission = customlyGranting[0]
                if (permission.isGranted()) {
                    permission.onGranted()
                    onDismiss()
                } else {
                    permissionCustomlyGranted = permission
                }
            } else if (permanentlyDenied.isNotEmpty()) {
                permissionPermanentlyDenied = permanentlyDenied[0]
            } else if (notGranted.isNotEmpty()) {
                permissionsLauncher.launch(notGranted)
            } else {
                // Everything is already granted, so no prompt is shown and every permission gets
                // onGranted.
                permissions.forEach { permission -> permission.onGranted() }
                onDismiss()
            }
        }
    }


    // The settings action opens the app settings and ends the flow without calling onGranted or
    // onDeny. Cancelling or tapping outside counts as a denial before the state is cleared.
    permissionPermanentlyDenied?.let { permission ->
        ActionDialog(
            show = mutableStateOf(true),
            title = "Доступ до ${permission.name}",
            message = "Дозволити додатку \"${appName}\" доступ до ${permission.name}?",
            action = "Дозволити",
            onAction = {
                context.openAppSettings()
                permissionPermanentlyDenied = null
                onDismiss()
            },
            onDismiss = {
                permission.onDeny()
                permissionPermanentlyDenied = null
                onDismiss()
            }
        )
    }

    // For a customGranting permission, the action calls permission.grant() instead of showing a
    // system prompt. As above, cancelling or tapping outside calls onDeny before the state is
    // cleared.
    permissionCustomlyGranted?.let { permission ->
        ActionDialog(
            show = mutableStateOf(true),
            title = "Доступ до ${permission.name}",
            message = "Дозволити додатку \"${appName}\" доступ до ${permission.name}?",
            action = "Дозволити",
            onAction = {
                permission.grant()
                permissionCustomlyGranted = null
                onDismiss()
            },
            onDismiss = {
                permission.onDeny()
                permissionCustomlyGranted = null
                onDismiss()
            }
        )
    }
}

/**
 * Shows the system photo picker while [show] is true; resets [show] if the picker is unavailable
 */
@Composable
fun ImagePicker(
    show: MutableState<Boolean>,
    onPick: (Uri) -> Unit = {},
    onCancel: () -> Unit = {},
) {
    // The early return drops the launcher and the effect from composition while hidden, so each
    // time show turns true they are composed anew and LaunchedEffect(Unit) opens the picker again.
    if (!show.value) return

    val context = LocalContext.current
    // derivedStateOf reads no Compose state here, so the availability check runs once and is kept
    // while this call stays in composition.
    val available by remember {
        derivedStateOf { ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(context) }
    }

    // PhotoPicker недоступен: логируем и закрываем
    if (!available) {
        Timber.e("PhotoPicker is not available!")
        // Writing the flag during composition schedules a recomposition in which the early return
        // above takes effect.
        show.value = false
        return
    }

    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        uri?.let {
            // A null uri means the picker closed with nothing chosen; that case goes to onCancel
            // instead of onPick.
            Timber.d("Selected image: $it")
            onPick.invoke(uri)
        } ?: run {
            Timber.d("No image selected.")
            onCancel.invoke()
        }

        show.value = false // гарантированно закрываем picker
    }

    // Запуск пикера один раз при входе в композицию
    LaunchedEffect(Unit) {
        // ImageOnly limits the system picker to image media.
        launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}

//region camera

@Composable
fun CameraPicker(
    show: MutableState<Boolean>,
    onPick: (Uri) -> Unit = {},
    onCancel: () -> Unit = {},
) {
    // Follows the same show-flag life cycle as ImagePicker. It first checks that some camera
    // exists, then asks for the camera permission and takes the photo from that permission's
    // onGranted callback.
    if (!show.value) return

    val context = LocalContext.current

    // FEATURE_CAMERA_ANY accepts a front, back or external camera. As in ImagePicker, nothing
    // observable is read, so the check runs once.
    val hasCam = remember {
        derivedStateOf {
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        }
    }
    if (!hasCam.value) {
        Timber.e("Camera is not available!")
        show.value = false
        return
    }

    // Uri.EMPTY marks that no capture target has been set yet, and the result handler treats it as
    // a cancel.
    val tempUri = remember { mutableStateOf(Uri.EMPTY) }
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
        onResult = {
            if (!it || tempUri.value == Uri.EMPTY) {
                // TakePicture returns only a success Boolean, and the image lives in the file
                // behind tempUri. A false result or a never-set Uri both lead to onCancel, and
                // show is reset in both cases.
                onCancel()
            } else {
                onPick(tempUri.value)
            }
            show.value = false
        }
    )

    // launch is a lambda value, not a call: it is handed to UiPermission as onGranted and runs
    // only when that callback is invoked.
    val launch = {
        val file = File(
            context.filesDir,
            "Pictures/TempCamera.jpg"
        ).apply {
            // The same path, filesDir/Pictures/TempCamera.jpg, is reused for every capture. mkdirs
            // creates the folder on first use, and createNewFile leaves an existing file in place.
            parentFile?.mkdirs()
            createNewFile()
            deleteOnExit()
        }
        tempUri.value = context.fileProvider(file)
        launcher.launch(tempUri.value)
    }

    // Ask for the camera permission once when the picker is shown
    LaunchedEffect(Unit) {
        // The permission's onDeny only resets show, so onCancel is not called when the camera
        // permission is refused.
        context.showPermission(
            UiPermission(
                name = "камери",
                value = Manifest.permission.CAMERA,
                onGranted = launch,
                onDeny = { show.value = false },
            ),
        )
    }
}

//endregion

/*
 * Date picker dialog with OK and cancel buttons. The picker is preset from
 * [date], or from [defaultDate] when [date] is 0.
 */
@Composable
fun CalendarDialog(
    modifier: Modifier = Modifier,
    show: MutableState<Boolean>,
    title: String = "Виберіть дату",
    date: Long,
    defaultDate: Long = getCurrentTime(LOCALE_ENG),
    format: String = DEFAULT_DATE_TIME_FORMAT,
    endOfDay: Boolean = false,
    onDateChanged: (Long) -> Unit = {},
) {
    // The picker state is created and seeded even while the dialog is hidden, so the selection is
    // kept between openings until date changes.
    val datePickerState = rememberDatePickerState()
    val theme = LocalTheme.current
    // Days, weekdays, years and headings use the theme text color. Today, the current year and the
    // selected day and year use blue1, with Colors.text on the selected items.
    val datePickerColors = DatePickerDefaults.colors(
        containerColor = theme.dialog,
        dayContentColor = theme.text,
        weekdayContentColor = theme.text,
        yearContentColor = theme.text,
        headlineContentColor = theme.text,
        titleContentColor = theme.text,
        subheadContentColor = theme.text,
        dayInSelectionRangeContentColor = theme.text,
        navigationContentColor = theme.text,
        todayContentColor = Colors.blue1,
        todayDateBorderColor = Colors.blue1,
        currentYearContentColor = Colors.blue1,
        selectedDayContainerColor = Colors.blue1,
        selectedDayContentColor = Colors.text,
        selectedYearContainerColor = Colors.blue1,
        selectedYearContentColor = Colors.text
    )
    // Keyed on date, so a new value from the caller reseeds both the selection and the displayed
    // month. A date of 0 means no value and falls back to defaultDate, whose default is the
    // current time taken each time CalendarDialog is called.
    LaunchedEffect(date) {
        val dateMillis = if (date == 0L) defaultDate else date
        val dateValue = getValidDate(dateMillis)
        datePickerState.selectedDateMillis = dateValue
        datePickerState.displayedMonthMillis = dateValue
    }
    // The selected millis are formatted with format and LOCALE_ENG for the headline, then parsed
    // back with the same pattern into defaultValue, so onDateChanged gets only what the pattern
    // keeps. With no selection, the headline is empty and the value is 0.
    val defaultSelectedDate =
        datePickerState.selectedDateMillis?.date()?.formatted(pattern = format, locale = LOCALE_ENG) ?: ""
    val defaultValue =
        if (defaultSelectedDate.isEmpty()) 0L else defaultSelectedDate.time(pattern = format, locale = LOCALE_ENG)
    if (show.value) {
        // Cancelling or tapping outside only hides the dialog, and onDateChanged is called from
        // the OK button alone. With endOfDay, OK adds TimeUnit.DAYS.toMillis(1) - 1 = 86 399 999
        // ms, so a value of 0 with no selection is reported as 86 399 999. scale(0.9f, 1f) narrows
        // the dialog to 90 % of its width without changing its height.
        DatePickerDialog(
            onDismissRequest = {
                show.value = false
            },
            confirmButton = {
                TextButton(
                    modifier = Modifier.padding(end = 24.dp, bottom = 16.dp),
                    onClick = {
                        // With endOfDay the last millisecond of the picked day is reported
                        onDateChanged(
                            if (endOfDay) defaultValue + TimeUnit.DAYS.toMillis(1) - 1 else defaultValue
                        )
                        show.value = false
                    },
                    text = "ОК",
                    style = TextStyle.calendarDialogButton
                )
            },
            modifier = modifier
                .scale(0.9f, 1f),
            dismissButton = {
                TextButton(
                    modifier = Modifier
                        .padding(end = 16.dp, bottom = 16.dp),
                    onClick = {
                        show.value = false
                    },
                    text = "Скасувати",
                    style = TextStyle.calendarDialogButton
                )
            },
            colors = datePickerColors
        ) {
            // The headline shows the string formatted above rather than the picker's own headline,
            // and showModeToggle lets the user switch to typing a date.
            DatePicker(
                datePickerState,
                title = {
                    Text(title)
                },
                headline = {
                    Text(defaultSelectedDate)
                },
                showModeToggle = true,
                colors = datePickerColors
            )
        }
    }
}
