/*
 * Fills a lazy list with a promo screen made of an optional registration section, an optional
 * winners table and a footer that is always present. CustomActionListBuilder is itself the
 * list-content lambda and holds the screen's states plus the view model. It reads those states
 * while building the list to decide which items exist. The items it emits then read the same
 * states again, and send user input back through handler objects that wrap the view model.
 */
package com.norrovo.app.shared.promo.action

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.norrovo.app.shared.ui.EmailTextField
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.NameTextField
import com.norrovo.app.shared.ui.PhoneTextField
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.Theme

/**
 * Taking every state as a constructor argument lets the caller pass one instance wherever a
 * LazyListScope block is expected.
 */
internal class CustomActionListBuilder(
    private val optsState: MutableState<CustomActionOptions?>,
    private val paperGamesState: State<List<PaperGame>>,
    private val theme: Theme,
    private val selectedGameState: MutableState<PaperGame?>,
    private val viewModel: CustomActionViewModel,
    private val gameClickCountState: MutableState<Int>,
    private val ticketFocusRequester: FocusRequester,
    private val ticketNumberState: MutableState<String>,
    private val ticketErrorState: MutableState<String?>,
    private val phoneValidatedState: MutableState<Boolean>,
    private val emailValidatedState: MutableState<Boolean>,
    private val fioValidatedState: MutableState<Boolean>,
    private val phoneNumberState: MutableState<String>,
    private val phoneErrorState: MutableState<String?>,
    private val emailState: MutableState<String>,
    private val emailErrorState: MutableState<String?>,
    private val fioState: MutableState<String>,
    private val winnersState: State<List<CustomActionWinner>>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumnScrollable: LazyListScope) {
        val opts = optsState.value
        // The form shows when options are not yet loaded (null) or allow it, but only once there
        // is at least one paper game. With no games, the whole section, header included, is
        // skipped.
        if ((opts == null || opts.showForm) && paperGamesState.value.isNotEmpty()) {
            lazyColumnScrollable.item {
                CustomActionHeader(theme = theme, optsState = optsState)
            }
            lazyColumnScrollable.item {
                CustomActionGamePicker(
                    paperGamesState = paperGamesState,
                    selectedGameState = selectedGameState,
                    viewModel = viewModel,
                    gameClickCountState = gameClickCountState
                )
            }
            // The details item exists only while a game is selected, so clearing the selection
            // removes it from the list.
            if (selectedGameState.value != null) {
                lazyColumnScrollable.item {
                    CustomActionGameDetails(
                        theme = theme,
                        optsState = optsState,
                        selectedGameState = selectedGameState
                    )
                }
            }
            lazyColumnScrollable.item {
                CustomActionTicketInput(
                    theme = theme,
                    ticketFocusRequester = ticketFocusRequester,
                    optsState = optsState,
                    selectedGameState = selectedGameState,
                    ticketNumberState = ticketNumberState,
                    viewModel = viewModel,
                    ticketErrorState = ticketErrorState
                )
            }
            lazyColumnScrollable.item {
                // The options are read again inside the item, so the label and the name field's
                // required flag follow later option changes. The outer value from the
                // list-building pass is not reused here.
                val opts = optsState.value
                // A fixed label is used when options are missing or carry no contact label. Either
                // way the text goes through stripHtmlEntities before display.
                val formLabel = opts?.formLabelContact ?: "Як вам повідомити про виграш?"
                val stripHtmlEntities = formLabel.stripHtmlEntities()
                val theme = theme
                val body1Bold = TextStyle.body1Bold
                Text(
                    text = stripHtmlEntities,
                    color = theme.text,
                    style = body1Bold
                )
                Spacer(modifier = Modifier.height(16.dp))
                val phoneValue = phoneNumberState.value
                val phoneError = phoneErrorState.value
                // A null error state still yields a non-null text, because the field always
                // receives the fixed fallback message. Whether it is shown is up to PhoneTextField
                // and phoneValidatedState.
                val phoneErrorText = phoneError ?: "Невірний номер телефону"
                val phoneOnChange = PhoneNumberChangeHandler(viewModel)
                val phoneIsValidated = phoneValidatedState
                val phoneImeAction = ImeAction.Next
                PhoneTextField(
                    value = phoneValue,
                    errorText = phoneErrorText,
                    onValueChange = phoneOnChange,
                    imeAction = phoneImeAction,
                    isValidated = phoneIsValidated
                )
                Spacer(modifier = Modifier.height(12.dp))
                val emailValue = emailState.value
                val emailError = emailErrorState.value
                val emailErrorText = emailError ?: "Введіть коректну електронну адресу"
                val emailOnChange = EmailChangeHandler(viewModel)
                val emailIsValidated = emailValidatedState
                val emailImeAction = ImeAction.Next
                EmailTextField(
                    value = emailValue,
                    errorText = emailErrorText,
                    onValueChange = emailOnChange,
                    isValidated = emailIsValidated,
                    imeAction = emailImeAction
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Comparing to true treats missing options and a null flag as not required.
                val fioRequired = optsState.value?.fioRequired == true
                val fioValue = fioState.value
                val fioOnChange = FioChangeHandler(viewModel)
                val fioIsValidated = fioValidatedState
                val fioIsRequired = fioRequired
                val fioLabel = if (fioRequired) "Ім'я" else "Ім'я (необов'язково)"
                // Phone and email use Next and the name field uses Done, since the name is the
                // last input before the button.
                val fioImeAction = ImeAction.Done
                NameTextField(
                    label = fioLabel,
                    value = fioValue,
                    onValueChange = fioOnChange,
                    isValidated = fioIsValidated,
                    required = fioIsRequired,
                    imeAction = fioImeAction
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The enabled flag comes from canSubmit() when this item composes. Taps go through
                // SubmitClickHandler to the view model.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = SubmitClickHandler(viewModel),
                    text = "Реєстрація",
                    enabled = viewModel.canSubmit()
                )
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
        val opts2 = optsState.value
        // Winners need loaded options with showWinners set and a non-empty list. Unlike the form,
        // null options hide this section.
        if (opts2 != null && opts2.showWinners && winnersState.value.isNotEmpty()) {
            lazyColumnScrollable.item {
                CustomActionWinnersTitle()
            }
            // Only the first winner is passed to the table header.
            val tableHeaderWinner = winnersState.value.firstOrNull()
            if (tableHeaderWinner != null) {
                lazyColumnScrollable.item {
                    WinnersTableHeader(tableHeaderWinner)
                }
            }
            // Rows are built by count and index, looking each winner up in the state's current
            // list.
            lazyColumnScrollable.items(winnersState.value.size) { index ->
                WinnerTableRow(winnersState.value[index])
                // A separator follows every row except the last. With 3 winners, lines appear
                // after indexes 0 and 1 only.
                if (index < winnersState.value.lastIndex) {
                    HorizontalLine(
                    )
                }
            }
        }
        // The footer is added unconditionally, so the list is never empty even when both sections
        // are hidden.
        lazyColumnScrollable.item {
            CustomActionFooter()
        }
    }
}
