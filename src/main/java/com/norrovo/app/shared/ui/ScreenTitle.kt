/*
 * Draws a screen heading: a title row framed by 16dp spacers above and below, with an optional
 * filter icon and optional caller content. The filter icon appears only when a FilterViewModel is
 * passed. Tapping it asks the model for a screen and navigates there with the default direction.
 * Its tint follows the model's filterActive value: blue when active, grey otherwise. The
 * navigation controller and theme are read from composition locals.
 */
package com.norrovo.app.shared.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.filter.FilterViewModel
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.navigateTo

@Composable
fun ScreenTitle(
    modifier: Modifier = Modifier,
    title: String,
    titleColor: Color = LocalTheme.current.text,
    filterViewModel: FilterViewModel? = null,
    padding: PaddingValues = PaddingValues(horizontal = 16.dp),
    content: (@Composable RowScope.() -> Unit)? = null
) {
    // Read here because a composition local can't be read inside the non-composable onClick lambda
    // below.
    val navController = LocalHomeNavigation.current
    val theme = LocalTheme.current
    // Without a filter model the icon is never shown, so a local state stands in
    val isFilterActive = remember { filterViewModel?.filterActive ?: mutableStateOf(false) }

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.padding(padding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Header1(text = title, color = titleColor)
            if (filterViewModel != null) {
                // The weighted spacer takes all leftover width, pushing the icon and any content
                // to the row's end; without a filter model, content sits right after the title.
                Spacer(modifier = Modifier.weight(1f))
                // When getScreen returns null, a tap does nothing.
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_filter),
                    contentDescription = null,
                    modifier = Modifier.click(
                        onClick = {
                            filterViewModel.getScreen()?.let { navController.navigateTo(it, NavDirection.DEFAULT) }
                        },
                        color = theme.textGrey
                    ),
                    colorFilter = ColorFilter.tint(if (isFilterActive.value) theme.textBlue else theme.textGrey)
                )
            }
            // Runs in this RowScope so callers can use weight or align, placed after the icon.
            content?.invoke(this)
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}
