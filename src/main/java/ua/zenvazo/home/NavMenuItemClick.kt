/*
 * Runs the expanded item's click action, then closes the menu only when the item's
 * closeMenuOnClick flag is set.
 */
package ua.zenvazo.home

internal class NavMenuItemClick(
    private val expandedItem: NavMenuExpandedItem,
    private val onCloseMenu: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        expandedItem.onClick()
        if (expandedItem.closeMenuOnClick) {
            onCloseMenu()
        }
    }
}
