/*
 * Pairs a permission name and value with grant and deny callbacks; isGranted defaults to false.
 */
package com.norrovo.app.shared.ui

data class UiPermission(
    val name: String,
    val value: String,
    val onGranted: () -> Unit,
    val onDeny: () -> Unit,
    val customGranting: Boolean = false,
    val isGranted: () -> Boolean = { false },
    val grant: () -> Unit = {},
)
