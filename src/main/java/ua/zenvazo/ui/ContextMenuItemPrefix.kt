/*
 * Turns a composable that takes a LazyItemScope argument into a lambda with LazyItemScope as
 * receiver.
 */
package ua.zenvazo.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private fun contextMenuItemPrefix(
  itemBeforeList: @Composable (LazyItemScope) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
  itemBeforeList(this)
}
