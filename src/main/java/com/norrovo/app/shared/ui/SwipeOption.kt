/*
 * Bundles a swipe action's icon, gradients and callbacks that take a string id.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Disabled gradient and disable callback default to the enabled ones; the default isEnabled
 * returns a new false state on each call.
 */
data class SwipeOption(
    val iconRes: Int,
    val gradientEnabled: GradientLinear,
    val gradientDisabled: GradientLinear = gradientEnabled,
    val onEnable: (id: String) -> Unit,
    val onDisable: (id: String) -> Unit = onEnable,
    val isEnabled: (id: String) -> MutableState<Boolean> = { mutableStateOf(false) },
)
