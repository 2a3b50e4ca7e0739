/*
 * Renders the balance screen, its card, each tab's content, the history row, the calendar box and
 * both withdraw screens with fixed sample arguments and no-op callbacks, each inside the
 * PreviewScreen or PreviewLayout wrapper that matches its annotation. No state is shared between
 * previews, and every value is built inline on each call. The helpers at the end are
 * single-expression wrappers around Compose state objects. Readers return the current value, so a
 * call made during composition subscribes that scope to later changes. Setters assign a new value,
 * which schedules recomposition of any scope that read it.
 */
package ua.zenvazo.balance

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.PreviewLayout
import com.norrovo.app.shared.core.PreviewScreen
import java.util.Date
import ua.zenvazo.pay.PaySystem
import ua.zenvazo.user.UiUser

// Preview composables for the balance screen and its tabs, and small helpers that read and write
// the state values those screens use.

@PreviewScreen
@Composable
fun Preview_BalanceDetailsScreen() {
    PreviewScreen {
        BalanceDetailsScreen(
            selectedTabIndex = 0,
            hasWithdrawScreen = false,
            hasWithdrawConfirmScreen = false,
            balance = Balance(1.0, 1.0),
            onTabSelected =  {},
            onBack = {}
        )
    }
}

@PreviewLayout
@Composable
fun Preview_BalanceCard() {
    PreviewLayout {
        BalanceCard(
            modifier = Modifier.padding(16.dp),
            balance = 12_345.0,
        )
    }
}

@PreviewLayout
@Composable
fun Preview_IncomeTabContent() {
    // Receives the same arguments as the promo tab preview below, so the two render identically;
    // the withdraw tab preview is the only one of the three that supplies options.
    PreviewLayout {
        BalanceTabContent(
            isLoading = false,
            info = "Info",
            options = emptyList(),
            onOptionClick = {},
        )
    }
}

@PreviewLayout
@Composable
fun Preview_WithdrawTabContent() {
    PreviewLayout {
        // Both option values are preformatted string literals, so the content shows them as given
        // and no number formatting runs here.
        BalanceTabContent(
            isLoading = false,
            info = "Info",
            options = listOf(
                BalanceOption("Available", "$15000,00"),
                BalanceOption("Limit", "$15000,00"),
            ),
            onOptionClick = {},
        )
    }
}

@PreviewLayout
@Composable
fun Preview_PromoTabContent() {
    PreviewLayout {
        BalanceTabContent(
            isLoading = false,
            info = "Info",
            options = emptyList(),
            onOptionClick = {},
        )
    }
}

@PreviewLayout
@Composable
fun Preview_HistoryTabContent() {
    PreviewLayout {
        // Start and end dates are the same instant, so the range is zero-length, and the three
        // history entries are identical, so the list receives duplicates.
        HistoryTabContent(
            isLoading = false,
            startDate = Date(1646492400000),
            endDate = Date(1646492400000),
            history = listOf(
                HistoryItem(
                    "23.03.2023",
                    "Confirm",
                    "#*******#",
                    "- $15000,00"
                ),
                HistoryItem(
                    "23.03.2023",
                    "Confirm",
                    "#*******#",
                    "- $15000,00"
                ),
                HistoryItem(
                    "23.03.2023",
                    "Confirm",
                    "#*******#",
                    "- $15000,00"
                ),
            ),
            onStartDateClick = {},
            onEndDateClick = {},
            onRowClick = {},
        )
    }
}

@PreviewLayout
@Composable
fun Preview_CalendarPickerBox() {
    PreviewLayout {
        CalendarPickerBox(
            label = "Label",
            date = Date(),
            onClick = {},
        )
    }
}

@PreviewLayout
@Composable
fun Preview_HistoryItem() {
    PreviewLayout {
        // The outer and inner HistoryItem calls share a name but are different declarations, which
        // Kotlin tells apart by their arguments: named item and onClick select the row composable,
        // and four positional strings select the item value.
        HistoryItem(
            item = HistoryItem(
                "23.03.2023",
                "Confirm",
                "#*******#",
                "- $15000,00"
            ),
            onClick = { }
        )
    }
}

@PreviewScreen
@Composable
fun Preview_WithdrawScreen() {
    PreviewScreen {
        // The cast throws ClassCastException unless fakeUserName is a
        // UserNameCorrectValidationStatus, in which case the preview fails to render; the confirm
        // screen preview below uses the same cast.
        WithdrawScreen(
            shouldShowProgress = false,
            user = (fakeUserName as UserNameCorrectValidationStatus).userInfo,
            defaultValue = WithdrawScreenDefaultValue(
                " 12345 ",
                "8*****7",
                "Jane Sample",
                "Ukraine",
                88,
            ),
            onBack = {},
            onTermsUrlClick = {},
            onOfferUrlClick = {},
            onConfirmTransactionClick = {},
        )
    }
}

@PreviewScreen
@Composable
fun Preview_WithdrawConfirmScreen() {
    PreviewScreen {
        // InfoType.ERROR and the warning text are the last two confirm-data values, so this
        // preview exercises the error variant alongside the onBankNameWarningClick handler.
        WithdrawConfirmScreen(
            shouldShowProgress = false,
            user = (fakeUserName as UserNameCorrectValidationStatus).userInfo,
            confirmData = WithdrawConfirmData(
                "5519 **** **** 6919",
                "15,000.00",
                "9%",
                "20,000.00",
                "-1.00",
                "-2.00",
                "-0.50",
                "Jane Sample",
                InfoType.ERROR,
                "Bank name warning",
            ),
            configData = WithdrawConfirmConfigData(
                "http://0.0.0.0",
                "https://repo.example/app"
            ),
            onConfirmClick = {},
            onDismissClick = {},
            onBankNameWarningClick = {},
        )
    }
}

/**
 * Returns null unchanged when the state holds null, so callers must handle the absent-text case.
 */
private fun withdrawConfirmText(
    state: MutableState<String?>
): String? = state.value

private fun balanceScreenFlag(
    state: State<Boolean>
): Boolean = state.value

/**
 * The only helper here with internal visibility, so it is the only one callable from other files
 * in the module.
 */
internal fun balanceScreenBalance(
    state: State<Balance?>
): Balance? = state.value

private fun incomeTabFlag(
    state: State<Boolean>
): Boolean = state.value

private fun incomeTabPaySystems(
    state: State<List<PaySystem>>
): List<PaySystem> = state.value

private fun paySystemCardProgress(
    state: State<Float>
): Float = state.value

private fun withdrawTabBalance(
    state: State<Balance?>
): Balance? = state.value

private fun promoCodeTabFlag(
    state: State<Boolean>
): Boolean = state.value

private fun setPromoCodeText(
    state: MutableState<String>,
    value: String,
) {
    state.value = value
}

/**
 * Writes through longValue rather than value, which avoids boxing the Long on the
 * primitive-specialised state; setHistoryLongSecond has the same body and differs only in which
 * state the caller passes.
 */
private fun setHistoryLongFirst(
    state: MutableLongState,
    value: Long,
) {
    state.longValue = value
}

private fun setHistoryLongSecond(
    state: MutableLongState,
    value: Long,
) {
    state.longValue = value
}

private fun withdrawScreenFlag(
    state: State<Boolean>
): Boolean = state.value

private fun withdrawScreenUser(
    state: State<UiUser?>
): UiUser? = state.value

private fun setWithdrawScreenFieldA(
    state: MutableState<String>,
    value: String,
) {
    state.value = value
}

private fun setWithdrawScreenFieldB(
    state: MutableState<String>,
    value: String,
) {
    state.value = value
}

private fun setWithdrawScreenFieldC(
    state: MutableState<String>,
    value: String,
) {
    state.value = value
}

private fun setWithdrawScreenFieldD(
    state: MutableState<String>,
    value: String,
) {
    state.value = value
}

/**
 * Makes the same kind of primitive write as the Long setters, here through intValue on a
 * MutableIntState.
 */
private fun setWithdrawScreenInt(
    state: MutableIntState,
    value: Int,
) {
    state.intValue = value
}

private fun withdrawConfirmFlag(
    state: State<Boolean>
): Boolean = state.value

/**
 * Accepts null, so a caller can clear the text, and withdrawConfirmText then returns that null.
 */
private fun setWithdrawConfirmText(
    state: MutableState<String?>,
    value: String?,
) {
    state.value = value
}
