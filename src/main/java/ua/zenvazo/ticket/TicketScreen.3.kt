package ua.zenvazo.ticket

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.VibroType
import com.norrovo.app.shared.ui.ButtonColor
import com.norrovo.app.shared.ui.ButtonStyle
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.Gradients
import com.norrovo.app.shared.ui.Span
import com.norrovo.app.shared.ui.TextButton
import com.norrovo.app.shared.ui.TextSpannable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.gradientLinear
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatMoney
import com.norrovo.app.shared.utils.formatted
import com.norrovo.app.shared.utils.navigateTo

/**
 * Ticket row: image with boosters, sale date, ticket number, and one status-specific label or
 * action on the right. Only UNCHECKED and WIN hand clicks back to the caller; BIG_WIN navigates on
 * its own.
 */
@Composable
fun RowScope.TicketItem(
    modifier: Modifier = Modifier,
    ticket: RemoteTicket,
    showCombinationCount: Boolean = false,
    onVerify: () -> Unit,
    onGetWin: () -> Unit
) {
    // Read here during composition because CompositionLocal values cannot be read inside the
    // non-composable onClick lambda used for BIG_WIN.
    val navController = LocalHomeNavigation.current
    val bgModifier = modifier.run {
        // WIN and BIG_WIN cannot both hold, so at most one of the two gradients is added. The
        // bottom padding is appended after the gradient, so it sits inside the gradient in
        // modifier order.
        return@run if (ticket.status == TicketStatus.WIN) this.then(
            Modifier.gradientLinear(
                linear = Gradients.yellow1,
                cornerRadius = CornerRadius(48f),
            )
        ) else this
    }.run {
        return@run if (ticket.status == TicketStatus.BIG_WIN) this.then(
            Modifier.gradientLinear(
                linear = Gradients.blue1,
                cornerRadius = CornerRadius(48f),
            )
        ) else this
    }

    Row(
        bgModifier.padding(bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Requires at least one combination, because combinations[0] throws on an empty list. The
        // booster badges come only from the first combination, even if later ones differ.
        TicketImageWithBoosters(
            imageUrl = ticket.imageUrl,
            gameId = ticket.game,
            inrow = ticket.combinations[0].booster.inrow,
            system = ticket.combinations[0].booster.system,
            boosterPadding = PaddingValues(start = 8.dp, top = 8.dp),
            imagePadding = PaddingValues(start = 16.dp)
        )
        // The two spacers are the only weighted children, so they split the leftover width 0.05 :
        // 0.2, which is 1 : 4. For example, 100dp left over gives 20dp here and 80dp before the
        // status box.
        Spacer(modifier = Modifier.weight(0.05f))
        Column(
            modifier = Modifier.padding(top = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Day and month are zero-padded to two digits, followed by a four-digit year.
            Text(
                text = ticket.saleDate.date().formatted("dd.MM.yyyy"),
                color = LocalTheme.current.text,
                style = TextStyle.bodySmallBold,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = ticket.ticketNumber,
                color = LocalTheme.current.text,
                style = TextStyle.bodySmall,
            )
            // Any count above one uses the same "комбінацій" wording. The else branch only ever
            // sees exactly one, since an empty list has already failed at combinations[0].
            if (showCombinationCount) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    if (ticket.combinations.size > 1) "${ticket.combinations.size} комбінацій" else "1 комбінація",
                    color = LocalTheme.current.text,
                    style = TextStyle.bodySmall,
                )
            }
        }
        Spacer(modifier = Modifier.weight(0.2f))
        Box(
            modifier = Modifier.padding(start = 0.dp, end = 16.dp, top = 24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Each status maps to exactly one widget. Only UNCHECKED, WIN and BIG_WIN are
            // interactive; every other status is plain text.
            when (ticket.status) {
                TicketStatus.UNCHECKED -> TextButton(
                    onClick = onVerify,
                    style = ButtonStyle(
                        normal = ButtonColor(
                            Gradients.green1,
                            textStyle = TextStyle.buttonSmall,
                            textColor = Colors.white
                        ),
                        pressed = ButtonColor(
                            Gradients.green2,
                            textStyle = TextStyle.buttonSmall,
                            textColor = Colors.white
                        ),
                        disabled = ButtonColor(
                            color = LocalTheme.current.buttonDisabled,
                            textStyle = TextStyle.buttonSmall,
                            textColor = Colors.white
                        ),
                        cornerRadius = CornerRadius(48f)
                    ),
                    text = "Перевірити"
                )
                TicketStatus.WIN -> {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The amount is converted to Double before formatting. WIN_RECEIVED
                        // formats it the same way.
                        Text(
                            text = "Виграш ${ticket.win.toDouble().formatMoney()}",
                            color = LocalTheme.current.text,
                            style = TextStyle.bodySmall,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        TextButton(
                            onClick = onGetWin,
                            style = ButtonStyle(
                                normal = ButtonColor(
                                    Gradients.blue1,
                                    textStyle = TextStyle.buttonSmall,
                                    textColor = Colors.white
                                ),
                                pressed = ButtonColor(
                                    Gradients.blue2,
                                    textStyle = TextStyle.buttonSmall,
                                    textColor = Colors.white
                                ),
                                disabled = ButtonColor(
                                    color = LocalTheme.current.buttonDisabled,
                                    textStyle = TextStyle.buttonSmall,
                                    textColor = Colors.white
                                ),
                                cornerRadius = CornerRadius(48f)
                            ),
                            vibroType = VibroType.SMALL_CLICK,
                            text = "Отримати"
                        )
                    }
                }
                TicketStatus.BIG_WIN -> {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "Великий виграш",
                            color = LocalTheme.current.text,
                            style = TextStyle.bodySmall,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // Unlike WIN, the claim is not passed to the caller. It opens the big-win
                        // screen directly and passes only the ticket image.
                        TextButton(
                            onClick = {
                                navController.navigateTo(TicketBigWinScreen(
                                    imageUrl = ticket.imageUrl
                                ))
                            },
                            style = ButtonStyle(
                                normal = ButtonColor(
                                    Gradients.yellow1,
                                    textStyle = TextStyle.buttonSmall,
                                    textColor = Colors.white
                                ),
                                pressed = ButtonColor(
                                    Gradients.yellow1,
                                    textStyle = TextStyle.buttonSmall,
                                    textColor = Colors.white
                                ),
                                disabled = ButtonColor(
                                    color = LocalTheme.current.buttonDisabled,
                                    textStyle = TextStyle.buttonSmall,
                                    textColor = Colors.white
                                ),
                                cornerRadius = CornerRadius(48f)
                            ),
                            vibroType = VibroType.SMALL_CLICK,
                            text = "Отримати"
                        )
                    }
                }
                // The span repeats the amount that ends the text, formatted by the same call, so
                // both strings stay identical and the amount is the bolded part.
                TicketStatus.WIN_RECEIVED -> {
                    TextSpannable(
                        text = "Виграш отримано\n${ticket.win.toDouble().formatMoney()}",
                        color = LocalTheme.current.textBlue,
                        style = TextStyle.bodySmall,
                        textAlign = TextAlign.Center,
                        spans = listOf(
                            Span(
                                text = ticket.win.toDouble().formatMoney(),
                                style = TextStyle.bodySmallBold,
                                color = LocalTheme.current.textBlue
                            )
                        ),
                    )
                }
                TicketStatus.LOSE -> {
                    Text(
                        text = "Невиграшний",
                        color = LocalTheme.current.textGrey,
                        style = TextStyle.bodySmallBold,
                        textAlign = TextAlign.Center
                    )
                }
                // The line breaks keep the label narrow enough for the right-hand box.
                TicketStatus.LOSE_YET -> {
                    Text(
                        text = "Ще невиграшний,\nчекайте наступний\nрозіграш",
                        color = LocalTheme.current.textGrey,
                        style = TextStyle.bodySmallBold,
                        textAlign = TextAlign.Center
                    )
                }
                TicketStatus.WAITING_GAME -> {
                    Text(
                        text = "Чекають\nна розіграш",
                        color = LocalTheme.current.textGrey,
                        style = TextStyle.bodySmallBold,
                        textAlign = TextAlign.Center
                    )
                }
                TicketStatus.WAITING_REGISTRATION -> {
                    Text(
                        text = "Чекають\nна реєстрацію",
                        color = LocalTheme.current.textGrey,
                        style = TextStyle.bodySmallBold,
                        textAlign = TextAlign.Center
                    )
                }
                TicketStatus.GIFT -> {
                    Text(
                        text = "Подарований",
                        color = LocalTheme.current.textGrey,
                        style = TextStyle.bodySmallBold,
                        textAlign = TextAlign.Center
                    )
                }
                TicketStatus.UNKNOWN -> {}
            }
        }
    }
}
