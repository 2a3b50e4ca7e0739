/*
 * Lays out the shared dialog body as one column that stacks its children top-down and aligns them
 * to the start. The column holds a title, a 16dp gap, the message drawn with its spans through
 * TextSpannable, and then any caller content. BaseDialogBody builds a BaseDialogContent from its
 * arguments and invokes it at once, so each composition renders straight from the values passed
 * in.
 */
package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalTheme

private class BaseDialogContent(
    private val title: String,
    private val message: String,
    private val spans: List<Span>,
    private val content: @Composable ColumnScope.() -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The padding is uneven: 16dp at the start, 24dp at the top, and 36dp at the end and
        // bottom.
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 36.dp, bottom = 36.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = LocalTheme.current.text,
                style = TextStyle.dialogHeader
            )

            Spacer(modifier = Modifier.height(16.dp))

            TextSpannable(
                text = message,
                spans = spans,
                style = TextStyle.dialogBody,
                color = LocalTheme.current.text
            )

            // Caller content runs in the ColumnScope, so it stacks directly below the message with
            // no added spacing.
            content()
        }
    }
}

@Composable
fun BaseDialogBody(title: String, message: String, spans: List<Span>, content: @Composable ColumnScope.() -> Unit) =
    BaseDialogContent(title, message, spans, content)()
