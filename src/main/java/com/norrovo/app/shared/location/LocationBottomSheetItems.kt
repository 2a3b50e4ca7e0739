/*
 * Builds the content of a location bottom sheet as a LazyListScope lambda with four items: a
 * header, a divider, the location's info and a schedule card. The schedule card picks its status
 * text and color from today's worktime and the location's opened flag. Clicking the card flips the
 * shared expandedWorktime state, which animates the detailed worktime in and out. Nothing is
 * emitted until the caller applies the returned lambda to a lazy list.
 */
package com.norrovo.app.shared.location

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.ExpandIcon
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.getCurrentTime

/**
 * Returns a lambda instead of emitting items, so callers pass it as lazy list content; location
 * and locationState are separate parameters.
 */
fun LocationBottomSheetItems(
    locationState: MutableState<RemoteLocation?>,
    location: RemoteLocation,
    expandedWorktime: MutableState<Boolean>
): LazyListScope.() -> Unit {
    return {
        item { locationHeader(locationState) }

        item { Divider() }

        item { locationInfo(location) }

        item {
            // Worktime is looked up for the current time each time this item recomposes.
            val currentWorktime = location.getCurrentWorktime(getCurrentTime())
            val statusColor: Color
            val status: String
            val hours: String
            // "--:--" means the hours for today are unknown
            if (currentWorktime.open == "--:--" || currentWorktime.close == "--:--") {
                // Unknown hours are shown as open with an empty hours line, whatever opened says.
                statusColor = Colors.green1
                status = "Відчинено"
                hours = ""
            } else if (location.opened) {
                statusColor = Colors.green1
                status = "Відчинено"
                hours = "Зачиняється о ${currentWorktime.close}"
            } else {
                statusColor = Colors.red1
                status = "Зачинено"
                hours = "Відчиняється о ${currentWorktime.open}"
            }
            // remember keyed on expandedWorktime keeps the same click lambda across recompositions
            // until a different state object is passed.
            Column(
                Modifier
                    .background(LocalTheme.current.background, RoundedCornerShape(16.dp))
                    .padding(16.dp)
                    .click(remember(expandedWorktime) {
                        {
                            expandedWorktime.value = !expandedWorktime.value
                        }
                    })
            ) {
                Text("Розклад", style = TextStyle.body1, color = LocalTheme.current.textGrey)
                Spacer(Modifier.height(8.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(status, style = TextStyle.body2Bold, color = statusColor)
                    Spacer(Modifier.width(8.dp))
                    Text(hours, style = TextStyle.body2, color = LocalTheme.current.text)
                    // The weighted spacer pushes the expand icon to the row's right edge.
                    Spacer(Modifier.weight(1f))
                    ExpandIcon(expanded = expandedWorktime.value)
                }

                // Details are shown while expanded; on collapse they stay composed until the
                // shrink-and-fade exit finishes.
                AnimatedVisibility(
                    visible = expandedWorktime.value,
                    enter = expandVertically() + fadeIn(),
                    exit = shrinkVertically() + fadeOut()
                ) {
                    worktimeDetails(location)
                }

            }
        }
    }
}
