/*
 * Holds one composable lambda, stored as a value so it can be passed as slot content, that draws
 * the search icon tinted with the current theme's grey text color.
 */
package com.norrovo.app.shared.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.LocalTheme

internal object `ComposableSingletons$TextFieldsKt` {
    /**
     * The null content description lets accessibility services skip the icon, and the tint is read
     * from LocalTheme at composition, so it follows whichever theme is provided above the caller.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_search),
            contentDescription = null,
            colorFilter = ColorFilter.tint(LocalTheme.current.textGrey),
        )
    }
}
