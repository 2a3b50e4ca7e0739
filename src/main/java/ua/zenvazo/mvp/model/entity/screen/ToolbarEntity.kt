/*
 * Holds mutable toolbar settings; defaults give an empty title, back button and icon enabled, and
 * home navigation off.
 */
package ua.zenvazo.mvp.model.entity.screen

data class ToolbarEntity(
    var title: String = "",
    var iconResId: Int? = null,
    var balance: Int? = null,
    var isBackButtonEnabled: Boolean = true,
    var isIconEnabled: Boolean = true,
    var isNavigationToHomeEnabled: Boolean = false
)
