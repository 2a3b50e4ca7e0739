/*
 * Renders the rules guide for one game as a scrolling column of Compose blocks. GameGuideScreen
 * sets the home bar and asks GuideViewModel for the game's guides once per gameId, then draws each
 * Guide it collects from the view model's guides flow. Each Guide picks one text colour from its
 * background and passes it, with the gameId, to GuideSection, which sends each section subtype to
 * a text, link-list, image, video or table renderer. Tables branch again on TableGuideType, and
 * the Loto3 and Keno grids size their cells from the screen through TableCell.
 */
package ua.zenvazo.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.toUiGradient
import com.norrovo.app.shared.game.toUiString
import com.norrovo.app.shared.home.HomeBar
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.LazyColumnScrollable
import com.norrovo.app.shared.ui.ResourceImage
import com.norrovo.app.shared.ui.Span
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextSpannable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.ThemeMode
import com.norrovo.app.shared.ui.darkTheme
import com.norrovo.app.shared.ui.horizontalScrollbar
import com.norrovo.app.shared.ui.lightTheme
import ua.zenvazo.ui.YoutubeVideoButton
import ua.zenvazo.ui.openYoutubeUrl
import ua.zenvazo.utils.collectResult

/**
 * Entry composable for the guide of args.gameId. The home bar and the guide request come from an
 * effect, while the list itself redraws from the guides state whenever the view model publishes a
 * new list.
 */
@Composable
fun GameGuideScreen(
    args: GameGuideScreen,
    homeViewModel: HomeViewModel,
    guideViewModel: GuideViewModel,
) {
    guideViewModel.collectResult { }

    // Collected with lifecycle awareness, so updates stop while the screen is below the started
    // state. Each new list recomposes the LazyColumn below.
    val guides = guideViewModel.guides.collectAsStateWithLifecycle()
    val gameId = args.gameId
    val gradient = gameId.toUiGradient()

    // Keyed on gameId, so the effect runs on first composition and again only when the game
    // changes, not on every recomposition. The home bar is set before getGuide is called, so the
    // gradient and GameLogo header show while the guide is still loading.
    LaunchedEffect(gameId) {
        homeViewModel.homeBar.value = HomeBar.Game(gradient) {
            GameLogo(gameId)
        }
        guideViewModel.getGuide(gameId)
    }

    LazyColumnScrollable(modifier = Modifier.fillMaxSize()) {
        // One lazy item per guide. The index is read against guides.value at composition time, so
        // the count and the lookups come from the same snapshot of the list.
        items(guides.value.size) { index ->
            Guide(
                guide = guides.value[index],
                gameId = gameId
            )
        }
        // Trailing 32dp gap after the last guide, added even when the list is empty.
        item {
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * Draws one guide block on its own background: a headline, then every section with a 16dp gap
 * before each one. All text inside shares the colour computed here.
 */
@Composable
fun Guide(
    guide: Guide,
    gameId: GameId
) {
    val theme = LocalTheme.current
    // A transparent background keeps the current theme's text colour. Otherwise the background's
    // luminance picks a theme. White, with luminance 1.0, takes lightTheme().text, and a colour at
    // 0.5 or below takes darkTheme().text, so readability follows the guide's own background
    // rather than the app's theme mode.
    val textColor by derivedStateOf {
        if (guide.backgroundColor == Colors.transparent) {
            theme.text
        } else {
            if (guide.backgroundColor.luminance() > 0.5f) {
                lightTheme().text
            } else {
                darkTheme().text
            }
        }
    }

    Column(
        modifier = Modifier
            .background(guide.backgroundColor)
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(32.dp))

        Text(
            text = guide.headline,
            style = TextStyle.header1,
            color = textColor
        )

        guide.sections.forEach { section ->
            Spacer(modifier = Modifier.height(16.dp))

            GuideSection(
                section = section,
                textColor = textColor,
                gameId = gameId
            )
        }

        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Composable
fun GuideSection(
    section: GuideSection,
    textColor: Color,
    gameId: GameId
) {
    // The when is exhaustive over the five section types handled here. textColor goes only to
    // text-based sections, and gameId only to tables, where it changes column weights.
    when (section) {
        is TextGuide -> TextGuideSection(section, textColor)
        is LinkTextGuide -> LinkTextGuideSection(section, textColor)
        is ImageGuide -> ImageGuideSection(section)
        is VideoGuide -> VideoGuideSection(section)
        is TableGuide -> TableGuideSection(section, gameId)
    }
}

/**
 * Draws a run of text pieces as one spannable paragraph, with per-piece style, colour and click
 * handling.
 */
@Composable
fun TextGuideSection(
    section: TextGuide,
    textColor: Color
) {
    val context = LocalContext.current
    val navController = LocalHomeNavigation.current

    // Pieces are joined with single spaces, so values "Read" and "rules" become "Read rules". The
    // spans below list the same pieces in the same order, which lets TextSpannable match each span
    // to its piece of this string.
    val text by derivedStateOf {
        section.values
            .map { it.value }
            .joinToString(" ")
    }
    val spans by derivedStateOf {
        section.values
            .map {
                // Bold is checked first, so a bold hyperlink gets body1Bold and not body1Link. It
                // is still coloured blue by the next line, because colour depends only on whether
                // a hyperlink is present.
                val textStyle = when {
                    it.decoration == TextGuideDecoration.BOLD -> TextStyle.body1Bold
                    it.hyperlink != null -> TextStyle.body1Link
                    else -> TextStyle.body1
                }
                val color = if (it.hyperlink == null) textColor else Colors.blue1

                // Every span gets an onClick built by GuideScreenTextGuideSectionSpans2_1_1 from
                // the piece, the home navigation controller and the Android context, whether or
                // not the piece has a hyperlink.
                Span(
                    text = it.value,
                    style = textStyle,
                    color = color,
                    onClick = GuideScreenTextGuideSectionSpans2_1_1(it, navController, context)
                )
            }
    }

    TextSpannable(
        text = text,
        spans = spans,
        style = TextStyle.body1,
        color = textColor
    )
}

/**
 * Renders a LinkTextGuide as a vertical list. Its type decides whether anything is drawn at all.
 */
@Composable
fun LinkTextGuideSection(
    section: LinkTextGuide,
    textColor: Color
) {
    Column {
        when (section.type) {
            LinkTextGuideType.LIST -> {
                // Items are numbered from 1 for display, so index 0 shows "1.". Each item is a
                // full TextGuideSection, so its links and bold pieces work as in plain text
                // sections. A 16dp gap follows every item, including the last.
                section.values.forEachIndexed { index, item ->
                    Row {
                        Text(
                            text = "${index + 1}.",
                            style = TextStyle.body1,
                            color = textColor
                        )

                        Spacer(modifier = Modifier.width(4.dp))

                        TextGuideSection(
                            section = item,
                            textColor = textColor
                        )
                    }

                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
            // Unknown link-list kinds show nothing.
            LinkTextGuideType.UNKNOWN -> {}
        }
    }
}

/**
 * Shows one image, with an optional caption below it.
 */
@Composable
fun ImageGuideSection(section: ImageGuide) {
    // The fixed height depends on the section's index: 0 gives 300dp, 1 gives 500dp, 2 gives
    // 400dp, and any other value, negative ones included, falls back to 300dp. It is applied only
    // when there is no title.
    val imageHeight = when (section.index) {
        0 -> 300.dp
        1 -> 500.dp
        2 -> 400.dp
        else -> 300.dp
    }
    // The dark variant is used only when the theme is in dark mode and urlDark is set. In any
    // other case, including dark mode with no dark image, section.url is shown.
    val image = when {
        LocalTheme.current.mode == ThemeMode.DARK && section.urlDark != null -> {
            section.urlDark
        }

        else -> {
            section.url
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The two then() calls are exclusive. An untitled image gets the fixed height, and a
        // titled one gets no height, is scaled by 1.4 and is stretched by FillBounds to whatever
        // bounds ResourceImage takes.
        ResourceImage(
            modifier = Modifier
                .then(
                    if (section.title == null) {
                        Modifier.height(imageHeight)
                    } else {
                        Modifier
                    }
                )
                .then(
                    if (section.title == null) {
                        Modifier
                    } else {
                        Modifier.scale(1.4f)
                    }
                ),
            url = image,
            contentScale = ContentScale.FillBounds
        )

        if (section.title != null) {
            Spacer(modifier = Modifier.height(16.dp))

            // The caption uses the app theme's text colour and not the guide's computed textColor,
            // because ImageGuideSection is not given that colour.
            Text(
                text = section.title,
                style = TextStyle.body1,
                color = LocalTheme.current.text
            )
        }
    }
}

/**
 * A full-width, 200dp-tall rounded button. Tapping it passes section.url and the current context
 * to openYoutubeUrl.
 */
@Composable
fun VideoGuideSection(section: VideoGuide) {
    val context = LocalContext.current

    YoutubeVideoButton(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .clip(RoundedCornerShape(12.dp))
    ) {
        openYoutubeUrl(context, section.url)
    }
}

@Composable
fun TableGuideSection(
    section: TableGuide,
    gameId: GameId
) {
    // UNKNOWN shares the ONE_VALUE_PER_ROW branch, so an unrecognised table type still renders as
    // the simple two-column layout.
    when (section.type) {
        TableGuideType.UNKNOWN,
        TableGuideType.ONE_VALUE_PER_ROW -> {
            TableSingleValuePerRow(section, gameId)
        }

        TableGuideType.MULTIPLE_VALUES_PER_ROW -> {
            TableMultipleValuesPerRow(section)
        }

        TableGuideType.LOTO3 -> {
            TableLoto3(section)
        }

        TableGuideType.KENO -> {
            TableKeno(section)
        }
    }
}

/**
 * Draws a two-column table. Each row's label is on the left, and the right cell comes from the
 * flattened values list at the same index.
 */
@Composable
fun TableSingleValuePerRow(
    section: TableGuide,
    gameId: GameId
) {
    // All value lists are joined in order into one flat list. For example, [[a, b], [c]] becomes
    // [a, b, c], so row 2 pairs with c. reduce needs at least one list in values, and the flat
    // list needs at least as many cells as there are rows.
    val gradientRow by derivedStateOf {
        section.values.reduce { acc, list -> acc + list }
    }

    Column(
        modifier = Modifier
            .background(section.backgroundColor, RoundedCornerShape(12.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (section.title != null) {
            Text(
                text = section.title,
                style = TextStyle.body1Bold,
                color = Colors.white,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(16.dp))
        }

        if (section.columns.isNotEmpty()) {
            // A two-column Keno header uses the same 0.75/0.25 weights as the Keno rows below, so
            // header and data columns line up. Any other header splits its width equally, so 3
            // columns get 1/3 each.
            if (section.columns.size == 2 && gameId == GameId.KENO) {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.weight(0.75f),
                        text = section.columns[0].text,
                        style = TextStyle.body1Bold,
                        color = section.columns[0].color,
                        textAlign = TextAlign.Center
                    )

                    Text(
                        modifier = Modifier.weight(0.25f),
                        text = section.columns[1].text,
                        style = TextStyle.body1Bold,
                        color = section.columns[1].color,
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    section.columns.forEach { column ->
                        Text(
                            modifier = Modifier.weight(1f / section.columns.size),
                            text = column.text,
                            style = TextStyle.body1Bold,
                            color = column.color,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(16.dp))
        }

        // Keno rows give the label three quarters of the width and the value a quarter. Other
        // games split both halves equally. The weights are recalculated for each row but never
        // change within one table.
        section.rows.forEachIndexed { index, row ->
            val row1Weight = if (gameId == GameId.KENO) 0.25f else 0.5f
            val row0Weight = if (gameId == GameId.KENO) 0.75f else 0.5f

            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextResizable(
                    modifier = Modifier
                        .weight(row0Weight)
                        .background(row.backgroundColor, RoundedCornerShape(12.dp))
                        .padding(8.dp),
                    text = row.text,
                    style = TextStyle.body1Bold,
                    color = row.color,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.width(8.dp))

                TextResizable(
                    modifier = Modifier
                        .weight(row1Weight)
                        .background(gradientRow[index].backgroundColor, RoundedCornerShape(12.dp))
                        .padding(8.dp),
                    text = gradientRow[index].text,
                    style = TextStyle.body1Bold,
                    color = gradientRow[index].color,
                    textAlign = TextAlign.Center
                )
            }

            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Draws a table where each row is a full-width label followed by a strip of value cells.
 * values[index] gives the cells for row index, so values needs an entry for every row.
 */
@Composable
fun TableMultipleValuesPerRow(section: TableGuide) {
    Column(
        modifier = Modifier
            .background(section.backgroundColor, RoundedCornerShape(12.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (section.title != null) {
            Text(
                text = section.title,
                style = TextStyle.body1Bold,
                color = Colors.white,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(16.dp))
        }

        if (section.columns.isNotEmpty()) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                section.columns.forEach { column ->
                    Text(
                        modifier = Modifier.weight(1f / section.columns.size),
                        text = column.text,
                        style = TextStyle.body1Bold,
                        color = column.color,
                        textAlign = TextAlign.Center
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))
        }

        section.rows.forEachIndexed { index, row ->
            val values = section.values[index]
            // Each cell in the strip gets an equal share, so 4 values give 0.25 each. The 8dp
            // spacers between them take fixed width outside the weights.
            val rowWeight = 1f / values.size

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(row.backgroundColor, RoundedCornerShape(12.dp))
                    .padding(8.dp),
                text = row.text,
                style = TextStyle.body1Bold,
                color = row.color,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(8.dp))

            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This index is the cell's position in the strip and shadows the row index of the
                // enclosing loop. It is used only to leave out the spacer after the last cell.
                values.forEachIndexed { index, column ->
                    Box(
                        modifier = Modifier
                            .weight(rowWeight)
                            .height(48.dp)
                            .background(column.backgroundColor, RoundedCornerShape(12.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        TextResizable(
                            text = column.text,
                            style = TextStyle.body1Bold,
                            color = column.color,
                            textAlign = TextAlign.Center
                        )
                    }

                    if (index != values.lastIndex) {
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Draws the Loto3 grid as fixed-size cells under one bordered column, with widths and heights
 * taken from the screen size rather than from the parent layout.
 */
@Composable
fun TableLoto3(section: TableGuide) {
    val theme = LocalTheme.current
    val configuration = LocalConfiguration.current

    // Two wide columns plus the narrow rest
    val tableWidth = configuration.screenWidthDp * 2f * 0.7f +
        (section.columns.size - 2) * configuration.screenWidthDp * 0.3f

    // The first and third columns are wide, the others narrow
    fun tableColumnWidths(index: Int): Dp {
        // For a 400dp-wide screen this gives 280dp for columns 0 and 2 and 120dp for the others.
        // With 4 columns the cells sum to 800dp, which matches tableWidth.
        return configuration.screenWidthDp.dp * when (index) {
            0, 2 -> 0.7f
            else -> 0.3f
        }
    }

    // The header row is 10% of the screen height and data rows are 5%, so on an 800dp-tall screen
    // that is 80dp and 40dp.
    val columnHeightDpHeader = configuration.screenHeightDp.dp * 0.1f
    val columnHeightDpRow = configuration.screenHeightDp.dp * 0.05f

    Column(
        modifier = Modifier
            .width(tableWidth.dp)
            .border(0.5.dp, theme.textGrey)
            .horizontalScrollbar(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Header cells always use the theme background, while each column keeps its own text
            // colour.
            section.columns.forEachIndexed { index, column ->
                TableCell(
                    width = tableColumnWidths(index),
                    height = columnHeightDpHeader,
                    text = column.text,
                    backgroundColor = theme.background,
                    textColor = column.color
                )
            }
        }

        section.rows.forEachIndexed { index, row ->
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An empty label marks a row whose content comes from values[index]. A row with a
                // label becomes a label row that fills the other columns with blank cells.
                if (row.text.isEmpty()) {
                    val column = section.values[index]
                    // An empty value list still draws one blank first cell in theme colours, so
                    // the row keeps its height and first-column width.
                    val cell = column.firstOrNull() ?: TableCellGuide(
                        theme.background,
                        theme.text,
                        "",
                        null
                    )

                    // Only this first cell is drawn non-bold. The cells that follow keep
                    // TableCell's bold default.
                    TableCell(
                        width = tableColumnWidths(0),
                        height = columnHeightDpRow,
                        text = cell.text,
                        backgroundColor = cell.backgroundColor,
                        textColor = cell.color,
                        bold = false,
                        chance = cell.chance
                    )

                    // 1..lastIndex is empty when the list has zero or one cell, so only the first
                    // cell is drawn. Column i takes the width of header column i, so a row with
                    // more cells than headers takes widths from the 0.3 rule.
                    for (i in 1..column.lastIndex) {
                        val cell = column[i]
                        TableCell(
                            width = tableColumnWidths(i),
                            height = columnHeightDpRow,
                            text = cell.text,
                            backgroundColor = cell.backgroundColor,
                            textColor = cell.color,
                            chance = cell.chance
                        )
                    }
                } else {
                    TableCell(
                        width = tableColumnWidths(0),
                        height = columnHeightDpRow,
                        text = row.text,
                        backgroundColor = row.backgroundColor,
                        textColor = row.color
                    )

                    // The blank cells repeat the label row's background across every remaining
                    // header column, so the row has the same width as the header.
                    for (i in 1 until section.columns.size) {
                        TableCell(
                            width = tableColumnWidths(i),
                            height = columnHeightDpRow,
                            text = "",
                            backgroundColor = row.backgroundColor,
                            textColor = row.color
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws the Keno grid. A fixed header cell is put before the section's own columns, and each row
 * starts with its label followed by its value cells.
 */
@Composable
fun TableKeno(section: TableGuide) {
    val theme = LocalTheme.current
    // The extra first header cell sits above the row labels, so the header count is
    // section.columns.size + 1 and matches a label plus one cell for each column.
    val columns by derivedStateOf {
        listOf(
            TableCellGuide(
                backgroundColor = theme.background,
                color = theme.textGrey,
                text = "Вгадано\nномерів",
                chance = null
            )
        ) + section.columns
    }
    val configuration = LocalConfiguration.current
    // A quarter of the screen width matches TableCell's default width. With 3 section columns, 4
    // cells of 25% make the table exactly one screen wide, and more columns make it wider.
    val columnWidthDp = configuration.screenWidthDp * 0.25f
    val rowWidthDp = columns.size * columnWidthDp

    Column(
        modifier = Modifier
            .width(rowWidthDp.dp)
            .border(0.5.dp, theme.textGrey)
            .horizontalScrollbar(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            columns.forEach { column ->
                TableCell(
                    text = column.text,
                    backgroundColor = theme.background,
                    textColor = column.color
                )
            }
        }

        section.rows.forEachIndexed { index, row ->
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TableCell(
                    text = row.text,
                    backgroundColor = row.backgroundColor,
                    textColor = row.color
                )

                // values[index] must exist for every row. Its cell count is not checked against
                // the header, so a longer list makes the row wider than rowWidthDp.
                section.values[index].forEach { cell ->
                    TableCell(
                        text = cell.text,
                        backgroundColor = cell.backgroundColor,
                        textColor = cell.color,
                        chance = cell.chance
                    )
                }
            }
        }
    }
}

/**
 * A bordered, fixed-size cell that centres its text, with an optional chance line below. Its
 * default size is a quarter of the screen width by a tenth of the screen height.
 */
@Composable
fun TableCell(
    width: Dp = LocalConfiguration.current.screenWidthDp.dp * 0.25f,
    height: Dp = LocalConfiguration.current.screenHeightDp.dp * 0.1f,
    text: String,
    backgroundColor: Color,
    textColor: Color,
    bold: Boolean = true,
    chance: String? = null
) {
    // Text is bold by default. The chance line below uses the same style, so a non-bold cell also
    // has a non-bold chance.
    val textStyle = if (bold) TextStyle.body1Bold else TextStyle.body1

    Box(
        modifier = Modifier
            .size(width, height)
            .background(backgroundColor)
            .border(0.25.dp, LocalTheme.current.textGrey),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = text,
                style = textStyle,
                color = textColor,
                textAlign = TextAlign.Center
            )

            // The chance line appears only when a value is given, 4dp below the main text and in
            // the theme's grey. A null chance leaves just the main text centred in the cell.
            if (chance != null) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = chance,
                    style = textStyle,
                    color = LocalTheme.current.textGrey,
                    textAlign = TextAlign.Center
                )
            }
        }

    }
}

/**
 * Game bar of the rules screen: the game's name as a header.
 */
@Composable
fun GameLogo(gameId: GameId) {
    // The name is drawn in the shared Colors.text, not LocalTheme's text, so it does not depend on
    // the current theme mode.
    Text(
        text = gameId.toUiString(),
        modifier = Modifier.padding(vertical = 16.dp),
        color = Colors.text,
        style = TextStyle.header1
    )
}
