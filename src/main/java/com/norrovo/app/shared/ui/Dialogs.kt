package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.norrovo.app.shared.core.LocalTheme

@Composable
fun BaseDialog(
    modifier: Modifier = Modifier, show: MutableState<Boolean>, title: String, message: String,
    spans: List<Span> = emptyList(), onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit = {}
) {
    // Reading show here lets the caller's state control visibility; while it is false, not even
    // the Dialog window is composed.
    if (!show.value) return
    // This clears show before calling onDismiss, so the callback already sees false.
    Dialog(onDismissRequest = {
        show.value = false
        onDismiss.invoke()
    }) {
        // CardColors takes the container, content, disabled container and disabled content
        // colours, in that order.
        Card(modifier
            .fillMaxWidth()
            .wrapContentHeight(),
            RoundedCornerShape(12.dp),
            colors = CardColors(
                LocalTheme.current.dialog,
                LocalTheme.current.text,
                LocalTheme.current.dialog,
                LocalTheme.current.textGrey
            )
        ) {
            BaseDialogBody(title, message, spans, content)
        }
    }
}
