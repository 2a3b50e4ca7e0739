/*
 * Describes one payment option; isSelected, min and max are mutable and start as unselected with
 * no limits.
 */
package ua.zenvazo.mvp.model.entity.screen

data class PaySystem(
        val id: Int,
        val type: String,
        val title: String,
        val description: String,
        val imageUrl: String,
        var isSelected: Boolean = false,
        var min: Float? = null,
        var max: Float? = null
)
