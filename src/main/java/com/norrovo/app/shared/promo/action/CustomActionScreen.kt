/*
 * Builds the ticket-registration screen for a promo action. The route carries a `psevd` key, and
 * the navigation entry passes it, with a view model, to the screen composable. The screen prefills
 * empty contact fields and asks the view model for the action details; once a positive action id
 * exists, it also asks for the winners. It then draws game tiles, the ticket field, the contact
 * fields that `showForm` enables, a register button and a winners table, all from view-model
 * state. Tapping a game moves focus to the ticket field, and registration results come back
 * through a shared stream as popups.
 */
package com.norrovo.app.shared.promo.action

import kotlinx.serialization.Serializable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.BaseTextField
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.LazyColumnScrollable
import com.norrovo.app.shared.ui.LoadingBox
import com.norrovo.app.shared.ui.Popup
import com.norrovo.app.shared.ui.PopupType
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.ScreenTitle
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.collectResultShared
import com.norrovo.app.shared.utils.isEmailValid
import com.norrovo.app.shared.utils.openBrowser
import com.norrovo.app.shared.utils.showPopup

/**
 * Route for type-safe navigation; `psevd` is its only argument and reaches loadCustomActionDetails
 * unchanged.
 */
@Serializable
data class CustomActionScreen(
    val psevd: String,
)

// Decodes common HTML entities, removes tags and collapses whitespace
internal fun String.stripHtmlEntities(): String {
    /**
     * Replacements run in order, so entities are decoded before tags are removed, and the &nbsp;
     * spaces join the whitespace collapse: "A&nbsp;&amp;&nbsp;<i>B</i>" becomes "A & <i>B</i>" and
     * then "A & B". A "<" with no closing ">" after it is not matched by the tag pattern and
     * stays.
     */
    return this
        .replace("&nbsp;", " ")
        .replace("&#160;", " ")
        .replace("&amp;", "&")
        .replace("&lt;", "<")
        .replace("&gt;", ">")
        .replace("&quot;", "\"")
        .replace(Regex("<[^>]*>"), "")
        .replace(Regex("\\s+"), " ")
        .trim()
}

/**
 * provideViewModel is itself composable, so the caller decides how the view model is created or
 * scoped; it is invoked inside the destination's composition.
 */
fun NavGraphBuilder.customActionScreen(
    provideViewModel: @Composable () -> CustomActionViewModel,
) {
    composable<CustomActionScreen> {
        // toRoute decodes the back stack entry's arguments back into the serializable route class.
        val args = it.toRoute<CustomActionScreen>()
        // No contact values are passed here, so userEmail, userPhone and userName keep their ""
        // defaults and the prefill checks in the screen do nothing for this entry point.
        CustomActionScreen(
            psevd = args.psevd,
            provideViewModel()
        )
    }
}

/**
 * The contact parameters only prefill view-model fields that are still empty. Every edit goes back
 * through a view-model update call, so the view model owns the form data and this composable only
 * renders it.
 */
@Composable
fun CustomActionScreen(
    psevd: String,
    viewModel: CustomActionViewModel,
    userEmail: String = "",
    userPhone: String = "",
    userName: String = ""
) {
    val context = LocalContext.current
    val navigator = LocalHomeNavigation.current
    val theme = LocalTheme.current

    // Collect all state flows
    val loading by viewModel.loading.collectAsStateWithLifecycle()

    // Collection is lifecycle-aware, so these flows stop being collected while the screen is below
    // the STARTED state and resume when it returns.
    val paperGames by viewModel.paperGames.collectAsStateWithLifecycle()
    val winners by viewModel.winners.collectAsStateWithLifecycle()

    // Custom action properties state
    val opts by remember { viewModel.options }
    // remember keeps the same state objects across recompositions, and reading them through `by`
    // makes this composable recompose when any of them changes.
    val selectedGame by remember { viewModel.selectedGame }
    val ticketNumber by remember { viewModel.ticketNumber }
    val phoneNumber by remember { viewModel.phoneNumber }
    val email by remember { viewModel.email }
    val fio by remember { viewModel.fio }
    val ticketError by remember { viewModel.ticketValidationError }
    val phoneError by remember { viewModel.phoneValidationError }
    val emailError by remember { viewModel.emailValidationError }

    // Local validation states
    val phoneValidated = remember { mutableStateOf(false) }
    // These flags only style the fields: phone starts not validated, while e-mail and name start
    // validated, so no error shows for them before the user types.
    val emailValidated = remember { mutableStateOf(true) }
    val fioValidated = remember { mutableStateOf(true) }

    // requestFocus needs the focusRequester modifier to be attached to the ticket field first,
    // which is why it is called from an effect and not during composition.
    val ticketFocusRequester = remember { FocusRequester() }

    // A counter is used as the effect key instead of the selected game, so tapping the game that
    // is already selected still changes the key and focuses the ticket field again.
    val gameClickCount = remember { mutableStateOf(0) }

    LaunchedEffect(gameClickCount.value) {
        // On first composition the count is 0, so focus is not taken when the screen opens.
        if (gameClickCount.value > 0) {
            ticketFocusRequester.requestFocus()
        }
    }

    // Keyed on psevd, so prefill and loading run on entry and again only when the key changes, not
    // on every recomposition.
    LaunchedEffect(psevd) {
        // Pre-populate user data if provided
        if (userPhone.length > 0 && viewModel.phoneNumber.value.isEmpty()) {
            // The phone field draws "+380" as a fixed prefix, so it is removed from the stored
            // value: "+380501234567" becomes "501234567", and a number without that prefix is
            // stored unchanged.
            viewModel.updatePhoneNumber(userPhone.removePrefix("+380"))
        }
        if (userEmail.length > 0 && viewModel.email.value.isEmpty()) {
            viewModel.updateEmail(userEmail)
        }
        if (userName.length > 0 && viewModel.fio.value.isEmpty()) {
            viewModel.updateFio(userName)
        }

        viewModel.loadCustomActionDetails(psevd)
    }

    // The key is the current actionId value, and only a positive id triggers loadWinners, so 0
    // acts as "no action yet".
    LaunchedEffect(viewModel.actionId.value) {
        if (viewModel.actionId.value > 0) {
            viewModel.loadWinners()
        }
    }

    // Only RegisterTicket results are matched; any other ActionResult falls through the `when`
    // statement and is ignored. On success the server message, or a default text, is shown and
    // reset() clears the form. On failure the entered data is kept for another attempt, and a
    // missing message becomes a generic one.
    viewModel.collectResultShared(
        onCollect = { res ->
            when (res) {
                is ActionResult.RegisterTicket -> {
                    if (res.success) {
                        context.showPopup(
                            Popup(
                                type = PopupType.SUCCESS,
                                message = res.message ?: "Білет успішно зареєстровано!"
                            )
                        )
                        viewModel.reset()
                    } else {
                        context.showPopup(
                            Popup(
                                type = PopupType.ERROR,
                                message = "Помилка: ${res.message ?: "Невідома помилка"}"
                            )
                        )
                    }
                }
            }
        },
    )

    LoadingBox(loading = loading) {
        Column(modifier = Modifier.Companion.fillMaxSize()) {
            ScreenTitle(title = "Реєстрація")

            LazyColumnScrollable(
                modifier = Modifier.Companion
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                content = {
                    item("separator") {
                        Spacer(modifier = Modifier.Companion.height(10.dp))
                    }

                    if (paperGames.isNotEmpty()) {
                        item("games_section_title") {
                            Text(
                                text = "Ваша гра",
                                style = TextStyle.body1Bold,
                                color = theme.text,
                                textAlign = TextAlign.Companion.Center,
                                modifier = Modifier.Companion.fillMaxWidth(),
                            )
                        }

                        item("games_row") {
                            LazyRow(
                                modifier = Modifier.Companion.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(15.dp),
                                verticalAlignment = Alignment.Companion.CenterVertically,
                                content = {
                                    items(paperGames.size) { gameIndex ->
                                        val game = paperGames[gameIndex]
                                        // Selection is decided by equality (==) with selectedGame.
                                        // In onClick the game is selected first and then the
                                        // counter is bumped, which fires the focus effect.
                                        GameImageItem(
                                            game = game,
                                            isSelected = selectedGame == game,
                                            onClick = {
                                                viewModel.selectGame(game)
                                                gameClickCount.value++
                                            },
                                        )
                                    }
                                },
                            )
                        }
                    }

                    item("separator_ticket") {
                        Spacer(modifier = Modifier.Companion.height(20.dp))
                    }
                    item("separator_ticket2") {
                        Text(
                            text = "Номер квитка",
                            style = TextStyle.body1Bold,
                            color = theme.text,
                            textAlign = TextAlign.Companion.Center,
                            modifier = Modifier.Companion.fillMaxWidth(),
                        )
                    }

                    item("ticket_number") {
                        // The grey prefix is the selected game's productCode, or empty text with
                        // no selection. It is drawn separately, so ticketNumber and
                        // updateTicketNumber see only the typed part.
                        TicketNumberField(
                            modifier = Modifier.Companion
                                .fillMaxWidth()
                                .focusRequester(ticketFocusRequester),
                            prefix = selectedGame?.productCode ?: "",
                            ticketNumber = ticketNumber,
                            onTicketNumberChanged = { value -> viewModel.updateTicketNumber(value) },
                            error = ticketError,
                        )
                    }

                    item("separator_contacts") {
                        // This item holds both the spacer and the heading under one key, and it is
                        // emitted whatever showForm is.
                        Spacer(modifier = Modifier.Companion.height(10.dp))

                        Text(
                            text = "Контактні дані",
                            style = TextStyle.body1Bold,
                            color = theme.text,
                            textAlign = TextAlign.Companion.Center,
                            modifier = Modifier.Companion.fillMaxWidth(),
                        )
                    }

                    if (opts?.showForm == true) {
                        item("phone_field") {
                            // Here phoneValidated only records whether the field is non-empty; the
                            // error text comes from the view model through phoneError.
                            BaseTextField(
                                modifier = Modifier.Companion.fillMaxWidth(),
                                value = phoneNumber,
                                onValueChange = { value ->
                                    viewModel.updatePhoneNumber(value)
                                    phoneValidated.value = value.isNotEmpty()
                                },
                                hint = "Телефон",
                                textColor = theme.text,
                                info = "На цей номер приходить повідомлення",
                                error = phoneError ?: "",
                                validated = phoneValidated.value,
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Companion.Phone,
                                    imeAction = ImeAction.Companion.Done,
                                ),
                                prefix = {
                                    Text(
                                        text = "+380",
                                        style = TextStyle.body1Bold,
                                        color = theme.textGrey,
                                    )
                                },
                            )
                        }
                    }

                    if (opts?.showForm == true) {
                        item("email_field") {
                            // The field counts as validated only when it is non-empty and passes
                            // isEmailValid, so clearing it turns the flag false even though it
                            // starts true. Its error text also comes from the view model.
                            BaseTextField(
                                modifier = Modifier.Companion.fillMaxWidth(),
                                value = email,
                                onValueChange = { value ->
                                    viewModel.updateEmail(value)
                                    emailValidated.value = value.isNotEmpty() && value.isEmailValid()
                                },
                                hint = "Email",
                                textColor = theme.text,
                                info = "example@example.com",
                                error = emailError ?: "",
                                validated = emailValidated.value,
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Companion.Email,
                                    imeAction = ImeAction.Companion.Done,
                                ),
                            )
                        }
                    }

                    if (opts?.showForm == true) {
                        item("fio_field") {
                            // Unlike phone and e-mail, the name error is produced here. Because
                            // the flag starts true, the message appears only after the user has
                            // edited the field down to empty.
                            BaseTextField(
                                modifier = Modifier.Companion.fillMaxWidth(),
                                value = fio,
                                onValueChange = { value ->
                                    viewModel.updateFio(value)
                                    fioValidated.value = value.isNotEmpty()
                                },
                                hint = "ПІБ",
                                info = "Прізвище Ім'я За-ба-тькові",
                                textColor = theme.text,
                                error = if (fioValidated.value) "" else "Це поле є обов\'язковим",
                                validated = fioValidated.value,
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Companion.Unspecified,
                                    imeAction = ImeAction.Companion.Done,
                                ),
                            )
                        }
                    }

                    item("separator_bottom") {
                        Spacer(modifier = Modifier.Companion.height(12.dp))
                    }

                    // The view model checks the ticket, phone and e-mail and formats them before
                    // registering.
                    item("register_button") {
                        // canSubmit() is called during composition, so the enabled state reflects
                        // what that call returned at this item's latest recomposition.
                        PrimaryButton(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = { viewModel.registerTicket() },
                            text = "Зареєструвати",
                            enabled = viewModel.canSubmit(),
                        )
                    }

                    if (winners.isNotEmpty()) {
                        // The whole winners block, including its title, is emitted only when the
                        // list is non-empty.
                        item("winners_section_title") {
                            Spacer(modifier = Modifier.Companion.height(12.dp))

                            Text(
                                text = "Переможці",
                                style = TextStyle.body1Bold,
                                color = theme.text,
                                textAlign = TextAlign.Companion.Center,
                                modifier = Modifier.Companion.fillMaxWidth(),
                            )
                        }

                        item("winners_table_header") {
                            // The header is built from the first winner's data alone, while each
                            // row lays out its own values, one equal-width cell per entry.
                            winners.firstOrNull()?.let { firstWinner ->
                                Spacer(modifier = Modifier.Companion.height(8.dp))

                                WinnersTableHeader(firstWinner)
                            }
                        }

                        // Keys come from the index, so they are unique within the list and differ
                        // from the other fixed keys, as LazyColumn requires. Because rows are
                        // keyed by position, inserting a winner shifts the keys of every later
                        // row.
                        winners.forEachIndexed { index, winner ->
                            item("winner_row_$index") {
                                WinnerTableRow(winner)
                            }
                        }

                        item("winners_table_bottom_spacing") {
                            Spacer(modifier = Modifier.Companion.height(20.dp))
                        }
                    }
                },
            )
        }
    }
}

@Composable
fun GameImageItem(
    game: PaperGame,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val theme = LocalTheme.current

    // Modifier.border draws without changing layout size, so a selected tile (3dp, red1) and an
    // unselected one (0dp, transparent) take the same space in the row.
    val color = if (isSelected) Colors.red1 else Colors.transparent
    val borderWidth = if (isSelected) 3.dp else 0.dp

    // Image is picked by the game numbers
    val gameImageId = when {
        game.gameNumbers.contains(162) || game.gameNumbers.contains(163) -> R.drawable.milioner
        game.gameNumbers.contains(171) || game.gameNumbers.contains(173) -> R.drawable.yourgame
        game.gameNumbers.contains(182) || game.gameNumbers.contains(183) -> R.drawable.simki
        game.gameNumbers.contains(192) || game.gameNumbers.contains(193) -> R.drawable.win
        else -> R.drawable.milioner
    }

    // The tile is clipped before the border is drawn, so the image corners are rounded with the
    // same 8dp radius as the border.
    Box(
        modifier = Modifier.Companion
            .size(100.dp)
            .clip(shape = RoundedCornerShape(size = 8.dp))
            .border(
                width = borderWidth,
                color = color,
                shape = RoundedCornerShape(8.dp),
            )
            .click(onClick = onClick),
        contentAlignment = Alignment.Companion.TopStart,
    ) {
        // Crop scales the image to fill the 100dp square and cuts off what overflows; the game
        // title serves as the accessibility description.
        Image(
            painter = painterResource(id = gameImageId),
            contentDescription = game.gameTitle,
            modifier = Modifier.Companion.fillMaxSize(),
            contentScale = ContentScale.Companion.Crop,
        )
    }
}


@Composable
fun TicketNumberField(
    modifier: Modifier = Modifier.Companion,
    prefix: String,
    ticketNumber: String,
    onTicketNumberChanged: (String) -> Unit,
    error: String?,
) {
    val theme = LocalTheme.current
    // validated is true exactly when error is null, and a null error is shown as "". maxLength 12
    // limits only the typed text, since the prefix is a separate Text.
    BaseTextField(
        modifier = modifier.fillMaxWidth(),
        value = ticketNumber,
        onValueChange = onTicketNumberChanged,
        hint = "Номер білета",
        error = error ?: "",
        validated = error == null,
        maxLength = 12,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Companion.Number,
            imeAction = ImeAction.Companion.Next,
        ),
        prefix = {
            Text(
                text = prefix,
                style = TextStyle.body1Bold,
                color = theme.textGrey,
            )
        },
    )
}

@Composable
fun WinnersTableHeader(winner: CustomActionWinner) {
    val theme = LocalTheme.current

    // Column titles
    val columns = winner.data.values.map { it.title }

    Row(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .background(color = theme.type1)
            .padding(horizontal = 4.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Companion.Top,
    ) {
        // Each cell gets weight 1f, so all columns share the row width equally whatever their text
        // length.
        columns.forEach { columnName ->
            Text(
                text = columnName,
                modifier = Modifier.Companion.weight(1f),
                style = TextStyle.bodySmallBold,
                color = theme.text,
            )
        }
    }
}

@Composable
fun WinnerTableRow(winner: CustomActionWinner) {
    val context = LocalContext.current
    val theme = LocalTheme.current

    // Cell values
    val rowData = winner.data.values.map { it.value }

    Row(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Companion.Top,
    ) {
        rowData.forEachIndexed { index, dataValue ->
            // Data keys are 1-based
            val column = winner.data[(index + 1).toString()]

            // A cell whose column title contains "Відео" and whose value is non-empty shows a link
            // label that opens the value in the browser. An empty value takes the plain branch and
            // renders as an empty cell.
            if (column?.title?.contains("Відео") == true && dataValue.isNotEmpty()) {
                Text(
                    text = "Відео",
                    modifier = Modifier.Companion
                        .weight(1f)
                        .click(onClick = { context.openBrowser(dataValue) }),
                    style = TextStyle.bodySmall,
                    color = theme.textBlue,
                )
            } else {
                Text(
                    text = dataValue,
                    modifier = Modifier.Companion.weight(1f),
                    style = TextStyle.bodySmall,
                    color = theme.text,
                )
            }
        }
    }
}
