/*
 * Draws one game card for a game list. It also sets up the card's play and demo entry points.
 * BlitzGameCard stacks three layers in a rounded box: the game artwork from BlurredBlitzGameCard,
 * an optional action overlay from UnblurredBlitzGameCard, and an optional corner ribbon from
 * BlitzLabelBox. The card never changes its own blurred state. A tap only sends game.id through
 * onBlur, and the look changes when the caller passes blurred back as true. While blurred, the
 * artwork and ribbon are blurred and the overlay offers Play (MONEY mode, behind a guest check)
 * and Demo (DEMO mode). Both overlay buttons call onBlur(0) before navigating to BlitzWebScreen.
 * HeartBox adds a favourite toggle in full app mode while blurred. Otherwise TOP and TOP_WIN cards
 * show a rank number.
 */
package ua.zenvazo.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrovo.app.shared.blitz_games.BlitzGame
import com.norrovo.app.shared.blitz_games.BlitzGameMode
import com.norrovo.app.shared.blitz_games.BlitzGameType
import com.norrovo.app.shared.blitz_games.BlitzLabel
import com.norrovo.app.shared.blitz_games.toUiColor
import com.norrovo.app.shared.blitz_games.toUiString
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.PreviewLayout
import com.norrovo.app.shared.core.UAH
import com.norrovo.app.shared.core.VibroType
import com.norrovo.app.shared.promo.TournamentWebScreen
import com.norrovo.app.shared.ui.ButtonColor
import com.norrovo.app.shared.ui.ButtonStyle
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.Header2
import com.norrovo.app.shared.ui.ResourceImage
import com.norrovo.app.shared.ui.SmallPrimaryButton
import com.norrovo.app.shared.ui.TextButton
import com.norrovo.app.shared.ui.TextNumber
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.navigateTo
import com.norrovo.app.shared.utils.click

import ua.zenvazo.blitz.BlitzWebScreen
import ua.zenvazo.core.AppMode
import ua.zenvazo.utils.isAuthorized
import ua.zenvazo.utils.showAuthorizeDialog

/**
 * top is a zero-based position, shown as top + 1, and is only used for TOP and TOP_WIN cards.
 * pressed is shared with the click modifier, so the press animation follows the finger without any
 * extra handler.
 */
@Composable
fun BlitzGameCard(
    modifier: Modifier = Modifier,
    top: Int,
    gameType: BlitzGameType,
    game: BlitzGame,
    isLobby: Boolean,
    blurred: Boolean,
    onBlur: (Long) -> Unit,
    toggleFavorite: (Boolean) -> Unit
) {
//    pressed state of the card
    val pressed = remember { mutableStateOf(false) }

//    preprocess constants
    val blitzType = gameType == BlitzGameType.TOP || gameType == BlitzGameType.TOP_WIN
    // The same shape feeds the background, the clip and the artwork's clip, so every layer keeps
    // the same 16dp corners.
    val shape = RoundedCornerShape(16.dp)
    val label = game.label

    // Goes from 0dp to 16dp in 100 ms when the card becomes blurred. It is applied to the artwork
    // and the ribbon but not to the overlay, so the overlay text stays sharp on top of the blurred
    // image.
    val blur by animateDpAsState(
        targetValue = if (blurred) 16.dp else 0.dp,
        animationSpec = tween(100)
    )

    // The click modifier sets pressed.value while the card is held, which shrinks it to 95%.
    // Because the scale sits on the outermost Box, the rank number or heart shrinks with the card.
    val scale by animateFloatAsState(
        targetValue = if (pressed.value) 0.95F else 1F,
        animationSpec = tween(100)
    )

    //    top level element for the card and position of number
    Box(modifier = modifier.scale(scale)) {
        //       middle level - card itself
        Box(
            modifier = Modifier
                .padding(top = 8.dp, start = 4.dp, end = 8.dp)
                .background(color = LocalTheme.current.type1, shape = shape)
                .clip(shape)
                .click(onClick = { onBlur(game.id) }, state = pressed),
            contentAlignment = Alignment.Center
        ) {

            // The artwork stays composed even while blurred, so it keeps setting the card's size
            // and the overlay is laid out inside it. Unbounded edge treatment lets the blur spread
            // past the layer's edges, and the clip(shape) after it trims the spread back to the
            // rounded corners.
            BlurredBlitzGameCard(
                modifier = Modifier.blur(blur, BlurredEdgeTreatment.Unbounded).clip(shape),
                game = game,
                gameType = gameType,
                isLobby = isLobby,
                blurred = blurred
            )

            // BLITZ cards pass 16dp here. The overlay adds it after each of its four weighted
            // spacers, so the overlay asks for 4 × 16 = 64dp more height on those cards.
            if (blurred) {
                UnblurredBlitzGameCard(
                    game = game,
                    verticalPadding = if (gameType == BlitzGameType.BLITZ) 16.dp else 0.dp,
                    onBlur = onBlur
                )
            }

            // The ribbon is added last, so it draws above both the artwork and the overlay. It
            // gets the same animated blur as the artwork.
            label?.let { BlitzLabelBox(Modifier.blur(blur, BlurredEdgeTreatment.Unbounded), label, game.tournamentPsevd) }
        }
        //       favorite button
        if (AppMode.isFull() && blurred) {
            // The heart's side is screenWidthDp / 11, so a 396dp-wide screen gives 36dp. This
            // branch and the rank branch are exclusive, so a blurred TOP card in full mode shows
            // the heart instead of its number.
            HeartBox(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size((LocalConfiguration.current.screenWidthDp.div(11F)).dp),
                game.favorite, toggleFavorite
            )
        } else if (blitzType) {
            //            work only for top and top win
            TextNumber(
                modifier = Modifier
                    .align(Alignment.TopStart),
                number = top + 1
            )
        }
    }
}

/**
 * Picks a layout from gameType. BLITZ gets a row with the image and a prize column, SCRATCH gets a
 * column with the image, prize and price, and every other type gets the image alone filling the
 * card. A null game.image is swapped for a fallback string before it reaches ResourceImage.
 */
@Composable
fun BlurredBlitzGameCard(
    modifier: Modifier = Modifier,
    game: BlitzGame,
    gameType: BlitzGameType,
    isLobby: Boolean,
    blurred: Boolean
) {
    val context = LocalContext.current
    val controller = LocalHomeNavigation.current
    val image = game.image ?: ""
    //            card image
    when (gameType) {
        BlitzGameType.BLITZ -> {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The image is a square with a side of a third of the screen width, e.g. 360dp
                // gives 120dp. Only its start corners are rounded because it sits on the card's
                // leading edge.
                ResourceImage(
                    Modifier
                        .size((LocalConfiguration.current.screenWidthDp.div(3F)).dp)
                        .clip(RoundedCornerShape(topStart = 16.dp, bottomStart = 16.dp)),
                    image
                )

                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // In the lobby the column shows the game name and leaves out the Play button.
                    // A weighted spacer takes the button's place further down.
                    if (isLobby) {
                        Header2(
                            text = game.lotteryName,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center
                        )

                        Spacer(modifier = Modifier.height(16.dp))
                    }

                    Text(
                        text = "Вигравай до",
                        color = LocalTheme.current.text,
                        style = TextStyle.bodySmall
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    Header1(text = game.prize)

                    if (isLobby) {
                        Spacer(modifier = Modifier.weight(1F))
                    } else {
                        Spacer(modifier = Modifier.height(8.dp))
                        // Disabled while the card is blurred, so only the overlay's Play button is
                        // active then. Guests get the authorization dialog. Everyone else goes
                        // straight to MONEY mode without clearing the selection through onBlur.
                        SmallPrimaryButton(
                            modifier = Modifier
                                .fillMaxWidth().scale(1F, 1.2F)
                                .padding(horizontal = 24.dp),
                            onClick = {
                                if (AppMode.isGuest()) {
                                    context.showAuthorizeDialog(true)
                                } else {
                                    controller.navigateTo(
                                        BlitzWebScreen(
                                            gameId = game.id,
                                            gameMode = BlitzGameMode.MONEY,
                                            gameOrientation = game.orientation,
                                            gameTitle = game.lotteryName
                                        )
                                    )
                                }
                            },
                            text = "Грати",
                            enabled = !blurred,
                            vibroType = VibroType.SMALL_CLICK,
                            textPadding = PaddingValues(horizontal = 8.dp, vertical = 6.dp)
                        )

                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }


            }
        }

        BlitzGameType.SCRATCH -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // This is the only weighted child in the column, so the image gets all the height
                // the texts and spacers leave over; the 0.7 value itself does not change the
                // split.
                ResourceImage(
                    Modifier
                        .weight(0.7F)
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
                    image,
                    ContentScale.FillBounds
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = "Головний приз",
                    color = LocalTheme.current.text,
                    style = TextStyle.bodySmall
                )

                Spacer(modifier = Modifier.height(8.dp))

                TextResizable(
                    text = game.prize,
                    style = TextStyle.body2Bold,
                    color = LocalTheme.current.text,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Joins betFrom and the UAH constant with no space between them. maxLines = 1 with
                // TextResizable keeps long prices on a single line.
                TextResizable(
                    text = "Ціна ${game.betFrom}${UAH}",
                    style = TextStyle.bodySmall,
                    color = LocalTheme.current.text,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.height(8.dp))
            }
        }

        else -> {
            // TOP, TOP_WIN and any other type not matched above land here, showing only the
            // artwork stretched to fill the card.
            ResourceImage(
                modifier = modifier.fillMaxSize(),
                image,
                ContentScale.FillBounds
            )

        }
    }
}

/**
 * Four weighted spacers share the free height equally between the gaps above the name, between
 * name and Play, between Play and Demo, and below Demo. Each gap also gets a fixed
 * verticalPadding.
 */
@Composable
fun UnblurredBlitzGameCard(
    modifier: Modifier = Modifier,
    game: BlitzGame,
    verticalPadding: Dp = 0.dp,
    onBlur: (Long) -> Unit
) {
    val context = LocalContext.current
    val controller = LocalHomeNavigation.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.weight(1F))
        Spacer(modifier = Modifier.height(verticalPadding))

        Text(
            text = game.lotteryName,
            color = Colors.white,
            textAlign = TextAlign.Center,
            style = TextStyle.body1
        )

        Spacer(modifier = Modifier.weight(1F))
        Spacer(modifier = Modifier.height(verticalPadding))

        SmallPrimaryButton(
            onClick = {
                if (AppMode.isGuest()) {
                    context.showAuthorizeDialog(true)
                } else {
                    context.isAuthorized()
                    // Sends 0 through the same callback the card tap uses, before navigating.
                    // Guests skip this path, so their selection is left as it was.
                    onBlur(0)
                    controller.navigateTo(
                        BlitzWebScreen(
                            gameId = game.id,
                            gameMode = BlitzGameMode.MONEY,
                            gameOrientation = game.orientation,
                            gameTitle = game.lotteryName
                        )
                    )
                }
            },
            text = "Грати",
            vibroType = VibroType.SMALL_CLICK
        )

        Spacer(modifier = Modifier.weight(1F))
        Spacer(modifier = Modifier.height(verticalPadding))

        // Unlike Play, Demo has no guest check, so any user can open DEMO mode from the overlay.
        TextButton(
            onClick = {
                onBlur(0)
                controller.navigateTo(
                    BlitzWebScreen(
                        gameId = game.id,
                        gameMode = BlitzGameMode.DEMO,
                        gameOrientation = game.orientation,
                        gameTitle = game.lotteryName
                    )
                )
            },
            style = ButtonStyle(
                normal = ButtonColor(color = Colors.transparent, textStyle = TextStyle.bodySmall),
                pressed = ButtonColor(color = Colors.transparent, textStyle = TextStyle.bodySmall),
                disabled = ButtonColor(color = Colors.transparent, textStyle = TextStyle.bodySmall),
                cornerRadius = CornerRadius(48F),
                border = BorderStroke(1.dp, Colors.white)
            ),
            text = "Демо",
            vibroType = VibroType.SMALL_CLICK
        )

        Spacer(modifier = Modifier.weight(1F))
        Spacer(modifier = Modifier.height(verticalPadding))
    }
}

/**
 * The BoxScope receiver is needed for align(TopStart) against the card's Box. The ribbon's side is
 * screenWidthDp / 8, e.g. 360dp gives 45dp. It only reacts to taps when the label is TOURNAMENT
 * and tournamentPsevd is not null, and then opens TournamentWebScreen with that value.
 */
@Composable
fun BoxScope.BlitzLabelBox(
    modifier: Modifier = Modifier,
    blitzLabel: BlitzLabel,
    tournamentPsevd: String?
) {
    val clicked = remember { mutableStateOf(false) }
    val controller = LocalHomeNavigation.current
    val color = blitzLabel.toUiColor()

    Box(
        modifier =
        modifier
            .align(Alignment.TopStart)
            .size(LocalConfiguration.current.screenWidthDp.div(8F).dp)
            .background(color = Colors.transparent)
            .click(
                state = clicked,
                enabled = blitzLabel == BlitzLabel.TOURNAMENT && tournamentPsevd != null,
                onClick = {
                    tournamentPsevd?.let {
                        controller.navigateTo(TournamentWebScreen(it))
                    }
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The draw lambda is rebuilt only when the label colour changes. It reads size at draw
        // time, so the triangle follows the box's measured size without recomposing.
        val onDraw: DrawScope.() -> Unit = remember(color) {
            {
                // Builds a right triangle with its right angle at the top-left corner, filling the
                // upper-left half of the square, cut along the diagonal.
                val trianglePath = Path().apply {
                    moveTo(0f, 0f) // Top-left corner
                    lineTo(size.width, 0f) // Top-right corner
                    lineTo(0f, size.height) // Bottom-left corner
                    close()
                }
                drawPath(path = trianglePath, color = color)
            }
        }


        Canvas(modifier = Modifier.fillMaxSize(), onDraw = onDraw)
        // Rotated -45° so the label runs parallel to the triangle's diagonal edge.
        Text(
            text = blitzLabel.toUiString(),
            modifier = Modifier
                .align(Alignment.Center)
                .rotate(-45F)
                .padding(start = 0.dp, bottom = 12.dp, end = 8.dp),
            color = Colors.white,
            textAlign = TextAlign.Center,
            style = TextStyle.bodySmallBold.copy(fontSize = 10.sp)
        )
    }
}

/**
 * The favourite value lives with the caller. A tap only asks for the opposite value through
 * toggleFavorite. Three copies of the same icon are stacked: a blurred shadow, a blue icon and a
 * slightly smaller white icon.
 */
@Composable
fun HeartBox(modifier: Modifier = Modifier, favorite: Boolean, toggleFavorite: (Boolean) -> Unit) {
    val clicked = remember { mutableStateOf(false) }

    val scale by animateFloatAsState(
        targetValue = if (clicked.value) 0.85F else 1F,
        animationSpec = tween(100)
    )

    // White icon opacity: fully shown when not a favourite and faded out when it is, which leaves
    // the blue icon showing.
    val alpha by animateFloatAsState(
        targetValue = if (favorite) 0F else 1F,
        animationSpec = tween(100)
    )

    // Keyed on favorite so the closure always reads the current value. Without the key, a
    // remembered lambda would keep sending the same negation after the first toggle.
    val onClick = remember(toggleFavorite, favorite) { { toggleFavorite(!favorite) } }

    Box(
        modifier = modifier
            .scale(scale)
            .click(onClick, state = clicked, type = VibroType.SMALL_CLICK),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = modifier
                .alpha(0.5F)
                .background(color = LocalTheme.current.textBlue, shape = CircleShape)
        )

        // Shadow layer: blurred by 4dp, moved 4dp down, and tinted with the shadow colour at 40%
        // alpha.
        Image(
            imageVector = ImageVector.vectorResource(com.norrovo.app.shared.R.drawable.ic_favourite),
            contentDescription = null,
            modifier = modifier
                .blur(4.dp, BlurredEdgeTreatment.Unbounded)
                .offset(y = 4.dp),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(Colors.shadow.copy(0.4F))
        )

        // Padded 8dp while the white copy is padded 9dp. When not a favourite, a 1dp blue rim
        // shows around the white icon. When the white copy fades out, the full blue icon shows
        // instead.
        Image(
            imageVector = ImageVector.vectorResource(com.norrovo.app.shared.R.drawable.ic_favourite),
            contentDescription = null,
            modifier = modifier.padding(8.dp),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(LocalTheme.current.textBlue)
        )

        Image(
            imageVector = ImageVector.vectorResource(com.norrovo.app.shared.R.drawable.ic_favourite),
            contentDescription = null,
            modifier = modifier.padding(9.dp).alpha(alpha),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(Colors.white)
        )
    }
}

@PreviewLayout
@Composable
fun Preview_HeartBox() = PreviewLayout { HeartBox(favorite = false) {} }
