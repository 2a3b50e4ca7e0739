package com.norrovo.app.shared.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource

import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageScope
import coil3.request.ImageRequest
import coil3.svg.SvgDecoder

import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.LocalTheme

/**
 * Tinted with the current theme's text colour so the fallback icon follows the active theme.
 */
@Composable
fun ResourceImageDefaultError() {
    Image(
        imageVector = ImageVector.vectorResource(R.drawable.ic_error),
        contentDescription = null,
        colorFilter = ColorFilter.tint(
            LocalTheme.current.text
        )
    )
}

/**
 * A composable that loads an image from the internet, into a [SubcomposeAsyncImage].
 * @param modifier The modifier to apply to this
 * @param url The URL of the resource
 * @param contentScale How to scale this into the modifier bounds
 * @param onError Composable to display in case we couldn't load the image
 */
@Composable
fun ResourceImage(
    modifier: Modifier = Modifier,
    url: String,
    contentScale: ContentScale = ContentScale.Fit,
    onError: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        ResourceImageDefaultError()
    }
) {
    // Read here because a composable can only read LocalContext during composition; it is needed
    // only to build the SVG request.
    val context = LocalContext.current
    // Whether this is an SVG
    val isSvg = url.contains(".svg")
    // The URL to use for model
    val urlResolved =
        if(isSvg)
            // Matches ".svg" anywhere in the string, including query text. Such URLs get an
            // explicit SvgDecoder; other URLs go to Coil as a plain string with its default
            // decoders.
            ImageRequest.Builder(context).data(url).decoderFactory(SvgDecoder.Factory()).build()
        else url
    // The empty loading slot draws nothing until the image arrives, and the null content
    // description marks it as decorative.
    SubcomposeAsyncImage(
        model = urlResolved,
        modifier = modifier,
        contentDescription = null,
        alignment = Alignment.Center,
        contentScale = contentScale,
        loading = {},
        error = onError
    )

}
