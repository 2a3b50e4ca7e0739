/*
 * Draws the header row of a lazy list item, with the theme's logo at the start and a tinted close
 * icon at the end. Tapping the icon runs a ClearLocationAction built over the same MutableState
 * this row was given, so anything reading that state sees null afterwards.
 */
package com.norrovo.app.shared.location

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.utils.click

class LocationCloseRow(
    private val locationState: MutableState<RemoteLocation?>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Row(
            modifier = Modifier.height(64.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                imageVector = ImageVector.vectorResource(LocalTheme.current.logoRes),
                contentDescription = null,
                modifier = Modifier.width(127.dp)
            )
            // Weight 1f takes all the width the logo leaves, pushing the close icon against the
            // row's end edge.
            Spacer(modifier = Modifier.weight(1f))
            // Clearing the selected location closes the sheet
            val onClose = remember(locationState) { ClearLocationAction(locationState) }
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_input_close),
                contentDescription = null,
                modifier = Modifier.click(onClick = onClose),
                colorFilter = ColorFilter.tint(LocalTheme.current.textGrey)
            )
        }
    }
}
