/*
 * Lays out a location's weekly working hours as a top-aligned vertical list, one
 * LocationWorktimeDay row per weekday from Monday through Sunday.
 */
package com.norrovo.app.shared.location

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class WorktimeDaysContent(private val location: RemoteLocation) {
    /**
     * As an AnimatedVisibilityScope extension, this can only be called from inside an
     * AnimatedVisibility content block.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A 16 dp spacer comes before every row, the first included, so the list starts below
            // its header and ends with no gap after Sunday.
            Spacer(Modifier.height(16.dp))
            // Each fixed weekday label is paired with the worktime field for the same day.
            LocationWorktimeDay("Понеділок", location.worktime.monday)
            Spacer(Modifier.height(16.dp))
            LocationWorktimeDay("Вівторок", location.worktime.tuesday)
            Spacer(Modifier.height(16.dp))
            LocationWorktimeDay("Середа", location.worktime.wednesday)
            Spacer(Modifier.height(16.dp))
            LocationWorktimeDay("Четвер", location.worktime.thursday)
            Spacer(Modifier.height(16.dp))
            LocationWorktimeDay("П'ятниця", location.worktime.friday)
            Spacer(Modifier.height(16.dp))
            LocationWorktimeDay("Субота", location.worktime.saturday)
            Spacer(Modifier.height(16.dp))
            LocationWorktimeDay("Неділя", location.worktime.sunday)
        }
    }
}
