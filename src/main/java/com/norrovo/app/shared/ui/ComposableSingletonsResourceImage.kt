/*
 * Provides composable slots for Coil's subcompose image scope. `lambda-1` renders the error state
 * and `lambda-3` the loading state, and both ignore the state argument they receive.
 */
package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

object ComposableSingletonsResourceImage {
    internal val `lambda-1`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        ResourceImageDefaultError()
    }

    internal val `lambda-2`: @Composable BoxScope.() -> Unit = { }

    /**
     * Wraps the empty `lambda-2` in a LoadingBox with loading set to true.
     */
    internal val `lambda-3`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        LoadingBox(loading = true, content = `lambda-2`)
    }
}
