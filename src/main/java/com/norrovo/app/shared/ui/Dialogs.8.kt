package com.norrovo.app.shared.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.norrovo.app.shared.R
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.RemoteError
import com.norrovo.app.shared.core.AuthScreen
import com.norrovo.app.shared.core.HomeScreen
import com.norrovo.app.shared.core.LocalMainNavigation
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.openDialerApp

// Picks the title and text for a remote error and shows the matching dialog.
@Composable
fun ErrorDialog(
    show: MutableState<Boolean>,
    error: RemoteError,
) {
    // Returning before reading any composition local keeps a hidden dialog from composing anything
    // at all.
    if (!show.value) return

    val context = LocalContext.current
    val navigation = LocalMainNavigation.current
    // A null current destination makes both flags false, so the error is then treated as coming
    // from neither screen.
    val isAuthDestination = getRoute(navigation.currentDestination) == AuthScreen::class.qualifiedName
    val isHomeDestination = getRoute(navigation.currentDestination) == HomeScreen::class.qualifiedName

    // This check runs before the server message is looked at, so this dialog with its dial action
    // always replaces any message text for this type.
    if(error.type == ErrorType.PHONE_NOT_FOUND) {
        ActionDialog(
            show,
            "Помилка",
            "Перевірте введений номер, або зверніться до служби підтримки за тел. 0 800 000 000",
            "Зателефонувати",
            "ОК",
            { context.openDialerApp("0 800 000 000") }
        )
        return
    }

    // The title is worked out before the message because the support dialogs built inside the
    // message fallback reuse it.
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
                // Type-based text is only a fallback. A non-empty server message always wins, even
                // for the support-dialog types below, which then end in the info dialog. A message
                // made only of whitespace is not empty and is shown as it is.
                when (error.type) {
                    ErrorType.NO_INTERNET_CONNECTION -> "Немає Інтернет підключення."
                    ErrorType.GOOGLE_AUTH -> "Не вдалось авторизуватись через Google."
                    ErrorType.LOCATION -> "Сталась помилка при отриманні даних геолокації. Спробуйте будь-ласка пізніше."
                    ErrorType.LOCATION_NOT_ALLOWED -> "Будь-ласка надайте доступ до геолокації та спробуйте ще раз."
                    ErrorType.SERVER_RATE_LIMIT_EXCEEDED -> {
                        // One error type gets two texts: a login-attempt hint on the auth screen
                        // and a retry hint everywhere else.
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
                        HomeSupportDialog(show, title,
                            "Цей білет ще не було продано.\n" +
                                    "Будь ласка, зверніться до підтримки користувачів.")
                        // ifEmpty is inline, so this return leaves ErrorDialog itself and the info
                        // dialog is never shown.
                        return
                    }
                    ErrorType.PRIZE_ON_GROUND -> {
                        HomeSupportDialog(show, title,
                            "Вибачте, виграш по цьому білету можна отримати на наземній точці продажу білетів.\n" +
                                    "Зверніться до підтримки, щоб дізнатись адреси.")
                        return
                    }
                    else -> {
                        // Types with no text of their own get the support dialog only on the home
                        // screen; on other screens they get the generic message.
                        if(isHomeDestination) {
                            HomeSupportDialog(show, title,
                                stringResource(R.string.something_went_wrong_home))
                            return
                        } else stringResource(R.string.something_went_wrong)
                    }
                }
            }

    InfoDialog(show, title, message)
}
