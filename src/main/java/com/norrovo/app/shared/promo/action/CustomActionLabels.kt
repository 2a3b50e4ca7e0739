/*
 * Shows the promo form's instruction and game-selection prompt as two texts inside a lazy list
 * item, with spacing around them. Each text comes from the shared options state or, failing that,
 * from a built-in fallback string.
 */
package com.norrovo.app.shared.promo.action

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.ui.Theme

class CustomActionLabels(
    private val theme: Theme,
    private val opts: MutableState<CustomActionOptions?>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(modifier = Modifier.height(16.dp))

        val options = opts.value
        // The fallback applies when the options object is null or when its field is null.
        // stripHtmlEntities runs on the fallback too, so both paths go through the same cleanup.
        val label = (options?.formLabelInstruction ?: "Знайдіть номер знизу на білеті").stripHtmlEntities()
        Text(
            text = label,
            color = theme.text,
            style = com.norrovo.app.shared.ui.TextStyle.body1
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Follows the same rule as the instruction: a null options object or a null field gives
        // the built-in prompt, which is also passed through stripHtmlEntities.
        val selectGameText = (
            opts.value?.formLabelSelectGame ?: "Натисніть іконку вашої гри:"
        ).stripHtmlEntities()
        Text(
            text = selectGameText,
            color = theme.text,
            style = com.norrovo.app.shared.ui.TextStyle.body2
        )

        Spacer(modifier = Modifier.height(12.dp))
    }
}
