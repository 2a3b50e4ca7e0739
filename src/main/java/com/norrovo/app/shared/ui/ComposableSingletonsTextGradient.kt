/*
 * Stores a composable lambda that renders TextNumber for every value from 0 through 10 in order,
 * eleven calls in all.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTextGradient {
    /**
     * No layout is applied here, so the calling scope decides placement; inside a Column, for
     * example, the eleven items stack vertically.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        TextNumber(number = 0)
        TextNumber(number = 1)
        TextNumber(number = 2)
        TextNumber(number = 3)
        TextNumber(number = 4)
        TextNumber(number = 5)
        TextNumber(number = 6)
        TextNumber(number = 7)
        TextNumber(number = 8)
        TextNumber(number = 9)
        TextNumber(number = 10)
    }
}
