/*
 * Describes one sub-entry of an expandable menu item: label, click action, and whether clicking
 * closes the menu.
 */
package ua.zenvazo.home

data class NavMenuExpandedItem(
    val text: String,
    val closeMenuOnClick: Boolean = true,
    val onClick: () -> Unit,
)
