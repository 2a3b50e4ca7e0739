package ua.zenvazo.home

/**
 * [expandedItems] are the entries shown when this menu item is expanded.
 */
data class NavMenuItem(
    val iconRes: Int,
    val text: String,
    val count: Int = 0,
    val needAuthorization: Boolean = false,
    val closeMenuOnClick: Boolean = true,
    val onClick: () -> Unit = {},
    val onGuestClick: (() -> Unit)? = null,
    val expandedItems: List<NavMenuExpandedItem> = emptyList(),
) {
    // Recomputed on every read, so any item with an empty expandedItems list is never expandable.
    val isExpandable: Boolean
        get() = expandedItems.isNotEmpty()
}
